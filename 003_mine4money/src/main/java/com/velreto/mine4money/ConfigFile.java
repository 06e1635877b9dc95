package com.velreto.mine4money;

import com.velreto.util.Config;

import java.io.File;
import java.util.HashMap;

import org.bukkit.plugin.Plugin;

/*
 * This class is used for generating and using a custom config file for the plugin.
 */

public class ConfigFile extends Config{
	
	public ConfigFile(final Plugin instance){
		CONFIG_FILE = new File(instance.getDataFolder(), "config.yml");
		CONFIG_HEADER = "Mine4Money Configuration";
		
		// Keys are block type ids as strings, matching the lookup in onBlockBreak; values are the
		// amounts credited.
		Prices.put("15", 250.0);
		Prices.put("14", 500.0);
		Prices.put("56", 750.0);
		Prices.put("129", 1000.0);
	}
	
	/*
	 * Config Variables
	 */
	
	public HashMap<String, Double> Prices = new HashMap<String, Double>();
	
}
