package codx.onedimension.mixin.client;

import codx.onedimension.OneDimensionConfig;
import codx.onedimension.OneDimensionMod;

import java.util.List;

import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Preselects the One Dimension world type on the create-world screen while the config's default-world-type option
 * is on; with it off the game's default stays selected.
 */
@Mixin(WorldCreationUiState.class)
public abstract class CreateWorldPresetMixin {
    @Shadow public abstract List<WorldCreationUiState.WorldTypeEntry> getNormalPresetList();

    @Shadow public abstract void setWorldType(WorldCreationUiState.WorldTypeEntry worldType);

    @Inject(method = "updatePresetLists", at = @At("TAIL"))
    private void onedimension$preselectWorldType(CallbackInfo ci) {
        if (!OneDimensionConfig.preselectWorldType()) return;
        for (WorldCreationUiState.WorldTypeEntry entry : getNormalPresetList()) {
            if (OneDimensionMod.WORLD_PRESET.equals(entry.preset())) {
                setWorldType(entry);
                return;
            }
        }
    }
}
