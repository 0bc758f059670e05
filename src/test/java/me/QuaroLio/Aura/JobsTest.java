/*
 * Runs the plug-in on the example server through Host, and checks one job per test against what
 * the server prints and what lands in the data folder. Each test scripts admin and player lines,
 * and "wait" moves game time on, so a round's phases are reached by adding up seconds: 60 in the
 * lobby, 60 of protection, then about 900 before the compass, another 900 before the deathmatch,
 * and at most 301 more to the end. A second Host on the same folder stands for a server restart.
 */
package me.QuaroLio.Aura;

import static me.QuaroLio.Aura.Host.JOINED;
import static me.QuaroLio.Aura.Host.READY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** One test for each job of shared/jobs.md, numbered as there; job 13, the game rules, is in RulesTest. */
class JobsTest {
	/**
	 * Each test gets a new folder, so config.yml and data.yml start absent and the first start
	 * writes them with their defaults.
	 */
	@TempDir
	Path dir;

	@Test
	void job01_startWritesConfigKeepsEditsAndRestoresTheGame() throws Exception {
		// With the NoteBlockAPI hook, the start loads the battle song, so that message is the
		// first line printed.
		Host h = new Host(dir, "NoteBlockAPI");
		assertTrue(h.run(READY + "stop").startsWith("[console] [Aura] Loaded song"));
		// These lines come from the checks that carry a comment: the save writes "# text" above
		// the key, indented as deep as the key, as the nested bungeecord entry shows.
		assertTrue(h.file("config.yml").contains("# Log stats\nstats: true\n"));
		assertTrue(h.file("config.yml").contains("bungeecord:\n  # BungeeCord-Options\n  enable: false\n"));
		// A hand edit must survive the next start, because defaults are written only for paths
		// that are absent.
		h.edit("config.yml", "stats: true", "stats: false");
		h = new Host(dir);
		assertTrue(h.file("config.yml").contains("# Log stats\nstats: false\n"));
		// No create runs after the restart, so Bob can join only because the saved game was
		// restored; he is not op, so create is refused.
		String out = h.run("connect Bob\nBob /aura join\nBob /aura create");
		assertTrue(out.contains("Bob joined the game"), out);
		assertTrue(out.contains("You don't have the permission"), out);
	}

	@Test
	void job02_stopGivesEveryoneTheirThingsBack() throws Exception {
		Host h = new Host(dir);
		h.run(READY + "connect Bob\ngive Bob APPLE 3\nlevel Bob 7\ntp Bob 5 70 5\nBob /aura join");
		// Bob had level 7 before joining; inside the game it reads 0.
		assertTrue(h.run("show Bob").contains("level 0"));
		// Stopping the server hands back position, level and inventory slot by slot.
		String out = h.run("stop\nshow Bob");
		assertTrue(out.contains("Bob: at world 5 70 5, level 7"), out);
		assertTrue(out.contains("inventory: 0=APPLE x3"), out);
	}

	@Test
	void job03_creditsHelpConsoleUnknownAndPermission() throws Exception {
		Host h = new Host(dir);
		// Alice is op and Bob is not, so only Bob's reload is refused; the console gets the
		// in-game-only reply.
		String out = h.run("connect Alice op\nconnect Bob\nAlice /aura\nconsole /aura\nAlice /aura nothing\nBob /aura reload");
		assertTrue(out.contains("[Alice] [Aura] Version 1.0 by ExampleAuthor!\n[Alice] [Aura] Type /aura help"), out);
		assertTrue(out.contains("[console] [Aura] You can only execute this command in-game!"), out);
		assertTrue(out.contains("[Alice] [Aura] This command does not excist"), out);
		assertTrue(out.contains("[Bob] [Aura] You don't have the permission to perform this"), out);
		out = h.run("Alice /aura help");
		// Splitting on the help prefix gives one more piece than there are matches, so the minus
		// one counts exactly six help lines.
		assertEquals(6, out.split("\\[Alice\\] \\[Aura\\] /aura ").length - 1, out);
		assertTrue(out.contains("/aura stats Show your statistics"), out);
	}

