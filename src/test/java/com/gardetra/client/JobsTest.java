/*
 * Each test runs the client in a child JVM, writes a script to its standard input and matches what
 * it prints, with config/ignorex.json appended when that file exists. play serves names from
 * stubs/profiles.txt through ProfileServer and points ignorex.profileUrl at the port it reports;
 * stopped=true shuts the server before launch so every lookup fails. Runs inside one test share
 * the game directory, so a later run loads what an earlier run saved.
 */
package com.gardetra.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ProfileServer;

class JobsTest {
    @TempDir
    Path gameDir;

    /**
     * The -D option must come before the main class to become a system property of the child;
     * closing stdin ends the script, and only stdout is returned.
     */
    String launch(String option, String... lines) throws Exception {
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                option, "standin.launch.Launcher", "--gameDir", this.gameDir.toString()).start();
        client.getOutputStream().write(String.join("\n", lines).getBytes());
        client.getOutputStream().close();
        return new String(client.getInputStream().readAllBytes());
    }

    String play(boolean stopped, String... lines) throws Exception {
        HttpServer profiles = ProfileServer.start(0, Path.of("stubs/profiles.txt"));
        if (stopped) profiles.stop(0);
        // The trailing slash is needed because resolve appends the encoded name directly to this
        // base.
        String out = launch("-Dignorex.profileUrl=http://localhost:" + profiles.getAddress().getPort() + "/", lines);
        profiles.stop(0);
        Path config = this.gameDir.resolve("config/ignorex.json");
        return out + (Files.exists(config) ? Files.readString(config) : "");
    }

    @Test
    void command() throws Exception {
        // ALICE must print as Alice and the prefix B must suggest bob, so names match ignoring
        // case.
        assertTrue(play(false, "join Alice", "join bob", "suggest /ignorex ", "suggest /ignorex B", "/ignorex ALICE", "/ignorex Nobody")
                .matches("(?s)\\[suggest] Alice bob\n\\[suggest] bob\n.*Now ignoring Alice \\{red}\n.*'Nobody' is online.*\"10920508-d5d8-3eed-93d2-92f193afe7d7\": \"Alice\"\n}"));
        // The file saved by the first call already ignores Alice, so this command turns it off.
        assertTrue(play(false, "join Alice", "/ignorex alice").contains("No longer ignoring Alice {green}"));
    }

    @Test
    void commandAloneOpensScreen() throws Exception {
        // Exact match: nothing else is printed and no config file is written.
        assertTrue(play(false, "/ignorex").equals("[screen] opened IgnoreX\n"));
    }

    @Test
    void keyOpensScreenOnceBound() throws Exception {
        // The press before binding does nothing, and of the two bound presses only one opens the
        // screen.
        assertTrue(play(false, "press K", "bind K", "press K", "press K").equals("[screen] opened IgnoreX\n"));
    }

    @Test
    void chat() throws Exception {
        // Alice's chat, ALICE joined, hi a.b+c! and the disguised line are hidden, while Alicent
        // joined and axb+c stay, so a whole name must match with dot and plus taken literally; the
        // action bar is not filtered.
        assertTrue(play(false, "join Alice", "join a.b+c", "/ignorex Alice", "/ignorex a.b+c", "chat Alice hi", "system ALICE joined",
                "system Alicent joined", "system axb+c", "system hi a.b+c!", "actionbar alice here", "disguised Bob alice hi")
                .contains("[chat] Alicent joined\n[chat] axb+c\n[actionbar] alice here\n{"));
    }

    @Test
    void tabList() throws Exception {
        // Bob is alone in the tab list while Alice is ignored, and she returns after unignoring.
        assertTrue(play(false, "join Alice", "join Bob", "/ignorex Alice", "tab", "/ignorex Alice", "tab")
                .contains("juFCNAoO {obfuscated}\n[tab] Bob\n[chat] No longer ignoring Alice {green}\n[tab] Alice"));
    }

    @Test
    void nameTags() throws Exception {
        assertTrue(play(false, "join Alice", "join Bob", "/ignorex Alice", "nametags", "/ignorex Alice", "nametags")
                .contains("juFCNAoO {obfuscated}\n[nametag] Bob\n[chat] No longer ignoring Alice {green}\n[nametag] Alice"));
    }

    @Test
    void saving() throws Exception {
        play(false, "join Alice", "/ignorex Alice");
        // Output that starts with the JSON means nothing was printed, so the reloaded file hid
        // Alice's chat.
        assertTrue(play(false, "join Alice", "chat Alice hi").startsWith("{\n  \"10920508-d5d8-3eed-93d2-92f193afe7d7\": \"Alice\""));
        Files.writeString(this.gameDir.resolve("config/ignorex.json"), "{ broken");
        // A broken file loads as no ignores.
        assertTrue(play(false, "join Alice", "chat Alice hi").startsWith("[chat] <Alice> hi\n"));
    }

    @Test
    void datagen() throws Exception {
        assertTrue(launch("-Dfabric-api.datagen").equals("[datagen] ran com.gardetra.client.IgnoreXDataGenerator\n"));
        // Data generation writes nothing to the game directory.
        assertTrue(Files.list(this.gameDir).findAny().isEmpty());
    }

    @Test
    void screenList() throws Exception {
        // Rows list Alice, bob, then Carl, who is offline but still ignored; the filter AR leaves
        // only Carl, and ARzz leaves none.
        assertTrue(play(false, "join bob", "join Carl", "join Alice", "/ignorex Carl", "leave Carl", "/ignorex", "screen", "type AR", "screen",
                "type zz", "screen").matches("(?s).*Alice\n.*En linea.*\\[Ignorar].*bob\n.*Carl\n.*Ignorado.*\\[Quitar]"
                + ".*\"AR\"(?!.*bob|.*Alice).*Carl.*\"ARzz\".*No hay jugadores.*"));
    }

    @Test
    void screenRowsAndClosing() throws Exception {
        // Ignorar hides Alice's chat, the filter survives the resize, and both Cerrar and esc
        // close the screen.
        assertTrue(play(false, "join Alice", "/ignorex", "click Ignorar 2", "screen", "chat Alice hi", "type bo", "resize 500 300", "screen",
                "click Cerrar", "/ignorex", "esc").matches("(?s)(?!.*<Alice>)\\[screen] opened.*Ignorado.*\\[Quitar].*\"bo\".*closed.*opened.*closed\n.*Alice.*"));
    }

    @Test
    void screenTypedName() throws Exception {
        // Typed names take the known or looked-up spelling and UUID; an unknown name stays typed
        // with a not-found message.
        assertTrue(play(false, "join Alice", "/ignorex", "click Ignorar", "wait", "screen", "type aLiCe", "click Ignorar", "screen",
                "type zorblatt", "click Ignorar", "wait", "screen", "type Nobody", "click Ignorar", "wait", "screen").matches("(?s)[^{]*\\{[^{]*\\{green,italic}\n[^\n]*\n  editbox"
                + ".*Actualizado: Alice.*hint.*Actualizado: Zorblatt.*\"Nobody\".*'Nobody' no encontrado.*\"5d3c1a2e-8f4b-4c6d-9e7a-0b1c2d3e4f50\": \"Zorblatt\".*"));
        // A failed request is reported as not found, like an unknown name.
        assertTrue(play(true, "/ignorex", "type Zorblatt", "click Ignorar", "wait", "screen").contains("Jugador 'Zorblatt' no encontrado"));
    }
}
