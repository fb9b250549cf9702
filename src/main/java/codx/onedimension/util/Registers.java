package codx.onedimension.util;

import codx.onedimension.worldgen.StackedChunkGenerator;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Registers {
    public static final Identifier STACKED_GENERATOR_ID =
            Identifier.fromNamespaceAndPath("onedimension", "stacked");

    /**
     * A plain static flag, so repeated calls never register the same identifier twice in the
     * registry.
     */
    private static boolean chunkGeneratorRegistered = false;

    private Registers() {}

    /**
     * Registers the stacked chunk generator codec directly in the built-in
     * registry; later calls do nothing.
     */
    public static void RegisterChunkGenerator() {
        if (chunkGeneratorRegistered) {
            return;
        }
        // Writes straight into the built-in registry, so this must run before that registry is
        // frozen.
        Registry.register(BuiltInRegistries.CHUNK_GENERATOR, STACKED_GENERATOR_ID, StackedChunkGenerator.CODEC);
        chunkGeneratorRegistered = true;
    }

    public static void RegisterDataPacks() {
    }
}
