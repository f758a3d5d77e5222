package updatehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.simple.JSONObject;

/**
 * Stand-in for the update host, on a port of this machine: its files API lists one file, the
 * given title and jar, and the jar is served at the listed downloadUrl.
 * Start: UpdateHost PORT TITLE JAR
 */
public class UpdateHost {

	public static HttpServer start(int port, String title, File jar) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		String address = "http://localhost:" + server.getAddress().getPort();
		JSONObject file = new JSONObject();
		file.put("name", title);
		file.put("downloadUrl", address + "/files/" + jar.getName());
		file.put("fileName", jar.getName());
		byte[] files = ("[" + file + "]").getBytes(StandardCharsets.UTF_8);
		server.createContext("/servermods/files", exchange -> send(exchange, files));
		server.createContext("/files/", exchange -> send(exchange, Files.readAllBytes(jar.toPath())));
		server.start();
		return server;
	}

	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1], new File(args[2]));
		System.out.println("Update host at http://localhost:" + server.getAddress().getPort() + " lists " + args[1]);
	}

}
