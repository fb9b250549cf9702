// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (plain: only what One Dimension uses).
package net.minecraft.world.level.block;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluids;

/** The blocks world generation and portals need, by id. */
public final class Blocks {
    private static final Map<Identifier, Block> BY_ID = new LinkedHashMap<>();

    public static final Block AIR = register(new AirBlock(id("air")));
    public static final Block CAVE_AIR = register(new AirBlock(id("cave_air")));
    public static final Block VOID_AIR = register(new AirBlock(id("void_air")));
    public static final Block STONE = register(new Block(id("stone")));
    public static final Block DEEPSLATE = register(new Block(id("deepslate")));
    public static final Block DIRT = register(new Block(id("dirt")));
    public static final Block GRASS_BLOCK = register(new Block(id("grass_block")));
    public static final Block SAND = register(new Block(id("sand")));
    public static final Block GRAVEL = register(new Block(id("gravel")));
    public static final Block BEDROCK = register(new Block(id("bedrock")));
    public static final Block OBSIDIAN = register(new Block(id("obsidian")));
    public static final Block NETHERRACK = register(new Block(id("netherrack")));
    public static final Block END_STONE = register(new Block(id("end_stone")));
    public static final Block WATER = register(new LiquidBlock(id("water"), Fluids.WATER));
    public static final Block LAVA = register(new LiquidBlock(id("lava"), Fluids.LAVA));
    public static final Block NETHER_PORTAL = register(new Block(id("nether_portal"), false));
    public static final Block END_PORTAL = register(new Block(id("end_portal"), false));
    public static final Block END_GATEWAY = register(new Block(id("end_gateway"), false));

    private Blocks() {
    }

    /** The block with this id, or null. */
    public static Block byId(Identifier id) {
        return BY_ID.get(id);
    }

    public static Collection<Block> all() {
        return Collections.unmodifiableCollection(BY_ID.values());
    }

    private static Identifier id(String path) {
        return Identifier.withDefaultNamespace(path);
    }

    private static Block register(Block block) {
        BY_ID.put(block.id(), block);
        return block;
    }
}
