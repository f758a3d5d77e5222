package me.cyvelin.fireworkarrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the stand-in server in a temporary folder, with the plug-in loaded from the build's classes.
 */
abstract class ServerTest {

	@TempDir
	File folder;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Server server;

	@BeforeEach
	void createServer() {
		server = new Server(folder, new PrintStream(out, true));
	}

	//Writes the given config.yml lines, if any, then loads and enables the plug-in.
	void enable(String... config) throws Exception {
		if (config.length > 0) {
			File file = config();
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), Arrays.asList(config));
		}
		server.load(new File("target/classes"));
	}

	File config() {
		return new File(folder, "plugins/FireworkArrows/config.yml");
	}

	//Runs console lines; returns all printed since the last call.
	String run(String... lines) {
		for (String line : lines) {
			server.command(line);
		}
		//The updater's thread prints too.
		synchronized (out) {
			String printed = out.toString();
			out.reset();
			return printed;
		}
	}

}
