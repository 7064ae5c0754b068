package org.bukkit.command;

//stand-in for Bukkit's CommandSender: whoever a message can be sent to
public interface CommandSender {

	void sendMessage(String message);
}
