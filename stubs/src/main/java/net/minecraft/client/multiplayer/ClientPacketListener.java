// Stand-in for the game's connection to a server.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;

public class ClientPacketListener {
    private final Minecraft minecraft;
    private final Map<UUID, PlayerInfo> players = new LinkedHashMap<>();

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void addPlayer(GameProfile profile) {
        this.players.put(profile.id(), new PlayerInfo(profile));
    }

    public void removePlayer(UUID id) {
        this.players.remove(id);
    }

    public Collection<PlayerInfo> getOnlinePlayers() {
        return this.players.values();
    }

    public PlayerInfo getPlayerInfoIgnoreCase(String name) {
        for (PlayerInfo info : this.players.values()) {
            if (info.getProfile().name().equalsIgnoreCase(name)) return info;
        }
        return null;
    }

    public void handlePlayerChat(ClientboundPlayerChatPacket packet) {
        GameProfile sender = this.players.get(packet.sender()).getProfile();
        ChatType.Bound bound = new ChatType.Bound(Component.literal(sender.name()));
        this.minecraft.getChatListener().handlePlayerChatMessage(
                new PlayerChatMessage(packet.sender(), packet.body()), sender, bound);
    }

    public void handleSystemChat(ClientboundSystemChatPacket packet) {
        this.minecraft.getChatListener().handleSystemMessage(packet.content(), packet.overlay());
    }

    public void handleDisguisedChat(ClientboundDisguisedChatPacket packet) {
        this.minecraft.getChatListener().handleDisguisedChatMessage(packet.message(), packet.chatType());
    }
}
