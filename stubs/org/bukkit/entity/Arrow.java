package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the Bukkit API: an arrow and who shot it, null for a dispenser.
 */
public class Arrow extends Entity {

	private final LivingEntity shooter;

	public Arrow(Location location, LivingEntity shooter) {
		super("Arrow", false, location);
		this.shooter = shooter;
	}

	public LivingEntity getShooter() {
		return shooter;
	}

}
