/*
 * One row of the ignore list, showing a player's name, a status label and a toggle button. The row
 * keeps its own ignored flag for drawing, and the button updates that flag from IgnoreList.toggle
 * before running the onChange callback it was given. Positions are not fixed at construction;
 * extractContent recomputes the button and text layout from the entry's content bounds every
 * frame.
 */
package com.gardetra.client.gui;

import com.gardetra.client.ignore.IgnoreList;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

/**
 * Fila de la lista: nombre + estado a la izquierda y boton Ignorar/Quitar a la derecha.
 * El estado se actualiza localmente al pulsar el boton.
 */
final class IgnoreEntryRow extends ContainerObjectSelectionList.Entry<IgnoreEntryRow> {

    private final Minecraft minecraft;
    private final UUID id;
    private final String name;
    private final boolean online;

    private final Button toggleButton;
    /**
     * Holding the toggle button as the only child routes clicks, focus and narration for the row
     * to that button.
     */
    private final List<Button> children;

    /**
     * This is the only mutable field; it mirrors IgnoreList for drawing and is updated only by the
     * button.
     */
    private boolean ignored;

    IgnoreEntryRow(Minecraft minecraft, UUID id, String name, boolean online, boolean ignored, Runnable onChange) {
        this.minecraft = minecraft;
        this.id = id;
        this.name = name;
        this.online = online;
        this.ignored = ignored;

        // The 0,0 position is provisional, because extractContent moves the button before drawing
        // it.
        this.toggleButton = Button.builder(labelFor(ignored), button -> {
            // The toggle result is used instead of flipping the local flag, so the row matches
            // IgnoreList even if the list changed elsewhere.
            this.ignored = IgnoreList.get().toggle(this.id, this.name);
            button.setMessage(labelFor(this.ignored));
            onChange.run();
        }).bounds(0, 0, 90, 20).build();

        this.children = List.of(this.toggleButton);
    }

    String name() {
        return this.name;
    }

    private static Component labelFor(boolean ignored) {
        return Component.literal(ignored ? "Quitar" : "Ignorar");
    }

    @Override
    public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float partialTick) {
        // The button is right-aligned 4 pixels inside the content area and vertically centred.
        this.toggleButton.setX(this.getContentRight() - this.toggleButton.getWidth() - 4);
        this.toggleButton.setY(this.getContentY() + (this.getContentHeight() - this.toggleButton.getHeight()) / 2);

        // This centres a 9-pixel-tall line in the content height.
        int textY = this.getContentY() + (this.getContentHeight() - 9) / 2;
        int textStartX = this.getContentX() + 4;
        // For example, with content x 100 and button x 300, text starts at 104 and the name may
        // use 300 - 8 - 104 = 188 pixels.
        int maxTextWidth = this.toggleButton.getX() - 8 - textStartX;
        // Math.max keeps the width at zero or more when the row is too narrow for the button.
        String shownName = this.minecraft.font.plainSubstrByWidth(this.name, Math.max(0, maxTextWidth));
        graphics.text(this.minecraft.font, shownName, textStartX, textY, 0xFFFFFFFF);

        // The ignored state takes priority over online or offline.
        Component status = this.ignored
                ? Component.literal("Ignorado").withStyle(ChatFormatting.RED, ChatFormatting.ITALIC)
                : this.online
                ? Component.literal("En linea").withStyle(ChatFormatting.GREEN, ChatFormatting.ITALIC)
                : Component.literal("Desconectado").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC);
        int statusX = textStartX + this.minecraft.font.width(shownName) + 8;
        // The status label is dropped rather than truncated when it would not fit 4 pixels before
        // the button.
        if (statusX + this.minecraft.font.width(status) <= this.toggleButton.getX() - 4) {
            graphics.text(this.minecraft.font, status, statusX, textY, 0xFFFFFFFF);
        }

        this.toggleButton.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public List<? extends GuiEventListener> children() {
        return this.children;
    }

    @Override
    public List<? extends NarratableEntry> narratables() {
        return this.children;
    }
}
