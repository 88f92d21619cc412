// Stand-in for the game's client command source.
package net.minecraft.client.multiplayer;

import java.util.Collection;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ClientSuggestionProvider implements FabricClientCommandSource {
    private final Minecraft minecraft;

    public ClientSuggestionProvider(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    @Override
    public Collection<String> getOnlinePlayerNames() {
        return this.minecraft.getConnection().getOnlinePlayers().stream().map(info -> info.getProfile().name()).toList();
    }

    @Override
    public void sendFeedback(Component message) {
        this.minecraft.gui.addChat(message);
    }

    @Override
    public void sendError(Component message) {
        this.minecraft.gui.addChat(message.withStyle(ChatFormatting.RED));
    }

    @Override
    public Minecraft getClient() {
        return this.minecraft;
    }
}
