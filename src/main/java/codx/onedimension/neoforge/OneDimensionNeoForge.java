/*
 * Hooks the mod into NeoForge: the constructor adds a registry listener on the mod event bus and a
 * command listener on the game event bus, then runs the shared common setup.
 */
package codx.onedimension.neoforge;

import codx.onedimension.OneDimensionCommands;
import codx.onedimension.OneDimensionMod;
import codx.onedimension.util.Registers;
import codx.onedimension.worldgen.StackedChunkGenerator;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod("onedimension")
public class OneDimensionNeoForge {
    public OneDimensionNeoForge(IEventBus modEventBus) {
        modEventBus.addListener(OneDimensionNeoForge::onRegister);
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) ->
                OneDimensionCommands.register(event.getDispatcher()));
        OneDimensionMod.commonInit(false);
    }

    private static void onRegister(RegisterEvent event) {
        // Registers the stacked generator codec in the chunk generator registry event, under the
        // same identifier the direct built-in registration uses.
        event.register(Registries.CHUNK_GENERATOR, Registers.STACKED_GENERATOR_ID, () -> StackedChunkGenerator.CODEC);
    }
}
