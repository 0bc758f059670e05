/*
 * Checks the game rules the jobs rest on: each option's event outcome in the lobby and in the
 * fight, the rules that need no option, a VIP taking a place in a full game, and K/D and ranking
 * from hand-written stats. Every test builds its game with Host's scripted lines in a new folder.
 */
package me.QuaroLio.Aura;

import static me.QuaroLio.Aura.Host.JOINED;
import static me.QuaroLio.Aura.Host.READY;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The rules that the jobs rest on. */
class RulesTest {
	/**
	 * A new folder for each row and test, so every option starts from its default.
	 */
	@TempDir
	Path dir;

	/** Job 13: each option's rule in the lobby, and in the fight with the option on and off. */
	@ParameterizedTest
	@CsvSource(delimiter = '|', textBlock = """
			build                | place Bob 1 64 1 STONE | BlockPlaceEvent cancelled          | BlockPlaceEvent allowed           | BlockPlaceEvent cancelled
			break                | break Bob 1 63 1       | BlockBreakEvent cancelled          | BlockBreakEvent allowed           | BlockBreakEvent cancelled
			commands             | Bob /help              | PlayerCommandPreprocessEvent cancelled | PlayerCommandPreprocessEvent allowed | PlayerCommandPreprocessEvent cancelled
			mob_damage           | hit Bob 1 mob          | EntityDamageByEntityEvent cancelled | EntityDamageByEntityEvent allowed | EntityDamageByEntityEvent cancelled
			drop                 | drop Bob               | PlayerDropItemEvent cancelled      | dropped item age: 4000            | PlayerDropItemEvent cancelled
			enderpearl           | pearl Bob              | ProjectileLaunchEvent cancelled    | ProjectileLaunchEvent allowed     | ProjectileLaunchEvent cancelled
			creeper_block_damage | creeper Bob            | EntityExplodeEvent cancelled       | blocks destroyed: 3               | blocks destroyed: 0
			hunger               | hunger Bob             | FoodLevelChangeEvent cancelled     | FoodLevelChangeEvent allowed      | FoodLevelChangeEvent cancelled
			use                  | rightclick Bob         | PlayerInteractEvent cancelled      | PlayerInteractEvent allowed       | PlayerInteractEvent cancelled
			chests               | rightclick Bob 2 64 2  | PlayerInteractEvent cancelled      | PlayerInteractEvent allowed       | PlayerInteractEvent cancelled
			teleport             | tp Bob 3 64 3          | PlayerTeleportEvent cancelled      | PlayerTeleportEvent allowed       | PlayerTeleportEvent cancelled
			pickup               | pickup Bob APPLE       | PlayerPickupItemEvent cancelled    | PlayerPickupItemEvent allowed     | PlayerPickupItemEvent cancelled
			""")
	void gameRule(String option, String line, String lobby, String on, String off) throws Exception {
		// Each row gives the option, the line Bob performs, then the text expected in the lobby,
		// in the fight with the option on, and in the fight with it off; the chest at 2 64 2 is
		// what the chests row clicks.
		Host h = new Host(dir);
		h.run(JOINED + "setblock 2 64 2 CHEST");
		// In the lobby every listed action is blocked, whatever the option says.
		assertTrue(h.run(line).contains(lobby));
		// 121 seconds pass the 60-second lobby and 60 seconds of protection, so the lines below
		// run in the fight.
		h.run("wait 121");
		// The option is rewritten in data.yml by a regex on its indented key, then reloaded, so it
		// takes hold in the middle of the round.
		h.option(option, true);
		String out = h.run(line);
		assertTrue(out.contains(on), out);
		h.option(option, false);
		// With the option off the action is blocked again; for the creeper the explosion destroys
		// no blocks.
		out = h.run(line);
		assertTrue(out.contains(off), out);
	}

