/*
 * Checks where fireworks appear for arrows by enabling the plug-in, joining players and running
 * "shoot" console lines, then matching the firework and arrow-removal lines that get printed.
 * ServerTest gives each test a fresh server in a new temporary folder. Its run method returns only
 * what was printed since the previous call, so each assertion sees just the lines of its own
 * shots.
 */
package me.cyvelin.fireworkarrows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Fireworks where qualifying arrows land, through the console's shoot line.
 */
class ArrowListenerTest extends ServerTest {

	/**
	 * Matches the line printed when a firework's meta is set. Group 1 is the location, group 2 the
	 * shape and group 3 the colour. The brackets hold one word, so only an effect with exactly one
	 * colour matches.
	 */
	private static final Pattern FIREWORK = Pattern.compile("Firework at (.*) power 0: (\\w+) \\[(\\w+)\\]");

	@Test
	void enabledPlayersArrowGetsAFireworkAndIsRemoved() throws Exception {
		enable();
		run("join Alice op");
		String printed = run("shoot Alice");
		Matcher firework = FIREWORK.matcher(printed);
		assertTrue(firework.find(), printed);
		// The removal must be at the same location as the firework, which ties the removed arrow
		// to that burst.
		assertTrue(printed.contains("Arrow removed at " + firework.group(1)), printed);
	}

	@Test
	void shootersWithoutTheirRuleGetNothing() throws Exception {
		enable();
		run("join Alice op", "join Bob");
		// Bob joined without op, so he was not switched on, and under the default config skeleton
		// and dispenser shots print nothing.
		assertEquals("", run("shoot Bob", "shoot skeleton", "shoot dispenser"));
		run("fwa toggleall");
		assertEquals("", run("shoot Alice"));
	}

	@Test
	void skeletonAndDispenserWithTheirKeysAndArrowsKept() throws Exception {
		enable("firework-ability:", "  skeleton: true", "  dispenser: true", "delete-arrows-on-hit: false");
		String printed = run("shoot skeleton", "shoot dispenser");
		// Splitting on the marker gives one more piece than it has matches: two firework lines
		// make 3 pieces, so 2.
		assertEquals(2, printed.split("Firework at").length - 1, printed);
		assertFalse(printed.contains("removed"), printed);
	}

	@Test
	void configuredColorsAndShapesWithUnknownNames() throws Exception {
		enable("firework-ability:", "  dispenser: true", "use-all-colors: false", "colors: [BLUE, PINK]", "use-all-shapes: false", "shapes: [STAR, HEART]");
		Set<String> seen = new HashSet<String>();
		String[] shots = new String[40];
		Arrays.fill(shots, "shoot dispenser");
		Matcher firework = FIREWORK.matcher(run(shots));
		while (firework.find()) {
			seen.add(firework.group(2));
			seen.add(firework.group(3));
		}
		// HEART is not a shape and PINK is not a colour, and the test expects them to come out as
		// BALL and RED; 40 shots make missing any of the four values unlikely.
		assertEquals(Set.of("STAR", "BALL", "BLUE", "RED"), seen);
	}

}
