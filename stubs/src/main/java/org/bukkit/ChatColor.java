/* Stand-in for the Bukkit API, which no registry here serves: only the members that the plugins and the server stand-in call. */
package org.bukkit;

public enum ChatColor {

	GOLD('6'), GREEN('a'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
