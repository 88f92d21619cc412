package com.gardetra.client.ignore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gardetra.IgnoreX;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Persisted set of ignored players. Storage is a UUID→lastKnownName map so we
 * can match both by UUID (for player-authored chat / nametags) and by
 * username (for chat that carries no sender UUID). Backed by
 * {@code config/ignorex.json}.
 *
 * <p>{@link #isIgnored(UUID)} is hot-path: called from a mixin on every chat
 * line. Pattern compilation happens only when the ignore set changes.
 */
public final class IgnoreList {

    /**
     * Pretty printing keeps the JSON file readable if someone edits it by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("ignorex.json");

    /**
     * Built eagerly when the class loads, so the file is read once, before the first lookup.
     */
    private static final IgnoreList INSTANCE = new IgnoreList();

    /**
     * A concurrent map lets the per-line lookups read while toggle writes, without a lock.
     */
    private final Map<UUID, String> ignored = new ConcurrentHashMap<>();
    /**
     * Always replaced as a whole list and never changed in place. Volatile makes readers see the
     * newest list.
     */
    private volatile List<Pattern> namePatterns = List.of();

    private IgnoreList() {
        // Must run before rebuildPatterns, or the patterns would be built from an empty map.
        load();
        rebuildPatterns();
    }

    public static IgnoreList get() { return INSTANCE; }

    public boolean isIgnored(UUID uuid) {
        return uuid != null && ignored.containsKey(uuid);
    }

    /**
     * Returns {@code true} if {@code text} contains any ignored player's name
     * as a whole word (case-insensitive). Used to filter system and disguised
     * chat.
     */
    public boolean matchesIgnoredName(String text) {
        // Null or empty text never matches, even when names are ignored.
        if (text == null || text.isEmpty()) return false;
        for (Pattern p : namePatterns) {
            if (p.matcher(text).find()) return true;
        }
        return false;
    }

    /** Toggles the ignored state. Returns the new state ({@code true} = now ignored). */
    public boolean toggle(UUID uuid, String name) {
        // The map is saved before the patterns are rebuilt. A failed save is only logged, so the
        // in-memory state still changes.
        if (ignored.containsKey(uuid)) {
            ignored.remove(uuid);
            save();
            rebuildPatterns();
            return false;
        } else {
            ignored.put(uuid, name);
            save();
            rebuildPatterns();
            return true;
        }
    }

    private void rebuildPatterns() {
        // Quoting makes regex characters in a name literal. The \b bounds mean "Steve" matches
        // "Steve joined" but not "Steven". Null or empty names are skipped, but their UUIDs still
        // match by id.
        namePatterns = ignored.values().stream()
                .filter(name -> name != null && !name.isEmpty())
                .map(name -> Pattern.compile(
                        "\\b" + Pattern.quote(name) + "\\b",
                        Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE))
                .collect(Collectors.toUnmodifiableList());
    }

    public Optional<String> lastKnownName(UUID uuid) {
        return Optional.ofNullable(ignored.get(uuid));
    }

    public Map<UUID, String> snapshot() {
        // This is a read-only live view, not a copy, so later toggles show through it.
        return Collections.unmodifiableMap(ignored);
    }

    private void load() {
        // A missing file is not an error; the list starts empty.
        if (!Files.isRegularFile(FILE)) return;
        try (Reader reader = Files.newBufferedReader(FILE, StandardCharsets.UTF_8)) {
            Type type = new TypeToken<Map<UUID, String>>() {}.getType();
            Map<UUID, String> loaded = GSON.fromJson(reader, type);
            // Gson returns null for an empty file.
            if (loaded != null) ignored.putAll(loaded);
        } catch (IOException | RuntimeException e) {
            IgnoreX.LOGGER.warn("Failed to load {}", FILE, e);
        }
    }

    private void save() {
        try {
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE, StandardCharsets.UTF_8)) {
                // Serialising a copy means the write walks a fixed set of entries.
                GSON.toJson(new HashMap<>(ignored), writer);
            }
        } catch (IOException e) {
            IgnoreX.LOGGER.warn("Failed to save {}", FILE, e);
        }
    }
}
