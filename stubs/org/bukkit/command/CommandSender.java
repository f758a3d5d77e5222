package org.bukkit.command;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API: whoever sends commands and gets messages. Its messages go to the
 * console as "[to NAME] text".
 */
public class CommandSender {

	private final String name;

	private final boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[to " + name + "] " + message);
	}

	//A node's default from a plugin.yml: true, op or false; one no plugin.yml names is for ops.
	public boolean hasPermission(String node) {
		for (JavaPlugin plugin : Bukkit.getServer().getPlugins()) {
			Map<String, Object> permission = plugin.getDescription().getPermissions().get(node);
			if (permission != null) {
				String value = String.valueOf(permission.get("default"));
				return value.equals("true") || (value.equals("op") && op);
			}
		}
		return op;
	}

}
