// Stand-in for Minecraft's net.minecraft.network.protocol.common.custom.CustomPacketPayload (plain: only what
// One Dimension uses).
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.Identifier;

/** A mod's own packet body, known by its type's id. */
public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    /** The id a payload is sent and registered under. */
    record Type<T extends CustomPacketPayload>(Identifier id) {
    }
}
