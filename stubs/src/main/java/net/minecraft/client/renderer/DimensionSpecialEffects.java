// Stand-in for Minecraft's net.minecraft.client.renderer.DimensionSpecialEffects (plain: only the sky type).
package net.minecraft.client.renderer;

import net.minecraft.world.level.dimension.DimensionType;

/** A dimension's sky effects. */
public class DimensionSpecialEffects {
    private final SkyType skyType;

    public DimensionSpecialEffects(SkyType skyType) {
        this.skyType = skyType;
    }

    /** The effects for a dimension type: END skybox gives END, NONE gives NONE, OVERWORLD gives NORMAL. */
    public static DimensionSpecialEffects forType(DimensionType type) {
        return new DimensionSpecialEffects(switch (type.skybox()) {
            case END -> SkyType.END;
            case NONE -> SkyType.NONE;
            default -> SkyType.NORMAL;
        });
    }

    public SkyType skyType() {
        return skyType;
    }

    public enum SkyType {
        NONE,
        NORMAL,
        END
    }
}
