// Stand-in for the game and its server, played from a text console (commands in the README).
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.util.Util;
import net.minecraft.world.entity.player.Player;

public final class ConsoleClient {
    private static final Minecraft MINECRAFT = new Minecraft();
    private static final ClientPacketListener CONNECTION = MINECRAFT.getConnection();
    private static final FabricClientCommandSource SOURCE = new ClientSuggestionProvider(MINECRAFT);
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        ClientCommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, new CommandBuildContext());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            Screen before = MINECRAFT.gui.screen();
            String[] words = line.split(" ", 2);
            try {
                handle(words[0], words.length > 1 ? words[1] : "", before);
            } catch (RuntimeException e) {
                System.out.println("[console] " + e);
            }
            MINECRAFT.tick();
            Screen after = MINECRAFT.gui.screen();
            if (after != before) {
                System.out.println(after == null ? "[screen] closed" : "[screen] opened " + after.getTitle().getString());
            }
        }
    }

    private static void handle(String command, String rest, Screen screen) throws Exception {
        String first = rest.split(" ", 2)[0];
        String tail = rest.substring(first.length()).strip();
        switch (command) {
            case "join" -> CONNECTION.addPlayer(new GameProfile(
                    UUID.nameUUIDFromBytes(("OfflinePlayer:" + first).getBytes(StandardCharsets.UTF_8)), first));
            case "leave" -> CONNECTION.removePlayer(CONNECTION.getPlayerInfoIgnoreCase(first).getProfile().id());
            case "chat" -> CONNECTION.handlePlayerChat(new ClientboundPlayerChatPacket(
                    CONNECTION.getPlayerInfoIgnoreCase(first).getProfile().id(), Component.literal(tail)));
            case "system", "actionbar" -> CONNECTION.handleSystemChat(
                    new ClientboundSystemChatPacket(Component.literal(rest), command.equals("actionbar")));
            case "disguised" -> CONNECTION.handleDisguisedChat(new ClientboundDisguisedChatPacket(
                    Component.literal(tail), new ChatType.Bound(Component.literal(first))));
            case "tab" -> new PlayerTabOverlay(MINECRAFT).lines().forEach(name -> System.out.println("[tab] " + name));
            case "nametags" -> CONNECTION.getOnlinePlayers().forEach(
                    info -> System.out.println("[nametag] " + new Player(info.getProfile()).getName()));
            case "suggest" -> System.out.println("[suggest] " + String.join(" ",
                    DISPATCHER.getSuggestions(rest.substring(1), SOURCE)));
            case "bind" -> KeyMappingHelper.REGISTERED.forEach(mapping -> mapping.setKey(InputConstants.getKey(rest).getValue()));
            case "press" -> KeyMapping.click(InputConstants.getKey(rest).getValue());
            case "screen" -> draw(screen).lines().forEach(drawn -> System.out.println("  " + drawn));
            case "type" -> {
                if (!(screen.getFocused() instanceof EditBox)) click(screen, EditBox.class, null, 1);
                ((EditBox) screen.getFocused()).insertText(rest);
            }
            case "click" -> {
                String[] label = rest.split(" (?=\\d+$)");
                click(screen, AbstractWidget.class, label[0], label.length > 1 ? Integer.parseInt(label[1]) : 1);
            }
            case "resize" -> MINECRAFT.resize(Integer.parseInt(first), Integer.parseInt(tail));
            case "esc" -> screen.keyPressed(Screen.KEY_ESCAPE);
            case "wait" -> Util.awaitIoPool();
            default -> {
                if (!command.startsWith("/")) throw new IllegalArgumentException("unknown command: " + command);
                try {
                    DISPATCHER.execute((command + " " + rest).strip().substring(1), SOURCE);
                } catch (CommandSyntaxException e) {
                    SOURCE.sendError(Component.literal(e.getMessage()));
                }
            }
        }
    }

    private static GuiGraphicsExtractor draw(Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, -1, -1, 0);
        return graphics;
    }

    // Clicks the middle of the n-th drawn widget of that kind with that label (any label when null).
    private static void click(Screen screen, Class<?> kind, String label, int n) {
        for (AbstractWidget widget : draw(screen).widgets()) {
            if (kind.isInstance(widget) && (label == null || widget.getMessage().getString().equals(label)) && --n == 0) {
                screen.mouseClicked(widget.getX() + widget.getWidth() / 2.0, widget.getY() + widget.getHeight() / 2.0);
                return;
            }
        }
        throw new IllegalArgumentException("nothing to click: " + label);
    }
}
