package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

//stand-in for Bukkit's World: the players in it
public class World {

	private final List<Player> players = new ArrayList<Player>();

	public List<Player> getPlayers() {
		return players;
	}
}
