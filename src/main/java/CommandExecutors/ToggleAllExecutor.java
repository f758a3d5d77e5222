/*
 * Flips the global "toggled" config flag and broadcasts the new state as a command message from
 * the sender.
 */
package CommandExecutors;

import CommandHandler.CommandExe;

import me.cyvelin.fireworkarrows.FireworkArrows;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class ToggleAllExecutor implements CommandExe{

	@Override
	public void run(CommandSender sender, Command command, String label,
			String[] args) {
		if (FireworkArrows.plugin.getConfig().getBoolean("toggled")) {
			FireworkArrows.plugin.getConfig().set("toggled", false);
			// Disabling also empties the per-player list, so after re-enabling nobody has
			// fireworks until they toggle again or rejoin with the auto permission.
			FireworkArrows.enabledPlayers.clear();
			Command.broadcastCommandMessage(sender, ChatColor.GREEN + "[FireworkArrows] " + ChatColor.GOLD + "is now globally disabled!");
		} else {
			FireworkArrows.plugin.getConfig().set("toggled", true);
			Command.broadcastCommandMessage(sender, ChatColor.GREEN + "[FireworkArrows] " + ChatColor.GOLD + "is now globally enabled!");
			return;
		}
	}

}
