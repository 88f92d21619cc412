// Stand-in for the game's draw recorder.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final List<String> lines = new ArrayList<>();
    private final List<AbstractWidget> widgets = new ArrayList<>();

    // Plain text or a Component, shown with its formats.
    public void text(Font font, Object text, int x, int y, int color) {
        // Records text and position only, ignoring font and color, instead of drawing as the game
        // does.
        this.lines.add("text (" + x + "," + y + ") " + text);
    }

    public void centeredText(Font font, Component text, int centerX, int y, int color) {
        text(font, text, centerX - font.width(text) / 2, y, color);
    }

    public void widget(AbstractWidget widget, String shown) {
        this.widgets.add(widget);
        this.lines.add(widget.getClass().getSimpleName().toLowerCase() + " (" + widget.getX() + "," + widget.getY()
                + " " + widget.getWidth() + "x" + widget.getHeight() + ") " + shown);
    }

    public List<String> lines() {
        return this.lines;
    }

    public List<AbstractWidget> widgets() {
        return this.widgets;
    }
}
