/* Stand-in for the Bukkit API, which no registry here serves: only the members that the plugins and the server stand-in call. */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	PluginManager getPluginManager();

	/** The online player of that name, or null. */
	Player getPlayer(String name);

	OfflinePlayer getOfflinePlayer(String name);

	/** Sends the message to every online player and to the console; answers how many players got it. */
	int broadcastMessage(String message);
}
