package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the Bukkit API: an online player, an op or not.
 */
public class Player extends LivingEntity {

	public Player(String name, boolean op, Location location) {
		super(name, op, location);
	}

}
