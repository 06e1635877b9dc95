/*
 * Charges players economy money for configured commands before they run. onEnable builds and
 * initializes the config, then registers this class as a listener only if the Skyoconomy plugin is
 * present, and otherwise disables the plugin. For each command, the text after the leading slash
 * is looked up whole in the Prices map. Players without the permission pay that price from their
 * account, and the command is cancelled when payment fails or funds are short.
 */
package com.velreto.commandpay;

import com.velreto.economy.EconomyPlugin;
import com.velreto.economy.api.Skyoconomy;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandPayPlugin extends JavaPlugin implements Listener {
	
	public ConfigFile config;
	/**
	 * Set by loadEconomy and read by the command handler.
	 */
	public static Skyoconomy economy;
	
	@Override
	public void onEnable(){
		try{
			config = new ConfigFile(this);
			config.init();
			if(loadEconomy())
				getServer().getPluginManager().registerEvents(this, this);
			else getServer().getPluginManager().disablePlugin(this);
		}
		catch(Exception ex){
			getLogger().log(Level.SEVERE, "Error : " + ex);
			getServer().getPluginManager().disablePlugin(this);
		}
	}

	/**
	 * Load the economy.
	 * 
	 */
	
    public boolean loadEconomy(){
    	if(getServer().getPluginManager().getPlugin("Skyoconomy") != null){
    		economy = EconomyPlugin.economy;
			System.out.println("[CommandPay] Skyoconomy has been loaded and initialized with success !");
			return true;
    	}
    	return false;
    }

    /**
     * Detect that a player execute a command.
     * 
     * @param e The main event.
     * 
     */
    
	@EventHandler
    public void onPlayerCommandPreprocessEvent(final PlayerCommandPreprocessEvent e){
		// The arguments are part of the key, so "/give Steve" looks up "give Steve" and does not
		// match "give".
		if(config.Prices.get(e.getMessage().substring(1)) != null){
			Player p = e.getPlayer();
			String playername = e.getPlayer().getName();
			// Players with this permission skip payment, and the command runs free.
			if(!p.hasPermission("pay4ad.advertise")){
				// The account is created first so the balance read below has an account behind it.
				if(!economy.hasAccount(playername))
	    			economy.createPlayerAccount(playername);
	    		double balance = economy.getPlayerAccountMoney(playername);
	    		// An equal balance passes: with 500 and a price of 500 for give, the new balance
	    		// is 0.
	    		if(balance >= config.Prices.get(e.getMessage().substring(1))){
	    			switch(economy.setPlayerAccountMoney(playername, balance - config.Prices.get(e.getMessage().substring(1)))){
	    			case ERROR:
	    				p.sendMessage(ChatColor.RED + "An error occured, please try again later !");
	    				e.setCancelled(true);
	    				break;
	    			case SUCCESS:
	    				p.sendMessage(ChatColor.GREEN + "Thanks ! Your command is executed with success !");
	    				break;
	    			// Any other result leaves the command uncancelled and sends no message.
	    			default:
	    				break;
	    			}
	    		}
	    		else{
	    			double d = config.Prices.get(e.getMessage().substring(1));
	    			String moneyname;
	    			// The singular currency name is used only for prices in [1, 2), for example
	    			// 1.5, and the plural for others such as 250.
	    			if(d >= 1 && d < 2)
	    				moneyname = economy.getCurrencyName(true);
	    			else moneyname = economy.getCurrencyName(false);
	    			p.sendMessage(ChatColor.RED + "You need " + d + " " + moneyname + " to advertise !");
	    			// The command is cancelled when funds are short, as when the payment fails.
	    			e.setCancelled(true);
	    		}
			}
		}		
	}

}
