/* Stand-in for the Bukkit API, which no registry here serves: only the members that the plugins and the server stand-in call. */
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);
}
