package codx.onedimension.util;

import codx.onedimension.platform.Services;
import codx.onedimension.worldgen.StackedChunkGenerator;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Registers {
    public static final Identifier STACKED_GENERATOR_ID =
            Identifier.fromNamespaceAndPath("onedimension", "stacked");
    /** The bundled packs under resourcepacks/ that hand a band back to its own dimension. */
    public static final Identifier UNSTACK_NETHER_ID = DimensionIds.modId("unstack_the_nether");
    public static final Identifier UNSTACK_END_ID = DimensionIds.modId("unstack_the_end");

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

    /** Offers the bundled packs through the running loader. */
    public static void RegisterDataPacks() {
        Services.PLATFORM.registerBuiltinResourcePacks();
    }
}