	@Test
	void job04_createMakesTheOneGame() throws Exception {
		String out = new Host(dir).run("connect Alice op\nAlice /aura create\nAlice /aura create");
		// The server prints an event's outcome after the plug-in has handled it, so the reply to
		// the first create comes before "PlayerCommandPreprocessEvent allowed"; the second create
		// is refused while a game exists.
		assertTrue(out.contains("You created a new game!\nPlayerCommandPreprocessEvent allowed\n[Alice] [Aura] You can't create another game"), out);
	}

	@Test
	void job05_settingsInventorySetsSavesAndToggles() throws Exception {
		Host h = new Host(dir);
		String out = h.run("connect Admin op\nAdmin /aura create\ngive Admin IRON_HELMET\nAdmin /aura setup");
		// Slot 1 starts as red wool (data 14) and slot 18 as gray dye (data 8), before anything is
		// set or switched on.
		assertTrue(out.contains("opens [Aura] Config: 1=WOOL:14 \"Lobby\""), out);
		assertTrue(out.contains("18=INK_SACK:8 \"Players can't build blocks\" [BUILD]"), out);
		// A click outside the inventory (slot 64) changes no icon, even a tick later.
		assertTrue(h.run("click Admin 64\nwait 0.05\nshow Admin").contains("1=WOOL:14"));
		// Icons change only a tick after the click, so right after these clicks slots 7 and 18
		// still show their old data.
		out = h.run("click Admin 1\nclick Admin 3\nclick Admin 5\nclick Admin 7\nclick Admin 18\nshow Admin");
		assertTrue(out.contains("7=WOOL:14") && out.contains("18=INK_SACK:8"), out);
		// After 0.05 seconds the icons read lime wool (5) for the set spawn and lime dye (10) for
		// building switched on.
		out = h.run("wait 0.05\nshow Admin");
		assertTrue(out.contains("7=WOOL:5 \"Start location\"") && out.contains("18=INK_SACK:10 \"Players can build blocks\""), out);
		// Slot 3 stored the admin's inventory, here the iron helmet, as a list of serialized
		// ItemStacks under inv; two starts in a row show the settings survive being loaded and
		// written back.
		h.run("Admin /aura reload\nstop");
		new Host(dir);
		String data = new Host(dir).file("data.yml");
		for (String part : new String[] { "lobby:", "spawn:", "holo:", "inv:\n- ==: org.bukkit.inventory.ItemStack\n  type: IRON_HELMET", "build: true" })
			assertTrue(data.contains(part), part + " in " + data);
	}

	@Test
	void job06_joinSavesClearsAndSendsToTheLobby() throws Exception {
		// With the HoloAPI hook, the hologram set with slot 5 at the admin's spot, 0 64 0, is
		// shown to each joiner two blocks higher.
		Host h = new Host(dir, "HoloAPI");
		String out = h.run("connect Admin op\nAdmin /aura create\nconnect Bob\nBob /aura join");
		// Before setup there is no lobby or spawn, so joining is refused.
		assertTrue(out.contains("[Bob] [Aura] You can't join now!"), out);
		h.run("Admin /aura setup\nclick Admin 1\nclick Admin 5\ntp Admin 10 64 10\nclick Admin 7\nclose Admin\ngive Bob APPLE\ntp Bob 3 64 3");
		out = h.run("effect Bob SPEED\nAdmin /aura join\nBob /aura join\nshow Bob");
		// Joining removes potion effects, so Bob's speed leaves no effects line.
		assertFalse(out.contains("effects:"), out);
		assertTrue(out.contains("hologram shown to Bob at world 0 66 0: Aura Stats | Position in the ranking"), out);
		// The admin joined first, so the join message reaches both.
		assertTrue(out.contains("[Admin] > Bob joined the game\n[Bob] > Bob joined the game"), out);
		assertTrue(out.contains("Bob: at world 0 64 0, level 0"), out);
		// The apple is taken away, and only the exit item in slot 7 is left.
		assertTrue(out.contains("inventory: 7=SLIME_BALL \"Exit\""), out);
	}

	@Test
	void job07_leaveGivesThingsBack() throws Exception {
		Host h = new Host(dir);
		String out = h.run("connect Bob\nBob /aura leave");
		assertTrue(out.contains("[Bob] [Aura] There is no excisting game"), out);
		// Bob's first leave comes before he has joined; then he joins from 3 64 3 holding the
		// apple, and leaving gives both back.
		out = h.run(READY + "give Bob APPLE\nBob /aura leave\ntp Bob 3 64 3\nBob /aura join\nBob /aura leave\nshow Bob");
		assertTrue(out.contains("[Bob] [Aura] You are not in a game"), out);
		assertTrue(out.contains("Bob: at world 3 64 3") && out.contains("inventory: 0=APPLE"), out);
	}

