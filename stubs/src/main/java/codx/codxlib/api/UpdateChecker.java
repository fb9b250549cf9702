// Stand-in for the maker's library codx.codxlib.api.UpdateChecker (written from One Dimension's calls only:
// no network, it records and logs the registration).
package codx.codxlib.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.LoggerFactory;

public final class UpdateChecker {
    private static final List<ModInfo> REGISTERED = new CopyOnWriteArrayList<>();

    private UpdateChecker() {
    }

    public static void register(ModInfo mod) {
        REGISTERED.add(mod);
        LoggerFactory.getLogger("CodxLib").info("Update check registered for {} {} (Modrinth: {}); no network check in this build",
                mod.id(), mod.version(), mod.slug());
    }

    public static List<ModInfo> registered() {
        return List.copyOf(REGISTERED);
    }
}
