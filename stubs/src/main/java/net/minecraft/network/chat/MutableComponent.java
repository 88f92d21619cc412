// Stand-in for the game's styled text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
    private final String text;
    private Style style;

    MutableComponent(String text, Style style) {
        this.text = text;
        this.style = style;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        this.style = this.style.applyFormats(formats);
        return this;
    }

    public MutableComponent withStyle(Style added) {
        this.style = added.applyTo(this.style);
        return this;
    }

    @Override
    public String getString() {
        return this.text;
    }

    @Override
    public Style getStyle() {
        return this.style;
    }

    @Override
    public String toString() {
        String style = this.style.toString();
        return style.isEmpty() ? this.text : this.text + " " + style;
    }
}
