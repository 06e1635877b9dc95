/*
 * Runs an economy and bank plugin on a Bukkit server. onEnable builds the config, messages, eco
 * and MySQL helpers in that order, stores them and the Skyoconomy API in static fields, registers
 * this class as its own event listener and starts metrics. Join and death events keep player
 * wallets in step, creating a missing account and, when configured, zeroing money on death.
 * onCommand routes /economy, /bank and /skyoconomy by command name, argument count and first
 * argument, checks a permission node, calls Skyoconomy, and maps each result code to a message
 * field whose placeholders such as /money/, /moneyname/, /player/ and /bank/ it fills in. onEnable
 * must set the static fields before any handler or command runs.
 */
package com.velreto.economy;

import com.velreto.economy.api.Skyoconomy;
import com.velreto.util.Metrics;
import com.velreto.util.Updater;

import java.io.IOException;
import java.io.PrintStream;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EconomyPlugin extends JavaPlugin implements Listener {
	
	/**
	 * onEnable assigns this and the other static fields below. Until then they hold null, so the
	 * handlers and onCommand, which read them through the class name, rely on enable having run
	 * first.
	 */
	public static EconomyConfig config;
	public static EconomyMessages messages;
	public static EconomyEco eco;
	public static EconomyMySQL mysql;
	/**
	 * Every account, bank and top-list call in this class goes through this field. Its initialize
	 * result decides whether the plugin stays enabled.
	 */
	public static Skyoconomy economy;
	
	/**
	 * Each helper is constructed and initialized before the next one is created, and the whole
	 * sequence sits in one try. An exception at any step therefore skips the remaining steps and
	 * leaves the later static fields null. When initialize returns false the plugin is disabled,
	 * but the method does not return there, so startMetrics still runs afterwards.
	 */
	@Override
	public void onEnable() {
		try {
			// Wraps the existing standard output in a PrintStream with autoflush and UTF-8
			// encoding. That constructor declares UnsupportedEncodingException, a checked
			// exception that the catch below handles.
			System.setOut(new PrintStream(System.out, true, "UTF-8"));
			EconomyPlugin.config = new EconomyConfig(this);
			EconomyPlugin.config.init();
			EconomyPlugin.messages = new EconomyMessages(this);
			EconomyPlugin.messages.init();
			EconomyPlugin.eco = new EconomyEco(this);
			EconomyPlugin.eco.init();
			EconomyPlugin.mysql = new EconomyMySQL(this);
			EconomyPlugin.mysql.init();
			// The version from the plugin description is written into the MySQL helper before
			// save, so what save stores carries the running plugin's version.
			EconomyPlugin.mysql.MySQLVersion = this.getDescription().getVersion();
			EconomyPlugin.mysql.save();
			// Registers onPlayerJoin and onPlayerDeath with this plugin as owner; Bukkit finds
			// them through their @EventHandler annotations.
			this.getServer().getPluginManager().registerEvents(this, this);
			EconomyPlugin.economy = new Skyoconomy();
			if(!EconomyPlugin.economy.initialize()) {
				this.getServer().getPluginManager().disablePlugin(this);
			}
			this.startMetrics();
		}
		catch(Exception ex) {
			// Only the exception's toString text is logged, with no stack trace, and the plugin is
			// disabled no matter which step failed.
			this.getLogger().log(Level.SEVERE, "[ERROR] " + ex);
			this.getServer().getPluginManager().disablePlugin(this);
		}
	}
	/**
	 * Builds a Metrics graph named UpdateGraph with a single plotter, then starts Metrics. The
	 * plotter reports the value 1 under a column named after the AutoCheckForUpdates setting. An
	 * IOException from Metrics is logged but leaves the plugin running.
	 */
	private void startMetrics() {
		try {
			Metrics metrics = new Metrics(this);
			Metrics.Graph updateGraph = metrics.createGraph("UpdateGraph");
			updateGraph.addPlotter(new Metrics.Plotter("Checking for Updates") {
				@Override
				public int getValue() {
					return 1;
				}
				@Override
				public String getColumnName() {
					// The setting is read each time the column name is asked for, not once, so the
					// column follows the current AutoCheckForUpdates value: true gives Yes and
					// false gives No.
					if(config.AutoCheckForUpdates) {
						return "Yes";
					}
					else if(!config.AutoCheckForUpdates) {
						return "No";
					}
					else {
						return "Maybe";						
					}
				}
			});
			metrics.start();	
		}
		catch(IOException ex) {
			this.getLogger().log(Level.SEVERE, "[ERROR] " + ex);
		}
	}
	/**
	 * Asks Updater about the slug skyoconomy for this plugin's jar with update type NO_DOWNLOAD,
	 * then tells the sender the result. Any exception is logged and the sender gets no message.
	 */
	private void checkForUpdates(CommandSender sender) {
		try {
			Updater updater = new Updater(this, "skyoconomy", this.getFile(), Updater.UpdateType.NO_DOWNLOAD, false);
			Updater.UpdateResult result = updater.getResult();
			// Only NO_UPDATE, FAIL_DBO and UPDATE_AVAILABLE produce a message; every other result
			// falls to default and the sender hears nothing.
			switch(result) {
			case NO_UPDATE:
				sender.sendMessage(ChatColor.GREEN + "[Skyoconomy] " + EconomyPlugin.messages.Update_NOUPDATE);
				break;
			case FAIL_DBO:
				sender.sendMessage(ChatColor.RED + "[Skyoconomy] " + EconomyPlugin.messages.Update_FAILDBO);
				break;
			case UPDATE_AVAILABLE:
				// replaceAll treats "/version/" as a regular expression, which here has no special
				// characters. The replacement text is processed by Matcher, so a '$' or '\' in it
				// is read as a group reference or an escape, not as literal text. Currency and bank
				// names, which may hold either, are put in with replace, which takes them literally.
				String message = EconomyPlugin.messages.Update_AVAILABLE.replaceAll("/version/", updater.getLatestVersionString());
				sender.sendMessage(ChatColor.GREEN + "[Skyoconomy] " + message);
				break;
			default:
				break;
			}
		}
		catch(Exception ex) {
			this.getLogger().log(Level.SEVERE, "[ERROR] " + ex);
		}
	}
	
	/**
	 * Runs on each join. Operators get an update check when AutoCheckForUpdates is on, and a
	 * player without a wallet account gets one keyed by name, so later commands find an account
	 * for players who have joined.
	 */
	@EventHandler
	private void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// Both conditions must hold, so a non-operator never triggers the Updater even with the
		// setting on.
		if(EconomyPlugin.config.AutoCheckForUpdates && player.isOp()) {
			this.checkForUpdates(player);
		}
		// Checking hasAccount first keeps createPlayerAccount from being called for an existing
		// name; the result of createPlayerAccount is not checked.
		if(!EconomyPlugin.economy.hasAccount(player.getName())) {
			EconomyPlugin.economy.createPlayerAccount(player.getName());
		}
	}

	/**
	 * Acts only when LosePlayerAccountMoneyOnDeath is on and the dead player has an account. The
	 * only call made is setPlayerAccountMoney with 0.0, keyed by the player's name.
	 */
	@EventHandler
	private void onPlayerDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
		if(EconomyPlugin.config.LosePlayerAccountMoneyOnDeath && EconomyPlugin.economy.hasAccount(player.getName())) {
			// The player sees Message_35 only on SUCCESS; any other result is ignored without a
			// message.
			switch(EconomyPlugin.economy.setPlayerAccountMoney(player.getName(), 0.0)) {
			case SUCCESS:
				player.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_35);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Handles every command of this plugin in one method. Players are dispatched first on the
	 * command name economy or bank, then on args.length, then on args[0], and on args[1] for
	 * three-word bank commands. Each branch checks its permission node, calls Skyoconomy and turns
	 * the returned result into a colored message. Other senders only get Message_S1. The method
	 * returns true on every path, so Bukkit never prints the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// These stay null for non-player senders, who return in the final else before reaching any
		// branch that reads them.
		Player player = null;
		String playername = null;
		if(sender instanceof Player) {
			player = (Player) sender;
			playername = player.getName();
		}
		if(sender instanceof Player) {
			if(cmd.getName().equalsIgnoreCase("economy")) {
				if(args.length == 0) {
					if(EconomyPlugin.economy.hasAccount(playername)) {
						String moneyname;
						// Chooses the singular currency name only for a balance in [1, 2). For
						// example, 1.0 and 1.5 give getCurrencyName(true), while 0.0, 0.5 and 2.0
						// give getCurrencyName(false). The same test recurs throughout, sometimes
						// on a stored balance and sometimes on the typed amount.
						if(EconomyPlugin.economy.getPlayerAccountMoney(playername) >= 1 && EconomyPlugin.economy.getPlayerAccountMoney(playername) < 2) {
							moneyname = EconomyPlugin.economy.getCurrencyName(true);
						}
						else {
							moneyname = EconomyPlugin.economy.getCurrencyName(false);
						}
						String message = EconomyPlugin.messages.Message_1.replaceAll("/money/", EconomyPlugin.economy.getPlayerAccountMoney(playername)+"");
						message = message.replace("/moneyname/", moneyname);
						sender.sendMessage(message);
					}
					else {
						sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_7);
					}
				}
				else if(args.length == 1) {
					// With one argument only top is accepted; any other word gets Message_S3.
					if(args[0].equalsIgnoreCase("top")) {
						if(player.hasPermission("skyoconomy.economy.top")) {
							// The top list is followed by a gold separator line and Message_12,
							// the same footer used by every top list and by the help listing.
							sender.sendMessage(EconomyPlugin.economy.getTopPlayers());
							sender.sendMessage(ChatColor.GOLD + "----------------------------");
							sender.sendMessage(EconomyPlugin.messages.Message_12);
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else {
						sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
					}
				}
				else if(args.length == 2) {
					if(args[0].equalsIgnoreCase("top")) {
						if(player.hasPermission("skyoconomy.economy.top")) {
							try {
								// Integer.parseInt throws NumberFormatException for text like
								// "ten" or "5.5". The generic catch below turns that into
								// Message_S3.
								sender.sendMessage(EconomyPlugin.economy.getTopPlayers(Integer.parseInt(args[1])));
								sender.sendMessage(ChatColor.GOLD + "----------------------------");
								sender.sendMessage(EconomyPlugin.messages.Message_12);
							}
							catch(ArrayIndexOutOfBoundsException ex) {
								sender.sendMessage(EconomyPlugin.economy.getTopPlayers(EconomyPlugin.economy.getTotalPlayersAccounts()));
								sender.sendMessage(ChatColor.GOLD + "----------------------------");
								sender.sendMessage(EconomyPlugin.messages.Message_12);
							}
							catch(Exception ex) {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else if(args[0].equalsIgnoreCase("create")) {
						if(player.hasPermission("skyoconomy.economy.create")) {
							// Creates a wallet account for the named player, not for the sender.
							// ERROR and SUCCESS both send Message_3, told apart only by red or
							// green, and PLAYER_ALREADY_ACCOUNT reuses Message_7.
							switch(EconomyPlugin.economy.createPlayerAccount(args[1])) {
							case ERROR:
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_3);
								break;
							case PLAYER_ALREADY_ACCOUNT:
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_7);
								break;
							case SUCCESS:
								sender.sendMessage(ChatColor.GREEN + EconomyPlugin.messages.Message_3);
								try {
									// The new account holder is told with Message_38 only when
									// online and not the sender. The empty catch drops any
									// exception from this lookup or send, so the sender's success
									// message stands either way.
									if(Bukkit.getOfflinePlayer(args[1]).isOnline() && !args[1].equals(playername)) {
										Bukkit.getPlayer(args[1]).sendMessage(ChatColor.GREEN + EconomyPlugin.messages.Message_38);
									}
								}
								catch(Exception ex) {}
								break;
							default:
								break;
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);							
						}
					}
					else if(args[0].equalsIgnoreCase("remove")) {
						if(player.hasPermission("skyoconomy.economy.remove")) {
							// Removes the named player's wallet account, passing true as the
							// second argument of removePlayerAccount. Message_S4 answers a missing
							// account and Message_S5 a failure.
							switch(EconomyPlugin.economy.removePlayerAccount(args[1], true)) {
							case ERROR:
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
								break;
							case PLAYER_NO_ACCOUNT:
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S4);
								break;
							case SUCCESS:
								sender.sendMessage(ChatColor.GREEN + EconomyPlugin.messages.Message_4);
								if(Bukkit.getOfflinePlayer(args[1]).isOnline() && !args[1].equals(playername)) {
									Bukkit.getPlayer(args[1]).sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_39);
								}
								break;
							default:
								break;
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);							
						}
					}
					else if(args[0].equalsIgnoreCase("get")) {
						if(player.hasPermission("skyoconomy.economy.get")) {
							// Looks up any named player. Without an account the sender gets
							// Message_S4; otherwise Message_5 is filled with the name, the balance
							// and the currency name, and the balance is read three times to do so.
							if(EconomyPlugin.economy.hasAccount(args[1])) {
								String moneyname;
								if(EconomyPlugin.economy.getPlayerAccountMoney(args[1]) >= 1 && EconomyPlugin.economy.getPlayerAccountMoney(args[1]) < 2) {
									moneyname = EconomyPlugin.economy.getCurrencyName(true);
								}
								else {
									moneyname = EconomyPlugin.economy.getCurrencyName(false);
								}
								String message = EconomyPlugin.messages.Message_5.replaceAll("/player/", args[1]);
								message = message.replaceAll("/money/", EconomyPlugin.economy.getPlayerAccountMoney(args[1])+"");
								message = message.replace("/moneyname/", moneyname);
								sender.sendMessage(message);
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S4);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);							
						}
					}
					else if(args[0].equalsIgnoreCase("set")) {
						// Parses args[1] as a double and sets the sender's own wallet to it. Text
						// such as abc throws NumberFormatException, which the catch turns into
						// Message_S3, while parseDouble also accepts forms such as 1e3. Message_6
						// echoes args[1] as typed, so set 5 reports 5.
						if(player.hasPermission("skyoconomy.economy.set")) {
							try {
								switch(EconomyPlugin.economy.setPlayerAccountMoney(playername, Double.parseDouble(args[1]))) {
								case ERROR:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
									break;
								case PLAYER_NO_ACCOUNT:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S4);
									break;
								case SUCCESS:
									String moneyname;
									if(EconomyPlugin.economy.getPlayerAccountMoney(playername) >= 1 && EconomyPlugin.economy.getPlayerAccountMoney(playername) < 2) {
										moneyname = EconomyPlugin.economy.getCurrencyName(true);
									}
									else {
										moneyname = EconomyPlugin.economy.getCurrencyName(false);
									}
									String message = EconomyPlugin.messages.Message_6.replaceAll("/money/", args[1]);
									message = message.replace("/moneyname/", moneyname);
									sender.sendMessage(ChatColor.GREEN + message);
									break;
								default:
									break;
								}
							}
							catch(Exception ex) {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);							
						}
					}
					else if(args[0].equalsIgnoreCase("add")) {
						if(player.hasPermission("skyoconomy.economy.add")) {
							try {
								// Adds the parsed amount to the sender's own wallet. Unlike set,
								// Message_6 here shows the stored balance read after the add, so
								// adding 2 to a balance of 3 reports the new total rather than 2.
								// /player/ is filled with the sender's name.
								switch(EconomyPlugin.economy.addPlayerAccountMoney(playername, Double.parseDouble(args[1]))) {
								case ERROR:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
									break;
								case PLAYER_NO_ACCOUNT:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S4);
									break;
								case SUCCESS:
									String moneyname;
									if(EconomyPlugin.economy.getPlayerAccountMoney(playername) >= 1 && EconomyPlugin.economy.getPlayerAccountMoney(playername) < 2) {
										moneyname = EconomyPlugin.economy.getCurrencyName(true);
									}
									else {
										moneyname = EconomyPlugin.economy.getCurrencyName(false);
									}
									String message = EconomyPlugin.messages.Message_6.replaceAll("/money/", EconomyPlugin.economy.getPlayerAccountMoney(playername)+"");
									message = message.replace("/moneyname/", moneyname);
									message = message.replaceAll("/player/", playername);
									sender.sendMessage(ChatColor.GREEN + message);
									break;
								default:
									break;
								}
							}
							catch(Exception ex) {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);							
						}
					}
					else {
						sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
					}
				}
				else if(args.length == 3) {
					// Takes give, a recipient and an amount. The sender must have a wallet
					// account, checked before parsing, or gets Message_8. giveMoney is called with
					// sender, recipient and amount, and its PLAYER_NOT_ENOUGH and
					// PLAYER_NO_ACCOUNT results become Message_10 and Message_S4.
					if(args[0].equalsIgnoreCase("give")) {
						if(player.hasPermission("skyoconomy.economy.give")) {
							if(EconomyPlugin.economy.hasAccount(playername)) {
								try {
									switch(EconomyPlugin.economy.giveMoney(playername, args[1], Double.parseDouble(args[2]))) {
									case PLAYER_NOT_ENOUGH:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_10);
										break;
									case PLAYER_NO_ACCOUNT:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S4);
										break;
									case SUCCESS:
										String moneyname;
										// Here the singular test uses the typed amount, so giving
										// 1 or 1.5 uses the singular name whatever either balance
										// is.
										if(Double.parseDouble(args[2]) >= 1 && Double.parseDouble(args[2]) < 2) {
											moneyname = EconomyPlugin.economy.getCurrencyName(true);
										}
										else {
											moneyname = EconomyPlugin.economy.getCurrencyName(false);
										}
										String message = EconomyPlugin.messages.Message_9.replaceAll("/money/", args[2]);
										message = message.replace("/moneyname/", moneyname);
										message = message.replaceAll("/player/", args[1]);
										sender.sendMessage(ChatColor.GREEN + message);
										// When the recipient is online and is not the sender, they
										// get Message_40 with the same amount and currency name,
										// and with /player/ set to the giver's name.
										if(Bukkit.getOfflinePlayer(args[1]).isOnline() && !args[1].equals(playername)) {
											message = EconomyPlugin.messages.Message_40.replaceAll("/money/", args[2]);
											message = message.replace("/moneyname/", moneyname);
											message = message.replaceAll("/player/", playername);
											Bukkit.getPlayer(args[1]).sendMessage(ChatColor.RED + message);
										}
										break;
									default:
										break;
									}
								}
								catch(Exception ex) {
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_8);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);							
						}
					}
					else {
						// Any three-argument /economy command other than give gets Message_S3.
						sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
					}
				}
				else {
					// Four or more arguments to /economy get Message_S3.
					sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
				}
			}
			// This is a separate if, not an else-if, after the economy block. Both blocks compare
			// the same command name against different words, so at most one matches, and control
			// then falls through to the skyoconomy test below.
			if(cmd.getName().equalsIgnoreCase("bank")) {
				if(args.length == 0) {
					// Three checks come first: a wallet account (else Message_7), a bank account
					// (else Message_14), and a non-null bank account balance (else Message_14
					// again). Owners of their bank then get Message_21, and other members get
					// Message_13.
					if(EconomyPlugin.economy.hasAccount(playername)) {
						if(EconomyPlugin.economy.hasBankAccount(playername)) {
							Double money = EconomyPlugin.economy.getPlayerBankAccountMoney(playername);
							if(money == null) {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_14);
							}
							else if(EconomyPlugin.economy.isBankOwner(EconomyPlugin.economy.getPlayerBankName(playername), playername)) {
								// For an owner, money switches from the personal bank account
								// balance to the bank's balance, which feeds /money/ and the
								// singular test. /money2/ gets the personal balance, read again.
								money = EconomyPlugin.economy.getBankMoney(EconomyPlugin.economy.getPlayerBankName(playername));
								String moneyname;
								if(money >= 1 && money < 2) {
									moneyname = EconomyPlugin.economy.getCurrencyName(true);
								}
								else {
									moneyname = EconomyPlugin.economy.getCurrencyName(false);
								}
								// money is a Double, so appending an empty string yields text such
								// as 10.0 for ten and 1.5 for one and a half.
								String message = EconomyPlugin.messages.Message_21.replaceAll("/money/", money + "");
								message = message.replace("/moneyname/", moneyname);
								message = message.replace("/bank/", EconomyPlugin.economy.getPlayerBankName(playername));
								message = message.replaceAll("/money2/", EconomyPlugin.economy.getPlayerBankAccountMoney(playername) + "");
								sender.sendMessage(message);
							}
							else {
								String moneyname;
								if(money >= 1 && money < 2) {
									moneyname = EconomyPlugin.economy.getCurrencyName(true);
								}
								else {
									moneyname = EconomyPlugin.economy.getCurrencyName(false);
								}
								String message = EconomyPlugin.messages.Message_13.replaceAll("/money/", money + "");
								message = message.replace("/moneyname/", moneyname);
								message = message.replace("/bank/", EconomyPlugin.economy.getPlayerBankName(playername));
								// /owners/ gets the text from getBankOwners when bankHasOwner is
								// true, and the literal none otherwise.
								if(EconomyPlugin.economy.bankHasOwner(EconomyPlugin.economy.getPlayerBankName(playername))) {
									message = message.replaceAll("/owners/", EconomyPlugin.economy.getBankOwners(EconomyPlugin.economy.getPlayerBankName(playername)));
								}
								else {
									message = message.replaceAll("/owners/", "none");
								}
								sender.sendMessage(message);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_14);
						}
					}
					else {
						sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_7);
					}
				}
				else if(args.length == 1) {
					if(args[0].equalsIgnoreCase("top")) {
						if(player.hasPermission("skyoconomy.bank.top")) {
							sender.sendMessage(EconomyPlugin.economy.getTopBanks());
							sender.sendMessage(ChatColor.GOLD + "----------------------------");
							sender.sendMessage(EconomyPlugin.messages.Message_12);
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else if(args[0].equalsIgnoreCase("account")) {
						// A null from getPlayerBankAccountMoney is read as having no bank account
						// and answered with Message_S4. This subcommand has no permission check,
						// and the balance is read four times in all.
						if(EconomyPlugin.economy.getPlayerBankAccountMoney(playername) != null) {
							String moneyname;
							if(EconomyPlugin.economy.getPlayerBankAccountMoney(playername) >= 1 && EconomyPlugin.economy.getPlayerBankAccountMoney(playername) < 2) {
								moneyname = EconomyPlugin.economy.getCurrencyName(true);
							}
							else {
								moneyname = EconomyPlugin.economy.getCurrencyName(false);
							}
							String message = EconomyPlugin.messages.Message_2.replaceAll("/money/", EconomyPlugin.economy.getPlayerBankAccountMoney(playername) + "");
							message = message.replace("/moneyname/", moneyname);
							sender.sendMessage(message);
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S4);
						}
					}
					else if(args[0].equalsIgnoreCase("leave")) {
						// The owner list is read before removePlayerBankAccount, so the notices go
						// to the owners of the bank just left. The text from getBankOwners is
						// split on single spaces, so it is treated as space-separated names. On
						// success the sender sees Message_24 with the wallet balance, and each
						// online owner other than the leaver, compared without regard to case,
						// gets Message_41.
						if(player.hasPermission("skyoconomy.bank.leave")) {
							if(EconomyPlugin.economy.hasBankAccount(playername)) {
								String[] owners = EconomyPlugin.economy.getBankOwners(EconomyPlugin.economy.getPlayerBankName(playername)).split(" ");
								switch(EconomyPlugin.economy.removePlayerBankAccount(playername, false)) {
								case ERROR:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
									break;
								case SUCCESS:
									String moneyname;
									if(EconomyPlugin.economy.getPlayerAccountMoney(playername) >= 1 && EconomyPlugin.economy.getPlayerAccountMoney(playername) < 2) {
										moneyname = EconomyPlugin.economy.getCurrencyName(true);
									}
									else {
										moneyname = EconomyPlugin.economy.getCurrencyName(false);
									}
									String message = EconomyPlugin.messages.Message_24.replaceAll("/money/", EconomyPlugin.economy.getPlayerAccountMoney(playername) + "");
									message = message.replace("/moneyname/", moneyname);
									sender.sendMessage(message);
									for(int i = 0; i < owners.length; i++) {
										if(Bukkit.getOfflinePlayer(owners[i]).isOnline() && !owners[i].equalsIgnoreCase(playername)) {
											message = EconomyPlugin.messages.Message_41.replaceAll("/player/", playername);
											Bukkit.getPlayer(owners[i]).sendMessage(ChatColor.RED + message);
										}
									}
									break;
								default:
									break;
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_8);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else if(args[0].equalsIgnoreCase("remove")) {
						if(player.hasPermission("skyoconomy.bank.remove")) {
							// Only an owner of the sender's bank may remove it; anyone else gets
							// Message_S7. The client list is read before removeBank, while the
							// bank still exists, and is split on newlines, unlike the space-split
							// owner lists. After success, each online client except the sender
							// gets Message_42.
							if(EconomyPlugin.economy.isBankOwner(EconomyPlugin.economy.getPlayerBankName(playername), playername)) {
								String[] clients = EconomyPlugin.economy.getBankClients(EconomyPlugin.economy.getPlayerBankName(playername)).split("\n");
								switch(EconomyPlugin.economy.removeBank(EconomyPlugin.economy.getPlayerBankName(playername))) {
								case ERROR:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
									break;
								case BANK_NO_EXIST:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S6);
									break;
								case SUCCESS:
									sender.sendMessage(ChatColor.GREEN + EconomyPlugin.messages.Message_16);
									for(int i = 0; i < clients.length; i++) {
										if(Bukkit.getOfflinePlayer(clients[i]).isOnline() && !clients[i].equals(playername)) {
											String message = EconomyPlugin.messages.Message_42.replaceAll("/player/", playername);
											Bukkit.getPlayer(clients[i]).sendMessage(ChatColor.RED + message);
										}
									}
									break;
								default:
									break;
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S7);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else {
						sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
					}
				}
				else if(args.length == 2) {
					if(args[0].equalsIgnoreCase("join")) {
						// A player already in a bank gets Message_36. Otherwise
						// createPlayerBankAccount opens an account in bank args[1], and its four
						// failure codes map to Message_S5, Message_8, Message_23 and Message_S6.
						if(player.hasPermission("skyoconomy.bank.join")) {
							if(EconomyPlugin.economy.hasBankAccount(playername)) {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_36);
							}
							else {
								switch(EconomyPlugin.economy.createPlayerBankAccount(args[1], playername)) {
								case ERROR:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
									break;
								case PLAYER_NO_ACCOUNT:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_8);
									break;
								case PLAYER_ALREADY_ACCOUNT:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_23);
									break;
								case BANK_NO_EXIST:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S6);
									break;
								case SUCCESS:
									String message;
									// After joining, the sender sees the bank's owners in
									// Message_22, or none, and each online owner gets Message_43
									// naming the new member. The owner text is read once to split
									// and again to fill /owners/.
									if(EconomyPlugin.economy.bankHasOwner(args[1])) {
										String[] owners = EconomyPlugin.economy.getBankOwners(args[1]).split(" ");
										message = EconomyPlugin.messages.Message_22.replaceAll("/owners/", EconomyPlugin.economy.getBankOwners(args[1]));
										sender.sendMessage(ChatColor.GREEN + message);
										for(int i = 0; i < owners.length; i++) {
											if(Bukkit.getOfflinePlayer(owners[i]).isOnline()) {
												message = EconomyPlugin.messages.Message_43.replaceAll("/player/", playername);
												Bukkit.getPlayer(owners[i]).sendMessage(ChatColor.GREEN + message);
											}
										}
									}
									else {
										message = EconomyPlugin.messages.Message_22.replaceAll("/owners/", "none");
										sender.sendMessage(ChatColor.GREEN + message);
									}
									break;
								default:
									break;
								}
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else if(args[0].equalsIgnoreCase("get")) {
						if(player.hasPermission("skyoconomy.bank.get")) {
							// A null from getBankMoney is taken as an unknown bank and answered
							// with Message_S6. Otherwise the bank balance is read three more
							// times, for the singular test and for /money/.
							if(EconomyPlugin.economy.getBankMoney(args[1]) != null) {
								String moneyname;
								if(EconomyPlugin.economy.getBankMoney(args[1]) >= 1 && EconomyPlugin.economy.getBankMoney(args[1]) < 2) {
									moneyname = EconomyPlugin.economy.getCurrencyName(true);
								}
								else {
									moneyname = EconomyPlugin.economy.getCurrencyName(false);
								}
								String message = EconomyPlugin.messages.Message_29.replaceAll("/money/", EconomyPlugin.economy.getBankMoney(args[1]) + "");
								message = message.replace("/moneyname/", moneyname);
								sender.sendMessage(message);
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S6);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else if(args[0].equalsIgnoreCase("top")) {
						// Mirrors /economy top, using getTopBanks and getTotalBanks with the same
						// catch order.
						if(player.hasPermission("skyoconomy.bank.top")) {
							try {
								sender.sendMessage(EconomyPlugin.economy.getTopBanks(Integer.parseInt(args[1])));
								sender.sendMessage(ChatColor.GOLD + "----------------------------");
								sender.sendMessage(EconomyPlugin.messages.Message_12);
							}
							catch(ArrayIndexOutOfBoundsException ex) {
								sender.sendMessage(EconomyPlugin.economy.getTopBanks(EconomyPlugin.economy.getTotalBanks()));
								sender.sendMessage(ChatColor.GOLD + "----------------------------");
								sender.sendMessage(EconomyPlugin.messages.Message_12);
							}
							catch(Exception ex) {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else if(args[0].equalsIgnoreCase("create")) {
						if(player.hasPermission("skyoconomy.bank.create")) {
							// The one-argument isBankOwner overload is asked about the sender
							// alone, and a true answer refuses with Message_36. After createBank
							// succeeds, a sender already in a bank has the account moved with
							// transferPlayerBankAccount; otherwise a new account is opened in the
							// new bank. Neither result is checked, and Message_15 is sent in both
							// cases.
							if(!EconomyPlugin.economy.isBankOwner(playername)) {
								switch(EconomyPlugin.economy.createBank(args[1], playername)) {
								case ERROR:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
									break;
								case PLAYER_NO_ACCOUNT:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_8);
									break;
								case SUCCESS:
									if(EconomyPlugin.economy.hasBankAccount(playername)) {
										EconomyPlugin.economy.transferPlayerBankAccount(EconomyPlugin.economy.getPlayerBankName(playername), args[1], playername);
									}
									else {
										EconomyPlugin.economy.createPlayerBankAccount(args[1], playername);
									}
									sender.sendMessage(ChatColor.GREEN + EconomyPlugin.messages.Message_15);
									break;
								default:
									break;
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_36);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else if(args[0].equalsIgnoreCase("set")) {
						// Sets the balance of the sender's own bank, found by getPlayerBankName,
						// to the parsed amount. The sender needs a wallet account (else Message_8)
						// and a bank account (else Message_14). Message_19 echoes args[1] as
						// typed.
						if(player.hasPermission("skyoconomy.bank.set")) {
							try {
								if(EconomyPlugin.economy.hasAccount(playername)) {
									if(EconomyPlugin.economy.hasBankAccount(playername)) {
										String bank = EconomyPlugin.economy.getPlayerBankName(playername);
										switch(EconomyPlugin.economy.setBankMoney(bank, Double.parseDouble(args[1]))) {
										case ERROR:
											sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
											break;
										case SUCCESS:
											String moneyname;
											if(Double.parseDouble(args[1]) >= 1 && Double.parseDouble(args[1]) < 2) {
												moneyname = EconomyPlugin.economy.getCurrencyName(true);
											}
											else {
												moneyname = EconomyPlugin.economy.getCurrencyName(false);
											}
											String message = EconomyPlugin.messages.Message_19.replaceAll("/money/", args[1]);
											message = message.replace("/moneyname/", moneyname);
											sender.sendMessage(ChatColor.GREEN + message);
											break;
										default:
											break;
										}
									}
									else {
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_14);
									}
								}
								else {
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_8);
								}
							}
							catch(Exception ex) {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else if(args[0].equalsIgnoreCase("rename")) {
						if(player.hasPermission("skyoconomy.bank.rename")) {
							// Only an owner of the sender's bank may rename it; anyone else gets
							// Message_S7. Message_33 shows the new name through the /newbankname/
							// placeholder.
							if(EconomyPlugin.economy.isBankOwner(EconomyPlugin.economy.getPlayerBankName(playername), playername)) {
								switch(EconomyPlugin.economy.renameBank(EconomyPlugin.economy.getPlayerBankName(playername), args[1])) {
								case ERROR:
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
									break;
								case SUCCESS:
									String message = EconomyPlugin.messages.Message_33.replace("/newbankname/", args[1]);
									sender.sendMessage(ChatColor.GREEN + message);
									break;
								default:
									break;
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S7);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else if(args[0].equalsIgnoreCase("add")) {
						if(player.hasPermission("skyoconomy.bank.add")) {
							try {
								if(EconomyPlugin.economy.hasAccount(playername)) {
									String bank = EconomyPlugin.economy.getPlayerBankName(playername);
									// Membership is tested here by a null bank name, where set
									// uses hasBankAccount; both paths give Message_14 when the
									// sender has no bank. addBankMoney receives the bank name, and
									// Message_20 echoes the typed amount.
									if(bank != null) {
										switch(EconomyPlugin.economy.addBankMoney(bank, Double.parseDouble(args[1]))) {
										case ERROR:
											sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
											break;
										case SUCCESS:
											String moneyname;
											if(Double.parseDouble(args[1]) >= 1 && Double.parseDouble(args[1]) < 2) {
												moneyname = EconomyPlugin.economy.getCurrencyName(true);
											}
											else {
												moneyname = EconomyPlugin.economy.getCurrencyName(false);
											}
											String message = EconomyPlugin.messages.Message_20.replaceAll("/money/", args[1]);
											message = message.replace("/moneyname/", moneyname);
											sender.sendMessage(ChatColor.GREEN + message);
											break;
										default:
											break;
										}
									}
									else {
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_14);
									}
								}
								else {
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_8);
								}
							}
							catch(Exception ex) {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
						}
					}
					else {
						sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
					}
				}
				else if(args.length == 3) {
					// Three-word bank commands branch on args[0]. account takes an action in
					// args[1] and an amount or name in args[2]; owners takes add or remove and a
					// player name. Any other args[0] falls out with no message.
					if(args[0].equalsIgnoreCase("account")) {
						if(args[1].equalsIgnoreCase("deposit")) {
							if(player.hasPermission("skyoconomy.bank.account.deposit")) {
								try {
									// Deposit and withdraw both act on the sender's bank account
									// and map PLAYER_NOT_ENOUGH to Message_10 and
									// PLAYER_NO_ACCOUNT to Message_14. Their success messages,
									// Message_17 and Message_18, echo the typed amount.
									switch(EconomyPlugin.economy.depositToPlayerBankAccount(playername, Double.parseDouble(args[2]))) {
									case ERROR:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
										break;
									case PLAYER_NOT_ENOUGH:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_10);
										break;
									case PLAYER_NO_ACCOUNT:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_14);
										break;
									case SUCCESS:
										String moneyname;
										if(Double.parseDouble(args[2]) >= 1 && Double.parseDouble(args[2]) < 2) {
											moneyname = EconomyPlugin.economy.getCurrencyName(true);
										}
										else {
											moneyname = EconomyPlugin.economy.getCurrencyName(false);
										}
										String message = EconomyPlugin.messages.Message_17.replaceAll("/money/", args[2]);
										message = message.replace("/moneyname/", moneyname);
										sender.sendMessage(ChatColor.GREEN + message);
										break;
									default:
										break;
									}
								}
								catch(Exception ex) {
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
							}
						}
						else if(args[1].equalsIgnoreCase("withdraw")) {
							if(player.hasPermission("skyoconomy.bank.account.withdraw")) {
								try {
									switch(EconomyPlugin.economy.withdrawFromPlayerBankAccount(playername, Double.parseDouble(args[2]))) {
									case ERROR:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
										break;
									case PLAYER_NOT_ENOUGH:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_10);
										break;
									case PLAYER_NO_ACCOUNT:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_14);
										break;
									case SUCCESS:
										String moneyname;
										if(Double.parseDouble(args[2]) >= 1 && Double.parseDouble(args[2]) < 2) {
											moneyname = EconomyPlugin.economy.getCurrencyName(true);
										}
										else {
											moneyname = EconomyPlugin.economy.getCurrencyName(false);
										}
										String message = EconomyPlugin.messages.Message_18.replaceAll("/money/", args[2]);
										message = message.replace("/moneyname/", moneyname);
										sender.sendMessage(ChatColor.GREEN + message);
										break;
									default:
										break;
									}
								}
								catch(Exception ex) {
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
							}
						}
						else if(args[1].equalsIgnoreCase("add")) {
							if(player.hasPermission("skyoconomy.bank.account.add")) {
								try {
									// PLAYER_NO_ACCOUNT and PLAYER_NO_BANK_ACCOUNT both send
									// Message_8; success shows Message_26 with the typed amount.
									switch(EconomyPlugin.economy.addPlayerBankAccountMoney(playername, Double.parseDouble(args[2]))) {
									case ERROR:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
										break;
									case PLAYER_NO_ACCOUNT:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_8);
										break;
									case PLAYER_NO_BANK_ACCOUNT:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_8);
										break;
									case SUCCESS:
										String moneyname;
										if(Double.parseDouble(args[2]) >= 1 && Double.parseDouble(args[2]) < 2) {
											moneyname = EconomyPlugin.economy.getCurrencyName(true);
										}
										else {
											moneyname = EconomyPlugin.economy.getCurrencyName(false);
										}
										String message = EconomyPlugin.messages.Message_26.replaceAll("/money/", args[2]);
										message = message.replace("/moneyname/", moneyname);
										sender.sendMessage(ChatColor.GREEN + message);
										break;
									default:
										break;
									}
								}
								catch(Exception ex) {
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
							}
						}
						else if(args[1].equalsIgnoreCase("set")) {
							if(player.hasPermission("skyoconomy.bank.account.set")) {
								try {
									// Uses the same result mapping as account add, with Message_27
									// on success.
									switch(EconomyPlugin.economy.setPlayerBankAccountMoney(playername, Double.parseDouble(args[2]))) {
									case ERROR:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
										break;
									case PLAYER_NO_ACCOUNT:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_8);
										break;
									case PLAYER_NO_BANK_ACCOUNT:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_8);
										break;
									case SUCCESS:
										String moneyname;
										if(Double.parseDouble(args[2]) >= 1 && Double.parseDouble(args[2]) < 2) {
											moneyname = EconomyPlugin.economy.getCurrencyName(true);
										}
										else {
											moneyname = EconomyPlugin.economy.getCurrencyName(false);
										}
										String message = EconomyPlugin.messages.Message_27.replaceAll("/money/", args[2]);
										message = message.replace("/moneyname/", moneyname);
										sender.sendMessage(ChatColor.GREEN + message);
										break;
									default:
										break;
									}
								}
								catch(Exception ex) {
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
							}
						}
						else if(args[1].equalsIgnoreCase("get")) {
							if(player.hasPermission("skyoconomy.bank.account.get")) {
								try {
									String moneyname;
									// A null from getPlayerBankAccountMoney makes the >=
									// comparison throw NullPointerException when it unboxes, and
									// the catch turns that into Message_S8. An existing account
									// fills Message_28 with the name and balance.
									if(EconomyPlugin.economy.getPlayerBankAccountMoney(args[2]) >= 1 && EconomyPlugin.economy.getPlayerBankAccountMoney(args[2]) < 2) {
										moneyname = EconomyPlugin.economy.getCurrencyName(true);
									}
									else {
										moneyname = EconomyPlugin.economy.getCurrencyName(false);
									}
									String message = EconomyPlugin.messages.Message_28.replaceAll("/player/", args[2]);
									message = message.replaceAll("/money/", EconomyPlugin.economy.getPlayerBankAccountMoney(args[2]) + "");
									message = message.replace("/moneyname/", moneyname);
									sender.sendMessage(message);
								}
								catch(NullPointerException ex) {
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S8);
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
							}
						}
						else if(args[1].equalsIgnoreCase("transfer")) {
							// The current owner list is read before transferPlayerBankAccount
							// moves the sender to bank args[2]. After SUCCESS those old owners get
							// Message_41, and the owners of the new bank, read afresh, get
							// Message_43. PLAYER_ALREADY_ACCOUNT names the target bank in
							// Message_37.
							if(player.hasPermission("skyoconomy.bank.transfer")) {
								if(EconomyPlugin.economy.hasBankAccount(playername)) {
									String[] owners = EconomyPlugin.economy.getBankOwners(EconomyPlugin.economy.getPlayerBankName(playername)).split(" ");
									switch(EconomyPlugin.economy.transferPlayerBankAccount(EconomyPlugin.economy.getPlayerBankName(playername), args[2], playername)) {
									case ERROR:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
										break;
									case PLAYER_ALREADY_ACCOUNT:
										// message is declared inside this case. A switch body is
										// one scope, so the SUCCESS case below reuses the variable
										// but must assign it before reading it.
										String message = EconomyPlugin.messages.Message_37.replace("/bank/", args[2]);
										sender.sendMessage(ChatColor.RED + message);
										break;
									case BANK_NO_EXIST:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S6);
										break;
									case SUCCESS:
										message = EconomyPlugin.messages.Message_25.replace("/newbank/", args[2]);
										sender.sendMessage(ChatColor.GREEN + message);
										for(int i = 0; i < owners.length; i++) {
											if(Bukkit.getOfflinePlayer(owners[i]).isOnline()) {
												message = EconomyPlugin.messages.Message_41.replaceAll("/player/", playername);
												Bukkit.getPlayer(owners[i]).sendMessage(ChatColor.RED + message);
											}
										}
										owners = EconomyPlugin.economy.getBankOwners(EconomyPlugin.economy.getPlayerBankName(playername)).split(" ");
										for(int i = 0; i < owners.length; i++) {
											if(Bukkit.getOfflinePlayer(owners[i]).isOnline()) {
												message = EconomyPlugin.messages.Message_43.replaceAll("/player/", playername);
												Bukkit.getPlayer(owners[i]).sendMessage(ChatColor.GREEN + message);
											}
										}
										break;
									default:
										break;
									}
								}
								else {
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_14);
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
						}
					}
					else if(args[0].equalsIgnoreCase("owners")) {
						if(args[1].equalsIgnoreCase("add")) {
							if(player.hasPermission("skyoconomy.bank.owners.add")) {
								// Adding an owner requires the sender to own their bank; otherwise
								// Message_S7 is sent. PLAYER_NO_BANK_ACCOUNT gives Message_32, and
								// the new owner, if online, gets Message_44 with the bank name.
								if(EconomyPlugin.economy.isBankOwner(EconomyPlugin.economy.getPlayerBankName(playername), playername)) {
									String bank = EconomyPlugin.economy.getPlayerBankName(playername);
									switch(EconomyPlugin.economy.addBankOwner(bank, args[2])) {
									case ERROR:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
										break;
									case PLAYER_NO_ACCOUNT:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S4);
										break;
									case PLAYER_NO_BANK_ACCOUNT:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_32);
										break;
									case SUCCESS:
										sender.sendMessage(ChatColor.GREEN + EconomyPlugin.messages.Message_30);
										if(Bukkit.getOfflinePlayer(args[2]).isOnline()) {
											String message = EconomyPlugin.messages.Message_44.replace("/bank/", bank);
											Bukkit.getPlayer(args[2]).sendMessage(ChatColor.GREEN + message);
										}
										break;
									default:
										break;
									}
								}
								else {
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S7);
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
							}
						}
						else if(args[1].equalsIgnoreCase("remove")) {
							if(player.hasPermission("skyoconomy.bank.owners.remove")) {
								if(EconomyPlugin.economy.isBankOwner(EconomyPlugin.economy.getPlayerBankName(playername), playername)) {
									// The bank name is kept before removeBankOwner so that
									// Message_45 can name it afterwards. PLAYER_NOT_OWNER gives
									// Message_34, and the removed owner is told if online and not
									// the sender.
									String bank = EconomyPlugin.economy.getPlayerBankName(playername);
									switch(EconomyPlugin.economy.removeBankOwner(EconomyPlugin.economy.getPlayerBankName(playername), args[2])) {
									case ERROR:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S5);
										break;
									case PLAYER_NO_ACCOUNT:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S4);
										break;
									case PLAYER_NOT_OWNER:
										sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_34);
										break;
									case SUCCESS:
										sender.sendMessage(ChatColor.GREEN + EconomyPlugin.messages.Message_31);
										if(Bukkit.getOfflinePlayer(args[2]).isOnline() && !args[2].equals(playername)) {
											String message = EconomyPlugin.messages.Message_45.replace("/bank/", bank);
											Bukkit.getPlayer(args[2]).sendMessage(ChatColor.RED + message);
										}
										break;
									default:
										break;
									}
								}
								else {
									sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S7);
								}
							}
							else {
								sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S2);
							}
						}
						else {
							sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);	
						}
					}
				}
				else {
					// Four or more arguments to /bank get Message_S3.
					sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S3);
				}
			}
		}
		else {
			// Non-player senders get Message_S1 for every command name, and nothing more.
			sender.sendMessage(ChatColor.RED + EconomyPlugin.messages.Message_S1);
			return true;
		}
		// Prints help for players. The /economy, /bank and /bank account overview lines always
		// appear, every other line only with its matching permission node, and the list ends with
		// the separator and Message_12. A non-player never reaches here, so player is non-null.
		if(cmd.getName().equalsIgnoreCase("skyoconomy")) {
			sender.sendMessage(ChatColor.GOLD + "/economy " + ChatColor.WHITE + "Give you some informations about your account.");
			if(player.hasPermission("skyoconomy.economy.top")) {
				sender.sendMessage(ChatColor.GOLD + "/economy top (Amount) " + ChatColor.WHITE + "Show the top (Amount) players.");
			}
			if(player.hasPermission("skyoconomy.economy.give")) {
				sender.sendMessage(ChatColor.GOLD + "/economy give [Player] [Amount] " + ChatColor.WHITE + "Give [Amount] to [Player].");
			}
			if(player.hasPermission("skyoconomy.economy.create")) {
				sender.sendMessage(ChatColor.GOLD + "/economy create [Player] " + ChatColor.WHITE + "Create a Player account for [Player].");
			}
			if(player.hasPermission("skyoconomy.economy.remove")) {
				sender.sendMessage(ChatColor.GOLD + "/economy remove [Player] " + ChatColor.WHITE + "Remove the account of [Player].");
			}
			if(player.hasPermission("skyoconomy.economy.get")) {
				sender.sendMessage(ChatColor.GOLD + "/economy get [Player] " + ChatColor.WHITE + "Get informations about [Player].");
			}
			if(player.hasPermission("skyoconomy.economy.set")) {
				sender.sendMessage(ChatColor.GOLD + "/economy set [Money] " + ChatColor.WHITE + "Set your account money to [Money].");
			}
			if(player.hasPermission("skyoconomy.economy.add")) {
				sender.sendMessage(ChatColor.GOLD + "/economy add [Money] " + ChatColor.WHITE + "Add [Money] money to your account.");
			}
			sender.sendMessage(ChatColor.GOLD + "/bank " + ChatColor.WHITE + "Give you some informations about your banks, owners, money, ...");
			if(player.hasPermission("skyoconomy.bank.top")) {
				sender.sendMessage(ChatColor.GOLD + "/bank top (Amount) " + ChatColor.WHITE + "Show the top (Amount) banks.");
			}
			if(player.hasPermission("skyoconomy.bank.join")) {
				sender.sendMessage(ChatColor.GOLD + "/bank join [Bank] " + ChatColor.WHITE + "Join [Bank].");
			}
			if(player.hasPermission("skyoconomy.bank.leave")) {
				sender.sendMessage(ChatColor.GOLD + "/bank leave " + ChatColor.WHITE + "Leave your Bank.");
			}
			if(player.hasPermission("skyoconomy.bank.create")) {
				sender.sendMessage(ChatColor.GOLD + "/bank create [Bank] " + ChatColor.WHITE + "Create the Bank [Bank].");
			}
			if(player.hasPermission("skyoconomy.bank.rename")) {
				sender.sendMessage(ChatColor.GOLD + "/bank rename [Bank] " + ChatColor.WHITE + "Rename your Bank to [Bank].");
			}
			if(player.hasPermission("skyoconomy.bank.remove")) {
				sender.sendMessage(ChatColor.GOLD + "/bank remove " + ChatColor.WHITE + "Remove your Bank.");
			}
			if(player.hasPermission("skyoconomy.bank.get")) {
				sender.sendMessage(ChatColor.GOLD + "/bank get [Bank] " + ChatColor.WHITE + "Get informations about [Bank].");
			}
			if(player.hasPermission("skyoconomy.bank.set")) {
				sender.sendMessage(ChatColor.GOLD + "/bank set [Bank] " + ChatColor.WHITE + "Set the money of [Bank].");
			}
			if(player.hasPermission("skyoconomy.bank.add")) {
				sender.sendMessage(ChatColor.GOLD + "/bank add [Money] " + ChatColor.WHITE + "Add money to [Bank].");
			}
			sender.sendMessage(ChatColor.GOLD + "/bank account " + ChatColor.WHITE + "Give you some informations about your Bank account.");
			if(player.hasPermission("skyoconomy.bank.account.transfer")) {
				sender.sendMessage(ChatColor.GOLD + "/bank account transfer [Bank] " + ChatColor.WHITE + "Transfer your Bank account to [Bank].");
			}
			if(player.hasPermission("skyoconomy.bank.account.deposit")) {
				sender.sendMessage(ChatColor.GOLD + "/bank account deposit [Money] " + ChatColor.WHITE + "Deposit [Money] to your Bank account.");
			}
			if(player.hasPermission("skyoconomy.bank.account.withdraw")) {
				sender.sendMessage(ChatColor.GOLD + "/bank account withdraw [Money] " + ChatColor.WHITE + "Withdraw [Money] from your Bank account.");
			}
			if(player.hasPermission("skyoconomy.bank.account.add")) {
				sender.sendMessage(ChatColor.GOLD + "/bank account add [Money] " + ChatColor.WHITE + "Add [Money] to your Bank account.");
			}
			if(player.hasPermission("skyoconomy.bank.account.set")) {
				sender.sendMessage(ChatColor.GOLD + "/bank account set [Money] " + ChatColor.WHITE + "Set your Bank account money to [Money].");
			}
			if(player.hasPermission("skyoconomy.bank.account.get")) {
				sender.sendMessage(ChatColor.GOLD + "/bank account get [Player] " + ChatColor.WHITE + "Get informations about [Player] Bank account.");
			}
			if(player.hasPermission("skyoconomy.bank.owners.add")) {
				sender.sendMessage(ChatColor.GOLD + "/bank owners add [Player] " + ChatColor.WHITE + "Add [Player] to the owner of your Bank.");
			}
			if(player.hasPermission("skyoconomy.bank.owners.remove")) {
				sender.sendMessage(ChatColor.GOLD + "/bank owners remove [Player] " + ChatColor.WHITE + "Remove [Player] from the owner of your Bank.");
			}
			sender.sendMessage(ChatColor.GOLD + "----------------------------");
			sender.sendMessage(EconomyPlugin.messages.Message_12);
		}
		// Every player path ends here with true, including unknown subcommands and wrong argument
		// counts.
		return true;
	}
}
