package codx.onedimension;

import host.ModLoading;
import host.WorldLoader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** A One Dimension world on the stand-in host, created as the server start creates it, for the tests. */
public final class TestWorld {
    private TestWorld() {
    }

    /** A fresh game directory (config in config/onedimension.json), read by the config and the loaders. */
    public static Path gameDir() {
        try {
            Path dir = Files.createTempDirectory("onedimension");
            System.setProperty("onedimension.gameDir", dir.toString());
            return dir;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean loaded;

    /** Loads the mod as the Fabric server start does (once per test JVM), in a fresh game directory. */
    public static void loadMod() {
        if (loaded) return;
        loaded = true;
        gameDir();
        try {
            ModLoading.fabric("server");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stacked level of a new One Dimension world, with the named bundled packs on. */
    public static ServerLevel stacked(MinecraftServer server, String... packs) {
        loadMod();
        WorldLoader.load(server, "onedimension:one_dimension", 1234L, List.of(packs));
        return server.overworld();
    }

    public static ServerLevel stacked(String... packs) {
        return stacked(new MinecraftServer(false), packs);
    }

    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level.getServer(), level, "Steve");
        player.setPos(x, y, z);
        return player;
    }
}
