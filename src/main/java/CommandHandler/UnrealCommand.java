/*
 * Holds one subcommand's settings, unchanged after construction: its name, the permission players
 * need, an allowed argument-count range that includes the subcommand name, whether non-players may
 * run it, and the executor that CommandHandler calls.
 */
package CommandHandler;

public class UnrealCommand {

	private String cmd;
	
	private String perm;
	
	private int minArgs;
	
	private int maxArgs;
	
	/**
	 * Checked only for non-player senders; players are checked against perm instead.
	 */
	private boolean consoleExeAble;
	
	private CommandExe commandExe;
	
	public UnrealCommand(String cmd, String perm, int minArgs, int maxArgs, boolean consoleExeAble, CommandExe commandExe) {
		this.cmd = cmd;
		this.perm = perm;
		this.minArgs = minArgs;
		this.maxArgs = maxArgs;
		this.consoleExeAble = consoleExeAble;
		this.commandExe = commandExe;
	}
	
	public String getCmd() {
		return cmd;
	}
	
	public String getPerm() {
		return perm;
	}
	
	public int getMinArgs() {
		return minArgs;
	}
	
	public int getMaxArgs() {
		return maxArgs;
	}
	
	public boolean getConsoleExeAble() {
		return consoleExeAble;
	}
	
	public CommandExe getCommandExe() {
		return commandExe;
	}
	
}
