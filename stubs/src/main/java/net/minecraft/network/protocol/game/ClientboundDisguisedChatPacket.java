// Stand-in for the game's disguised chat packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.*;

public record ClientboundDisguisedChatPacket(Component message, ChatType.Bound chatType) {
}
