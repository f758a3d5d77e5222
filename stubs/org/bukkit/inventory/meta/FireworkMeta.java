/*
 * Takes any power, where Bukkit rejects a negative one.
 */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

/**
 * Stand-in for the Bukkit API: a firework's effects and power.
 */
public class FireworkMeta {

	private final List<FireworkEffect> effects = new ArrayList<FireworkEffect>();

	private int power = 1;

	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	public List<FireworkEffect> getEffects() {
		return effects;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getPower() {
		return power;
	}

}
