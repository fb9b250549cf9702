// Stand-in for Minecraft's net.minecraft.advancements.triggers.CriteriaTriggers (plain: only what One Dimension uses).
package net.minecraft.advancements.triggers;

/** The advancement triggers the mod fires; each keeps a list of what was fired. */
public final class CriteriaTriggers {
    public static final ChangeDimensionTrigger CHANGED_DIMENSION = new ChangeDimensionTrigger();
    public static final DistanceTrigger NETHER_TRAVEL = new DistanceTrigger();

    private CriteriaTriggers() {
    }
}
