package com.gardetra.client.ignore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class IgnoreListTest {
    @Test
    void brokenFileLeavesListEmptyAndRulesHold() throws Exception {
        Path gameDir = Files.createTempDirectory("ignorex");
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/ignorex.json"), "{ broken");
        System.setProperty("standin.gameDir", gameDir.toString());
        IgnoreList list = IgnoreList.get();
        assertTrue(list.snapshot().isEmpty());

        UUID steve = UUID.randomUUID();
        assertTrue(list.toggle(steve, "Steve"));
        assertTrue(Files.readString(gameDir.resolve("config/ignorex.json")).contains(steve.toString()));
        assertTrue(list.matchesIgnoredName("steve joined"));
        assertFalse(list.matchesIgnoredName("Steven joined"));

        list.toggle(UUID.randomUUID(), "a.b+c");
        assertTrue(list.matchesIgnoredName("hi a.b+c!"));
        assertFalse(list.matchesIgnoredName("hi axb+c"));
        assertFalse(list.toggle(steve, "Steve"));
        assertFalse(list.matchesIgnoredName("steve joined"));
    }
}
