/*
 * Pays players for breaking blocks. On enable, it builds and initializes the config. It then
 * registers itself as a block-break listener if the economy plugin is found, and otherwise
 * disables itself. Each break looks up the block's numeric type id in the config price map,
 * credits that amount to the player, and reports the outcome in chat.
 */
package com.velreto.mine4money;

import com.velreto.economy.EconomyPlugin;
import com.velreto.economy.api.Skyoconomy;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MinePlugin extends JavaPlugin implements Listener{
	
	public ConfigFile config;
	/**
	 * Set by loadEconomy; onBlockBreak depends on it, since the listener is registered only after
	 * loadEconomy returns true.
	 */
	public static Skyoconomy economy;
	
	@Override
	public void onEnable() {
		try {
			config = new ConfigFile(this);
		config.init();
		
		if(loadEconomy()){
			getServer().getPluginManager().registerEvents(this, this);
		}
		else{
			getServer().getPluginManager().disablePlugin(this);
		}
		} catch (Exception ex) {
			getLogger().log(Level.SEVERE, "Error : " + ex);
			getServer().getPluginManager().disablePlugin(this);
		}
	}
	
	public boolean loadEconomy(){
		if(getServer().getPluginManager().getPlugin("Skyoconomy") != null){
			economy = EconomyPlugin.economy;			
			System.out.println("[Mine4Money] Skyoconomy has been loaded and initialized with success !");
			
			return true;
		}
		
		return false;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player player = e.getPlayer();
		
		String id = ("" + e.getBlock().getType().getId());
		// Concatenation turns a missing price into the text "null", which the check below skips;
		// block id 14 gives "500.0".
		String s = ("" + config.Prices.get(id));
		
		if(player.hasPermission("mine4money.earn")){
			try{
				// "null" means no price is configured for this block
				if(!s.equals("" + null)){
					switch(economy.addPlayerAccountMoney(player.getName(), Double.parseDouble(s))){
					case SUCCESS:
						String moneyname;
						// Amounts in [1, 2), such as 1.5, use the singular currency name; others,
						// such as 250.0, use the plural.
						if(Double.parseDouble(s) >= 1 && Double.parseDouble(s) < 2){
							moneyname = economy.getCurrencyName(true);
						}
						else{
							moneyname = economy.getCurrencyName(false);
						}
						
						player.sendMessage(ChatColor.GOLD + "Thanks for mining ! You have been credited " + s + " " + moneyname + " !");
						break;
					case ERROR:
						player.sendMessage(ChatColor.RED + "Error, you are not credited !");
						break;
					case PLAYER_NO_ACCOUNT:
						player.sendMessage(ChatColor.RED + "You don't have an account on this server so you can't be credited for mining :/");
						break;
					default:
						break;
					}
				}
			}
			catch (Exception ex){
				// Any exception from parsing the price or from the economy call is shown to the
				// player and printed.
				player.sendMessage(ChatColor.RED + "The server owner has misconfigured Mine4Money, please tell him this error :\n" + ex);
				ex.printStackTrace();
			}
		}
	}
}
