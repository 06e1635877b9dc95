/*
 * Holds the plugin's general settings as public fields with defaults. The constructor only sets
 * where the Config base class keeps them: config.yml in the plugin's data folder. It also sets the
 * header text, built by concatenation with "\n" separating its lines.
 */
package com.velreto.economy;

import com.velreto.util.Config;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class EconomyConfig extends Config {
	
	public EconomyConfig(Plugin plugin) {
		
		this.CONFIG_FILE = new File(plugin.getDataFolder(), "config.yml");
        this.CONFIG_HEADER = "##################################################### #";
        this.CONFIG_HEADER += "\n             Skyoconomy Configuration                 #";
        this.CONFIG_HEADER += "\n See http://dev.bukkit.org/bukkit-plugins/skyoconomy  #";
        this.CONFIG_HEADER += "\n              for more informations.                  #";
        this.CONFIG_HEADER += "\n##################################################### #";
		
	}
	
	/**
	 * Boolean switches default to checking for updates and to keeping account money on death; the
	 * two currency names cover singular and plural amounts.
	 */
	public boolean AutoCheckForUpdates = true;
	public boolean LosePlayerAccountMoneyOnDeath = false;
	public String CurrencyNameSingular = "Skyodollar";
	public String CurrencyNamePlural = "Skyodollars";

}
