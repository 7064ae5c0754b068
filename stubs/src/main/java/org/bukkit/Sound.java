package org.bukkit;

//stand-in for Bukkit's Sound: the one sound this plug-in plays
public enum Sound {
	CLICK
}
