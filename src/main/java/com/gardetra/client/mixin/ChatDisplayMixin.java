/*
 * Hides chat signed by an ignored player by cutting into the chat listener before it shows the
 * message, keyed on the sender's UUID rather than any name in the text.
 */
package com.gardetra.client.mixin;

import com.mojang.authlib.GameProfile;
import com.gardetra.client.ignore.IgnoreList;

import java.time.Instant;

import net.minecraft.client.multiplayer.chat.ChatListener;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChatListener.class)
public class ChatDisplayMixin {

    @Inject(method = "showMessageToPlayer", at = @At("HEAD"), cancellable = true)
    private void ignorex$hideIgnoredChat(
            ChatType.Bound boundChatType,
            PlayerChatMessage message,
            Component decoratedMessage,
            GameProfile sender,
            boolean onlyShowSecure,
            Instant received,
            CallbackInfoReturnable<Boolean> cir) {
        // IgnoreList.isIgnored treats a null UUID as not ignored, so a message without a sender
        // identity goes on to be shown as usual.
        if (IgnoreList.get().isIgnored(message.sender())) {
            // Setting a return value on this cancellable callback skips the original method body,
            // so the line is never added to chat and the caller gets false.
            cir.setReturnValue(false);
        }
    }
}
