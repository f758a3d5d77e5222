/*
 * Sends the sender a fixed help page: a header, one line per command form with its purpose, and a
 * footer with the plugin's version. It ignores its arguments, so every call prints the same text
 * apart from the version.
 */
package CommandExecutors;

import CommandHandler.CommandExe;

import me.cyvelin.fireworkarrows.FireworkArrows;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class FwaExecutor implements CommandExe{

	@Override
	public void run(CommandSender sender, Command command, String label,
			String[] args) {
		sender.sendMessage(ChatColor.GOLD + "----------------[" + ChatColor.GREEN + "FireworkArrows" + ChatColor.GOLD + "]----------------");
		sender.sendMessage(ChatColor.BLUE + "/fireworkarrows" + ChatColor.BLACK + " - " + ChatColor.GREEN + "Display the help page.");
		sender.sendMessage(ChatColor.BLUE + "/fwa" + ChatColor.BLACK + " - " + ChatColor.GREEN + "Alias for /fireworkarrows.");
		sender.sendMessage(ChatColor.BLUE + "/fwa toggle <player>" + ChatColor.BLACK + " - " + ChatColor.GREEN + "Enable and disable FireworkArrows for your arrows.");
		sender.sendMessage(ChatColor.BLUE + "/fwa toggleall" + ChatColor.BLACK + " - " + ChatColor.GREEN + "Enable and disable FireworkArrows for everyone on the server.");
		// The version is read from the plugin description through the static plugin field, which
		// FireworkArrows sets in onEnable.
		sender.sendMessage(ChatColor.AQUA + "FireworkArrows v" + FireworkArrows.plugin.getDescription().getVersion() + ChatColor.BLUE + " by " + ChatColor.DARK_GREEN + "ExampleDev.");
	}

}
