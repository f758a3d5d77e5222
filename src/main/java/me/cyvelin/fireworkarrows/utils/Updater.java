package me.cyvelin.fireworkarrows.utils;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.plugin.Plugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * On a thread of its own, downloads the project's newest file from the update host (the system
 * property updater.host, or the real one) into the server's update folder when its version differs.
 */
public class Updater {

	public enum UpdateType {
		DEFAULT
	}

	public Updater(Plugin plugin, int id, File file, UpdateType type, boolean announce) {
		new Thread(() -> check(plugin, id, file, announce), "Updater").start();
	}

	private static void check(Plugin plugin, int id, File file, boolean announce) {
		String host = System.getProperty("updater.host", "https://servermods.forgesvc.net");
		try {
			//The project's files, oldest first.
			JSONArray files;
			try (Reader reader = new InputStreamReader(new URL(host + "/servermods/files?projectIds=" + id).openStream(), StandardCharsets.UTF_8)) {
				files = (JSONArray) JSONValue.parse(reader);
			}
			if (files == null || files.isEmpty()) {
				plugin.getLogger().warning("The update host lists no files for project " + id + ".");
				return;
			}
			JSONObject latest = (JSONObject) files.get(files.size() - 1);
			String title = (String) latest.get("name");
			//The version follows the title's last " v", as in "FireworkArrows v1.1".
			String version = title.substring(title.lastIndexOf(" v") + 2);
			if (version.equals(plugin.getDescription().getVersion())) {
				if (announce) {
					plugin.getLogger().info("No update found, v" + version + " is the newest.");
				}
				return;
			}
			File target = new File(plugin.getServer().getUpdateFolderFile(), file.getName());
			target.getParentFile().mkdirs();
			try (InputStream in = new URL((String) latest.get("downloadUrl")).openStream()) {
				Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			if (announce) {
				plugin.getLogger().info("Downloaded " + title + " to " + target.getPath() + " for the next start.");
			}
		} catch (Exception e) {
			plugin.getLogger().warning("Could not check for updates at " + host + ": " + e);
		}
	}

}
