// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (plain: generator, seed, respawn point, dragon fight).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.PalettedContainerFactory;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.dimension.end.EnderDragonFight;
import net.minecraft.world.level.storage.LevelData;

/**
 * Keeps only a seed, a chunk cache, a respawn point and an optional dragon fight; Minecraft's
 * ServerLevel also ticks, saves and holds entities.
 */
public class ServerLevel extends Level implements WorldGenLevel {
    public static final BlockPos END_SPAWN_POINT = new BlockPos(100, 50, 0);
    private final MinecraftServer server;
    private final long seed;
    private final ServerChunkCache chunkSource;
    private final EnderDragonFight dragonFight;
    private final DamageSources damageSources = new DamageSources();
    private LevelData.RespawnData respawnData;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelStem stem, RegistryAccess access,
                       long seed) {
        super(dimension, stem.type(), access, false);
        this.server = server;
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(this, stem.generator());
        // The respawn point starts at the origin with zero angles here, while Minecraft's
        // ServerLevel reads it from saved level data.
        this.respawnData = LevelData.RespawnData.of(dimension, BlockPos.ZERO, 0.0F, 0.0F);
        if (dimensionType().hasEnderDragonFight()) {
            this.dragonFight = new EnderDragonFight();
            this.dragonFight.init(this, seed, BlockPos.ZERO); // ServerLevelMixin's INVOKE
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

    public PalettedContainerFactory palettedContainerFactory() {
        return new PalettedContainerFactory();
    }

    @Override
    protected Holder<Biome> biomeAt(int quartX, int quartY, int quartZ) {
        return this.chunkSource.getGenerator().getBiomeSource().getNoiseBiome(quartX, quartY, quartZ,
                this.chunkSource.randomState().sampler());
    }
}
