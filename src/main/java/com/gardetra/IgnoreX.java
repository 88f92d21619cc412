package com.gardetra;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Identidad del mod: su id, su logger y los ids en su espacio de nombres.
 */
public final class IgnoreX {

    public static final String MOD_ID = "ignorex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private IgnoreX() {
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
