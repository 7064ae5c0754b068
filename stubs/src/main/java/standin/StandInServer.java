package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

//stand-in for a Minecraft server: loads one plug-in jar and turns typed lines into what players do
public class StandInServer {

	private final Server server = new Server();
	private final JavaPlugin plugin;

	//load the plug-in as a server does: plugin.yml, its own class loader, onEnable
	public StandInServer(File pluginJar) throws Exception {
		Bukkit.setServer(server);
		// A plain URLClassLoader loads the jar here, while the real JavaPlugin requires Bukkit's
		// own plug-in class loader.
		ClassLoader loader = new URLClassLoader(new URL[] { pluginJar.toURI().toURL() }, StandInServer.class.getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	//join NAME [PERMISSION...] | /COMMAND [ARGS] | NAME /COMMAND [ARGS] | NAME click SLOT | NAME move X Y Z
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		World world = server.getWorld();
		if (words[0].equals("join")) {
			final String name = words[1];
			// A player who rejoins under his name just replaces the old one, and no quit event
			// fires, as it would on a real server.
			world.getPlayers().removeIf(old -> old.getName().equals(name));
			Player player = new Player(name, new Location(world, 0, 64, 0), Arrays.asList(words).subList(2, words.length));
			world.getPlayers().add(player);
			server.getPluginManager().callEvent(new PlayerJoinEvent(player));
			return;
		}
		if (words[0].startsWith("/")) {
			command(server.getConsoleSender(), words, 0);
			return;
		}
		Player player = null;
		for (Player online : world.getPlayers()) {
			if (online.getName().equals(words[0])) {
				player = online;
			}
		}
		if (player == null || words.length < 2) {
			System.out.println("no player " + words[0] + " or no action: " + line);
		} else if (words[1].startsWith("/")) {
			command(player, words, 1);
		} else if (words[1].equals("click")) {
			Inventory menu = player.getOpenInventory();
			server.getPluginManager().callEvent(new InventoryClickEvent(player, menu, menu.getItem(Integer.parseInt(words[2]))));
		} else if (words[1].equals("move")) {
			player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			server.getPluginManager().callEvent(new PlayerMoveEvent(player));
		} else {
			System.out.println("unknown action: " + line);
		}
	}

	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		// Only this one plug-in's commands are found, and any other label gets this plain message.
		Command command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + label);
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.out.println("usage: java -jar bukkit-stand-in-1.8.jar PLUGIN.jar");
			return;
		}
		StandInServer host = new StandInServer(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				if (!line.trim().isEmpty()) {
					host.handle(line);
				}
			} catch (RuntimeException e) {
				System.out.println("could not do that: " + e);
			}
		}
		host.stop();
	}
}
