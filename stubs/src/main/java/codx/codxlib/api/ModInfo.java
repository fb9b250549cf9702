// Stand-in for the maker's library codx.codxlib.api.ModInfo (written from One Dimension's calls only).
package codx.codxlib.api;

public record ModInfo(String id, String slug, String version) {
    public static ModInfo of(String id, String slug, String version) {
        return new ModInfo(id, slug, version);
    }
}
