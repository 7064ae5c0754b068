/*
 * Static state and helpers shared by the trail menus. It holds the chat prefix, the titles of the
 * two menus and the 45-slot menu Inventory objects, a click sound, and the lookup of how many walk
 * trails a player may have. It also has one method per menu button that turns a material into a
 * one-item stack named in gold. Every member is static, so all players share the same prefix,
 * titles, inventories and wool stacks.
 */
package me.brinedex.alltrailsfree;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Data {

	// plugin name
	public static String pluginName = ChatColor.WHITE + "[" + ChatColor.GOLD + "AllTrailsFree" + ChatColor.WHITE + "] ";

	// inventory names
	public static String particlesInventoryName = ChatColor.GOLD + "Trails";
	/**
	 * The titles include a ChatColor code, so any comparison against an inventory title has to
	 * include the colour prefix too.
	 */
	public static String walkInventoryName = ChatColor.GOLD + "Walk Trails";

	//trails
	public static String walkTrail = "Walk";
	
	// inventories
	public static Inventory particlesInventory = Bukkit.createInventory(null, 9 * 5, particlesInventoryName);
	/**
	 * 9 * 5 gives 45 slots, five rows of nine; chest inventories need a multiple of 9. Both have a
	 * null holder and are created once, when the class initialises, so every player shown one of
	 * them sees the same Inventory object and its contents.
	 */
	public static Inventory walkInventory = Bukkit.createInventory(null, 9 * 5, walkInventoryName);
	
	// play sounds
	public static boolean playSound(Player player) {
		// Player.playSound is heard only by this player, at their own position, with volume 1 and
		// pitch 1.
		player.playSound(player.getLocation(), Sound.CLICK, 1, 1);
		// The return value is always true, so callers learn nothing about whether the sound
		// played.
		return true;
	}
	
	// get max trails a player is allowed to have
	public static int checkMaxTrail(Player player, FileConfiguration config, String trail) {
		// == compares references. The branch is taken when the caller passes walkTrail itself or
		// the literal "Walk", which Java interns to the same object. A "Walk" built at run time,
		// for example read from a file, falls through to the default of 50.
		if (trail == walkTrail){
			// Tiers are checked from highest to lowest and the first permission held wins. A
			// player with both the vip and user nodes gets MaxWalkTrailsVIP, not
			// MaxWalkTrailsUser. If the config key is missing, getInt returns 0.
			if (player.hasPermission("alltrails.maxwalktrails.sponsor")) {
				return config.getInt("TrailsConfiguration.MaxWalkTrailsSponsor");
			}
			if (player.hasPermission("alltrails.maxwalktrails.vip")) {
				return config.getInt("TrailsConfiguration.MaxWalkTrailsVIP");
			}
			if (player.hasPermission("alltrails.maxwalktrails.donator")) {
				return config.getInt("TrailsConfiguration.MaxWalkTrailsDonator");
			}
			if (player.hasPermission("alltrails.maxwalktrails.user")) {
				return config.getInt("TrailsConfiguration.MaxWalkTrailsUser");
			}
		}
		// Reached for any trail name other than walkTrail, or when the player holds none of the
		// four nodes, so the limit is then 50.
		return 50;
	}
	
	//stained glass
	public static ItemStack blackStainedGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getData());
	
	//wool
	public static ItemStack blackWool = new ItemStack(Material.WOOL, 1, DyeColor.BLACK.getData());
	/**
	 * The wool colour comes from the stack's data value, supplied by DyeColor.getData. Black and
	 * gray are the two colours kept here as shared fields.
	 */
	public static ItemStack grayWool = new ItemStack(Material.WOOL, 1, DyeColor.GRAY.getData());
	
	//Normal inventory items
	public static ItemStack barrier(){
		// Like most button methods here, this builds a fresh single-item stack and only sets a
		// gold display name on its meta. The material serves purely as the icon.
		ItemStack is = new ItemStack(Material.BARRIER, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Barrier trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack waterDrop(){
		// The three water buttons use the same water-bucket icon, so only their display names tell
		// them apart.
		ItemStack is = new ItemStack(Material.WATER_BUCKET, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Water Drop trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack waterSplash(){
		ItemStack is = new ItemStack(Material.WATER_BUCKET, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Water Splash trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack waterWake(){
		ItemStack is = new ItemStack(Material.WATER_BUCKET, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Water wake trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack cloud(){
		ItemStack is = new ItemStack(Material.WEB, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Cloud trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack crit(){
		ItemStack is = new ItemStack(Material.DIAMOND_SWORD, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Critical hit trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack critMagic(){
		ItemStack is = new ItemStack(Material.STICK, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Critical magic hit trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack dripLava(){
		ItemStack is = new ItemStack(Material.LAVA_BUCKET, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Lava drip trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack enchantmentTable(){
		ItemStack is = new ItemStack(Material.ENCHANTMENT_TABLE, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Enchantment trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack explosionNormal(){
		// The normal, large and huge explosion buttons all use TNT and differ only in name.
		ItemStack is = new ItemStack(Material.TNT, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Normal explosion trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack explosionLarge(){
		ItemStack is = new ItemStack(Material.TNT, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Large explosion trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack explosionHuge(){
		ItemStack is = new ItemStack(Material.TNT, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Huge explosion trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack fireworkSparks(){
		ItemStack is = new ItemStack(Material.FIREWORK, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Firework sparks trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack flame(){
		ItemStack is = new ItemStack(Material.FLINT_AND_STEEL, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Flame trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack footstep(){
		ItemStack is = new ItemStack(Material.GOLD_BOOTS, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Footstep trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack heart(){
		ItemStack is = new ItemStack(Material.YELLOW_FLOWER, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Heart trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack townAura(){
		ItemStack is = grayWool;
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Town aura trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack mobAppearance(){
		ItemStack is = new ItemStack(Material.MOB_SPAWNER, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Mob appearance trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack note(){
		ItemStack is = new ItemStack(Material.JUKEBOX, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Note trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack portal(){
		ItemStack is = new ItemStack(Material.OBSIDIAN, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Portal trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack redstone(){
		ItemStack is = new ItemStack(Material.REDSTONE, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Redstone trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack slime(){
		ItemStack is = new ItemStack(Material.SLIME_BALL, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Slime trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack smokeNormal(){
		// The two smoke buttons share the firework-charge icon; the name carries the difference.
		ItemStack is = new ItemStack(Material.FIREWORK_CHARGE, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Normal smoke trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack smokeLarge(){
		ItemStack is = new ItemStack(Material.FIREWORK_CHARGE, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Large smoke trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack snowShovel(){
		ItemStack is = new ItemStack(Material.GOLD_SPADE, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Snow shovel trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack snowBall(){
		ItemStack is = new ItemStack(Material.SNOW_BALL, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Snowball trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack spell(){
		// No data value is given, so this wool has the default value of 0.
		ItemStack is = new ItemStack(Material.WOOL, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Spell trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack spellMob(){
		// Starts from the shared blackWool field rather than a new ItemStack.
		ItemStack is = blackWool;
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Mob spell trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack spellMobAmbient(){
		ItemStack is = new ItemStack(Material.TRIPWIRE_HOOK, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Ambient mob spell trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack spellWitch(){
		ItemStack is = new ItemStack(Material.BREWING_STAND_ITEM, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Witch spell trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack suspendedDepth(){
		ItemStack is = new ItemStack(Material.BEDROCK, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Supspended depth trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack villagerAngry(){
		// Both villager buttons use a spawn egg with no data value, so the icons match and only
		// the names differ.
		ItemStack is = new ItemStack(Material.MONSTER_EGG, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Angry villager trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack villagerHappy(){
		ItemStack is = new ItemStack(Material.MONSTER_EGG, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Happy villanger trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	//show / remove all
	public static ItemStack displayAll(){
		// Every show, remove and control button is red wool built the same way, so their display
		// names are what tell them apart.
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Show all your active trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack displayAllHead(){
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Show all your active head trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack displayAllWalk(){
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Show all your active walk trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack displayAllArrow(){
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Show all your active Snowball trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack displayAllSnowball(){
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Show all your active snowball trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack displayAllEgg(){
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Show all your active egg trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack removeAll(){
		// The remove buttons mirror the show buttons above, one per trail group plus one for all
		// trails.
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Remove all your trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack removeAllHead(){
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Remove all your head trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack removeAllWalk(){
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Remove all your walk trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack removeAllArrow(){
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Remove all your arrow trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack removeAllSnowball(){
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Remove all your snowball trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack removeAllEgg(){
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Remove all your egg trails");
		is.setItemMeta(iMeta);
		return is;
	}
	
	//controls
	public static ItemStack close(){
		// Close and Back reuse the same red wool icon; the display name alone distinguishes them.
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Close inventory");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack back(){
		ItemStack is = new ItemStack(Material.WOOL, 1, DyeColor.RED.getData());
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Back");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack boots(){
		// Diamond boots appear on only one button here, the one labelled for changing the walking
		// trail.
		ItemStack is = new ItemStack(Material.DIAMOND_BOOTS, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "Change Walking Trail");
		is.setItemMeta(iMeta);
		return is;
	}
	
	public static ItemStack downloadFullVersion(){
		// Uses the same barrier material as barrier(), so an icon check by material alone would
		// match both buttons.
		ItemStack is = new ItemStack(Material.BARRIER, 1);
		ItemMeta iMeta = is.getItemMeta();
		iMeta.setDisplayName(ChatColor.GOLD + "For more trails, buy the full version.");
		is.setItemMeta(iMeta);
		return is;
	}
	
	//send plugin message
	public static void sendMessage(String msg, Player player){
		// The prefix is joined first, then '&' codes in msg become colour codes. For example,
		// "&aSaved" shows "Saved" in green after the gold plugin name. An '&' not followed by a
		// valid code character stays as it is.
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', pluginName + msg));
	}
}
