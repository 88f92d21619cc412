// Stand-in for the public profile-by-name endpoint, answering from a data file of "Name uuid" lines.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public final class ProfileServer {
    // Arguments: PORT DATAFILE
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("[profiles] http://localhost:" + server.getAddress().getPort() + "/users/profiles/minecraft/");
    }

    public static HttpServer start(int port, Path data) throws IOException {
        Map<String, JsonObject> profiles = new HashMap<>();
        for (String line : Files.readAllLines(data)) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length != 2) continue;
            JsonObject profile = new JsonObject();
            profile.addProperty("id", fields[1].replace("-", ""));
            profile.addProperty("name", fields[0]);
            profiles.put(fields[0].toLowerCase(Locale.ROOT), profile);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            JsonObject profile = profiles.get(path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT));
            byte[] body = profile == null ? new byte[0] : profile.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(profile == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
