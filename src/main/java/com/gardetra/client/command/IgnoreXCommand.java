/*
 * Registers the client-side /ignorex command through Fabric's registration callback. The bare form
 * opens IgnoreScreen. The one-argument form looks the typed name up in the current server's player
 * list, toggles that player in IgnoreList by UUID and profile name, and reports the new state in
 * chat.
 */
package com.gardetra.client.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.gardetra.client.gui.IgnoreScreen;
import com.gardetra.client.ignore.IgnoreList;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

/**
 * Comando cliente {@code /ignorex}:
 * <ul>
 *   <li>{@code /ignorex} abre el GUI.</li>
 *   <li>{@code /ignorex <usuario>} alterna el ignore de un jugador conectado; si no esta
 *       online, muestra un error.</li>
 * </ul>
 */
public final class IgnoreXCommand {

    private IgnoreXCommand() {
    }

    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommands.literal("ignorex")
                        .executes(context -> {
                            // Returning 1 tells Brigadier the command succeeded.
                            context.getSource().getClient().gui.setScreen(new IgnoreScreen());
                            return 1;
                        })
                        .then(ClientCommands.argument("player", StringArgumentType.word())
                                .suggests((context, builder) -> SharedSuggestionProvider.suggest(
                                        context.getSource().getOnlinePlayerNames(), builder))
                                .executes(context -> {
                                    String name = StringArgumentType.getString(context, "player");

                                    ClientPacketListener connection =
                                            context.getSource().getClient().getConnection();
                                    // With no connection the lookup is skipped and info stays
                                    // null, so the player is reported as not online.
                                    PlayerInfo info = connection != null
                                            ? connection.getPlayerInfoIgnoreCase(name)
                                            : null;

                                    // Players who are not in the current player list cannot be
                                    // toggled here, and the command returns 0 as a failure.
                                    if (info == null) {
                                        context.getSource().sendError(Component.literal("No player named '" + name + "' is online."));
                                        return 0;
                                    }

                                    // The profile name is stored and shown instead of the typed
                                    // text, so typing "steve" for an online "Steve" records
                                    // "Steve"; the boolean result is the state after toggling.
                                    boolean nowIgnored = IgnoreList.get().toggle(
                                            info.getProfile().id(), info.getProfile().name());

                                    // Red feedback means the player is now ignored and green means
                                    // the ignore was removed.
                                    Component feedback = Component.literal(
                                                    (nowIgnored
                                                            ? "Now ignoring "
                                                            : "No longer ignoring ")
                                                    + info.getProfile().name())
                                            .withStyle(nowIgnored ? ChatFormatting.RED : ChatFormatting.GREEN);
                                    context.getSource().sendFeedback(feedback);
                                    return 1;
                                }))));
    }
}
