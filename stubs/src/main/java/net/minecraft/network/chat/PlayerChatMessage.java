// Stand-in for the game's signed player message.
package net.minecraft.network.chat;

import java.util.UUID;

public record PlayerChatMessage(UUID sender, Component content) {
}
