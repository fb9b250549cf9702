// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (plain: a name and a game mode).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private GameType gameMode = GameType.SURVIVAL;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public String getScoreboardName() {
        return this.name;
    }

    public boolean setGameMode(GameType gameMode) {
        // Always reports a change; Minecraft's ServerPlayer.setGameMode gives false when the mode
        // is unchanged.
        this.gameMode = gameMode;
        return true;
    }

    public boolean isCreative() {
        return this.gameMode == GameType.CREATIVE;
    }

    public boolean isSpectator() {
        return this.gameMode == GameType.SPECTATOR;
    }
}
