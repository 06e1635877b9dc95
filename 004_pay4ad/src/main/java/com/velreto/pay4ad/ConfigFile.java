package com.velreto.pay4ad;

import com.velreto.util.Config;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class ConfigFile extends Config {
	
	// Creates the configuration file.
	
	public ConfigFile(Plugin plugin){
		// Set in the constructor so the file is known before init() runs.
		CONFIG_FILE = new File(plugin.getDataFolder(), "config.yml");
		CONFIG_HEADER = "Pay4Ad Configuration";
		CONFIG_HEADER += "\n\nAdFrequence is in milliseconds.";
	}
	
	// Variables.
	
	public String AdPrefix = "[Pay4Ad]"; // Prefix of all advertisements.
	public double AdPrice = 1000; // The price of an advertisement.
	public int AdRepetition = 10; // How many times a message is broadcasted.
	/**
	 * In milliseconds: 1200000 is 20 minutes between broadcasts.
	 */
	public int AdFrequence = 1200000; // Frequence of advertisements.
}
