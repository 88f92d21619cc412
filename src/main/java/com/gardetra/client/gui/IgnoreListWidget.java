/*
 * Scrollable list that rebuilds its rows on each refresh. Each refresh merges players currently in
 * the server's player list with the stored ignore entries, keyed by UUID. It then filters the
 * merged entries by the search text, sorts them by name and swaps them in while keeping the scroll
 * offset. Every row receives the same onChange callback.
 */
package com.gardetra.client.gui;

import com.gardetra.client.ignore.IgnoreList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;

/**
 * Lista de jugadores. Une los jugadores conectados con los ya ignorados
 * (un ignorado puede salir del server; sigue siendo visible para poder quitarlo), filtra por
 * la busqueda y ordena alfabeticamente sin distinguir mayusculas.
 */
final class IgnoreListWidget extends ContainerObjectSelectionList<IgnoreEntryRow> {

    private final Minecraft minecraft;
    private final Runnable onChange;

    IgnoreListWidget(Minecraft minecraft, int width, int height, int y, int itemHeight, Runnable onChange) {
        super(minecraft, width, height, y, itemHeight);
        this.minecraft = minecraft;
        this.onChange = onChange;
    }

    void refresh(String filter) {
        // LinkedHashMap keyed by UUID collapses duplicate profiles, so each player appears only
        // once.
        Map<UUID, String> onlineNames = new LinkedHashMap<>();
        ClientPacketListener connection = this.minecraft.getConnection();
        if (connection != null) {
            for (PlayerInfo info : connection.getOnlinePlayers()) {
                onlineNames.put(info.getProfile().id(), info.getProfile().name());
            }
        }
        Map<UUID, String> ignoredNames = IgnoreList.get().snapshot();

        Map<UUID, String> combined = new LinkedHashMap<>(onlineNames);
        // putIfAbsent lets the live name win when a player is both online and ignored. Ignored
        // players who are offline are added under their stored name, so they stay removable.
        ignoredNames.forEach(combined::putIfAbsent);

        // Trimming and lower-casing with Locale.ROOT makes matching independent of the user's
        // locale, and a blank filter shows every entry.
        String needle = filter.trim().toLowerCase(Locale.ROOT);

        List<IgnoreEntryRow> rows = new ArrayList<>();
        combined.forEach((uuid, name) -> {
            // The filter matches a case-insensitive substring, so the filter " ste" keeps both
            // "Steve" and "xSTEx".
            if (!needle.isEmpty() && !name.toLowerCase(Locale.ROOT).contains(needle)) {
                return;
            }
            // Both flags come from the source maps rather than the merged one, so one player can
            // be online and ignored at the same time.
            boolean online = onlineNames.containsKey(uuid);
            boolean ignored = ignoredNames.containsKey(uuid);
            rows.add(new IgnoreEntryRow(this.minecraft, uuid, name, online, ignored, this.onChange));
        });

        rows.sort(Comparator.comparing(IgnoreEntryRow::name, String.CASE_INSENSITIVE_ORDER));

        // Conserva la posicion del scroll al reemplazar las filas.
        double previousScroll = this.scrollAmount();
        this.replaceEntries(rows);
        // The previous offset is reapplied because replacing the entries would otherwise reset the
        // scroll position.
        this.setScrollAmount(previousScroll);
    }

    /**
     * IgnoreScreen uses this to decide whether to draw the list or the empty-list message.
     */
    boolean isEmpty() {
        return this.getItemCount() == 0;
    }
}
