package org.bukkit.event;

//stand-in for Bukkit's Listener
public interface Listener {
}
