// Stand-in for the game's narration marker.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
