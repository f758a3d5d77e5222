package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the Bukkit API: an entity that lives and can shoot.
 */
public class LivingEntity extends Entity {

	public LivingEntity(String name, boolean op, Location location) {
		super(name, op, location);
	}

}
