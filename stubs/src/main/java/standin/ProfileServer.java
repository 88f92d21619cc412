// Stand-in for the public profile-by-name endpoint, answering from a data file of "Name uuid" lines.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.List;

public final class ProfileServer {
    // Arguments: PORT DATAFILE
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("[profiles] http://localhost:" + server.getAddress().getPort() + "/users/profiles/minecraft/");
    }

    public static HttpServer start(int port, Path data) throws IOException {
        List<String> lines = Files.readAllLines(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = lines.stream().map(line -> line.split(" ")).filter(fields -> fields[0].equalsIgnoreCase(name)).findFirst()
                    .map(fields -> "{\"id\":\"" + fields[1].replace("-", "") + "\",\"name\":\"" + fields[0] + "\"}")
                    .orElse("").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
