// Stand-in for the game's chat text: plain text with the formats that stick to it.
package net.minecraft.network.chat;

import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;

public final class Component {
    private final String text;
    private final Set<ChatFormatting> formats = EnumSet.noneOf(ChatFormatting.class);

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public Component withStyle(ChatFormatting... added) {
        this.formats.addAll(List.of(added));
        return this;
    }

    public String getString() {
        return this.text;
    }

    @Override
    public String toString() {
        return this.formats.isEmpty() ? this.text : this.text + this.formats.stream()
                .map(format -> format.name().toLowerCase(Locale.ROOT))
                .collect(Collectors.joining(",", " {", "}"));
    }
}
