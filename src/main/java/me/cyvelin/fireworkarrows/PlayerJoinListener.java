/*
 * Adds joining players who have fireworkarrows.auto to enabledPlayers while the global flag is on,
 * the same rule onEnable applies to players already online.
 */
package me.cyvelin.fireworkarrows;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	//Constructor.
	public PlayerJoinListener(FireworkArrows plugin) {
		
	}
	
	//PlayerJoinEvent.
	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent e) {
		//Add player to enabled players if he has auto enable.
		if (e.getPlayer().hasPermission("fireworkarrows.auto") && FireworkArrows.plugin.getConfig().getBoolean("toggled")
				&& !FireworkArrows.enabledPlayers.contains(e.getPlayer().getName())) {
			// The contains check above keeps a rejoining player from being listed twice.
			FireworkArrows.enabledPlayers.add(e.getPlayer().getName());
		}
	}
	
}
