/*
 * Holds the economy's state in five String-keyed HashMaps: account balances, player-to-bank links,
 * bank-account balances, bank funds and bank owners. The Config base class binds it to economy.yml
 * in the plugin's data folder, and all maps start empty.
 */
package com.velreto.economy;

import com.velreto.util.Config;

import java.io.File;
import java.util.HashMap;

import org.bukkit.plugin.Plugin;

public class EconomyEco extends Config {
	
	public EconomyEco(Plugin plugin) {
		
		this.CONFIG_FILE = new File(plugin.getDataFolder(), "economy.yml");
        this.CONFIG_HEADER = "##################################################### #";
        this.CONFIG_HEADER += "\n             Skyoconomy Configuration                 #";
        this.CONFIG_HEADER += "\n See http://dev.bukkit.org/bukkit-plugins/skyoconomy  #";
        this.CONFIG_HEADER += "\n              for more informations.                  #";
        this.CONFIG_HEADER += "\n##################################################### #";
		
	}
	
	/**
	 * A key that is absent makes get return null, so unboxing that Double throws
	 * NullPointerException; putting an existing key replaces the old amount.
	 */
	public HashMap<String, Double> PlayersAccountsMoney = new HashMap<String, Double>();
	/**
	 * Key and value are both Strings, so each key holds exactly one String at a time.
	 */
	public HashMap<String, String> PlayersBanks = new HashMap<String, String>();
	public HashMap<String, Double> PlayersBanksMoney = new HashMap<String, Double>();
	public HashMap<String, Double> BanksMoney = new HashMap<String, Double>();
	public HashMap<String, String> BanksOwners = new HashMap<String, String>();

}
