// Stand-in for the maker's library codx.codxlib.api.ui.menu.CodxMenu (written from One Dimension's calls only:
// the opened menu is kept as plain slots per player instead of a real chest screen).
package codx.codxlib.api.ui.menu;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;

import org.slf4j.LoggerFactory;

public final class CodxMenu {
    private static final Map<ServerPlayer, OpenMenu> OPEN = new IdentityHashMap<>();
    private final String title;
    private int rows = 3;
    private Predicate<ServerPlayer> canUse = player -> true;
    private Consumer<Layout> layout = l -> { };

    private CodxMenu(String title) {
        this.title = title;
    }

    public static CodxMenu simple(String title) {
        return new CodxMenu(title);
    }

    public CodxMenu rows(int rows) {
        this.rows = rows;
        return this;
    }

    public CodxMenu canUse(Predicate<ServerPlayer> canUse) {
        this.canUse = canUse;
        return this;
    }

    public CodxMenu layout(Consumer<Layout> layout) {
        this.layout = layout;
        return this;
    }

    /** False (nothing opened) when the player may not use it. */
    public boolean open(ServerPlayer player) {
        if (!canUse.test(player)) return false;
        Layout built = new Layout();
        layout.accept(built);
        synchronized (OPEN) {
            OPEN.put(player, new OpenMenu(player, title, rows, canUse, built.slots));
        }
        LoggerFactory.getLogger("CodxLib").info("Menu \"{}\" opened for {}", title.replaceAll("§.", ""), player.getScoreboardName());
        return true;
    }

    /** The menu the player has open, or null. */
    public static OpenMenu openMenu(ServerPlayer player) {
        synchronized (OPEN) {
            return OPEN.get(player);
        }
    }

    public static final class Layout {
        private final Map<Integer, Slot> slots = new TreeMap<>();

        public Layout info(int slot, Item item, String name, String... lore) {
            slots.put(slot, new Slot(item, name, lore, null, null));
            return this;
        }

        public Layout toggle(int slot, Item item, String name, BooleanSupplier getter, Consumer<Boolean> setter,
                             String... lore) {
            slots.put(slot, new Slot(item, name, lore, getter, setter));
            return this;
        }
    }

    /** An item in a slot; a toggle (getter set) shows its state below its lore. */
    public record Slot(Item item, String name, String[] lore, BooleanSupplier getter, Consumer<Boolean> setter) {
        public boolean isToggle() {
            return getter != null;
        }

        /** The lore as shown, "§x" formatting codes kept. */
        public List<String> shownLore() {
            List<String> out = new ArrayList<>(List.of(lore));
            if (isToggle()) {
                out.add(getter.getAsBoolean() ? "§7State: §aON" : "§7State: §cOFF");
            }
            return out;
        }
    }

    /** A menu open for a player; slots maps slot numbers to what they hold. */
    public record OpenMenu(ServerPlayer player, String title, int rows, Predicate<ServerPlayer> canUse,
                           Map<Integer, Slot> slots) {
        /** A toggle's slot flips through its setter; false when nothing happened (closed if no longer usable). */
        public boolean click(int slot) {
            if (!canUse.test(player)) {
                synchronized (OPEN) {
                    OPEN.remove(player, this);
                }
                return false;
            }
            Slot s = slots.get(slot);
            if (s == null || !s.isToggle()) return false;
            s.setter.accept(!s.getter.getAsBoolean());
            return true;
        }
    }
}
