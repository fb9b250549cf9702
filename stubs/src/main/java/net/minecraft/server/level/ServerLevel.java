// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (plain: only what One Dimension uses).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.PalettedContainerFactory;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.dimension.end.EnderDragonFight;
import net.minecraft.world.level.storage.LevelData;

/**
 * A server-side level: its stem's generator (behind a chunk cache), the seed, the players in it, its respawn
 * point and, when its dimension type has one, a dragon fight.
 */
public class ServerLevel extends Level implements WorldGenLevel {
    /** Where the vanilla End's arrival platform is. */
    public static final BlockPos END_SPAWN_POINT = new BlockPos(100, 50, 0);

    private final MinecraftServer server;
    private final long seed;
    private final ServerChunkCache chunkSource;
    private final EnderDragonFight dragonFight;
    private final DamageSources damageSources = new DamageSources();
    private final List<ServerPlayer> players = new ArrayList<>();
    private LevelData.RespawnData respawnData;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelStem stem, RegistryAccess access,
                       long seed) {
        super(dimension, stem.type(), access, false);
        this.server = server;
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(this, stem.generator());
        this.respawnData = LevelData.RespawnData.of(dimension, BlockPos.ZERO, 0.0F, 0.0F);
        if (dimensionType().hasEnderDragonFight()) {
            EnderDragonFight fight = new EnderDragonFight();
            fight.init(this, seed, BlockPos.ZERO);
            this.dragonFight = fight;
        } else {
            this.dragonFight = null;
        }
    }

    public ServerChunkCache getChunkSource() {
        return this.chunkSource;
    }

    @Override
    public long getSeed() {
        return this.seed;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Override
    public MinecraftServer getServer() {
        return this.server;
    }

    /** The dragon fight, or null when the dimension type has none. */
    public EnderDragonFight getDragonFight() {
        return this.dragonFight;
    }

    public DamageSources damageSources() {
        return this.damageSources;
    }

    public LevelData.RespawnData getRespawnData() {
        return this.respawnData;
    }

    public void setRespawnData(LevelData.RespawnData respawnData) {
        this.respawnData = respawnData;
    }

    /** The players in this level (live list). */
    public List<ServerPlayer> players() {
        return this.players;
    }

    public void addNewPlayer(ServerPlayer player) {
        if (!this.players.contains(player)) {
            this.players.add(player);
        }
    }

    public void removePlayer(ServerPlayer player) {
        this.players.remove(player);
    }

    public PalettedContainerFactory palettedContainerFactory() {
        return new PalettedContainerFactory();
    }

    /** Biomes come from the generator's biome source. */
    @Override
    protected Holder<Biome> biomeAt(int quartX, int quartY, int quartZ) {
        ChunkGenerator generator = this.chunkSource.getGenerator();
        return generator.getBiomeSource().getNoiseBiome(quartX, quartY, quartZ,
                this.chunkSource.randomState().sampler());
    }
}
