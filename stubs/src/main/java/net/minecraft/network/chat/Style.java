// Stand-in for the game's text style.
package net.minecraft.network.chat;

import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(EnumSet.noneOf(ChatFormatting.class));

    private final Set<ChatFormatting> formats;

    private Style(Set<ChatFormatting> formats) {
        this.formats = Collections.unmodifiableSet(formats);
    }

    public Style applyFormats(ChatFormatting... added) {
        EnumSet<ChatFormatting> merged = EnumSet.noneOf(ChatFormatting.class);
        merged.addAll(this.formats);
        merged.addAll(Set.of(added));
        return new Style(merged);
    }

    public Style applyTo(Style other) {
        return other.applyFormats(this.formats.toArray(ChatFormatting[]::new));
    }

    @Override
    public String toString() {
        return this.formats.isEmpty() ? "" : this.formats.stream()
                .map(f -> f.name().toLowerCase(Locale.ROOT))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
