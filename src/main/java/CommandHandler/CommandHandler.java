/*
 * Routes one Bukkit command to subcommands keyed by the first argument. onCommand looks up
 * args[0], checks the permission for players or the console flag for other senders, checks the
 * argument count and then runs that subcommand's CommandExe. With no arguments the default
 * executor runs instead. Every path returns true, so Bukkit never shows the command's usage text.
 */
package CommandHandler;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor{

	/**
	 * Keyed by exact subcommand name; registering a second command with the same name replaces the
	 * first.
	 */
	private HashMap<String,UnrealCommand> registeredCommands = new HashMap<String,UnrealCommand>();
	
	private final String INVALID_MESSAGE = ChatColor.RED + "Invalid arguments!";
	
	private final String PLAYER_ONLY_MESSAGE = ChatColor.RED + "This command can only be executed by a player!";
	
	private final String NO_PERMISSION_MESSAGE = ChatColor.RED + "You don't have the right permissions to use this command.";
	
	/**
	 * Prepended to every error reply; it stays empty until setPrefix is called.
	 */
	private String prefix = "";
	
	private CommandExe defaultExe;
	
	public CommandHandler(CommandExe defaultExe) {
		this.defaultExe = defaultExe;
	}
	
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	
	public void registerCommand(UnrealCommand command) {
		registeredCommands.put(command.getCmd(), command);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 0) {
			defaultExe.run(sender, command, label, args);
			return true;
		}
		// Lookup is case-sensitive, so "Toggle" gets the invalid-arguments reply.
		if (!registeredCommands.containsKey(args[0])) {
			sender.sendMessage(prefix + INVALID_MESSAGE);
			return true;
		}
		UnrealCommand triggeredCommand = registeredCommands.get(args[0]);
		if (sender instanceof Player) {
			if (!triggeredCommand.getPerm().equals(null)) {
				if (sender.hasPermission(triggeredCommand.getPerm())) {
					// The count includes args[0]. For toggle (1 to 2), "/fwa toggle a b" has
					// length 3 and is rejected.
					if (args.length < triggeredCommand.getMinArgs() || args.length > triggeredCommand.getMaxArgs()) {
						sender.sendMessage(prefix + INVALID_MESSAGE);
						return true;
					} else {
						triggeredCommand.getCommandExe().run(sender, command, label, args);
					}
				} else {
					sender.sendMessage(prefix + NO_PERMISSION_MESSAGE);
				}
			} else {
				if (args.length < triggeredCommand.getMinArgs() || args.length > triggeredCommand.getMaxArgs()) {
					sender.sendMessage(prefix + INVALID_MESSAGE);
					return true;
				} else {
					triggeredCommand.getCommandExe().run(sender, command, label, args);
				}
			}
		} else {
			// Non-player senders skip the permission check and are limited only by the console
			// flag and the argument count.
			if (triggeredCommand.getConsoleExeAble()) {
				if (args.length < triggeredCommand.getMinArgs() || args.length > triggeredCommand.getMaxArgs()) {
					sender.sendMessage(prefix + INVALID_MESSAGE);
					return true;
				} else {
					triggeredCommand.getCommandExe().run(sender, command, label, args);
				}
			} else {
				sender.sendMessage(prefix + PLAYER_ONLY_MESSAGE);
			}
		}
		return true;
	}
	
}
