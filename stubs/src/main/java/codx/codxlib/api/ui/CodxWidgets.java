// Stand-in for the maker's library codx.codxlib.api.ui.CodxWidgets (written from One Dimension's calls only).
package codx.codxlib.api.ui;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public final class CodxWidgets {
    private CodxWidgets() {
    }

    /** A "label: ON/OFF" button; pressing it sets the opposite of the getter's value and relabels it. */
    public static Button toggle(int x, int y, int width, int height, Component label, BooleanSupplier getter,
                                Consumer<Boolean> setter) {
        return Button.builder(label(label, getter.getAsBoolean()), button -> {
            setter.accept(!getter.getAsBoolean());
            button.setMessage(label(label, getter.getAsBoolean()));
        }).bounds(x, y, width, height).build();
    }

    private static Component label(Component label, boolean on) {
        return Component.empty().append(label).append(on ? ": ON" : ": OFF");
    }
}
