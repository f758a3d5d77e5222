package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API: a command declared in a plugin.yml and its executor.
 */
public class Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}

	//Tells the sender, and the other online ops.
	public static void broadcastCommandMessage(CommandSender source, String message) {
		source.sendMessage(message);
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			if (player.isOp() && player != source) {
				player.sendMessage("[" + source.getName() + ": " + message + "]");
			}
		}
	}

}
