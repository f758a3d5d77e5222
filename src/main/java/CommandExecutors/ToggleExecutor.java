/*
 * Toggles a player's name in FireworkArrows.enabledPlayers, the list ArrowListener checks before
 * launching fireworks. Nothing changes while the global "toggled" flag is off. With one argument
 * the sender toggles themselves. With more, the second argument names the target, which needs the
 * fireworkarrows.toggle.others permission, and the target is told the new state.
 */
package CommandExecutors;

import CommandHandler.CommandExe;

import me.cyvelin.fireworkarrows.FireworkArrows;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleExecutor implements CommandExe{

	@Override
	public void run(CommandSender sender, Command command, String label,
			String[] args) {
		if (FireworkArrows.plugin.getConfig().getBoolean("toggled")) {
			// args[0] is the subcommand itself, so length 1 is "/fwa toggle" and length 2 is "/fwa
			// toggle <player>"; the handler limits this command to 1 or 2.
			if (args.length == 1) {
				if (sender instanceof Player) {
					if (FireworkArrows.enabledPlayers.contains(sender.getName())) {
						FireworkArrows.enabledPlayers.remove(sender.getName());
						sender.sendMessage(ChatColor.GREEN + "[FireworkArrows] " + ChatColor.GOLD + "is now disabled for you!");
					} else {
						FireworkArrows.enabledPlayers.add(sender.getName());
						sender.sendMessage(ChatColor.GREEN + "[FireworkArrows] " + ChatColor.GOLD + "is now enabled for you!");
					}
				} else {
					// A sender that is not a player cannot toggle itself, so it must name a
					// target.
					sender.sendMessage(ChatColor.GREEN + "[FireworkArrows] " + ChatColor.RED + "You must specify a player!");
				}
			} else {
				if (sender.hasPermission("fireworkarrows.toggle.others")) {
					// Bukkit.getPlayer only finds online players, so an offline name yields null
					// and the not-found reply.
					Player player = Bukkit.getPlayer(args[1]);
					if (player == null) {
						sender.sendMessage(ChatColor.GREEN + "[FireworkArrows] " + ChatColor.RED + "The player could not be found.");
					} else {
						if (FireworkArrows.enabledPlayers.contains(player.getName())) {
							FireworkArrows.enabledPlayers.remove(player.getName());
							if (sender.getName() != player.getName()) {
								sender.sendMessage(ChatColor.GREEN + "[FireworkArrows] " + ChatColor.GOLD + "is now disabled for " + player.getName() + ".");
							}
							player.sendMessage(ChatColor.GREEN + "[FireworkArrows] " + ChatColor.GOLD + "is now disabled for you.");
						} else {
							FireworkArrows.enabledPlayers.add(player.getName());
							if (sender.getName() != player.getName()) {
								sender.sendMessage(ChatColor.GREEN + "[FireworkArrows] " + ChatColor.GOLD + "is now enabled for " + player.getName() + ".");
							}
							player.sendMessage(ChatColor.GREEN + "[FireworkArrows] " + ChatColor.GOLD + "is now enabled for you.");
						}
					}
				} else {
					sender.sendMessage(ChatColor.GREEN + "[FireworkArrows] " + ChatColor.RED + "You don't have the right permissions to toggle for other players.");
				}
			}
		} else {
			sender.sendMessage(ChatColor.GREEN + "[FireworkArrows] " + ChatColor.RED + "is globally disabled!");
		}
	}
	
}
