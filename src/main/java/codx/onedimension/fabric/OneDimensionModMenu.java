/*
 * Hands Mod Menu a factory that builds a OneDimensionConfigScreen from the parent screen it
 * receives.
 */
package codx.onedimension.fabric;

import codx.onedimension.client.OneDimensionConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class OneDimensionModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return OneDimensionConfigScreen::new;
    }
}
