// Stand-in for the game client as far as the config screen goes: loads the mod as Fabric Loader would, opens its
// config screen through Mod Menu's entrypoint at the given GUI size and prints what the screen draws.
package host;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ClientMain {
    private ClientMain() {
    }

    public static void main(String[] args) throws Exception {
        List<Object> menus = ModLoading.fabric("modmenu");
        MixinAgent.requireAllApplied();
        Minecraft minecraft = Minecraft.getInstance();
        if (args.length >= 2) minecraft.setGuiSize(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        Screen parent = new Screen(Component.literal("Mods"));
        minecraft.setScreenAndShow(parent);
        Screen screen = ((ModMenuApi) menus.get(0)).getModConfigScreenFactory().create(parent);
        minecraft.setScreenAndShow(screen);

        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, 0, 0, 0.0F);
        System.out.println("Screen \"" + screen.getTitle().getString() + "\" at " + screen.width + "x" + screen.height + " draws:");
        graphics.texts().forEach(text -> System.out.println("  text: " + text));
        for (AbstractWidget widget : screen.children()) {
            System.out.println("  widget: " + widget.getMessage().getString() + (widget.isActive() ? "" : " (inactive)")
                    + (widget.getTooltip() == null ? "" : " — tooltip: " + widget.getTooltip().message().getString()));
        }
    }
}
