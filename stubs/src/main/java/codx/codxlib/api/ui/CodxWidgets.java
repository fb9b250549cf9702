// Stand-in for the maker's library codx.codxlib.api.ui.CodxWidgets (written from One Dimension's calls only).
package codx.codxlib.api.ui;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Ready-made widgets for config screens. */
public final class CodxWidgets {
    private CodxWidgets() {
    }

    /**
     * A button labelled "label: ON" or "label: OFF"; pressing it sets the opposite of the getter's value
     * through the setter and relabels it from the getter.
     */
    public static Button toggle(int x, int y, int width, int height, Component label, BooleanSupplier getter,
                                Consumer<Boolean> setter) {
        return Button.builder(toggleLabel(label, getter.getAsBoolean()), button -> {
            setter.accept(!getter.getAsBoolean());
            button.setMessage(toggleLabel(label, getter.getAsBoolean()));
        }).bounds(x, y, width, height).build();
    }

    private static Component toggleLabel(Component label, boolean on) {
        return Component.empty().append(label).append(on ? ": ON" : ": OFF");
    }
}
