// Stand-in for the maker's library codx.codxlib.api.UpdateChecker (written from One Dimension's calls only:
// no network, it only records and logs the registration).
package codx.codxlib.api;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Update checks for mods; the stand-in never goes online. */
public final class UpdateChecker {
    private static final Logger LOGGER = LoggerFactory.getLogger("CodxLib");
    private static final List<ModInfo> REGISTERED = new ArrayList<>();

    private UpdateChecker() {
    }

    public static synchronized void register(ModInfo mod) {
        REGISTERED.add(mod);
        LOGGER.info("Update check registered for {} {} (Modrinth: {}); no network check in this build",
                mod.id(), mod.version(), mod.slug());
    }

    /** The mods registered so far, in order. */
    public static synchronized List<ModInfo> registered() {
        return List.copyOf(REGISTERED);
    }
}
