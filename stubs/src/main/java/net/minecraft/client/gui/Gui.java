// Stand-in for the game's GUI.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Gui {
    private final Minecraft minecraft;
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Screen screen() {
        return this.screen;
    }

    /**
     * The game keeps screens on Minecraft, calling removed on the old one.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this.minecraft, this.minecraft.width, this.minecraft.height);
    }

    public void addChat(Component message) {
        System.out.println("[chat] " + message);
    }

    public void setOverlayMessage(Component message) {
        System.out.println("[actionbar] " + message);
    }
}
