package org.bukkit.event.player;

import org.bukkit.entity.Player;

//stand-in for Bukkit's PlayerEvent: an event about one player
public abstract class PlayerEvent {

	private final Player player;

	public PlayerEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
