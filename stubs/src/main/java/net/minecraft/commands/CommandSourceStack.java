// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack (plain: feedback is printed as "[feedback] ..."
// or "[error] ..." and kept in messages() for tests).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;
    private final PermissionSet permissions;
    private final List<String> messages = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, Entity entity, PermissionSet permissions, String textName) {
        this.server = server;
        this.entity = entity;
        this.permissions = permissions;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public Entity getEntity() {
        return entity;
    }

    public PermissionSet permissions() {
        return permissions;
    }

    /**
     * allowLogging is ignored here, and so is the text name given to the constructor; the game's
     * version also broadcasts logged feedback to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        record("[feedback] " + message.get().getString());
    }

    public void sendFailure(Component message) {
        record("[error] " + message.getString());
    }

    public List<String> messages() {
        return messages;
    }

    private void record(String line) {
        System.out.println(line);
        messages.add(line);
    }
}
