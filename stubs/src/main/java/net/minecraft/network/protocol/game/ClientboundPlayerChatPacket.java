// Stand-in for the game's signed player chat packet.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public record ClientboundPlayerChatPacket(UUID sender, Component body) {
}
