/*
 * Handles clicks in the top-level particles menu. It loads the clicking player's YAML data file,
 * and when the inventory title matches Data.particlesInventoryName it routes the clicked item to
 * one of four actions: open the walk menu, close, list the WalkTrails entries, or wipe them and
 * save the file. Every matched click with a non-null item ends with a sound and a cancelled event.
 */
package me.brinedex.alltrailsfree.events.inventory;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import me.brinedex.alltrailsfree.AllTrails;
import me.brinedex.alltrailsfree.Data;
import me.brinedex.alltrailsfree.handlers.SetInventoryHandler;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ParticlesInventory implements Listener
{
    private AllTrails plugin;
    FileConfiguration config;

    public ParticlesInventory(AllTrails pl)
    {
        this.plugin = pl;
        // The configuration is captured once here and reused for message keys on every click.
        this.config = plugin.getConfig();
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event)
    {
        Inventory inv = event.getInventory();
        Player player = (Player) event.getWhoClicked();
        ItemStack clickedItem = event.getCurrentItem();
        UUID uuid = player.getUniqueId();

        // The player file is read on every click in any inventory, before the title check.
        File playerFile = new File(plugin.getDataFolder() + "/Data" + "/Players/" + uuid.toString() + ".yml");
        FileConfiguration pFile = YamlConfiguration.loadConfiguration(playerFile);
        List<String> walkList = pFile.getStringList("WalkTrails");

        if (inv.getTitle().equals(Data.particlesInventoryName))
        {
            // Returns before the sound and cancellation, so a click with no current item is not
            // cancelled.
            if(clickedItem == null){
                return;
            }

            // The item checks are separate ifs compared with ItemStack.equals, so the clicked
            // stack must match the menu item in type, amount and metadata.
            if (clickedItem.equals(Data.boots()))
            {
                SetInventoryHandler.setWalkInventory(player);
            }

            if (clickedItem.equals(Data.close()))
            {
                player.closeInventory();
            }

            if (clickedItem.equals(Data.displayAll()))
            {
                player.sendMessage(Data.pluginName + ChatColor.DARK_GREEN + "Your active Walk Trails:");

                for (int i = 0; i < walkList.size(); i++)
                {
                    player.sendMessage(Data.pluginName + ChatColor.AQUA + walkList.get(i));
                }
            }

            if (clickedItem.equals(Data.removeAll()))
            {
                // When WalkTrails is already empty the loop body never runs and the key is not
                // rewritten; the file is still saved below.
                for (int i = 0; i < walkList.size(); i++)
                {
                    walkList.clear();
                    pFile.set("WalkTrails", walkList);
                }

                try
                {
                    pFile.save(playerFile);
                } catch (IOException e)
                {
                    player.sendMessage(Data.pluginName + ChatColor.RED + "Failed to clear all your trails!");
                    e.printStackTrace();
                }

                Data.sendMessage(config.getString("Messages.RemovedAllTrails"), player);
            }

            Data.playSound(player);
            event.setCancelled(true);
        }
    }
}
