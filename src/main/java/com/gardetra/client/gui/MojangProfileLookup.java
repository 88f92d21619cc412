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

/**
 * Resuelve un nombre de jugador a su perfil con el endpoint publico de perfiles por nombre.
 * Bloquea, asi que solo se llama desde el pool de IO.
 */
public final class MojangProfileLookup {

    // Propiedad del sistema con la URL base, para apuntar a otro servidor.
    public static final String BASE_URL_PROPERTY = "ignorex.profileUrl";
    private static final String DEFAULT_BASE_URL = "https://api.mojang.com/users/profiles/minecraft/";

    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();

    private MojangProfileLookup() {
    }

    /** El perfil con el nombre exacto, o null si el nombre no existe o la peticion falla. */
    public static GameProfile resolve(String name) {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)
                + URLEncoder.encode(name, StandardCharsets.UTF_8);
        try {
            HttpResponse<String> response = CLIENT.send(
                    HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(10)).GET().build(),
                    HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200 || response.body().isBlank()) {
                return null;
            }
            JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
            String hex = json.get("id").getAsString();
            UUID id = new UUID(Long.parseUnsignedLong(hex.substring(0, 16), 16),
                    Long.parseUnsignedLong(hex.substring(16, 32), 16));
            return new GameProfile(id, json.get("name").getAsString());
        } catch (Exception e) {
            IgnoreX.LOGGER.warn("Profile lookup for '{}' failed", name, e);
            return null;
        }
    }
}
