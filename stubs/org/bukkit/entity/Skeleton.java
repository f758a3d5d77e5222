package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the Bukkit API: a skeleton, which shoots arrows.
 */
public class Skeleton extends LivingEntity {

	public Skeleton(Location location) {
		super("Skeleton", false, location);
	}

}
