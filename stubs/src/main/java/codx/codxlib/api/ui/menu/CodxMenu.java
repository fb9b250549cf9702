// Stand-in for the maker's library codx.codxlib.api.ui.menu.CodxMenu (written from One Dimension's calls
// only: the opened menu is kept as plain slots instead of a real chest screen).
package codx.codxlib.api.ui.menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A chest-style menu built from info items and toggles:
 * {@code CodxMenu.simple(title).rows(n).canUse(check).layout(l -> l.info(...).toggle(...)).open(player)}.
 * The menu a player has open is found with {@link #openMenu(ServerPlayer)}; clicking a toggle's slot flips
 * it through its setter and redraws the slot.
 */
public final class CodxMenu {
    private static final Logger LOGGER = LoggerFactory.getLogger("CodxLib");
    private static final Map<ServerPlayer, OpenMenu> OPEN = Collections.synchronizedMap(new IdentityHashMap<>());

    /** The state line of a toggle that is on / off. */
    public static final String ON_LINE = "§7State: §aON";
    public static final String OFF_LINE = "§7State: §cOFF";
    public static final String CLICK_LINE = "§eClick to toggle";

    private final String title;
    private int rows = 3;
    private Predicate<ServerPlayer> canUse = player -> true;
    private Consumer<Layout> layout = l -> { };

    private CodxMenu(String title) {
        this.title = title;
    }

    public static CodxMenu simple(String title) {
        return new CodxMenu(Objects.requireNonNull(title, "title"));
    }

    /** Rows of 9 slots, 1 to 6. */
    public CodxMenu rows(int rows) {
        if (rows < 1 || rows > 6) {
            throw new IllegalArgumentException("rows must be 1..6, was " + rows);
        }
        this.rows = rows;
        return this;
    }

    public CodxMenu canUse(Predicate<ServerPlayer> canUse) {
        this.canUse = Objects.requireNonNull(canUse, "canUse");
        return this;
    }

    public CodxMenu layout(Consumer<Layout> layout) {
        this.layout = Objects.requireNonNull(layout, "layout");
        return this;
    }

    /** Opens the menu for the player; false (nothing opened) when the player may not use it. */
    public boolean open(ServerPlayer player) {
        if (!canUse.test(player)) {
            LOGGER.info("Menu \"{}\" refused for {}", plain(title), player.getScoreboardName());
            return false;
        }
        Layout built = new Layout(rows * 9);
        layout.accept(built);
        OpenMenu menu = new OpenMenu(player, title, rows, canUse, built.entries);
        OPEN.put(player, menu);
        LOGGER.info("Menu \"{}\" opened for {}", plain(title), player.getScoreboardName());
        return true;
    }

    /** The menu the player has open, or null. */
    public static OpenMenu openMenu(ServerPlayer player) {
        return OPEN.get(player);
    }

    /** The text without its "§x" formatting codes. */
    public static String plain(String text) {
        return text.replaceAll("§.", "");
    }

    /** Where the menu's items go. */
    public static final class Layout {
        private final int size;
        private final Map<Integer, Entry> entries = new LinkedHashMap<>();

        private Layout(int size) {
            this.size = size;
        }

        /** An item that only shows its name and lore. */
        public Layout info(int slot, Item item, String name, String... lore) {
            put(slot, new Entry(item, name, List.of(lore), null, null));
            return this;
        }

        /** An item showing a setting's state; clicking flips it through the setter. */
        public Layout toggle(int slot, Item item, String name, BooleanSupplier getter, Consumer<Boolean> setter,
                             String... lore) {
            put(slot, new Entry(item, name, List.of(lore), Objects.requireNonNull(getter, "getter"),
                    Objects.requireNonNull(setter, "setter")));
            return this;
        }

        private void put(int slot, Entry entry) {
            if (slot < 0 || slot >= size) {
                throw new IllegalArgumentException("slot " + slot + " is outside the menu's " + size + " slots");
            }
            entries.put(slot, entry);
        }
    }

    private record Entry(Item item, String name, List<String> lore, BooleanSupplier getter,
                         Consumer<Boolean> setter) {
        boolean isToggle() {
            return getter != null;
        }
    }

    /** What one slot shows: the item, its name and its lore lines (formatting codes kept). */
    public record SlotView(int slot, Item item, String name, List<String> lore, boolean toggle) {
        public String plainName() {
            return plain(name);
        }

        public List<String> plainLore() {
            List<String> out = new ArrayList<>(lore.size());
            for (String line : lore) {
                out.add(plain(line));
            }
            return out;
        }
    }

    /** A menu open for a player. */
    public static final class OpenMenu {
        private final ServerPlayer player;
        private final String title;
        private final int rows;
        private final Predicate<ServerPlayer> canUse;
        private final Map<Integer, Entry> entries;
        private final SlotView[] slots;
        private boolean closed;

        private OpenMenu(ServerPlayer player, String title, int rows, Predicate<ServerPlayer> canUse,
                         Map<Integer, Entry> entries) {
            this.player = player;
            this.title = title;
            this.rows = rows;
            this.canUse = canUse;
            this.entries = new LinkedHashMap<>(entries);
            this.slots = new SlotView[rows * 9];
            render();
        }

        public ServerPlayer player() {
            return player;
        }

        /** The title with its formatting codes. */
        public String title() {
            return title;
        }

        public String plainTitle() {
            return plain(title);
        }

        public int rows() {
            return rows;
        }

        public int size() {
            return slots.length;
        }

        /** What the slot shows, or null for an empty slot. */
        public SlotView slot(int slot) {
            return slot >= 0 && slot < slots.length ? slots[slot] : null;
        }

        /** The filled slots, by slot number. */
        public List<SlotView> filledSlots() {
            List<SlotView> out = new ArrayList<>();
            for (SlotView view : slots) {
                if (view != null) {
                    out.add(view);
                }
            }
            return out;
        }

        /** The state of the toggle in the slot. */
        public boolean isOn(int slot) {
            Entry entry = entries.get(slot);
            if (entry == null || !entry.isToggle()) {
                throw new IllegalArgumentException("slot " + slot + " holds no toggle");
            }
            return entry.getter.getAsBoolean();
        }

        public boolean isClosed() {
            return closed;
        }

        /**
         * Clicks a slot: a toggle flips through its setter and the menu redraws. False when nothing happened
         * (empty or info slot, menu closed, or the player may no longer use it, which closes the menu).
         */
        public boolean click(int slot) {
            if (closed) {
                return false;
            }
            if (!canUse.test(player)) {
                close();
                return false;
            }
            Entry entry = entries.get(slot);
            if (entry == null || !entry.isToggle()) {
                return false;
            }
            entry.setter.accept(!entry.getter.getAsBoolean());
            render();
            return true;
        }

        public void close() {
            closed = true;
            OPEN.remove(player, this);
        }

        /** The menu as text: the title, then one line per filled slot. */
        public List<String> lines() {
            List<String> lines = new ArrayList<>();
            lines.add("[menu] " + plainTitle() + " (" + rows + " rows)");
            for (SlotView view : filledSlots()) {
                lines.add("  slot " + view.slot() + ": " + view.item() + " \"" + view.plainName() + "\" "
                        + view.plainLore());
            }
            return lines;
        }

        private void render() {
            Arrays.fill(slots, null);
            entries.forEach((slot, entry) -> {
                List<String> lore = new ArrayList<>(entry.lore);
                if (entry.isToggle()) {
                    lore.add(entry.getter.getAsBoolean() ? ON_LINE : OFF_LINE);
                    lore.add(CLICK_LINE);
                }
                slots[slot] = new SlotView(slot, entry.item, entry.name, List.copyOf(lore), entry.isToggle());
            });
        }
    }
}
