// Stand-in for the game's chat formats.
package net.minecraft;

public enum ChatFormatting {
    RED, GREEN, GRAY, DARK_GRAY, ITALIC, OBFUSCATED
}
