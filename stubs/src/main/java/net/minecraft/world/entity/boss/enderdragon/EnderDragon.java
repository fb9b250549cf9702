// Stand-in for Minecraft's net.minecraft.world.entity.boss.enderdragon.EnderDragon (plain: only its type matters).
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob {
    public EnderDragon(Level level) {
        super(level);
    }
}
