package org.bukkit;

/**
 * Stand-in for the Bukkit API: the chat colours used, each as its colour code.
 */
public enum ChatColor {
	AQUA('b'), BLACK('0'), BLUE('9'), DARK_GREEN('2'), GOLD('6'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

}