	@Test
	void job08_roundRunsThroughEveryPhaseAndOpensAgain() throws Exception {
		Host h = new Host(dir);
		h.run(READY + "give Admin DIAMOND_SWORD\nAdmin /aura setup\nclick Admin 3\nclose Admin");
		String out = h.run("connect Bob\nconnect Carl\nBob /aura join\nCarl /aura join\nwait 2\nshow Bob");
		// Two seconds into the lobby the level shows 59, the countdown's seconds.
		assertTrue(out.contains("level 59"), out);
		out = h.run("wait 59\nshow Bob");
		assertTrue(out.contains("The round starts in 1 seconds\n") && out.contains("The protection time ends in 60 seconds"), out);
		// At 61 seconds the round has begun: Bob stands at the spawn with the sword stored by
		// setup slot 3.
		assertTrue(out.contains("Bob: at world 10 64 10") && out.contains("inventory: 0=DIAMOND_SWORD"), out);
		// At 121 seconds protection is over and hits land; 901 seconds later the compass is in the
		// inventory.
		out = h.run("wait 60\nhit Bob 1 Carl\nwait 901\nshow Bob");
		assertTrue(out.contains("The protection time is over!") && out.contains("EntityDamageByEntityEvent allowed"), out);
		assertTrue(out.contains("=COMPASS"), out);
		// Bob walks off to 50 64 50; at the deathmatch warning he is sent back to the spawn.
		out = h.run("tp Bob 50 64 50\nwait 900\nshow Bob");
		assertTrue(out.contains("The deathmatch starts in 5 seconds") && out.contains("Bob: at world 10 64 10"), out);
		// 301 seconds on, the round is over, counted as one played game, and the game is open
		// again for Dan.
		out = h.run("wait 301\nBob /aura stats\nconnect Dan\nDan /aura join");
		assertTrue(out.contains("[Bob] [Aura] The game is over!") && out.contains("Played games: 1"), out);
		assertTrue(out.contains("Dan joined the game"), out);
	}

	@Test
	void job08_lastPlayerWins() throws Exception {
		// With the PointsAPI hook the winner, left alone when Carl leaves in the fight, gets 100
		// points, and the win is announced even to the admin, who is not playing.
		Host h = new Host(dir, "PointsAPI");
		String out = h.run(JOINED + "wait 125\nCarl /aura leave\nwait 1\nBob /aura stats");
		assertTrue(out.contains("points: Bob +100 = 100\n[Bob] [Aura] You get 100 points"), out);
		assertTrue(out.contains("[Admin] [Aura] Bob won Aura!") && out.contains("[Carl] [Aura] Bob won Aura!"), out);
		assertTrue(out.contains("Won games: 1"), out);
		// In the next round, 61 seconds in is still protection, so the hit is cancelled and that
		// is the last line printed.
		out = h.run("Bob /aura join\nCarl /aura join\nwait 61\nhit Bob 1 Carl");
		assertTrue(out.endsWith("EntityDamageByEntityEvent cancelled\n"), out);
	}

	/** Job 8: a player who leaves on the last tick of the lobby, the protection or the fight ends the round once. */
	@ParameterizedTest
	@ValueSource(strings = { "59.5", "120.5", "1921.5" })
	void job08_leavingOnAPhasesLastTickEndsTheRoundOnce(String seconds) throws Exception {
		// The half-second waits put Carl's leave on the last tick of the lobby, the protection or
		// the fight; Dan joins the next lobby, and his leave two seconds later must still find him
		// in the game.
		String out = new Host(dir).run(JOINED + "wait " + seconds + "\nCarl /aura leave\nwait 1\nconnect Dan\nDan /aura join\nwait 2\nDan /aura leave");
		assertTrue(out.contains("[Dan] > Dan joined the game") && !out.contains("[Dan] [Aura] You are not in a game"), out);
	}

