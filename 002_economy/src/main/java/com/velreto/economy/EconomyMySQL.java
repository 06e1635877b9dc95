/*
 * Holds the database connection settings as public fields, bound to mysql.yml in the plugin's data
 * folder through the Config base class. The host, database, user and password defaults are generic
 * placeholder text that each server supplies for itself.
 */
package com.velreto.economy;

import com.velreto.util.Config;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class EconomyMySQL extends Config {

	public EconomyMySQL(Plugin plugin) {
		
		this.CONFIG_FILE = new File(plugin.getDataFolder(), "mysql.yml");
        this.CONFIG_HEADER = "##################################################### #";
        this.CONFIG_HEADER += "\n                 Skyoconomy MySQL                     #";
        this.CONFIG_HEADER += "\n See http://dev.bukkit.org/bukkit-plugins/skyoconomy  #";
        this.CONFIG_HEADER += "\n              for more informations.                  #";
        this.CONFIG_HEADER += "\n##################################################### #";
		
	}
	
	public String MySQLVersion = "";
	public boolean MySQL_Use = false;
	public String MySQL_Host = "localhost";
	/**
	 * A boxed Integer that defaults to 3306, the standard MySQL port.
	 */
	public Integer MySQL_Port = 3306;
	public String MySQL_DataBase = "database";
	public String MySQL_User = "YOUR_USER";
	public String MySQL_Password = "YOUR_PASSWORD";

}
