package me.cyvelin.fireworkarrows.utils;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Plays a firework effect: a firework spawned at the location that bursts where it is.
 */
public class FireworkEffectPlayer {

	public static void playFirework(World world, Location location, FireworkEffect effect) {
		//Spawn the firework and give it the effect.
		Firework firework = world.spawn(location, Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		meta.addEffect(effect);
		//Power 0 makes it burst at once.
		meta.setPower(0);
		firework.setFireworkMeta(meta);
	}

}
