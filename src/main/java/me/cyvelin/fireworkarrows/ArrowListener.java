/*
 * Turns arrow impacts into firework bursts. On each projectile hit it checks the global "toggled"
 * flag, then whether the arrow came from an enabled player, from a skeleton, or from no living
 * shooter, each case gated by its own list or config option. On a match it builds a random effect
 * from the built-in lists or from config lists of names, plays it at the arrow's location through
 * FireworkEffectPlayer, and may then remove the arrow.
 */
package me.cyvelin.fireworkarrows;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.cyvelin.fireworkarrows.utils.FireworkEffectPlayer;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class ArrowListener implements Listener {

	//Create some lists to choose colors and type from.
	private List<Color> allColors = Arrays.asList(Color.AQUA, Color.BLACK, Color.BLUE, Color.FUCHSIA, Color.GRAY, Color.GREEN, Color.LIME, Color.MAROON, Color.NAVY, Color.OLIVE, Color.ORANGE, Color.PURPLE, Color.RED, Color.SILVER, Color.TEAL, Color.WHITE, Color.YELLOW);
	/**
	 * Used when use-all-shapes is true, just as allColors is used for use-all-colors; each entry
	 * is equally likely.
	 */
	private List<FireworkEffect.Type> allTypes = Arrays.asList(FireworkEffect.Type.BALL, FireworkEffect.Type.BALL_LARGE, FireworkEffect.Type.BURST, FireworkEffect.Type.CREEPER, FireworkEffect.Type.STAR);
	
	public ArrowListener(FireworkArrows plugin) {
		
	}
	
	@EventHandler
	public void onProjectileHitEvent(ProjectileHitEvent event) {
		if (FireworkArrows.plugin.getConfig().getBoolean("toggled")) {
			if (event.getEntity() instanceof Arrow) {
				Arrow arrow = (Arrow)event.getEntity();
				LivingEntity shooter = arrow.getShooter();
				// shooter is null when no living entity fired the arrow, and that case uses the
				// dispenser option. The player case needs the name in enabledPlayers; the other
				// two cases depend only on config.
				if ((shooter instanceof Player && FireworkArrows.enabledPlayers.contains(((Player)shooter).getName())) || (shooter instanceof Skeleton && FireworkArrows.plugin.getConfig().getBoolean("firework-ability.skeleton")) || (shooter == null && FireworkArrows.plugin.getConfig().getBoolean("firework-ability.dispenser"))) {
					try {
						// getEffect runs inside this try, so a config problem such as an empty or
						// missing colors list is printed here and does not escape the handler.
						FireworkEffectPlayer.playFirework(arrow.getWorld(), arrow.getLocation(), getEffect());
					} catch (Exception e) {
						e.printStackTrace();
					}
					// This still runs when the firework failed, because the exception is caught
					// above.
					if (FireworkArrows.plugin.getConfig().getBoolean("delete-arrows-on-hit")) {
						arrow.remove();
					}
				}
			}
		}
	}
	
	private FireworkEffect getEffect() {
		FireworkEffect.Type pickedType = FireworkEffect.Type.BALL;
		Color pickedColor;
		// A fresh Random is made for each effect; color and type are drawn independently.
		Random generator = new Random();
		if (FireworkArrows.plugin.getConfig().getBoolean("use-all-colors")) {
			pickedColor = allColors.get(generator.nextInt(allColors.size()));
		} else {
			// Entries must be uppercase names matching the cases below, and any other name falls
			// back to RED. The list must not be empty, because nextInt(0) throws. For example,
			// ["BLUE","pink"] gives BLUE or RED with equal chance.
			List<String> selectedColors = (List<String>) FireworkArrows.plugin.getConfig().getList("colors");
			switch (selectedColors.get(generator.nextInt(selectedColors.size()))) {
				case "RED": pickedColor = Color.RED;
					break;
				case "GREEN": pickedColor = Color.GREEN;
					break;
				case "LIME": pickedColor = Color.LIME;
					break;
				case "BLUE": pickedColor = Color.BLUE;
					break;
				case "AQUA": pickedColor = Color.AQUA;
					break;
				case "ORANGE": pickedColor = Color.ORANGE;
					break;
				case "YELLOW": pickedColor = Color.YELLOW;
					break;
				case "TEAL": pickedColor = Color.TEAL;
					break;
				case "FUCHSIA": pickedColor = Color.FUCHSIA;
					break;
				case "MAROON": pickedColor = Color.MAROON;
					break;
				case "PURPLE": pickedColor = Color.PURPLE;
					break;
				case "NAVY": pickedColor = Color.NAVY;
					break;
				case "GRAY": pickedColor = Color.GRAY;
					break;
				case "WHITE": pickedColor = Color.WHITE;
					break;
				case "SILVER": pickedColor = Color.SILVER;
					break;
				case "BLACK": pickedColor = Color.BLACK;
					break;
				case "OLIVE": pickedColor = Color.OLIVE;
					break;
				default: pickedColor = Color.RED;
			}
		}
		if (FireworkArrows.plugin.getConfig().getBoolean("use-all-shapes")) {
			pickedType = allTypes.get(generator.nextInt(allTypes.size()));
		} else {
			// The same rules as for colors apply: unknown names fall back to BALL, so
			// ["STAR","star"] gives STAR half the time and BALL otherwise.
			List<String> selectedTypes = (List<String>) FireworkArrows.plugin.getConfig().getList("shapes");
			switch (selectedTypes.get(generator.nextInt(selectedTypes.size()))) {
				case "BALL": pickedType = FireworkEffect.Type.BALL;
					break;
				case "BALL_LARGE": pickedType = FireworkEffect.Type.BALL_LARGE;
					break;
				case "BURST": pickedType = FireworkEffect.Type.BURST;
					break;
				case "STAR": pickedType = FireworkEffect.Type.STAR;
					break;
				case "CREEPER": pickedType = FireworkEffect.Type.CREEPER;
					break;
				default: pickedType = FireworkEffect.Type.BALL;
			}
		}
		// A single-color effect with no fade colors, flicker or trail.
		return FireworkEffect.builder().with(pickedType).withColor(pickedColor).build();
	}
	
}
