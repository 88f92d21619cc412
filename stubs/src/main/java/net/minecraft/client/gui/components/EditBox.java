// Stand-in for the game's text field.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class EditBox extends AbstractWidget {
    public static final ChatFormatting[] SEARCH_HINT_STYLE = {ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC};

    private String value = "";
    private int maxLength = 32;
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public void setValue(String value) {
        this.value = value.length() > this.maxLength ? value.substring(0, this.maxLength) : value;
        if (this.responder != null) this.responder.accept(this.value);
    }

    public String getValue() {
        return this.value;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    /**
     * Appends at the end; the game inserts at the cursor, replaces any selection and drops
     * disallowed characters.
     */
    public void insertText(String text) {
        setValue(this.value + text);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.widget(this, this.value.isEmpty() && this.hint != null ? "hint: " + this.hint : "\"" + this.value + "\"");
    }

    @Override
    protected void onClick() {
    }
}
