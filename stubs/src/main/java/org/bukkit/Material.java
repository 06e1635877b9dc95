/* Stand-in for the Bukkit API, which no registry here serves: only the members that the plugins and the server stand-in call. */
package org.bukkit;

/** Block types with their legacy type ids. */
public enum Material {

	STONE(1), GOLD_ORE(14), IRON_ORE(15), DIAMOND_ORE(56), EMERALD_ORE(129);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
