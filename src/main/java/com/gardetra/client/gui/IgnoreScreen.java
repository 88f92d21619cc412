/*
 * Ignore manager screen combining a search box, an "Ignorar" button, a close button and the player
 * list. Typing in the box re-filters the list. The "Ignorar" button toggles the typed name: an
 * online player is resolved from the connection at once, and any other name is resolved on the I/O
 * pool by MojangProfileLookup. The result is then applied on the screen's executor, and progress
 * and outcomes are shown in a status line near the bottom.
 */
package com.gardetra.client.gui;

import com.gardetra.client.ignore.IgnoreList;

import java.util.concurrent.CompletableFuture;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Util;

/**
 * GUI administrador de ignore. Barra de busqueda para filtrar +
 * ignorar por nombre libre (incluso jugadores que no estan en el server).
 */
public final class IgnoreScreen extends Screen {

    private static final Component TITLE = Component.literal("IgnoreX");
    private static final Component SEARCH_HINT = Component
            .literal("Buscar o escribir un nombre para ignorar...")
            .withStyle(EditBox.SEARCH_HINT_STYLE);
    private static final Component EMPTY_LIST = Component.literal("No hay jugadores para mostrar")
            .withStyle(ChatFormatting.GRAY);

    private EditBox searchBox;
    private IgnoreListWidget list;
    /**
     * A null value means no status line is drawn.
     */
    private Component statusMessage;

    public IgnoreScreen() {
        super(TITLE);
    }

    @Override
    protected void init() {
        // init runs again on each resize, so the old box's text is captured before the widgets are
        // rebuilt.
        String previousSearch = this.searchBox != null ? this.searchBox.getValue() : "";

        // The list starts at y 68 with height minus 108 pixels, leaving room for the search row
        // and close button; row toggles call back into refreshList.
        this.list = new IgnoreListWidget(this.minecraft, this.width, this.height - 108, 68, 24, this::refreshList);
        // addWidget only wires input; the list is drawn manually in extractRenderState so it can
        // be replaced by the empty message.
        this.addWidget(this.list);

        int rowLeft = this.list.getRowLeft();
        int rowWidth = this.list.getRowWidth();
        int addButtonWidth = 100;
        int gap = 6;
        // For example, a row width of 220 leaves 220 - 100 - 6 = 114 pixels for the search box.
        int searchBoxWidth = rowWidth - addButtonWidth - gap;

        this.searchBox = new EditBox(this.font, rowLeft, 40, searchBoxWidth, 20, SEARCH_HINT);
        this.searchBox.setMaxLength(16); // limite oficial de nombre en Minecraft
        this.searchBox.setHint(SEARCH_HINT);
        this.searchBox.setValue(previousSearch);
        // The responder is attached after restoring the text, and the explicit refresh at the end
        // of init fills the list once.
        this.searchBox.setResponder(value -> this.refreshList());
        this.addRenderableWidget(this.searchBox);

        this.addRenderableWidget(Button.builder(Component.literal("Ignorar"), button -> this.ignoreTypedName())
                .bounds(rowLeft + searchBoxWidth + gap, 40, addButtonWidth, 20)
                .build());

        this.addRenderableWidget(Button.builder(Component.literal("Cerrar"), button -> this.onClose())
                .bounds(this.width / 2 - 100, this.height - 28, 200, 20)
                .build());

        this.refreshList();
    }

    @Override
    protected void setInitialFocus() {
        this.setInitialFocus(this.searchBox);
    }

    private void refreshList() {
        // Without a search box the list is filtered by an empty string, which shows every entry.
        this.list.refresh(this.searchBox != null ? this.searchBox.getValue() : "");
    }

    /**
     * Alterna el ignore del nombre escrito. Si coincide con un jugador conectado, se resuelve
     * al instante. Si no, se resuelve en segundo plano con {@link MojangProfileLookup}.
     */
    private void ignoreTypedName() {
        String typed = this.searchBox.getValue().trim();
        if (typed.isEmpty()) {
            return;
        }

        ClientPacketListener connection = this.minecraft.getConnection();
        PlayerInfo online = connection != null ? connection.getPlayerInfoIgnoreCase(typed) : null;
        if (online != null) {
            // This is a toggle, so using the button on an already ignored online name removes the
            // ignore.
            IgnoreList.get().toggle(online.getProfile().id(), online.getProfile().name());
            this.onNameResolved(online.getProfile().name());
            return;
        }

        // This status stays visible while the lookup runs.
        this.statusMessage = Component
                .literal("Buscando '" + typed + "'...")
                .withStyle(ChatFormatting.GRAY);
        // Resolution runs on Util.ioPool() off the render thread, and a null result means the name
        // was not found. The continuation runs on screenExecutor so the status and list changes
        // happen on the screen's executor.
        CompletableFuture.supplyAsync(() -> MojangProfileLookup.resolve(typed), Util.ioPool())
                .thenAcceptAsync(result -> {
                    if (result == null) {
                        // When the name is not found the search text is kept so the user can
                        // correct it.
                        this.statusMessage = Component
                                .literal("Jugador '" + typed + "' no encontrado")
                                .withStyle(ChatFormatting.RED);
                    } else {
                        IgnoreList.get().toggle(result.id(), result.name());
                        this.onNameResolved(result.name());
                    }
                }, this.screenExecutor);
    }

    private void onNameResolved(String resolvedName) {
        // Clearing the box resets the filter, so the refreshed list shows every entry including
        // the changed one.
        this.searchBox.setValue("");
        this.statusMessage = Component
                .literal("Actualizado: " + resolvedName)
                .withStyle(ChatFormatting.GREEN);
        this.refreshList();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // The superclass draws the widgets added with addRenderableWidget: the search box and both
        // buttons.
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);

        graphics.centeredText(this.font, this.title, this.width / 2, 16, 0xFFFFFFFF);

        // The list is drawn only when it has rows; otherwise the empty-list message is centred on
        // screen.
        if (!this.list.isEmpty()) {
            this.list.extractRenderState(graphics, mouseX, mouseY, partialTick);
        } else {
            graphics.centeredText(this.font, EMPTY_LIST, this.width / 2, this.height / 2, 0xFFFFFFFF);
        }

        if (this.statusMessage != null) {
            // The status line sits at height minus 44, just above the close button at height minus
            // 28.
            graphics.centeredText(this.font, this.statusMessage, this.width / 2, this.height - 44, 0xFFFFFFFF);
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
