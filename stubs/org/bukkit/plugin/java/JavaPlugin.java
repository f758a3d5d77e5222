package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit API: the base of a plug-in, set up by the stand-in server that loads it.
 */
public abstract class JavaPlugin implements Plugin {

	private Server server;

	private PluginDescriptionFile description;

	private File file;

	private File dataFolder;

	private Logger logger;

	private FileConfiguration config;

	private final Map<String, Command> commands = new HashMap<String, Command>();

	public final void init(Server server, PluginDescriptionFile description, File file, File dataFolder, Logger logger) {
		this.server = server;
		this.description = description;
		this.file = file;
		this.dataFolder = dataFolder;
		this.logger = logger;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	//The data folder's config.yml, with the jar's config.yml as defaults.
	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			File configFile = new File(dataFolder, "config.yml");
			try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : null;
					InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				config = new FileConfiguration(in, defaults);
			} catch (IOException e) {
				// A read error throws here, where Bukkit's config loading logs it and keeps an
				// empty configuration.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	protected File getFile() {
		return file;
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	//Null for a command that plugin.yml doesn't declare.
	public Command getCommand(String name) {
		// The name must match the plugin.yml key exactly, while Bukkit lowercases it first and
		// returns a PluginCommand.
		return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
	}

}
