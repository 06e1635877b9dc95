/* Stand-in for the Bukkit API, which no registry here serves: only the members that the plugins and the server stand-in call. */
package org.bukkit;

public interface OfflinePlayer {

	String getName();

	boolean isOnline();
}
