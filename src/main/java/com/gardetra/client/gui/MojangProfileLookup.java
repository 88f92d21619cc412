package com.gardetra.client.gui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.gardetra.IgnoreX;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

/** Perfil por nombre; la URL base es la propiedad ignorex.profileUrl. Bloquea: solo en el pool de IO. */
public final class MojangProfileLookup {

    private MojangProfileLookup() {
    }

    /** El perfil con el nombre exacto, o null si el nombre no existe o la peticion falla. */
    public static GameProfile resolve(String name) {
        String url = System.getProperty("ignorex.profileUrl", "https://api.mojang.com/users/profiles/minecraft/")
                + URLEncoder.encode(name, StandardCharsets.UTF_8);
        try {
            HttpResponse<String> response = HttpClient.newHttpClient().send(
                    HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(10)).build(),
                    HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) {
                return null;
            }
            JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
            String hex = json.get("id").getAsString();
            return new GameProfile(new UUID(Long.parseUnsignedLong(hex.substring(0, 16), 16),
                    Long.parseUnsignedLong(hex.substring(16), 16)), json.get("name").getAsString());
        } catch (Exception e) {
            IgnoreX.LOGGER.warn("Profile lookup for '{}' failed", name, e);
            return null;
        }
    }
}
