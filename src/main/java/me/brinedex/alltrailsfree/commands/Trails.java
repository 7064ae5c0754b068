/*
 * Handles the trails command by opening the particle menu for a player and refusing any other
 * sender, such as the console.
 */
package me.brinedex.alltrailsfree.commands;

import me.brinedex.alltrailsfree.Data;
import me.brinedex.alltrailsfree.handlers.SetInventoryHandler;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Trails implements CommandExecutor {

	//command: trails
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//only a player has a menu to open
		if (!(sender instanceof Player)) {
			sender.sendMessage(Data.pluginName + ChatColor.RED + "Only players can open the trails menu!");
			return true;
		}
		// Any arguments are ignored, and both paths return true, so Bukkit never prints the
		// command's usage text.
		SetInventoryHandler.setParticlesInventory((Player) sender);
		return true;
	}
}
