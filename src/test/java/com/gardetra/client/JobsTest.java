package com.gardetra.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ProfileServer;

// Each job played on the console client as the README starts it, with config/ under a temporary game directory.
class JobsTest {
    static final String ALICE = "\"10920508-d5d8-3eed-93d2-92f193afe7d7\": \"Alice\"";
    @TempDir
    Path gameDir;

    String launch(String option, String... lines) throws Exception {
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                option, "standin.launch.Launcher", "--gameDir", this.gameDir.toString()).start();
        client.getOutputStream().write(String.join("\n", lines).getBytes());
        client.getOutputStream().close();
        return new String(client.getInputStream().readAllBytes());
    }

    String play(String... lines) throws Exception {
        HttpServer profiles = ProfileServer.start(0, Path.of("stubs/profiles.txt"));
        try {
            return launch("-Dignorex.profileUrl=http://localhost:" + profiles.getAddress().getPort() + "/", lines);
        } finally {
            profiles.stop(0);
        }
    }

    String config() throws Exception {
        return Files.readString(this.gameDir.resolve("config/ignorex.json"));
    }

    @Test
    void command() throws Exception {
        assertTrue(play("join Alice", "join bob", "suggest /ignorex ", "suggest /ignorex B", "/ignorex ALICE", "/ignorex Nobody")
                .endsWith("Alice bob\n[suggest] bob\n[chat] Now ignoring Alice {red}\n[chat] No player named 'Nobody' is online. {red}\n"));
        assertTrue(config().contains(ALICE) && !config().contains("Nobody"));
        assertTrue(play("join Alice", "/ignorex alice").contains("No longer ignoring Alice {green}"));
    }

    @Test
    void commandAloneOpensScreen() throws Exception {
        assertTrue(play("/ignorex").equals("[screen] opened IgnoreX\n"));
    }

    @Test
    void keyOpensScreenOnceBound() throws Exception {
        assertTrue(play("press K", "bind K", "press K", "press K").equals("[screen] opened IgnoreX\n"));
    }

    @Test
    void chat() throws Exception {
        assertTrue(play("join Alice", "join a.b+c", "/ignorex Alice", "/ignorex a.b+c", "chat Alice hi", "system ALICE joined",
                "system Alicent joined", "system axb+c", "system hi a.b+c!", "actionbar alice here", "disguised Bob alice hi")
                .endsWith("[chat] Alicent joined\n[chat] axb+c\n[actionbar] alice here\n"));
    }

    @Test
    void tabList() throws Exception {
        assertTrue(play("join Alice", "join Bob", "/ignorex Alice", "tab", "/ignorex Alice", "tab")
                .contains("[tab] juFCNAoO {obfuscated}\n[tab] Bob\n[chat] No longer ignoring Alice {green}\n[tab] Alice"));
    }

    @Test
    void nameTags() throws Exception {
        assertTrue(play("join Alice", "join Bob", "/ignorex Alice", "nametags", "/ignorex Alice", "nametags")
                .contains("[nametag] juFCNAoO {obfuscated}\n[nametag] Bob\n[chat] No longer ignoring Alice {green}\n[nametag] Alice"));
    }

    @Test
    void saving() throws Exception {
        play("join Alice", "/ignorex Alice");
        assertTrue(play("join Alice", "chat Alice hi").isEmpty() && config().contains(ALICE));
        Files.writeString(this.gameDir.resolve("config/ignorex.json"), "{ broken");
        assertTrue(play("join Alice", "chat Alice hi").equals("[chat] <Alice> hi\n"));
    }

    @Test
    void datagen() throws Exception {
        assertTrue(launch("-Dfabric-api.datagen").equals("[datagen] ran com.gardetra.client.IgnoreXDataGenerator\n"));
        assertFalse(Files.list(this.gameDir).findAny().isPresent());
    }

    @Test
    void screenList() throws Exception {
        String[] screens = play("join bob", "join Carl", "join Alice", "/ignorex Carl", "leave Carl", "/ignorex", "screen",
                "type AR", "screen", "type zz", "screen").split("  editbox");
        assertTrue(screens[1].matches("(?s).*Alice\n.*En linea.*\\[Ignorar].*bob\n.*En linea.*Carl\n.*Ignorado.*\\[Quitar].*"));
        assertTrue(screens[2].contains("Carl") && !screens[2].contains("bob") && screens[3].contains("No hay jugadores"));
    }

    @Test
    void screenRowsAndClosing() throws Exception {
        assertTrue(play("join Alice", "/ignorex", "click Ignorar 2", "chat Alice hi", "type bo", "resize 500 300", "screen",
                "click Cerrar", "/ignorex", "esc").matches("(?s)\\[screen] opened.*Ignorado.*\\[Quitar].*\"bo\".*closed.*opened.*closed\n"));
        assertTrue(config().contains(ALICE));
    }

    @Test
    void screenTypedName() throws Exception {
        String[] screens = play("join Alice", "/ignorex", "click Ignorar", "wait", "screen", "type aLiCe", "click Ignorar", "screen",
                "type zorblatt", "click Ignorar", "wait", "screen", "type Nobody", "click Ignorar", "wait", "screen").split("  editbox");
        assertFalse(screens[1].contains("Actualizado") || screens[1].contains("Jugador"));
        assertTrue(screens[2].contains("Actualizado: Alice {green}"));
        assertTrue(screens[3].contains("hint: Buscar") && screens[3].contains("Actualizado: Zorblatt {green}"));
        assertTrue(screens[4].contains("\"Nobody\"") && screens[4].contains("Jugador 'Nobody' no encontrado {red}"));
        assertTrue(config().contains(ALICE) && config().contains("\"5d3c1a2e-8f4b-4c6d-9e7a-0b1c2d3e4f50\": \"Zorblatt\""));
        HttpServer down = ProfileServer.start(0, Path.of("stubs/profiles.txt"));
        down.stop(0);
        assertTrue(launch("-Dignorex.profileUrl=http://localhost:" + down.getAddress().getPort() + "/", "/ignorex", "type Zorblatt", "click Ignorar", "wait", "screen").contains("Jugador 'Zorblatt' no encontrado"));
    }
}