	/** Job 13: pvp, /aura, lobby clicks, the compass and quitting. */
	@Test
	void rulesWithoutOptions() throws Exception {
		Host h = new Host(dir);
		String out = h.run(JOINED + "hit Bob 1 Carl\nclick Bob 0\nBob /aura stats");
		// In the lobby hits and inventory clicks are blocked, while /aura still passes the command
		// rule.
		assertTrue(out.contains("EntityDamageByEntityEvent cancelled\nInventoryClickEvent cancelled\nPlayerCommandPreprocessEvent allowed"), out);
		// At 61 seconds protection still blocks hits between players.
		assertTrue(h.run("wait 61\nhit Bob 1 Carl").contains("EntityDamageByEntityEvent cancelled"));
		// In the fight both hits and inventory clicks are allowed.
		assertTrue(h.run("wait 60\nhit Bob 1 Carl\nclick Bob 0").contains("EntityDamageByEntityEvent allowed\nInventoryClickEvent allowed"));
		// Bob stands at 20 64 20 and the compass points at 10 64 10.
		assertTrue(h.run("goto Bob 20 64 20\nshow Bob").contains("compass world 10 64 10"));
		// Quitting the server counts as leaving the game.
		assertTrue(h.run("quit Carl").contains("[Bob] > Carl left the game"));
	}

	/** Job 6: at 12 players a VIP takes a non-VIP's place; no VIP right, or all VIP: full; a leave opens it. */
	@Test
	void vipTakesAPlaceOrTheGameIsFull() throws Exception {
		Host h = new Host(dir);
		// The sign shows the player count as the game fills.
		StringBuilder lines = new StringBuilder(READY + "sign Admin 5 64 5 [aura]\n");
		for (int i = 1; i <= 12; i++)
			lines.append("connect P" + i + "\nP" + i + " /aura join\n");
		h.run(lines + "connect Vip\nperm Vip aura.vip\nconnect Max\nconnect Wip\nperm Wip aura.vip");
		// Twelve joins fill the game, and the sign switches to FULL.
		assertTrue(h.run("block 5 64 5").contains("[FULL] | Aura | 12/12"));
		// Max has no VIP right, so the full game refuses him.
		assertTrue(h.run("Max /aura join").contains("[Max] [Aura] Sorry, but the game is full"));
		String out = h.run("Vip /aura join");
		// Vip takes a place; the player kicked here is P1, the first to join, and the others see
		// Vip join.
		assertTrue(out.contains("[P1] [Aura] You were kicked by a vip player") && out.contains("[P2] > Vip joined the game"), out);
		// Once every player in the game has aura.vip, none can be pushed out, so Wip is refused.
		for (int i = 2; i <= 12; i++)
			h.run("perm P" + i + " aura.vip");
		assertTrue(h.run("Wip /aura join").contains("[Wip] [Aura] Sorry, but the game is full"));
		// One leave opens the game again: LOBBY at 11/12.
		assertTrue(h.run("P2 /aura leave\nblock 5 64 5").contains("[LOBBY] | Aura | 11/12"));
	}

	/** Job 10: K/D by integer division or the kills alone, and the ranking by points. */
	@Test
	void rankingAndKillDeathRatio() throws Exception {
		Host h = new Host(dir);
		h.run(READY + "connect Bob\nconnect Carl");
		// The regex \z matches the end of the file, so the stats are appended there, keyed by
		// offline UUIDs; Dan never joins.
		h.edit("data.yml", "\\z", "stats:\n  " + Host.uuid("Bob") + ": {kills: 7, deaths: 2}\n  " + Host.uuid("Carl")
				+ ": {kills: 6}\n  " + Host.uuid("Dan") + ": {wins: 2, deaths: 3, games: 9}\n");
		String out = h.run("Admin /aura reload\nBob /aura stats\nCarl /aura stats");
		// Bob's 7 kills and 2 deaths give 3 by integer division, and his points put him third.
		assertTrue(out.contains("[Bob] Position in the ranking: 3\n[Bob] Kills: 7\n[Bob] Deaths: 2\n[Bob] K/D: 3"), out);
		// Carl has no deaths, so his K/D is his 6 kills alone.
		assertTrue(out.contains("[Carl] Position in the ranking: 2") && out.contains("[Carl] K/D: 6"), out);
	}
}
