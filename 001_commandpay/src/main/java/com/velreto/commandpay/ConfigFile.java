/*
 * Gives the Config base class its file and header, and seeds Prices, which maps a command's text
 * to its cost, with defaults.
 */
package com.velreto.commandpay;

import com.velreto.util.Config;

import java.io.File;
import java.util.HashMap;

import org.bukkit.plugin.Plugin;

public class ConfigFile extends Config {
	
	public HashMap<String, Double> Prices = new HashMap<String, Double>();
	
	public ConfigFile(Plugin plugin){
		CONFIG_FILE = new File(plugin.getDataFolder(), "config.yml");
        CONFIG_HEADER = "CommandPay Configuration";
        CONFIG_HEADER += "You must put your command in LOWER cases !";
        Prices.put("give", 500d); // Default price for each paid command.
        Prices.put("kick", 250d);
  	}
	
}
