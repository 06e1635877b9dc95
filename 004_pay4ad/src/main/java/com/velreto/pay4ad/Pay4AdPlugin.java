/*
 * Lets players pay from an economy account to have a message broadcast repeatedly to the whole
 * server. onEnable loads the configuration and binds the economy API, and disables the plugin if
 * either step fails. onCommand charges AdPrice, then starts one java.util.Timer per ad whose task
 * broadcasts the prefix and message every AdFrequence milliseconds until AdRepetition runs out.
 * Running timers share one list: commands add to it, each finished task removes its own timer, and
 * onDisable cancels any still running. Console senders skip the permission check and payment.
 */
package com.velreto.pay4ad;

import com.velreto.economy.EconomyPlugin;
import com.velreto.economy.api.Skyoconomy;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Pay4AdPlugin extends JavaPlugin {
	
	public ConfigFile config;
	// Get the EconomyPlugin chosen API.
	public static Skyoconomy economy;
	// The timers of the ads still being repeated.
	private final List<Timer> timers = new CopyOnWriteArrayList<Timer>();
	
	@Override
	public void onEnable(){
		try{
			// Loading of the configuration file.
			config = new ConfigFile(this);
			config.init();
			if(!this.loadEconomy()){
				getServer().getPluginManager().disablePlugin(this);
			}
		}
		catch(Exception ex){
			// If there is a problem.
			getLogger().log(Level.SEVERE, "Error : " + ex);
			getServer().getPluginManager().disablePlugin(this);
		}
	}
	
	@Override
	public void onDisable(){
		// Ads still being repeated stop with the plugin.
		for(Timer t : timers){
			t.cancel();
		}
	}
	
	/**
	 * Capability to get EconomyPlugin Chosen API.
	 * @return Return if loading is a success.
	 */
	
	public boolean loadEconomy() {
		// Check for Skyoconomy
		if (this.getServer().getPluginManager().getPlugin("Skyoconomy") != null){
			// The API comes from EconomyPlugin's static field once a plugin named Skyoconomy is
			// present; without it this returns false and onEnable disables Pay4Ad.
			economy = EconomyPlugin.economy;
			System.out.println("[Pay4Ad] Skyoconomy has been loaded and initialized with success !");
			return true;
		}
		return false;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player player = null;
		String playername = null;
		
		if(sender instanceof Player){
			player = (Player) sender;
			playername = player.getName();
		}
		
		if(cmd.getName().equalsIgnoreCase("advertise")){
			// If there is no player at the sender.
			if (!(sender instanceof Player)){
				String str = "";
				for(int i = 0; i <args.length; i++){
					// Each word gets a leading space so the message sits apart from the prefix,
					// e.g. args {"Buy","now"} gives " Buy now".
					str += " " + args[i];
				}
				sender.sendMessage(ChatColor.GREEN + "Thanks ! Your advertissement will be displayed " + config.AdRepetition + " times.");
				Timer t = new Timer();
				timers.add(t);
				// A delay of 0 broadcasts at once; with the defaults that is 10 broadcasts 1200000
				// ms (20 minutes) apart.
				t.schedule(new sendAdvertissement(sender,str,t), 0, config.AdFrequence);
				return true;
			}
			else{
				if (args.length > 0 && args[0] != null){
					if (player.hasPermission("pay4ad.advertise")){
						if (!economy.hasAccount(playername)){
							economy.createPlayerAccount(playername);
						}
						double balance = economy.getPlayerAccountMoney(playername);
						if (balance >= config.AdPrice){
							// The price is taken by writing the reduced balance, and the ad is
							// scheduled only on SUCCESS; any other result leaves nothing running.
							switch(economy.setPlayerAccountMoney(playername, balance - config.AdPrice)){
								case ERROR:{
									sender.sendMessage(ChatColor.RED + "An error occured, please try again later !");
									break;
								}
								case SUCCESS:{
									String str = "";
									for(int i = 0; i <args.length; i++){
										str += " " + args[i];
									}
									sender.sendMessage(ChatColor.GREEN + "Thanks ! Your advertissement will be displayed " + config.AdRepetition + " times.");
									Timer t = new Timer();
									timers.add(t);
									t.schedule(new sendAdvertissement(sender,str,t), 0, config.AdFrequence);
									break;
								}
								default: break;
							}
						}
						else{
							double d = config.AdPrice;
							String moneyname;
							// The singular currency name is used only for prices from 1 up to but
							// not including 2, e.g. 1.5 is singular and 1000 plural.
							if ((d >=1) && (d <2)){
								moneyname = economy.getCurrencyName(true);
							}
							else{
								moneyname = economy.getCurrencyName(false);
							}
							sender.sendMessage(ChatColor.RED + "You need " + d + " " + moneyname + " to advertise !");
						}
					}
					else{
						sender.sendMessage(ChatColor.RED + "You don't have permission to advertise !");
					}
				}
				else{
					sender.sendMessage(ChatColor.RED + "Please set an advertissement message !");
				}
			}
		}
		return true;
	}
	
	
	
	class sendAdvertissement extends TimerTask
	{
		private final String ad;
		private final CommandSender advertisser;
		private final Timer t;
		private int AdRepetition;
		
		public sendAdvertissement(CommandSender advertisser, String ad, Timer t){
			this.ad = ad;
			this.advertisser = advertisser;
			this.t = t;
			// The count is copied per ad, so changing the config later does not affect ads already
			// running.
			this.AdRepetition = config.AdRepetition;
		}

		public void run()
		{
			try{
				Bukkit.broadcastMessage(config.AdPrefix + ad);
				AdRepetition--;
				// With a count of 10, the tenth run reaches 0, tells the advertiser, stops the
				// timer and drops it from the shared list.
				if (AdRepetition == 0){
					advertisser.sendMessage(ChatColor.GREEN + "Your advertissement is over.");
					t.cancel();
					timers.remove(t);
				}
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
}
