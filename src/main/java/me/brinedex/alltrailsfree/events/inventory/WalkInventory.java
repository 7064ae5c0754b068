/*
 * Handles clicks in the walk-trail menu, whose title must equal Data.walkInventoryName. Each click
 * loads the player's YAML file, and the clicked item selects one action: go back to the shared
 * particles inventory, close, list or clear WalkTrails, or toggle one named trail string in that
 * list. Toggling needs a permission node per trail. It removes the string when it is present and
 * adds it only while the list is below the cap from Data.checkMaxTrail. All edits land in the
 * in-memory pFile, which is written to disk once near the end of the handler.
 */
package me.brinedex.alltrailsfree.events.inventory;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import me.brinedex.alltrailsfree.AllTrails;
import me.brinedex.alltrailsfree.Data;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Registered as a Bukkit listener; each handler call works on its own freshly loaded copy of the
 * player file, so no per-player state is kept between clicks.
 */
public class WalkInventory implements Listener
{
    /**
     * Used for the data folder path and for plugin.getConfig() at click time.
     */
    private AllTrails plugin;
    /**
     * Package-private and set once in the constructor; used for permission-denied, cap and clear
     * messages and passed to Data.checkMaxTrail.
     */
    FileConfiguration config;

    public WalkInventory(AllTrails pl)
    {
        plugin = pl;

        this.config = plugin.getConfig();
    }

