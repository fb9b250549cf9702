#!/usr/bin/env bash
# Starts the mod on the stand-in host (build first with `mvn verify`):
#   ./start.sh server [fabric|neoforge]   dedicated server; console commands on standard input
#   ./start.sh client [WIDTH HEIGHT]      opens the config screen through Mod Menu and prints what it draws
set -euo pipefail
cd "$(dirname "$0")"
mode=${1:-server}
shift || true
case "$mode" in
    server) loader=${1:-fabric}; agent="server,$loader"; main=host.ServerMain ;;
    client) agent="client,fabric"; main=host.ClientMain ;;
    *) echo "usage: $0 server [fabric|neoforge] | client [WIDTH HEIGHT]" >&2; exit 2 ;;
esac
exec java -Donedimension.gameDir="${ONEDIMENSION_GAME_DIR:-run}" -javaagent:stubs/target/stubs-1.0.0.jar="$agent" \
    -cp "mod/target/onedimension-1.0.0.jar:mod/target/lib/*" "$main" "$@"
