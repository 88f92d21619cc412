package com.gardetra.client.ignore;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Deterministic, illegible replacement names for ignored players. Generated
 * from the player's UUID so the same player always renders with the same
 * obfuscated name across the tab list and nametags.
 */
public final class IllegibleNames {

    private static final char[] ALPHABET =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
    /**
     * Each name is 8 characters drawn from the 62-symbol alphabet.
     */
    private static final int LENGTH = 8;

    private static final Map<UUID, String> CACHE = new ConcurrentHashMap<>();

    private IllegibleNames() {}

    public static String forPlayer(UUID uuid) {
        // Entries are never removed, so one string is kept for every player ever looked up.
        return CACHE.computeIfAbsent(uuid, IllegibleNames::generate);
    }

    /**
     * java.util.Random gives a fixed sequence for a given seed, so a UUID maps to the same name
     * across runs too.
     */
    private static String generate(UUID uuid) {
        // Mix the two 64-bit halves so different UUIDs give different names with high probability.
        Random rng = new Random(uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits());
        StringBuilder sb = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            sb.append(ALPHABET[rng.nextInt(ALPHABET.length)]);
        }
        return sb.toString();
    }
}
