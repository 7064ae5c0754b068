/*
 * Runs the plug-in on a test server and drives it with typed lines, checking what it prints and
 * what it saves. Each test starts from an empty plugins folder, with System.out sent into one
 * shared buffer. It loads the plug-in and then waits for its update-check line, so later output is
 * not mixed with that line. Lines such as "join NAME PERMISSIONS", "NAME /trails", "NAME click
 * SLOT" and "NAME move X Y Z" go to server.handle(). The tests check the text those lines print
 * and the player YAML files written under PLAYERS.
 */
package me.brinedex.alltrailsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import standin.SpigotSite;
import standin.StandInServer;

//what the plug-in does, typed on the stand-in server as a player would
public class AllTrailsTest {

	/**
	 * Relative to the working directory, inside the same plugins folder that start() deletes, so
	 * no player file carries over from an earlier test.
	 */
	private static final File PLAYERS = new File("plugins/AllTrailsFree/Data/Players");
	/**
	 * Ten space-separated permissions, one for each walk-trail slot 0 to 9 that
	 * clickEveryWalkTrail clicks; there is no leading space, so any permissions put before it must
	 * end with one.
	 */
	private static final String ALL_WALK_TRAILS = "alltrails.walktrail.barrier alltrails.walktrail.waterdrop alltrails.walktrail.watersplash"
			+ " alltrails.walktrail.waterwake alltrails.walktrail.cloud alltrails.walktrail.crit alltrails.walktrail.critmagic"
			+ " alltrails.walktrail.driplava alltrails.walktrail.enchant alltrails.walktrail.explosion.normal";

	/**
	 * Never cleared; type() and await() read from an offset instead, so contains checks on the
	 * whole buffer still see the enable message from start().
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream console;
	private StandInServer server;
	/**
	 * Length of the buffer when the last load() began, so await() ignores lines from earlier
	 * starts; in updateCheckTellsLatestNewerOrFailed the last "Failed to connect" must come from
	 * the third start, not from the one in start().
	 */
	private int started;

	@Before
	public void start() throws Exception {
		// Deleted before the server starts, so the plug-in writes its folders and config.yml fresh
		// each time.
		delete(new File("plugins"));
		console = System.out;
		// Autoflush, so each println reaches the buffer before the test reads it.
		System.setOut(new PrintStream(out, true));
		load();
		//let its update check end first, so it prints nothing amid the typed lines
		await("console: [AllTrailsFree] Failed to connect to Spigot.");
	}

