/*
 * Callback a subcommand runs once CommandHandler has validated and dispatched it.
 */
package CommandHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface CommandExe {

	public void run(CommandSender sender, Command command, String label, String[] args);
	
}
