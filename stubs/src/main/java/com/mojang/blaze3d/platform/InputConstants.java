// Stand-in for the game's input constants.
package com.mojang.blaze3d.platform;

import java.util.Locale;

public final class InputConstants {
    public static final Key UNKNOWN = new Key(-1);

    public static Key getKey(String name) {
        String upper = name.toUpperCase(Locale.ROOT);
        // Any name yields a key here; the game's getKey rejects unknown key names.
        return new Key(upper.length() == 1 ? upper.charAt(0) : 256 + (upper.hashCode() & 0xFFFF));
    }

    public record Key(int getValue) {
    }
}
