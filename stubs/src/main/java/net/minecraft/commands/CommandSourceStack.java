// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack (plain: only what One Dimension uses).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.Entity;

/**
 * Who runs a command: the server, an optional entity, its permissions and a name. Feedback is printed to
 * standard output ("[feedback] ..." and "[error] ...") and kept, per source and globally, for tests.
 */
public class CommandSourceStack {
    private static final int KEPT = 100;
    private static final List<String> RECENT = new ArrayList<>();

    private final MinecraftServer server;
    private final Entity entity;
    private final PermissionSet permissions;
    private final String textName;
    private final List<String> messages = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, Entity entity, PermissionSet permissions, String textName) {
        this.server = server;
        this.entity = entity;
        this.permissions = permissions;
        this.textName = textName;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public Entity getEntity() {
        return entity;
    }

    /** The running player, or null when the source is not a player. */
    public ServerPlayer getPlayer() {
        return entity instanceof ServerPlayer player ? player : null;
    }

    public String getTextName() {
        return textName;
    }

    public PermissionSet permissions() {
        return permissions;
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        record("[feedback] " + message.get().getString());
    }

    public void sendFailure(Component message) {
        record("[error] " + message.getString());
    }

    /** The feedback lines this source received, oldest first. */
    public List<String> messages() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }

    /** The last feedback line this source received, or null. */
    public String lastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The last feedback lines of any source (at most 100), oldest first. */
    public static List<String> recentMessages() {
        synchronized (RECENT) {
            return List.copyOf(RECENT);
        }
    }

    public static void clearRecentMessages() {
        synchronized (RECENT) {
            RECENT.clear();
        }
    }

    private void record(String line) {
        System.out.println(line);
        messages.add(line);
        synchronized (RECENT) {
            RECENT.add(line);
            if (RECENT.size() > KEPT) {
                RECENT.remove(0);
            }
        }
    }
}
