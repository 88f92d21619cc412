// Stand-in for the game's chat listener.
package net.minecraft.client.multiplayer.chat;

import com.mojang.authlib.GameProfile;

import java.time.Instant;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.*;

public class ChatListener {
    private final Minecraft minecraft;

    public ChatListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void handlePlayerChatMessage(PlayerChatMessage message, GameProfile sender, ChatType.Bound boundChatType) {
        showMessageToPlayer(boundChatType, message, boundChatType.decorate(message.content()), sender, false, Instant.now());
    }

    public boolean showMessageToPlayer(ChatType.Bound boundChatType, PlayerChatMessage message, Component decoratedMessage,
                                       GameProfile sender, boolean onlyShowSecure, Instant received) {
        this.minecraft.gui.addChat(decoratedMessage);
        return true;
    }

    public void handleSystemMessage(Component message, boolean overlay) {
        if (overlay) {
            this.minecraft.gui.setOverlayMessage(message);
        } else {
            this.minecraft.gui.addChat(message);
        }
    }

    public void handleDisguisedChatMessage(Component message, ChatType.Bound boundChatType) {
        this.minecraft.gui.addChat(boundChatType.decorate(message));
    }
}
