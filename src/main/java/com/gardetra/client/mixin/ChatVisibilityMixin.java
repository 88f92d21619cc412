package com.gardetra.client.mixin;

import com.gardetra.client.ignore.IgnoreList;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundDisguisedChatPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Filters chat from ignored players by inspecting message bodies for ignored
 * names. Complements {@link ChatDisplayMixin}, which handles player-authored
 * chat by UUID.
 *
 * <p>{@code ClientboundSystemChatPacket} overlay messages (the action bar
 * above the hotbar) are left untouched.
 */
@Mixin(ClientPacketListener.class)
public class ChatVisibilityMixin {

    /**
     * Cancelling at HEAD drops the packet before it ever reaches the chat window.
     */
    @Inject(method = "handleSystemChat", at = @At("HEAD"), cancellable = true)
    private void ignorex$blockIgnoredSystemChat(ClientboundSystemChatPacket packet, CallbackInfo ci) {
        // Action-bar messages get through even when they contain an ignored name.
        if (packet.overlay()) return;
        // Only the flattened visible text is searched. Any message that names an ignored player is
        // dropped, not just messages they wrote.
        if (IgnoreList.get().matchesIgnoredName(packet.content().getString())) {
            ci.cancel();
        }
    }

    @Inject(method = "handleDisguisedChat", at = @At("HEAD"), cancellable = true)
    private void ignorex$blockIgnoredDisguisedChat(ClientboundDisguisedChatPacket packet, CallbackInfo ci) {
        // Only the message body is checked. The sender name carried in the packet's chat type is
        // not examined.
        if (IgnoreList.get().matchesIgnoredName(packet.message().getString())) {
            ci.cancel();
        }
    }
}
