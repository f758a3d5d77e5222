package me.cyvelin.fireworkarrows;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import updatehost.UpdateHost;

/**
 * Auto-update against the stand-in update host on a free port of this machine.
 */
class UpdaterTest extends ServerTest {

	private HttpServer host;

	@AfterEach
	void stopHost() {
		host.stop(0);
		System.clearProperty("updater.host");
	}

	//Enables with auto-update while the host lists the title; returns the log once the check is done.
	private String update(String title, byte[] jar) throws Exception {
		File file = new File(folder, "served.jar");
		Files.write(file.toPath(), jar);
		host = UpdateHost.start(0, title, file);
		System.setProperty("updater.host", "http://localhost:" + host.getAddress().getPort());
		enable("auto-update: true");
		String log = "";
		for (int i = 0; i < 100 && !log.contains("Downloaded") && !log.contains("No update found"); i++) {
			Thread.sleep(100);
			log += run();
		}
		return log;
	}

	@Test
	void newerVersionIsDownloadedToTheUpdateFolder() throws Exception {
		byte[] jar = {1, 2, 3};
		assertTrue(update("FireworkArrows v9.9", jar).contains("Downloaded FireworkArrows v9.9"));
		//Named as the plug-in's file: here the classes folder.
		assertArrayEquals(jar, Files.readAllBytes(new File(folder, "plugins/update/classes").toPath()));
	}

	@Test
	void runningVersionDownloadsNothing() throws Exception {
		assertTrue(update("FireworkArrows v1.0", new byte[] {1}).contains("No update found"));
		assertFalse(new File(folder, "plugins/update").exists());
	}

}
