package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Stand-in for the Bukkit API: a firework. Setting its meta prints its burst.
 */
public class Firework extends Entity {

	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) {
		super("Firework", false, location);
	}

	public FireworkMeta getFireworkMeta() {
		return meta;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
		for (FireworkEffect effect : meta.getEffects()) {
			Bukkit.getServer().print("Firework at " + getLocation() + " power " + meta.getPower() + ": " + effect);
		}
	}

}