	@Test
	void job09_deathIsCountedAndTheDeadLeave() throws Exception {
		Host h = new Host(dir);
		// PointsAPI is enabled after the joins and the killer still gets 50 points; Dan makes a
		// third player, so one death leaves two.
		String out = h.run(JOINED + "enable PointsAPI\nconnect Dan\nDan /aura join\nwait 121\nhit Bob 20 Carl");
		// The usual death message is replaced by the plug-in's own.
		assertFalse(out.contains("was slain by"), out);
		assertTrue(out.contains("[Carl] sound LEVEL_UP") && out.contains("points: Carl +50 = 50"), out);
		assertTrue(out.contains("[Dan] [Aura] Bob was killed by Carl!"), out);
		assertTrue(out.contains("[Dan] > Bob left the game\n[Dan] [Aura] 2 remaining players"), out);
		out = h.run("hit Dan 20\nshow Bob\nBob /aura stats\nCarl /aura stats");
		// Dan dies with no attacker named, which gives the "is dead" message instead of a killer.
		assertTrue(out.contains("[Carl] [Aura] Dan is dead!"), out);
		// The dead Bob is back at 0 64 0 with an empty inventory, and both stats count the kill.
		assertTrue(out.contains("Bob: at world 0 64 0") && out.contains("inventory: empty"), out);
		assertTrue(out.contains("[Bob] Deaths: 1") && out.contains("[Carl] Kills: 1"), out);
	}

	@Test
	void job10_statsShowSevenLinesAndCountOnlyWhenOn() throws Exception {
		Host h = new Host(dir);
		h.run(READY);
		h.edit("config.yml", "stats: true", "stats: false");
		// Stats are off before anyone joins; only the part of JOINED after READY is fed, since
		// READY already ran.
		String out = h.run("Admin /aura reload\n" + JOINED.substring(READY.length()) + "wait 125\nCarl /aura leave\nwait 1\nBob /aura stats");
		// Everything after the last "allowed\n", eight characters long, is the stats reply: seven
		// lines.
		assertEquals(7, out.substring(out.lastIndexOf("allowed\n") + 8).split("\n").length, out);
		assertTrue(out.contains("Played games: 0") && out.contains("Won games: 0"), out);
		// With stats off, no stats entry is written to data.yml.
		assertFalse(h.file("data.yml").contains("stats:"));
	}

	@Test
	void job11_reloadTakesHandEdits() throws Exception {
		Host h = new Host(dir);
		h.run(READY);
		h.edit("config.yml", "enable: false", "enable: true");
		// Before the reload the ping shows the server's default motd; the reload takes the hand
		// edit, so the next ping shows the game's state and its 12 places.
		String out = h.run("ping\nAdmin /aura reload\nping");
		assertTrue(out.contains("motd: A Minecraft Server, max players: 20\n"), out);
		assertTrue(out.contains("[Admin] [Aura] You reloaded the configuration\nServerListPingEvent allowed\nmotd: [Aura] LOBBY, max players: 12"), out);
	}

	@Test
	void job12_joinSignsFollowTheGame() throws Exception {
		Host h = new Host(dir);
		String out = h.run(READY + "sign Admin 5 64 5 [aura]\nsign Admin 6 64 6 [aura]\nconnect Bob\nBob /aura join");
		// Each [aura] sign becomes a join sign with the game's state and its players out of 12.
		assertTrue(out.contains("sign: - AURA 12 - | [LOBBY] | Aura | 0/12"), out);
		assertTrue(h.run("block 5 64 5").contains("- AURA 12 - | [LOBBY] | Aura | 1/12"));
		h.run("setblock 6 64 6 AIR\nBob /aura leave");
		// The sign at 6 64 6, now air, is dropped from data.yml at the next update, Bob's leave,
		// while the other stays under '0'.
		assertTrue(h.file("data.yml").contains("signs:\n    '0':") && !h.file("data.yml").contains("'1':"));
		// Right-clicking the join sign joins the game and the sign's count follows.
		out = h.run("rightclick Bob 5 64 5\nblock 5 64 5");
		assertTrue(out.contains("Bob joined the game") && out.contains("1/12"), out);
	}

