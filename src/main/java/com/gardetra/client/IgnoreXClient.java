/*
 * Client entry point that wires the two ways of reaching the ignore feature: it registers the
 * /ignorex chat command and a key binding under the mod's own category. It also adds an
 * end-of-tick listener that opens IgnoreScreen when that key is pressed.
 */
package com.gardetra.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.gardetra.IgnoreX;
import com.gardetra.client.command.IgnoreXCommand;
import com.gardetra.client.gui.IgnoreScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

/**
 * Entry point cliente. Registra el comando de chat y la tecla para abrir el GUI.
 */
public class IgnoreXClient implements ClientModInitializer {

    private static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.register(IgnoreX.id("main"));

    /**
     * InputConstants.UNKNOWN leaves the binding without a default key until the user assigns one.
     */
    private static final KeyMapping OPEN_GUI_KEY = new KeyMapping(
            "key.ignorex.open_gui",
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    );

    @Override
    public void onInitializeClient() {
        IgnoreXCommand.register();

        KeyMappingHelper.registerKeyMapping(OPEN_GUI_KEY);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop drains every press queued this tick, and the null-screen check means
            // only the first press while no screen is shown opens one.
            while (OPEN_GUI_KEY.consumeClick()) {
                if (client.gui.screen() == null) {
                    client.gui.setScreen(new IgnoreScreen());
                }
            }
        });
    }
}
