/*
 * Binds the menu type registered by the common initializer to EnchantmentNexusScreen on the
 * client, so opening a nexus menu shows that screen.
 */
package alrotec;

import alrotec.screen.EnchantmentNexusScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class EnchantmentNexusClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_3929.method_17542(
            EnchantmentNexus.ENCHANTMENT_NEXUS_SCREEN_HANDLER_TYPE,
            EnchantmentNexusScreen::new
        );
    }
}