	@Test
	void job14_lobbyItems() throws Exception {
		Host h = new Host(dir, "NoteBlockAPI");
		// VIPHide and the aura.vip right give Bob the disguise item in slot 4.
		h.run(READY + "enable VIPHide\nconnect Bob\nperm Bob aura.vip\nconnect Carl\nBob /aura join\nCarl /aura join");
		String out = h.run("hold Bob 1\nrightclick Bob\nshow Bob");
		assertTrue(out.contains("1=INK_SACK:8 \"Battle music disabled\""), out);
		// Turning the music off stores the player's offline UUID under nomusic.
		assertTrue(h.file("data.yml").contains("nomusic:\n- " + Host.uuid("Bob")));
		assertTrue(h.run("rightclick Bob\nshow Bob").contains("1=INK_SACK:10 \"Battle music enabled\""));
		out = h.run("hold Bob 4\nrightclick Bob\nrightclick Bob");
		// Two right-clicks on slot 4 disguise and then undisguise.
		assertTrue(out.contains("Bob disguised as Hidden1") && out.contains("Bob undisguised"), out);
		out = h.run("hold Bob 7\nrightclick Bob");
		// The exit item in slot 7 leaves the game like the command.
		assertTrue(out.contains("[Carl] > Bob left the game"), out);
	}

	@Test
	void job15_battleMusicOnceAtATime() throws Exception {
		Host h = new Host(dir, "NoteBlockAPI");
		String out = h.run(JOINED + "wait 121\nhit Bob 1 Carl\nhit Bob 1 Carl");
		assertTrue(out.contains("[Aura] Loaded song"), out);
		// Two hits in the same second start the song only once for Carl.
		assertEquals(1, out.split("song started for \\[Carl\\]").length - 1, out);
		out = h.run("wait 1\nhit Bob 1 Carl");
		// Once the song has ended, a hit starts it again for both, attacker first.
		assertTrue(out.contains("song ended for [Carl]") && out.endsWith("song started for [Carl]\nsong started for [Bob]\nEntityDamageByEntityEvent allowed\n"), out);
	}

	@Test
	void job16_bungeeCordMode() throws Exception {
		Host h = new Host(dir);
		h.run(READY + "stop");
		h.edit("config.yml", "enable: false", "enable: true");
		h = new Host(dir);
		// In BungeeCord mode connecting joins at once, and leaving sends the player to the hub
		// through a plugin message.
		String out = h.run("connect Bob\nping\nBob /aura leave");
		assertTrue(out.contains("Bob joined the game"), out);
		assertTrue(out.contains("motd: [Aura] LOBBY, max players: 12"), out);
		assertTrue(out.contains("[Bob] plugin message BungeeCord: Connect hub"), out);
	}

	@Test
	void job17_germanForDeDe() throws Exception {
		// Carl's de_DE locale gets German replies, Bob in the same lines gets English.
		String out = new Host(dir).run("connect Carl de_DE\nconnect Bob op\nCarl /aura\nBob /aura\nBob /aura create\nCarl /aura join\nBob /aura join");
		assertTrue(out.contains("[Carl] [Aura] Version 1.0 von ExampleAuthor!"), out);
		assertTrue(out.contains("[Bob] [Aura] Version 1.0 by ExampleAuthor!"), out);
		assertTrue(out.contains("[Carl] [Aura] Du kannst jetzt nicht beitreten!") && out.contains("[Bob] [Aura] You can't join now!"), out);
	}

	@Test
	void job18_errorReportWithAndWithoutLogError() throws Exception {
		Host h = new Host(dir);
		// The report goes to the console and to errors.report with the version and the exception.
		assertEquals("[console] [Aura] There is an error: broken\n", h.error(new IllegalStateException("broken")));
		assertTrue(h.file("errors.report").contains("Version: 1.0") && h.file("errors.report").contains("IllegalStateException: broken"));
		Files.delete(dir.resolve("plugins/Aura/errors.report"));
		h.edit("config.yml", "log-error: true", "log-error: false");
		h.run("connect Admin op\nAdmin /aura reload");
		// After log-error is set off and reloaded, no report file is written, and an exception
		// without a message gets the fixed fallback text.
		assertTrue(h.error(new IllegalStateException()).contains("There is an error: UNKOWN ERROR"));
		assertFalse(Files.exists(dir.resolve("plugins/Aura/errors.report")));
	}

	@Test
	void job19_startRunsWithTheUpdaterOn() throws Exception {
		Host h = new Host(dir);
		// The updater is on by default, and creating a game still works with it on.
		assertTrue(h.file("config.yml").contains("updater: true"));
		assertTrue(h.run("connect Admin op\nAdmin /aura create").contains("You created a new game!"));
	}
}
