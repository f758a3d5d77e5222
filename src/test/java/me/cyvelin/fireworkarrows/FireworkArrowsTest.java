/*
 * Checks the plug-in end to end through console lines: enabling with and without a config.yml, the
 * fwa subcommands sent by the console or by players, joining, and the error texts. Messages to a
 * player print as "[to NAME] text", so an assertion can tell who was told. An empty result from a
 * shoot line means no firework appeared.
 */
package me.cyvelin.fireworkarrows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * Enable, the commands and join, through the console.
 */
class FireworkArrowsTest extends ServerTest {

	@Test
	void enableCreatesConfigAndEnablesOnlinePlayersWithAuto() throws Exception {
		run("join Alice op", "join Bob");
		enable();
		// With no lines given, run only collects what enabling printed.
		assertTrue(run().contains("Configfile not found! Creating..."));
		assertTrue(Files.readString(config().toPath()).contains("delete-arrows-on-hit: true"));
		assertTrue(run("shoot Alice").contains("Firework at"));
		// Bob is not an op, so enabling switched on only Alice.
		assertEquals("", run("shoot Bob"));
	}

	@Test
	void enableKeepsChangedValuesAndMergesMissingKeys() throws Exception {
		enable("toggled: false");
		assertTrue(run().contains("is disabled for everyone"));
		// (?s) lets .* cross line breaks; the kept value stays first and the missing default key
		// is written after it.
		assertTrue(Files.readString(config().toPath()).matches("(?s)toggled: false.*delete-arrows-on-hit: true.*"));
	}

	@Test
	void helpShowsTheVersion() throws Exception {
		enable();
		// The version comes from the plugin.yml; UpdaterTest treats the same v1.0 as the running
		// version.
		assertTrue(run("fwa").contains("FireworkArrows v1.0 by ExampleDev."));
	}

	@Test
	void toggleFlipsTheSendersArrows() throws Exception {
		enable();
		run("join Bob");
		assertTrue(run("as Bob fwa toggle").contains("[to Bob] [FireworkArrows] is now enabled for you!"));
		assertTrue(run("shoot Bob").contains("Firework at"));
		// A second toggle by the same sender flips the setting back off.
		assertTrue(run("as Bob fwa toggle").contains("is now disabled for you!"));
		assertEquals("", run("shoot Bob"));
	}

	@Test
	void toggleOtherPlayerTellsBoth() throws Exception {
		enable();
		run("join Alice op", "join Bob");
		String printed = run("as Alice fwa toggle Bob");
		assertTrue(printed.contains("[to Alice] [FireworkArrows] is now enabled for Bob."));
		assertTrue(printed.contains("[to Bob] [FireworkArrows] is now enabled for you."));
		assertTrue(run("shoot Bob").contains("Firework at"));
	}

	@Test
	void toggleAllSwitchesEveryoneAndClearsTheList() throws Exception {
		enable();
		run("join Alice op");
		String printed = run("fwa toggleall");
		assertTrue(printed.contains("[FireworkArrows] is now globally disabled!"));
		// Alice is an online op other than the console, so she gets a copy wrapped with the
		// sender's name.
		assertTrue(printed.contains("[to Alice] [CONSOLE: [FireworkArrows] is now globally disabled!]"));
		assertEquals("", run("shoot Alice"));
		assertTrue(run("fwa toggleall").contains("is now globally enabled!"));
		// Switching back on globally does not restore Alice, because the earlier toggleall cleared
		// the list of enabled players.
		assertEquals("", run("shoot Alice"));
	}

	@Test
	void joinEnablesAutoPlayersOnce() throws Exception {
		enable();
		run("join Alice op", "join Alice op", "join Bob");
		assertEquals("", run("shoot Bob"));
		// Alice joined twice, yet a single toggle must turn her off.
		assertTrue(run("as Alice fwa toggle").contains("is now disabled for you!"));
		assertEquals("", run("shoot Alice"));
		//Joining while globally off enables nobody.
		run("fwa toggleall", "join Carol op", "fwa toggleall");
		assertEquals("", run("shoot Carol"));
	}

	@Test
	void commandErrors() throws Exception {
		enable();
		run("join Alice op", "join Bob");
		assertTrue(run("fwa nonsense").contains("[FireworkArrows] Invalid arguments!"));
		// Toggle allows at most two arguments counting its own name, so three are invalid.
		assertTrue(run("as Alice fwa toggle Bob extra").contains("[to Alice] [FireworkArrows] Invalid arguments!"));
		assertTrue(run("as Bob fwa toggleall").contains("[to Bob] [FireworkArrows] You don't have the right permissions to use"));
		assertTrue(run("as Bob fwa toggle Alice").contains("permissions to toggle for other players."));
		// The console cannot toggle for itself and must name a player.
		assertTrue(run("fwa toggle").contains("You must specify a player!"));
		assertTrue(run("fwa toggle Nobody").contains("The player could not be found."));
		run("fwa toggleall");
		// A player cannot toggle for themselves while the plug-in is off for everyone.
		assertTrue(run("as Alice fwa toggle").contains("[to Alice] [FireworkArrows] is globally disabled!"));
	}

}
