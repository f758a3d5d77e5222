package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API: a thing at a location in a world.
 */
public class Entity extends CommandSender {

	private final Location location;

	public Entity(String name, boolean op, Location location) {
		super(name, op);
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void remove() {
		Bukkit.getServer().print(getName() + " removed at " + location);
	}

}
