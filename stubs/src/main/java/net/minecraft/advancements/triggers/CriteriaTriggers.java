// Stand-in for Minecraft's net.minecraft.advancements.triggers.CriteriaTriggers (plain: the two triggers the mod fires).
package net.minecraft.advancements.triggers;

public final class CriteriaTriggers {
    public static final ChangeDimensionTrigger CHANGED_DIMENSION = new ChangeDimensionTrigger();
    public static final DistanceTrigger NETHER_TRAVEL = new DistanceTrigger();
}
