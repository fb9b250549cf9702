// Stand-in for Minecraft's net.minecraft.client.renderer.DimensionSpecialEffects (plain: only the sky type).
package net.minecraft.client.renderer;

import net.minecraft.world.level.dimension.DimensionType;

public class DimensionSpecialEffects {
    private final SkyType skyType;

    public DimensionSpecialEffects(DimensionType type) {
        skyType = switch (type.skybox()) {
            case END -> SkyType.END;
            case NONE -> SkyType.NONE;
            default -> SkyType.NORMAL;
        };
    }

    public SkyType skyType() {
        return skyType;
    }

    public enum SkyType { NONE, NORMAL, END }
}
