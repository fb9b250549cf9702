// Stand-in for Minecraft's net.minecraft.world.entity.boss.enderdragon.EnderDragon (plain: only what One Dimension uses).
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** The ender dragon; only its type matters to the mod. */
public class EnderDragon extends Mob {

    public EnderDragon(Level level) {
        super(level);
    }
}