	//load and enable the plug-in as the server does
	private void load() throws Exception {
		// Recorded before the server is built, because building it already prints the enable line
		// and can start the update check.
		started = out.toString().length();
		// Loads the plug-in from the class folder or jar that AllTrails itself came from.
		server = new StandInServer(new File(AllTrails.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
	}

	@After
	public void restoreConsole() {
		// Only the output is restored; the server is stopped only in the test that checks the
		// disable message.
		System.setOut(console);
	}

	@Test
	public void startWritesFoldersAndConfigAndStopSaysSo() {
		assertTrue(out.toString().contains("console: [AllTrailsFree] AllTrailsFree V1.0 has been enabled!"));
		assertTrue(PLAYERS.isDirectory());
		// The default config allows one walk trail at the user rank, which
		// rankCapsWalkTrailsAndNoRankAllowsFifty relies on.
		assertEquals(1, YamlConfiguration.loadConfiguration(new File("plugins/AllTrailsFree/config.yml")).getInt("TrailsConfiguration.MaxWalkTrailsUser"));
		server.stop();
		assertTrue(out.toString().contains("console: [AllTrailsFree] AllTrailsFree has been disabled!"));
	}

	@Test
	public void updateCheckTellsLatestNewerOrFailed() throws Exception {
		Map<String, String> versions = new HashMap<String, String>();
		// Port 0 lets the system pick a free port, which is then read back from getAddress().
		HttpServer site = SpigotSite.start(0, versions);
		String nowhere = System.getProperty("alltrails.spigot");
		System.setProperty("alltrails.spigot", "http://localhost:" + site.getAddress().getPort());
		try {
			// The site looks up this key on every request, so changing the map between loads
			// changes the answer the next start receives.
			versions.put("14380", "1.0");
			load();
			await("console: [AllTrailsFree] You have the latest version!");
			versions.put("14380", "2.0");
			load();
			await("console: AllTrails V2.0. You are running AllTrailsFree V1.0.");
			assertTrue(out.toString().contains("console: New version available:"));
		} finally {
			// Stopped in finally so the port is freed even if an await fails; after this, the
			// third start cannot reach the site and reports the failure.
			site.stop(0);
		}
		load();
		await("console: [AllTrailsFree] Failed to connect to Spigot.");
		System.setProperty("alltrails.spigot", nowhere);
	}

	@Test
	public void trailsOpensTheMenuForPlayersOnly() {
		// The menu's slots print as "  SLOT NAME" lines under "menu TITLE".
		String shown = type("join Steve", "Steve /trails");
		for (String line : new String[] { "menu Trails", "  22 Change Walking Trail", "  36 Remove all your trails", "  40 Close inventory", "  44 Show all your active trails" }) {
			assertTrue(line, shown.contains("Steve: " + line + "\n"));
		}
		assertEquals(Data.blackStainedGlass, player("Steve").getOpenInventory().getItem(0));
		// A line without a player name is typed at the console.
		assertTrue(type("/trails").contains("console: [AllTrailsFree] Only players can open the trails menu!"));
	}

	@Test
	public void joinWritesThePlayerFileOnceAndKeepsIt() {
		type("join Steve alltrails.walktrail.cloud");
		YamlConfiguration file = playerFile("Steve");
		assertEquals("Steve", file.getString("Player Name"));
		assertEquals("None", file.getString("WalkTrails"));
		// Slot 22 opens the walk menu and slot 4 there picks Cloud; joining again must keep that
		// choice instead of rewriting the file with None.
		type("Steve /trails", "Steve click 22", "Steve click 4", "join Steve alltrails.walktrail.cloud");
		assertEquals(Arrays.asList("CLOUD"), walkTrails("Steve"));
	}

	@Test
	public void menusNavigateAndEveryClickIsCancelledWithASound() {
		type("join Steve", "Steve /trails");
		// (?s) lets .* span the lines that list the menu's slots.
		assertTrue(type("Steve click 22").matches("(?s)Steve: menu Walk Trails\n.*\nSteve: sound CLICK\n"));
		// A click on slot 20 of the walk menu prints nothing, not even the click sound.
		assertEquals("", type("Steve click 20"));
		// Slot 44 of the walk menu goes back to the main menu, and 40 there closes it; each click
		// makes its own sound.
		assertTrue(type("Steve click 44", "Steve click 40").matches("(?s)Steve: menu Trails\n.*\nSteve: sound CLICK\nSteve: menu closed\nSteve: sound CLICK\n"));
		assertTrue(type("Steve /trails", "Steve click 22", "Steve click 40").endsWith("Steve: sound CLICK\nSteve: menu closed\nSteve: sound CLICK\n"));
		// Built by hand and passed straight to the plug-in manager, so cancellation can be checked
		// on the event object, including a click on the filler glass.
		for (InventoryClickEvent click : new InventoryClickEvent[] { new InventoryClickEvent(player("Steve"), Data.particlesInventory, Data.blackStainedGlass),
				new InventoryClickEvent(player("Steve"), Data.walkInventory, Data.close()) }) {
			Bukkit.getServer().getPluginManager().callEvent(click);
			assertTrue(click.isCancelled());
		}
	}

	@Test
	public void walkTrailNeedsItsPermissionAndASecondClickRemovesIt() {
		type("join Steve alltrails.walktrail.cloud", "Steve /trails", "Steve click 22");
		assertTrue(type("Steve click 4").contains("Steve: [AllTrailsFree] Cloud trail added."));
		assertEquals(Arrays.asList("CLOUD"), walkTrails("Steve"));
		assertTrue(type("Steve click 4").contains("Steve: [AllTrailsFree] Cloud trail removed."));
		// Slot 0 is Barrier, for which Steve has no permission; Cloud was already removed by the
		// second click, so the list ends up empty.
		assertTrue(type("Steve click 0").contains("Steve: [AllTrailsFree] You do not have permission for this walk trail."));
		assertEquals(Collections.emptyList(), walkTrails("Steve"));
	}

	@Test
	public void rankCapsWalkTrailsAndNoRankAllowsFifty() {
		// With the user rank's cap of 1, Cloud from slot 4 fills it, so Barrier in slot 0 is
		// refused.
		type("join Steve alltrails.maxwalktrails.user " + ALL_WALK_TRAILS, "Steve /trails", "Steve click 22", "Steve click 4");
		assertTrue(type("Steve click 0").contains("Steve: [AllTrailsFree] You already have as many walk trails as your rank allows."));
		assertEquals(Arrays.asList("CLOUD"), walkTrails("Steve"));
		// Alex has no rank permission and keeps all ten; ten is only the number of trails, not the
		// cap.
		assertEquals(10, clickEveryWalkTrail("Alex", ""));
		//a higher rank wins over user
		String[] ranks = { "sponsor", "vip", "donator" };
		// Sponsor's 10 equals the trail count, so it shows only that nothing below ten applies;
		// vip and donator show caps of 5 and 3 taking precedence over user's 1.
		int[] caps = { 10, 5, 3 };
		for (int i = 0; i < ranks.length; i++) {
			assertEquals(ranks[i], caps[i], clickEveryWalkTrail(ranks[i], "alltrails.maxwalktrails.user alltrails.maxwalktrails." + ranks[i] + " "));
		}
	}

	//how many walk trails a player with these permissions keeps after clicking each one
	private int clickEveryWalkTrail(String name, String permissions) {
		// The player name doubles as the rank name, so each rank gets a fresh player and file.
		type("join " + name + " " + permissions + ALL_WALK_TRAILS, name + " /trails", name + " click 22");
		for (int slot = 0; slot < 10; slot++) {
			type(name + " click " + slot);
		}
		return walkTrails(name).size();
	}

	@Test
	public void showAllListsActiveWalkTrailsInEitherMenu() {
		type("join Steve alltrails.walktrail.cloud", "Steve /trails", "Steve click 22", "Steve click 4");
		// Slot 37 in the walk menu and slot 44 in the main menu list the same trails.
		assertTrue(type("Steve click 37").contains("Steve: [AllTrailsFree] Your active Walk Trails:\nSteve: [AllTrailsFree] CLOUD\n"));
		type("Steve click 44");
		assertTrue(type("Steve click 44").contains("Steve: [AllTrailsFree] Your active Walk Trails:\nSteve: [AllTrailsFree] CLOUD\n"));
	}

	@Test
	public void removeAllClearsWalkTrailsInEitherMenu() {
		type("join Steve alltrails.walktrail.cloud alltrails.walktrail.barrier", "Steve /trails", "Steve click 22", "Steve click 4", "Steve click 0");
		assertTrue(type("Steve click 36").contains("Steve: [AllTrailsFree] All your walk trails have been removed."));
		assertEquals(Collections.emptyList(), walkTrails("Steve"));
		// Slot 4 adds Cloud back so the main menu's remove-all has something to clear; slot 44
		// returns to that menu.
		type("Steve click 4", "Steve click 44");
		assertTrue(type("Steve click 36").contains("Steve: [AllTrailsFree] All your trails have been removed."));
		assertEquals(Collections.emptyList(), walkTrails("Steve"));
	}

	@Test
	public void fullVersionItemPointsToTheFullVersion() {
		type("join Steve", "Steve /trails", "Steve click 22");
		assertTrue(type("Steve click 10").contains("Steve: [AllTrailsFree] Buy the full version for more trails!"));
	}

	@Test
	public void walkingShowsTrailsToPlayersInRangeOnly() {
		type("join Steve alltrails.walktrail.cloud alltrails.walktrail.barrier", "Steve /trails", "Steve click 22", "Steve click 4", "Steve click 0",
				"join Alex", "join Far", "Alex move 0 64 20", "Far move 0 64 110");
		String seen = type("Steve move 0 64 10");
		for (String line : new String[] { "Steve: 3 CLOUD", "Steve: 3 BARRIER", "Alex: 3 CLOUD", "Alex: 3 BARRIER" }) {
			assertTrue(line, seen.contains(line + " particles at 0.0 64.0 10.0\n"));
		}
		assertFalse(seen.contains("Far:"));
		// Alex has no trails, so his own move shows nothing.
		assertEquals("", type("Alex move 0 64 15"));
	}

	//what the lines make the server print
	private String type(String... lines) {
		// Only output printed after this offset is returned, so earlier lines never match.
		int before = out.toString().length();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString().substring(before);
	}

	//wait for the update check of the last start
	private void await(String line) throws InterruptedException {
		// Polls up to 100 times with 50 ms pauses, about five seconds, because the check runs
		// apart from the test thread.
		for (int i = 0; i < 100 && !out.toString().substring(started).contains(line); i++) {
			Thread.sleep(50);
		}
		assertTrue(line, out.toString().substring(started).contains(line));
	}

	private Player player(String name) {
		for (Player player : Bukkit.getServer().getWorld().getPlayers()) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		// An unknown name fails the test instead of returning null.
		throw new AssertionError("no player " + name);
	}

	private YamlConfiguration playerFile(String name) {
		// Player files are named by UUID, not by player name.
		return YamlConfiguration.loadConfiguration(new File(PLAYERS, player(name).getUniqueId() + ".yml"));
	}

	private List<String> walkTrails(String name) {
		return playerFile(name).getStringList("WalkTrails");
	}

	private static void delete(File file) {
		// listFiles() gives null for a plain file or a missing path, so this also ends there and
		// works when no plugins folder exists yet.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