    /**
     * The title comparison below is the only filter, so any inventory sharing the walk menu's
     * title gets this behaviour.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event)
    {
        Inventory inv = event.getInventory();
        ItemStack clickedItem = event.getCurrentItem();
        Player player = (Player) event.getWhoClicked();
        UUID uuid = player.getUniqueId();
        // Holds the string a toggle branch writes into or removes from WalkTrails; only the branch
        // whose item matched assigns it.
        String add;

        // Builds Data/Players/<uuid>.yml under the plugin data folder, one file per player, and
        // loads it on every click before any title check.
        File playerFile = new File(plugin.getDataFolder() + "/Data" + "/Players/" + uuid.toString() + ".yml");
        // YamlConfiguration.loadConfiguration gives an empty configuration when the file does not
        // exist, so a new player starts with an empty WalkTrails list and the save below writes
        // the file.
        FileConfiguration pFile = YamlConfiguration.loadConfiguration(playerFile);

        if (inv.getTitle().equals(Data.walkInventoryName))
        {
            // An empty slot returns here before the save, sound and cancellation, so such a click
            // is left uncancelled.
            if(clickedItem == null){
                return;
            }

            // Opening the particles inventory does not end this call; the remaining item checks
            // still run, the file is still saved and the click is cancelled.
            if (clickedItem.equals(Data.back()))
            {
                player.openInventory(Data.particlesInventory);
            }

            if (clickedItem.equals(Data.close()))
            {
                player.closeInventory();
            }

            // Lists each stored trail string on its own line after a header; an empty list prints
            // only the header.
            if (clickedItem.equals(Data.displayAllWalk()))
            {
                List<String> list = pFile.getStringList("WalkTrails");
                player.sendMessage(Data.pluginName + ChatColor.DARK_GREEN + "Your active Walk Trails:");

                for (int i = 0; i < list.size(); i++)
                {
                    player.sendMessage(Data.pluginName + ChatColor.AQUA + list.get(i));
                }
            }

            // Clearing only changes pFile in memory; the confirmation is sent before the save at
            // the end, so it appears even if that save fails.
            if (clickedItem.equals(Data.removeAllWalk()))
            {
                List<String> list = pFile.getStringList("WalkTrails");

                list.clear();
                pFile.set("WalkTrails", list);

                Data.sendMessage(config.getString("Messages.RemovedWalkTrails"), player);
            }
            
            // Each trail button follows the same toggle: permission check, then remove if present,
            // else add if below the cap. Example with a cap of 2 and WalkTrails [CLOUD, CRIT]:
            // clicking this item finds BARRIER absent, 2 < 2 is false, so MaxTrailsWalk is sent;
            // clicking the CRIT button instead removes it, leaving [CLOUD].
            if (clickedItem.equals(Data.barrier()))
            {
                // Without the permission nothing changes, and removing an already stored BARRIER
                // is also blocked, since the remove branch sits inside this check.
                if (player.hasPermission("alltrails.walktrail.barrier"))
                {
                    add = "BARRIER";
                    List<String> list = pFile.getStringList("WalkTrails");

                    // contains decides the direction of the toggle, so a string appears in
                    // WalkTrails at most once through this menu.
                    if (!list.contains(add))
                    {
                        // The cap is fetched on every add for this player and compared against the
                        // current size, so reaching the cap blocks additions but never removals.
                        if (list.size() < Data.checkMaxTrail(player, config, Data.walkTrail))
                        {
                            // The edited list is written back with set, so pFile holds the change
                            // for the save at the end of the handler.
                            list.add(add);
                            pFile.set("WalkTrails", list);

                            // Added and Removed messages are read through plugin.getConfig() at
                            // click time, while the other messages use the config field captured
                            // in the constructor.
                            Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Added.Barrier"), player);
                        } else
                        {
                            Data.sendMessage(config.getString("Messages.MaxTrailsWalk"), player);
                        }
                    } else
                    {
                        // List.remove(Object) removes only the first equal entry.
                        list.remove(add);
                        pFile.set("WalkTrails", list);

                        Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Removed.Barrier"), player);
                    }
                } else
                    {
                    Data.sendMessage(config.getString("Messages.NoPermWalkTrail"), player);
                }
            }

            // Same toggle as BARRIER, gated by alltrails.walktrail.waterdrop and storing
            // WATER_DROP.
            if (clickedItem.equals(Data.waterDrop()))
            {
                if (player.hasPermission("alltrails.walktrail.waterdrop"))
                {
                    add = "WATER_DROP";
                    List<String> list = pFile.getStringList("WalkTrails");

                    if (!list.contains(add))
                    {
                        if (list.size() < Data.checkMaxTrail(player, config, Data.walkTrail))
                        {
                            list.add(add);
                            pFile.set("WalkTrails", list);

                            Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Added.WaterDrop"), player);
                        } else
                        {
                            Data.sendMessage(config.getString("Messages.MaxTrailsWalk"), player);
                        }
                    } else
                        {
                        list.remove(add);
                        pFile.set("WalkTrails", list);

                        Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Removed.WaterDrop"), player);
                    }
                } else
                    {
                    Data.sendMessage(config.getString("Messages.NoPermWalkTrail"), player);
                }
            }

            // Toggles WATER_SPLASH under alltrails.walktrail.watersplash, reporting through the
            // WaterSplash message keys.
            if (clickedItem.equals(Data.waterSplash()))
            {
                if (player.hasPermission("alltrails.walktrail.watersplash"))
                {
                    add = "WATER_SPLASH";
                    List<String> list = pFile.getStringList("WalkTrails");

                    if (!list.contains(add))
                    {
                        if (list.size() < Data.checkMaxTrail(player, config, Data.walkTrail))
                        {
                            list.add(add);
                            pFile.set("WalkTrails", list);

                            Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Added.WaterSplash"), player);
                        } else
                        {
                            Data.sendMessage(config.getString("Messages.MaxTrailsWalk"), player);
                        }
                    } else
                    {
                        list.remove(add);
                        pFile.set("WalkTrails", list);

                        Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Removed.WaterSplash"), player);
                    }
                } else
                    {
                    Data.sendMessage(config.getString("Messages.NoPermWalkTrail"), player);
                }
            }

            // Toggles WATER_WAKE under alltrails.walktrail.waterwake; like every toggle, the cap
            // check uses the size before the add, so a cap of 3 allows a third entry when two are
            // stored.
            if (clickedItem.equals(Data.waterWake()))
            {
                if (player.hasPermission("alltrails.walktrail.waterwake"))
                {
                    add = "WATER_WAKE";
                    List<String> list = pFile.getStringList("WalkTrails");

                    if (!list.contains(add))
                    {
                        if (list.size() < Data.checkMaxTrail(player, config, Data.walkTrail))
                        {
                            list.add(add);
                            pFile.set("WalkTrails", list);

                            Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Added.WaterWake"), player);
                        } else
                        {
                            Data.sendMessage(config.getString("Messages.MaxTrailsWalk"), player);
                        }
                    } else
                    {
                        list.remove(add);
                        pFile.set("WalkTrails", list);

                        Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Removed.WaterWake"), player);
                    }
                } else
                    {
                    Data.sendMessage(config.getString("Messages.NoPermWalkTrail"), player);
                }
            }

            // Toggles CLOUD under alltrails.walktrail.cloud; the denial message is the shared
            // NoPermWalkTrail key, not a per-trail one.
            if (clickedItem.equals(Data.cloud()))
            {
                if (player.hasPermission("alltrails.walktrail.cloud"))
                {
                    add = "CLOUD";
                    List<String> list = pFile.getStringList("WalkTrails");

                    if (!list.contains(add))
                    {
                        if (list.size() < Data.checkMaxTrail(player, config, Data.walkTrail))
                        {
                            list.add(add);
                            pFile.set("WalkTrails", list);

                            Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Added.Cloud"), player);
                        } else
                        {
                            Data.sendMessage(config.getString("Messages.MaxTrailsWalk"), player);
                        }
                    } else
                    {
                        list.remove(add);
                        pFile.set("WalkTrails", list);

                        Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Removed.Cloud"), player);
                    }
                } else
                    {
                    Data.sendMessage(config.getString("Messages.NoPermWalkTrail"), player);
                }
            }

            // Toggles CRIT under alltrails.walktrail.crit; its message keys use the word Critical
            // rather than the stored string.
            if (clickedItem.equals(Data.crit()))
            {
                if (player.hasPermission("alltrails.walktrail.crit"))
                {
                    add = "CRIT";
                    List<String> list = pFile.getStringList("WalkTrails");

                    if (!list.contains(add))
                    {
                        if (list.size() < Data.checkMaxTrail(player, config, Data.walkTrail))
                        {
                            list.add(add);
                            pFile.set("WalkTrails", list);

                            Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Added.Critical"), player);
                        } else
                        {
                            Data.sendMessage(config.getString("Messages.MaxTrailsWalk"), player);
                        }
                    } else
                    {
                        list.remove(add);
                        pFile.set("WalkTrails", list);

                        Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Removed.Critical"), player);
                    }
                } else
                    {
                    Data.sendMessage(config.getString("Messages.NoPermWalkTrail"), player);
                }
            }

            // Toggles CRIT_MAGIC under alltrails.walktrail.critmagic with the CriticalMagic
            // message keys.
            if (clickedItem.equals(Data.critMagic()))
            {
                if (player.hasPermission("alltrails.walktrail.critmagic"))
                {
                    add = "CRIT_MAGIC";
                    List<String> list = pFile.getStringList("WalkTrails");

                    if (!list.contains(add))
                    {
                        if (list.size() < Data.checkMaxTrail(player, config, Data.walkTrail))
                        {
                            list.add(add);
                            pFile.set("WalkTrails", list);

                            Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Added.CriticalMagic"), player);
                        } else
                        {
                            Data.sendMessage(config.getString("Messages.MaxTrailsWalk"), player);
                        }
                    } else
                    {
                        list.remove(add);
                        pFile.set("WalkTrails", list);

                        Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Removed.CriticalMagic"), player);
                    }
                } else
                    {
                    Data.sendMessage(config.getString("Messages.NoPermWalkTrail"), player);
                }
            }

            // Toggles DRIP_LAVA under alltrails.walktrail.driplava; messages come from the
            // LavaDrip keys, so the stored string and key name differ in word order.
            if (clickedItem.equals(Data.dripLava()))
            {
                if (player.hasPermission("alltrails.walktrail.driplava"))
                {
                    add = "DRIP_LAVA";
                    List<String> list = pFile.getStringList("WalkTrails");

                    if (!list.contains(add))
                    {
                        if (list.size() < Data.checkMaxTrail(player, config, Data.walkTrail))
                        {
                            list.add(add);
                            pFile.set("WalkTrails", list);

                            Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Added.LavaDrip"), player);
                        } else
                            {
                            Data.sendMessage(config.getString("Messages.MaxTrailsWalk"), player);
                        }
                    } else
                        {
                        list.remove(add);
                        pFile.set("WalkTrails", list);

                        Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Removed.LavaDrip"), player);
                    }
                } else
                    {
                    Data.sendMessage(config.getString("Messages.NoPermWalkTrail"), player);
                }
            }


            // Toggles ENCHANTMENT_TABLE, but the permission node is the shorter
            // alltrails.walktrail.enchant.
            if (clickedItem.equals(Data.enchantmentTable()))
            {
                if (player.hasPermission("alltrails.walktrail.enchant"))
                {
                    add = "ENCHANTMENT_TABLE";
                    List<String> list = pFile.getStringList("WalkTrails");

                    if (!list.contains(add))
                    {
                        if (list.size() < Data.checkMaxTrail(player, config, Data.walkTrail))
                        {
                            list.add(add);
                            pFile.set("WalkTrails", list);

                            Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Added.EnchantmentTable"), player);
                        } else
                            {
                            Data.sendMessage(config.getString("Messages.MaxTrailsWalk"), player);
                        }
                    } else
                        {
                        list.remove(add);
                        pFile.set("WalkTrails", list);

                        Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Removed.EnchantmentTable"), player);
                    }
                } else
                    {
                    Data.sendMessage(config.getString("Messages.NoPermWalkTrail"), player);
                }
            }

            // Toggles EXPLOSION_NORMAL under alltrails.walktrail.explosion.normal with the
            // ExplosionNormal message keys.
            if (clickedItem.equals(Data.explosionNormal()))
            {
                if (player.hasPermission("alltrails.walktrail.explosion.normal"))
                {
                    add = "EXPLOSION_NORMAL";
                    List<String> list = pFile.getStringList("WalkTrails");

                    if (!list.contains(add))
                    {
                        if (list.size() < Data.checkMaxTrail(player, config, Data.walkTrail))
                        {
                            list.add(add);
                            pFile.set("WalkTrails", list);

                            Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Added.ExplosionNormal"), player);
                        } else
                        {
                            Data.sendMessage(config.getString("Messages.MaxTrailsWalk"), player);
                        }
                    } else
                    {
                        list.remove(add);
                        pFile.set("WalkTrails", list);

                        Data.sendMessage(plugin.getConfig().getString("Messages.WalkTrail.Removed.ExplosionNormal"), player);
                    }
                } else
                {
                    Data.sendMessage(config.getString("Messages.NoPermWalkTrail"), player);
                }
            }

            // Only sends a chat line; it changes no data, though the file is still saved below.
            if (clickedItem.equals(Data.downloadFullVersion())){
                player.sendMessage(Data.pluginName + ChatColor.RED + "Buy the full version for more trails!");
            }

            // This is the single write for all branches. It runs on every matched click with a
            // non-null item, even ones that changed nothing, and on failure it only prints the
            // stack trace, so the player has already seen a success message.
            try{
                pFile.save(playerFile);
            }catch(IOException e){
                e.printStackTrace();
            }

            // Sound and cancellation happen for every non-null click in this menu, which keeps the
            // menu items from being taken.
            Data.playSound(player);
        event.setCancelled(true);
        }
    }
}
