// Stand-in for Minecraft's net.minecraft.server.packs.PackType (plain: only what the loader
// stand-ins use).
package net.minecraft.server.packs;

/** Resource packs (assets) or data packs (data). */
public enum PackType {
    CLIENT_RESOURCES("assets"),
    SERVER_DATA("data");

    private final String directory;

    PackType(String directory) {
        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }
}
