// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (plain: only what One Dimension uses).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/** A named living entity with a game mode (survival by default). */
public class Player extends LivingEntity {
    private final String name;
    private GameType gameMode = GameType.SURVIVAL;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public Component getName() {
        return Component.literal(this.name);
    }

    public String getScoreboardName() {
        return this.name;
    }

    public GameType gameMode() {
        return this.gameMode;
    }

    /** Sets the game mode; false when it already was that mode. */
    public boolean setGameMode(GameType gameMode) {
        if (this.gameMode == gameMode) {
            return false;
        }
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
