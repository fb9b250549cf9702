package codx.onedimension.platform;

import java.util.ServiceLoader;

/** The platform helper of the loader running the mod. */
public final class Services {
    public static final IPlatformHelper PLATFORM = load();

    private Services() {
    }

    private static IPlatformHelper load() {
        IPlatformHelper first = null;
        for (IPlatformHelper helper : ServiceLoader.load(IPlatformHelper.class, Services.class.getClassLoader())) {
            // Only the running loader knows this mod, so only its helper reports a version.
            if (helper.getModVersion() != null) return helper;
            if (first == null) first = helper;
        }
        if (first == null) throw new IllegalStateException("No platform helper found for One Dimension");
        return first;
    }
}
