package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for the Bukkit API: what is asked of a plug-in through this type.
 */
public interface Plugin {

	public FileConfiguration getConfig();

	public PluginDescriptionFile getDescription();

	public Server getServer();

	public Logger getLogger();

}
