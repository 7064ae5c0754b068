package org.bukkit.event.player;

import org.bukkit.entity.Player;

//stand-in for Bukkit's PlayerMoveEvent: the player is already where he moved
public class PlayerMoveEvent extends PlayerEvent {

	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
