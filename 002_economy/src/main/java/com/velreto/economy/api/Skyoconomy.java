package com.velreto.economy.api;

import com.velreto.economy.EconomyConfig;
import com.velreto.economy.EconomyEco;
import com.velreto.economy.EconomyMySQL;
import com.velreto.economy.EconomyPlugin;
import com.velreto.util.HashmapUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;

/**
 * This is the economy API over two stores, chosen once in initialize. It uses the MySQL tables
 * when the MySQL config enables them, and otherwise the maps held by eco, calling eco.save() after
 * each change there. Failures come back as EconomyResponse values, null or false rather than
 * exceptions, except where a method notes otherwise.
 */
public class Skyoconomy{
	
	private HashmapUtils hashmaputils;
	private EconomyPlugin plugin;
	private EconomyConfig config;
	private EconomyMySQL mysql;
	private EconomyEco eco;
	private Connection con;
	/**
	 * One Statement serves every query in this class. Executing a new query on it closes its
	 * previous ResultSet, so every loop here reads only from its own ResultSet and makes no other
	 * query until the loop ends. Keep that rule when adding calls inside a read loop.
	 */
	private Statement stat;
	
	private boolean UseMySQL;
	
	/**
	 * This must run and return true before any other method, since stat or eco stays null until
	 * then. EconomyPlugin.mysql must already be set, or reading MySQL_Use throws and this returns
	 * false.
	 */
	public boolean initialize(){
		try{
			hashmaputils = new HashmapUtils();
			plugin = (EconomyPlugin) Bukkit.getPluginManager().getPlugin("Skyoconomy");
			config = EconomyPlugin.config;
			mysql = EconomyPlugin.mysql;
			UseMySQL = mysql.MySQL_Use;
			if(UseMySQL)
			{
				this.con = DriverManager.getConnection(
						"jdbc:mysql://" + mysql.MySQL_Host + ":" + mysql.MySQL_Port + "/" + mysql.MySQL_DataBase,
						mysql.MySQL_User,
						mysql.MySQL_Password);
				this.stat = con.createStatement();
				// IF NOT EXISTS lets initialize run again against an existing database without
				// losing rows. Money columns keep two decimal places.
				this.stat.execute("CREATE TABLE IF NOT EXISTS Skyconomy_PlayersData(Players TINYTEXT, PlayersAccountsMoney DECIMAL(65,2), Banks TINYTEXT, PlayersBanksAccountsMoney DECIMAL(65,2))");
				this.stat.execute("CREATE TABLE IF NOT EXISTS Skyconomy_BanksData(Banks TINYTEXT, BanksMoney DECIMAL(65,2), Owners TEXT)");
			}
			else
			{
				eco = EconomyPlugin.eco;
			}
			return true;
		}
		catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Escapes a text value so it can be put between single quotes in a query.
	 */
	private static String sqlText(String text){
		// A null value stays null and is concatenated as the text null. It then matches only a row
		// literally named null.
		if(text == null){
			return null;
		}
		// Backslashes are doubled as well as quotes, because MySQL by default treats a backslash
		// inside a quoted string as an escape. O'Brien\x becomes O''Brien\\x.
		return text.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * <b>Get the plugin version, example:</b>
	 * <br>Player p;
	 * <br>if(Skyoconomy.getPluginVersion().equals("1.0")){
	 * <br> p.sendMessage("You are running the right version of the plugin! Your money is :)" + "" + Skyoconomy.getPlayerAccountMoney(p.getName()));
	 * <br>}
	 * @return The plugin version
	 */
	public String getPluginVersion(){
		return plugin.getDescription().getVersion();
	}
	
	/**
	 * <b>Get the Total number of player accounts, example:</b>
	 * <br>Player p;
	 * <br>p.sendMessage("There are " + Skyoconomy.getTotalPlayersAccounts() + " players accounts!");
	 * @return The Total number of player accounts
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Integer getTotalPlayersAccounts(){
		if(UseMySQL)
		{
			try{
				// Names are kept as map keys, so a name stored in several rows counts once. An SQL
				// error returns null instead of a count.
				HashMap h = new HashMap();
				ResultSet rs = stat.executeQuery("SELECT Players FROM Skyconomy_PlayersData");
				while(rs.next())
				{
					h.put(rs.getString("Players"), null);
				}
				return h.size();
			}
			catch(SQLException e)
			{
				e.printStackTrace();
			}
			return null;
		}
		return eco.PlayersAccountsMoney.size();
	}
	
	/**
	 * <b>Get the Total number of banks, example:</b>
	 * <br>Player p;
	 * <br>p.sendMessage("There are " + Skyoconomy.getTotalBanks() + " banks!");
	 * @return The Total number of banks
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Integer getTotalBanks(){
		if(UseMySQL)
		{
			try{
				HashMap h = new HashMap();
				ResultSet rs = stat.executeQuery("SELECT Banks FROM Skyconomy_BanksData");
				while(rs.next())
				{
					h.put(rs.getString("Banks"), null);
				}
				return h.size();
			}
			catch(SQLException e)
			{
				e.printStackTrace();
			}
			return null;
		}
		return eco.BanksMoney.size();
	}
	
	/**
	 * <b>Check if a player has an account :</b>
	 * <br>Player p;
	 * <br>if(Skyoconomy.hasAccount(p.getName())){
	 * <br> p.sendMessage("You have an account!");
	 * <br>}else{
	 * <br> p.sendMessage("You don't have an account!");
	 * <br>}
	 * @param Player
	 * @return true of false depending the status
	 */
	public boolean hasAccount(String Player){
		try{
			if(UseMySQL){
				String s = "";
				ResultSet rs = stat.executeQuery("SELECT Players FROM Skyconomy_PlayersData WHERE Players = '" + sqlText(Player) + "'");
				while(rs.next())
				{
					s = rs.getString("Players");
				}
				// s keeps the name from the last matching row and stays "" when none matched. A
				// null Player throws here and the catch returns false, as the file branch also
				// does.
				if(s.toUpperCase().contains(Player.toUpperCase()))
				{
					return true;
				}
				else
				{
					return false;
				}
			}else if(eco.PlayersAccountsMoney.get(Player) == null){
				return false;
			}
			else{
				return true;
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * <b>Create a player account with the initial amount</b>
	 * <br>Player p;
	 * <br>switch(Skyoconomy.createPlayerAccount(p.getName())){
	 * <br> case PLAYER_ALREADY_ACCOUNT:
	 * <br>  p.sendMessage("You already have an account!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("You now have an account!");
	 * <br>  break; 	
	 * <br>}
	 * @param Player
	 * @return The status of the action 
	 */
	public EconomyResponse createPlayerAccount(String Player){
		try{
			if(hasAccount(Player)){
				return EconomyResponse.PLAYER_ALREADY_ACCOUNT;
			}
			else{
				if(UseMySQL){
					// Values follow the column list. The wallet gets '0' and Banks gets 0.0, which
					// hasBankAccount reads as having no bank.
					this.stat.execute("INSERT INTO Skyconomy_PlayersData(Players, PlayersAccountsMoney, Banks, PlayersBanksAccountsMoney) VALUES('" + sqlText(Player) + "', '0', 0.0, 0.0)");
				}else{
					eco.PlayersAccountsMoney.put(Player, 0.0);
					// Every file-mode account gets an empty bank name and a zero bank balance, so
					// the bank checks find entries rather than null.
					eco.PlayersBanks.put(Player, "");
					eco.PlayersBanksMoney.put(Player, 0.0);
					eco.save();
				}
			}
		}
		catch(Exception e){
			e.printStackTrace ();
			return EconomyResponse.ERROR;
		}
		return EconomyResponse.SUCCESS;
	}
	
	/**
	 * <b>Execute a payment between two players</b>
	 * <br>Player p;
	 * <br>Player p1;
	 * <br>switch(Skyconomy.giveMoney(p.getName(), p1.getName(), Skyconomy.getPlayerAccountMoney(p.getName()))){
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p.sendMessage("You or he doesn't have an account!");
	 * <br>  break;
	 * <br> case PLAYER_NOT_ENOUGH:
	 * <br>  p.sendMessage("You don't have enough money!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("Your money have been transfered!");
	 * <br>  break;
	 * <br> case ERROR:
	 * <br>  p.sendMessage("An internal error has occur!");
	 * <br>  break;
	 * <br>}
	 * @param PlayerA
	 * @param PlayerB
	 * @param Amount
	 * @return The status of the action 
	 */
	public EconomyResponse giveMoney(String PlayerA, String PlayerB, Double Amount){
		// This method has no catch. A null Amount, or a balance read that returns null after an
		// SQL error, throws to the caller.
		if(!hasAccount(PlayerA) || !hasAccount(PlayerB))
		{
			return EconomyResponse.PLAYER_NO_ACCOUNT;
		}
		else
		{
			if(getPlayerAccountMoney(PlayerA) < Amount)
			{
				return EconomyResponse.PLAYER_NOT_ENOUGH;
			}
			else
			{
				// Each balance is read again just before it is written. A holding 50 who gives 20
				// to B holding 5 ends at 30, and B ends at 25. Giving to oneself goes 50 to 30 and
				// back to 50.
				setPlayerAccountMoney(PlayerA, getPlayerAccountMoney(PlayerA)-Amount);
				setPlayerAccountMoney(PlayerB, getPlayerAccountMoney(PlayerB)+Amount);
				return EconomyResponse.SUCCESS;
			}
		}
	}
	
   /**
	* <b>Create a player account with a custom amount</b>
	* <br>Player p;
	* <br>switch(Skyoconomy.createPlayerAccount(p.getName(), 100.0)){
	* <br> case PLAYER_ALREADY_ACCOUNT:
	* <br>  p.sendMessage("You already have an account!");
	* <br>  break;
	* <br> case SUCCESS:
	* <br>  p.sendMessage("You now have 100 euros!");
	* <br>  break; 	
	* <br>}
	* @param Player
	* @param Amount
	* @return The status of the action 
	*/
	public EconomyResponse createPlayerAccount(String Player, Double Amount){
		try{
			if(hasAccount(Player)){
				return EconomyResponse.PLAYER_ALREADY_ACCOUNT;
			}
			else{
				if(UseMySQL){
					// Banks gets 0.0 here too, which is read as no bank.
					this.stat.execute("INSERT INTO Skyconomy_PlayersData(Players, PlayersAccountsMoney, Banks, PlayersBanksAccountsMoney) VALUES('" + sqlText(Player) + "', " + Amount + ", 0.0, 0.0)");
				}else{
					eco.PlayersAccountsMoney.put(Player, Amount);
					eco.PlayersBanks.put(Player, "");
					eco.PlayersBanksMoney.put(Player, 0.0);
					eco.save();
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return EconomyResponse.ERROR;
		}
		return EconomyResponse.SUCCESS;
	}
	
	/**
	 * <b>Remove an account to a player</b>
	 * <br>Player p1;
	 * <br>switch(Skyoconomy.removePlayerAccount(p1.getName(), true)){
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p1.sendMessage("You don't have any account!");
	 * <br>  break;
	 * <br> case ERROR:
	 * <br>  p1.sendMessage("An internal error has occur!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p1.sendMessage("Your account have been removed correctly!");
	 * <br>  break;
	 * <br>}
	 * @param Player
	 * @param withBank
	 * @return The status of the action 
	 */
	public EconomyResponse removePlayerAccount(String Player, boolean withBank){
		try{
			if(!hasAccount(Player)){
				return EconomyResponse.PLAYER_NO_ACCOUNT;
			}
			else{
				// withBank is read only by the file branch. The MySQL branch deletes the whole
				// row, bank balance included.
				if(UseMySQL){
					if(hasBankAccount(Player))
					{
						setBankMoney(getPlayerBankName(Player), getBankMoney(getPlayerBankName(Player))-getPlayerBankAccountMoney(Player));
					}
					this.stat.execute("DELETE FROM Skyconomy_PlayersData WHERE Players = '" + sqlText(Player) + "'");
				}else{
					if(withBank)
					{
						if(hasBankAccount(Player))
						{
							setBankMoney(getPlayerBankName(Player), getBankMoney(getPlayerBankName(Player))-getPlayerBankAccountMoney(Player));
							if(eco.BanksOwners.containsValue(Player))
							{
								for(Map.Entry<String, String> entry : eco.PlayersBanks.entrySet())
								{
									if(entry.getValue().equalsIgnoreCase(Player))
									{
										String s = entry.getValue();
										s = s.replaceAll(Player  + " ", "");
										// A put on a key already present is not a structural
										// change, so the map can be updated while its entry set is
										// iterated.
										eco.PlayersBanks.put(entry.getKey(), s);
									}
								}
							}
						}
						eco.PlayersBanks.remove(Player);
						eco.PlayersBanksMoney.remove(Player);
					}
					eco.PlayersAccountsMoney.remove(Player);
					eco.save();
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return EconomyResponse.ERROR;
		}
		return EconomyResponse.SUCCESS;
	}
	
	/**
	 * <b>Get the currency name</b>
	 * <br>Player p1;
	 * <br>if(Skyoconomy.getCurrencyName(false).equals("euros")){
	 * <br> p1.sendMessage("Well, we get the plurial form :)");
	 * <br>}
	 * @param isSingular
	 * @return The currency name
	 */
	public String getCurrencyName(boolean isSingular){
		if(isSingular){
			return config.CurrencyNameSingular;
		}else{
			return config.CurrencyNamePlural;
		}
	}
	
	/**
	 * <b>Add money to the player account</b>
	 * <br>Player p1;
	 * <br>switch(Skyoconomy.addPlayerAccountMoney(p1.getName(), 7.0)){
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p1.sendMessage("You don't have any account!");
	 * <br>  break;
	 * <br> case ERROR:
	 * <br>  p1.sendMessage("An internal error has occur!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p1.sendMessage("Your account now had seven more euros :)");
	 * <br>  break;
	 * <br>}
	 * @param Player
	 * @param Amount
	 * @return The status of the action 
	 */
	public EconomyResponse addPlayerAccountMoney(String Player, Double Amount){
		try{
			if(!hasAccount(Player)){
				return EconomyResponse.PLAYER_NO_ACCOUNT;
			}
			else{
				if(UseMySQL){
					// The balance is read and the sum written back as a literal. With 12.5 held
					// and 7.0 added, the row is set to 19.5.
					this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersAccountsMoney = " + (getPlayerAccountMoney(Player)+Amount) + " WHERE Players = '" + sqlText(Player) + "'");
				}else{
					// A null Amount throws on unboxing and ends as ERROR.
					eco.PlayersAccountsMoney.put(Player, eco.PlayersAccountsMoney.get(Player) + Amount);
					eco.save();
				}
			}
		}
		catch(Exception e){
			e.printStackTrace ();
			return EconomyResponse.ERROR;
		}
		return EconomyResponse.SUCCESS;
	}
	
	/**
	 * <b>Set the player money on his account</b>
	 * <br>Player p1;
	 * <br>switch(Skyoconomy.setPlayerAccountMoney(p1.getName(), 0.0)){
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p1.sendMessage("You don't have any account!");
	 * <br>  break;
	 * <br> case ERROR:
	 * <br>  p1.sendMessage("An internal error has occur!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p1.sendMessage("Your money have been reset!");
	 * <br>  break;
	 * <br>}
	 * @param Player
	 * @param Money
	 * @return The status of the action 
	 */
	public EconomyResponse setPlayerAccountMoney(String Player, Double Money){
		try{
			if(hasAccount(Player)){
				if(UseMySQL){
					// The Double is concatenated using Java's toString, so 10000000.0 is sent as
					// 1.0E7, which MySQL reads as a number.
					this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersAccountsMoney = " + Money + " WHERE Players = '" + sqlText(Player) + "'");
					return EconomyResponse.SUCCESS;
				}else{
					eco.PlayersAccountsMoney.put(Player, Money);
					eco.save();
					return EconomyResponse.SUCCESS;
				}
			}
			else{
				return EconomyResponse.PLAYER_NO_ACCOUNT;
			}
		}
		catch(Exception e){
			e.printStackTrace ();
			return EconomyResponse.ERROR;
		}
	}
	
	/**
	 * <b>Check how many money a player has</b>
	 * <br>Player p1;
	 * <br>if(Skyoconomy.getPlayerAccountMoney(p1.getName()) != null){
	 * <br> p1.sendMessage("You have " + Skyoconomy.getPlayerAccountMoney(p1.getName()) + " " + Skyoconomy.getCurrencyName(false) + "!");
	 * <br>}
	 * @param Player
	 * @return Money
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Double getPlayerAccountMoney(String Player){
		// This returns null both for a missing account and after an SQL error, so callers that
		// unbox the result must check it first.
		if(hasAccount(Player)){
			if(UseMySQL){
				try
				{
					HashMap h = new HashMap();
					ResultSet rs = stat.executeQuery("SELECT Players, PlayersAccountsMoney FROM Skyconomy_PlayersData WHERE Players = '" + sqlText(Player) + "'");
					while(rs.next())
					{
						h.put(rs.getString("Players"), rs.getDouble("PlayersAccountsMoney"));
					}
					// The lookup uses the exact name passed in, so a row whose stored name differs
					// only in letter case yields null.
					return (Double)h.get(Player);
				}
				catch(SQLException e)
				{
					e.printStackTrace();
				}
				return null;
			}
			return eco.PlayersAccountsMoney.get(Player);
		}else{
			return null;
		}
	}
	
	/**
	 * <b>Get all banks by descending sort</b>
	 * @return String
	 */
	@SuppressWarnings({ "unchecked" , "rawtypes" })
	public String getTopBanks(){
		HashMap top = null;
		if(UseMySQL){
			try
			{
				top = new HashMap();
				ResultSet rs = stat.executeQuery("SELECT Banks, BanksMoney FROM Skyconomy_BanksData");
				while(rs.next())
				{
					top.put(rs.getString("Banks"), rs.getDouble("BanksMoney"));
				}
			}
			catch(SQLException e)
			{
				e.printStackTrace();
				return null;
			}
		}else{
			top = new HashMap(eco.BanksMoney);
		}
		// This worked example assumes the sorted result prints as [A=10.0, B=5.0] and the plural
		// name is euros. The steps turn it into "  A : 10.0 euros\n B : 5.0 euros". A name
		// containing =, a comma or a bracket is rewritten by the same steps.
		String result = hashmaputils.sortHashMapByValuesDescending(top).toString();
		result = result.replaceAll("=", " : ");
		result = result.replace(",", " " + getCurrencyName(false) +"\n");
		result = result.replaceAll("\\[", "  ");
		result = result.replace("]", " " + getCurrencyName(false));
		return result;
	}
	
	/**
	 * <b>Get the first banks by descending sort</b>
	 * @param Amount
	 * @return String
	 */
	@SuppressWarnings({ "unchecked" , "rawtypes" })
	public String getTopBanks(Integer Amount) throws ArrayIndexOutOfBoundsException{
		// Amount must lie between 0 and the number of lines. A larger value throws
		// ArrayIndexOutOfBoundsException, as declared, and 0 returns an empty string.
		HashMap top = null;
		if(UseMySQL){
			try
			{
				top = new HashMap();
				ResultSet rs = stat.executeQuery("SELECT Banks, BanksMoney FROM Skyconomy_BanksData");
				while(rs.next())
				{
					top.put(rs.getString("Banks"), rs.getDouble("BanksMoney"));
				}
			}
			catch(SQLException e)
			{
				e.printStackTrace();
				return null;
			}
		}else{
			top = new HashMap(eco.BanksMoney);
		}
		String result = hashmaputils.sortHashMapByValuesDescending(top).toString();
		result = result.replaceAll("=", " : ");
		result = result.replace(",", " " + getCurrencyName(false) +"\n");
		result = result.replaceAll("\\[", "  ");
		result = result.replace("]", " " + getCurrencyName(false));
		String[] splitted = result.split("\n");
		result = "";
		// Lines are joined with \n between them and none after the last.
		for(int i = 0; i < Amount; i++)
		{
			if(result.equals(""))
			{
				result = result + splitted[i];
			}
			else
			{
				result = result + "\n" + splitted[i];
			}
		}
		return result;
	}
	
	/**
	 * <b>Get all players by descending sort</b>
	 * @return String
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String getTopPlayers(){
		HashMap top = null;
		if(UseMySQL){
			try
			{
				top = new HashMap();
				ResultSet rs = stat.executeQuery("SELECT Players, PlayersAccountsMoney FROM Skyconomy_PlayersData");
				while(rs.next())
				{
					top.put(rs.getString("Players"), rs.getDouble("PlayersAccountsMoney"));
				}
			}
			catch(SQLException e)
			{
				e.printStackTrace();
				return null;
			}
		}else{
			top = new HashMap(eco.PlayersAccountsMoney);
		}
		String result = hashmaputils.sortHashMapByValuesDescending(top).toString();
		result = result.replaceAll("=", " : ");
		result = result.replace(",", " " + getCurrencyName(false) +"\n");
		result = result.replaceAll("\\[", "  ");
		result = result.replace("]", " " + getCurrencyName(false));
		return result;
	}
	
	/**
	 * <b>Get the first players by descending sort</b>
	 * @param Amount
	 * @return String
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String getTopPlayers(Integer Amount) throws ArrayIndexOutOfBoundsException{
		// This has the same bounds and output format as getTopBanks(Integer), over wallet
		// balances.
		HashMap top = null;
		if(UseMySQL){
			try
			{
				top = new HashMap();
				ResultSet rs = stat.executeQuery("SELECT Players, PlayersAccountsMoney FROM Skyconomy_PlayersData");
				while(rs.next())
				{
					top.put(rs.getString("Players"), rs.getDouble("PlayersAccountsMoney"));
				}
			}
			catch(SQLException e)
			{
				e.printStackTrace();
				return null;
			}
		}else{
			top = new HashMap(eco.PlayersAccountsMoney);
		}
		String result = hashmaputils.sortHashMapByValuesDescending(top).toString();
		result = result.replaceAll("=", " : ");
		result = result.replace(",", " " + getCurrencyName(false) +"\n");
		result = result.replaceAll("\\[", "  ");
		result = result.replace("]", " " + getCurrencyName(false));
		String[] splitted = result.split("\n");
		result = "";
		for(int i = 0; i < Amount; i++)
		{
			if(result.equals(""))
			{
				result = result + splitted[i];
			}
			else
			{
				result = result + "\n" + splitted[i];
			}
		}
		return result;
	}
	
	/**
	 * <b>Create a bank with the default money</b>
	 * <br>Player p;
	 * <br>switch(Skyoconomy.createBank("Cows_Bank")){
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("The bank has been added!");
	 * <br>  break; 	
	 * <br> case ERROR:
	 * <br>  p.sendMessage("The bank could not be added!");
	 * <br>  break; 
	 * <br>}
	 * @param Bank
	 * @return The status of the action 
	 */
	public EconomyResponse createBank(String Bank){
		// "0" is the value written into Banks to mean no bank, so a bank with that name could not
		// be told apart from no bank. Names with spaces are refused too. There is no catch here,
		// so a null name throws.
		if(Bank.equals("0") || Bank.contains(" ") || isBankExists(Bank)){
			return EconomyResponse.ERROR;
		}
		else{
			if(UseMySQL){
				try
				{
					this.stat.execute("INSERT INTO Skyconomy_BanksData(Banks, BanksMoney) VALUES('" + sqlText(Bank) + "', 0.0)");
					return EconomyResponse.SUCCESS;
				}
				catch(SQLException e)
				{
					e.printStackTrace();
					return EconomyResponse.ERROR;
				}
			}
			else{
				try
				{
					// File-mode banks created without an owner get no BanksOwners entry, which
					// bankHasOwner treats as no owner.
					eco.BanksMoney.put(Bank, 0.0);
					eco.save();
					return EconomyResponse.SUCCESS;
				}
				catch (InvalidConfigurationException e)
				{
					return EconomyResponse.ERROR;
				}
			}
		}
	}
	
	/**
	 * <b>Create a bank without owner</b>
	 * <br>Player p;
	 * <br>switch(Skyoconomy.createBank("Cows_Bank", 100.0)){
	 * <br> case ERROR:
	 * <br>  p.sendMessage("An internal error has occur!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("The bank has been added!");
	 * <br>  break; 	
	 * <br>}
	 * @param Bank
	 * @param Money
	 * @return The status of the action 
	 */
	public EconomyResponse createBank(String Bank, Double Money){
		if(Bank.equals("0") || Bank.contains(" ") || isBankExists(Bank)){
			return EconomyResponse.ERROR;
		}
		else{
			if(UseMySQL){
				try
				{
					this.stat.execute("INSERT INTO Skyconomy_BanksData(Banks, BanksMoney) VALUES('" + sqlText(Bank) + "', " + Money + ")");
					return EconomyResponse.SUCCESS;
				}
				catch(SQLException e)
				{
					e.printStackTrace();
					return EconomyResponse.ERROR;
				}
			}
			else{
				try
				{
					eco.BanksMoney.put(Bank, Money);
					eco.save();
					return EconomyResponse.SUCCESS;
				}
				catch (InvalidConfigurationException e)
				{
					return EconomyResponse.ERROR;
				}
			}
		}
	}
	
	/**
	 * <b>Create a bank with an owner</b>
	 * <br>Player p;
	 * <br>switch(Skyoconomy.createBank("Cows_Bank", p.getName())){
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p.sendMessage("You don't have an account!");
	 * <br>  break;
	 * <br> case ERROR:
	 * <br>  p.sendMessage("An internal error has occur!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("The bank has been added and belongs to you!");
	 * <br>  break; 	
	 * <br>}
	 * @param Bank
	 * @param Owner
	 * @return The status of the action 
	 */
	public EconomyResponse createBank(String Bank, String Owner){
		if(Bank.equals("0") || Bank.contains(" ") || isBankExists(Bank)){
			return EconomyResponse.ERROR;
		}
		else{
			// The owner needs a wallet account, but not a bank account.
			if(hasAccount(Owner)){
				if(UseMySQL){
					try
					{
						// Each owner name is stored followed by one space. isBankOwner searches
						// for the name plus that space, and getBankOwners drops the last
						// character. Creating with Ann and then adding Bob gives "Ann Bob ".
						this.stat.execute("INSERT INTO Skyconomy_BanksData(Banks, BanksMoney, Owners) VALUES('" + sqlText(Bank) + "', 0.0, '" + sqlText(Owner) + " ')");
						return EconomyResponse.SUCCESS;
					}
					catch(SQLException e)
					{
						e.printStackTrace();
						return EconomyResponse.ERROR;
					}
				}
				else{
					try
					{
						eco.BanksMoney.put(Bank, 0.0);
						eco.BanksOwners.put(Bank, Owner + " ");
						eco.save();
						return EconomyResponse.SUCCESS;
					}
					catch (InvalidConfigurationException e)
					{
						return EconomyResponse.ERROR;
					}
				}
			}
			else{
				return EconomyResponse.PLAYER_NO_ACCOUNT;
			}
		}
	}
	
	/**
	 * <b>Create a bank with an owner</b>
	 * <br>Player p;
	 * <br>switch(Skyoconomy.createBank("Cows_Bank", p.getName(), 100.0)){
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p.sendMessage("You don't have an account!");
	 * <br>  break;
	 * <br> case ERROR:
	 * <br>  p.sendMessage("An internal error has occur!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("Your bank have been added and belongs to you!");
	 * <br>  break; 	
	 * <br>}
	 * @param Bank
	 * @param Owner
	 * @param Money
	 * @return The status of the action 
	 */
	public EconomyResponse createBank(String Bank, String Owner, Double Money){
		if(Bank.equals("0") || Bank.contains(" ") || isBankExists(Bank)){
			return EconomyResponse.ERROR;
		}
		else{
			if(hasAccount(Owner)){
				if(UseMySQL){
					try
					{
						this.stat.execute("INSERT INTO Skyconomy_BanksData(Banks, BanksMoney, Owners) VALUES('" + sqlText(Bank) + "', " + Money + ", '" + sqlText(Owner) + " ')");
						return EconomyResponse.SUCCESS;
					}
					catch(SQLException e)
					{
						e.printStackTrace();
						return EconomyResponse.ERROR;
					}
				}
				else{
				try
					{
						eco.BanksMoney.put(Bank, Money);
						eco.BanksOwners.put(Bank, Owner + " ");
						eco.save();
						return EconomyResponse.SUCCESS;
					}
					catch (InvalidConfigurationException e)
					{
						return EconomyResponse.ERROR;
					}
				}
			}
			else{
				return EconomyResponse.PLAYER_NO_ACCOUNT;
			}
		}
	}
	
	/**
	 * <b>Remove a bank</b>
	 * <br>Player p;
	 * <br>switch(Skyoconomy.removeBank("Cows_Bank")){
	 * <br> case BANK_NO_EXIST:
	 * <br>  p.sendMessage("That bank does not exists!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("The bank has been removed correctly!");
	 * <br>  break; 	
	 * <br> case ERROR:
	 * <br>  p.sendMessage("An internal error has occur!");
	 * <br>  break; 
	 * <br>}
	 * @param Bank
	 * @return The status of the action 
	 */
	public EconomyResponse removeBank(String Bank){
		try{
			if(isBankExists(Bank)){
				if(UseMySQL){
					this.stat.execute("DELETE FROM Skyconomy_BanksData WHERE Banks = '" + sqlText(Bank) + "'");
					// All three updates select clients by their Banks value, so resetting Banks to
					// '0' must come last or the earlier two would match no rows. The wallet gains
					// PlayersBanksAccountsMoney, so this must also run before that column is zeroed.
					this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersAccountsMoney = PlayersAccountsMoney + PlayersBanksAccountsMoney WHERE Banks = '" + sqlText(Bank) + "'");
					this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersBanksAccountsMoney = 0.0 WHERE Banks = '" + sqlText(Bank) + "'");
					this.stat.execute("UPDATE Skyconomy_PlayersData SET Banks = '0' WHERE Banks = '" + sqlText(Bank) + "'");
					return EconomyResponse.SUCCESS;
				}else{
					if(bankHasOwner(Bank))
					{
						eco.BanksOwners.remove(Bank);
					}
					if(eco.PlayersBanks.containsValue(Bank))
					{
						// Entries are updated in place during iteration, which is allowed because
						// only existing keys are put.
						for(Map.Entry<String, String> entry : eco.PlayersBanks.entrySet())
						{
							if(entry.getValue().equalsIgnoreCase(Bank))
							{
								String Player = entry.getKey();
								withdrawFromPlayerBankAccount(Player, getPlayerBankAccountMoney(Player));
								eco.PlayersBanks.put(Player, "");
							}
						}
					}
					eco.BanksMoney.remove(Bank);
					eco.save();
					return EconomyResponse.SUCCESS;
				}
			}
			else{
				return EconomyResponse.BANK_NO_EXIST;
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return EconomyResponse.ERROR;
		}
	}
	
	/**
	 * <b>Rename a bank</b>
	 * <br>Player p;
	 * <br>switch(Skyoconomy.renameBank("Cows_Bank", "Apples_Bank")){
	 * <br> case ERROR:
	 * <br>  p.sendMessage("An internal error has occur!");
	 * <br>  break;
	 * <br> case BANK_NO_EXIST:  
	 * <br>  p.sendMessage("This bank does not exists!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("The bank has been renamed correctly!");
	 * <br>  break; 	
	 * <br>}
	 * @param OldBank
	 * @param NewBank
	 * @return The status of the action 
	 */
	public EconomyResponse renameBank(String OldBank, String NewBank){
		// The MySQL branch renames rows in place. The file branch rebuilds the bank under the new
		// name and then drops the old entries. Both refuse, with ERROR, a new name that createBank
		// refuses, so no bank is merged into another or lost.
		if(isBankExists(OldBank)){
			if(UseMySQL){
				try
				{
					if(NewBank.equals("0") || NewBank.contains(" ") || isBankExists(NewBank)){
						return EconomyResponse.ERROR;
					}
					this.stat.execute("UPDATE Skyconomy_BanksData SET Banks = '" + sqlText(NewBank) + "' WHERE Banks = '" + sqlText(OldBank) + "'");
					this.stat.execute("UPDATE Skyconomy_PlayersData SET Banks = '" + sqlText(NewBank) + "' WHERE Banks = '" + sqlText(OldBank) + "'");
					return EconomyResponse.SUCCESS;
				}
				catch(SQLException e)
				{
					e.printStackTrace();
					return EconomyResponse.ERROR;
				}
			}
			else
			{
				try
				{
					// The old money is read here, before its entry is removed below.
					if(createBank(NewBank, getBankMoney(OldBank)) != EconomyResponse.SUCCESS){
						return EconomyResponse.ERROR;
					}
					eco.BanksMoney.remove(OldBank);
					if(bankHasOwner(OldBank)){
						eco.BanksOwners.put(NewBank, eco.BanksOwners.remove(OldBank));
					}
					if(eco.PlayersBanks.containsValue(OldBank))
					{
						for(Map.Entry<String, String> entry : eco.PlayersBanks.entrySet())
						{
							// Clients are matched ignoring case.
							if(entry.getValue().equalsIgnoreCase(OldBank))
							{
								eco.PlayersBanks.put(entry.getKey(), NewBank);
							}
						}
					}
					eco.save();
					return EconomyResponse.SUCCESS;
				}
				catch (InvalidConfigurationException e)
				{
					return EconomyResponse.ERROR;
				}
			}
		}
		else{
			return EconomyResponse.BANK_NO_EXIST;
		}
	}
	
	/**
	 * <b>Add an owner to the bank</b>
	 * <br>Player p;
	 * <br>switch(Skyoconomy.addBankOwner("Cows_Bank", p.getName())){
	 * <br> case ERROR:
	 * <br>  p.sendMessage("An internal error has occur!");
	 * <br>  break;
	 * <br> case BANK_NO_EXIST:
	 * <br>  p.sendMessage("That bank does not exists!");
	 * <br>  break; 
	 * <br> case PLAYER_NO_BANK_ACCOUNT:
	 * <br>  p.sendMessage("You have a bank account in another bank!");
	 * <br>  break; 
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("The bank is now yours and some else! Oo");
	 * <br>  break; 	
	 * <br>}
	 * @param Bank
	 * @param Player
	 * @return The status of the action 
	 */
	public EconomyResponse addBankOwner(String Bank, String Player){
		try{
			// A player may become an owner only with no bank account, or with his account at this
			// same bank, compared ignoring case. Otherwise the result is PLAYER_NO_BANK_ACCOUNT.
			if(getPlayerBankName(Player) == null || getPlayerBankName(Player).equalsIgnoreCase(Bank))
			{
				if(isBankExists(Bank)){
					if(UseMySQL){
						String s = "";
						ResultSet rs = stat.executeQuery("SELECT Owners FROM Skyconomy_BanksData WHERE Banks = '" + sqlText(Bank) + "'");
						while(rs.next())
						{
							s = s + (rs.getString("Owners") == null ? "" : rs.getString("Owners"));
						}
						s = s + Player + " ";
						this.stat.execute("UPDATE Skyconomy_BanksData SET Owners = '" + sqlText(s) + "' WHERE Banks = '" + sqlText(Bank) + "'");
					}
					else
					{
						// This appends the name plus its separating space, keeping the format
						// isBankOwner searches for.
						eco.BanksOwners.put(Bank, eco.BanksOwners.getOrDefault(Bank, "") + Player + " ");
						eco.save();
					}
					return EconomyResponse.SUCCESS;
				}
				else{
					return EconomyResponse.BANK_NO_EXIST;
				}
			}
			else
			{
				return EconomyResponse.PLAYER_NO_BANK_ACCOUNT;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return EconomyResponse.ERROR;
		}
	}
	
	/**
	 * <b>Remove an owner from the bank</b>
	 * <br>Player p;
	 * <br>switch(Skyoconomy.removeBankOwner("Cows_Bank", p.getName())){
	 * <br> case ERROR:
	 * <br>  p.sendMessage("An internal error has occur!");
	 * <br>  break;
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p.sendMessage("That player does not have an account!");
	 * <br>  break;
	 * <br> case PLAYER_NOT_OWNER:
	 * <br>  p.sendMessage("That player does not own the bank!");
	 * <br>  break;
	 * <br> case BANK_NO_EXIST:
	 * <br>  p.sendMessage("That bank does not exists!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("The player is no longer owning the bank!");
	 * <br>  break;
	 * <br>}
	 * @param Bank
	 * @param Player
	 * @return The status of the action 
	 */
	public EconomyResponse removeBankOwner(String Bank, String Player){
		// Checks run in the order account, bank, ownership, and the first that fails decides the
		// response.
		if(hasAccount(Player)){
			if(isBankExists(Bank)){
				if(isBankOwner(Bank, Player)){
					if(UseMySQL){
						try{
							String s = "";
							ResultSet rs = stat.executeQuery("SELECT Owners FROM Skyconomy_BanksData WHERE Banks = '" + sqlText(Bank) + "'");
							while(rs.next())
							{
								s = s + rs.getString("Owners");
							}
							// The name is matched whole and ignoring case, as isBankOwner matches it.
							s = s.replaceAll("(?i)(?<![^ ])" + Pattern.quote(Player) + " ", "");
							this.stat.execute("UPDATE Skyconomy_BanksData SET Owners = '" + sqlText(s) + "' WHERE Banks = '" + sqlText(Bank) + "'");
							return EconomyResponse.SUCCESS;
						}
						catch(SQLException e)
						{
							e.printStackTrace();
							return EconomyResponse.ERROR;
						}
					}
					else{
						try{
							eco.BanksOwners.put(Bank, eco.BanksOwners.get(Bank).replaceAll("(?i)(?<![^ ])" + Pattern.quote(Player) + " ", ""));
							eco.save();
							return EconomyResponse.SUCCESS;
						}
						catch(InvalidConfigurationException e)
						{
							return EconomyResponse.ERROR;
						}
					}
				}
				else{
					return EconomyResponse.PLAYER_NOT_OWNER;
				}
			}
			else{
				return EconomyResponse.BANK_NO_EXIST;
			}
		}
		else{
			return EconomyResponse.PLAYER_NO_ACCOUNT;
		}
	}
	
	/**
	 * <b>Add money to the bank</b>
	 * @param Bank
	 * @param Amount
	 * @return The status of the action 
	 */
	public EconomyResponse addBankMoney(String Bank, Double Amount){
		if(isBankExists(Bank)){
			if(UseMySQL){
				try
				{
					// This is a read-then-write. With 40.0 held, adding 2.5 sets 42.5.
					this.stat.execute("UPDATE Skyconomy_BanksData SET BanksMoney = " + (getBankMoney(Bank) + Amount) + " WHERE Banks = '" + sqlText(Bank) + "'");
					return EconomyResponse.SUCCESS;
				}
				catch(Exception e)
				{
					e.printStackTrace();
					return EconomyResponse.ERROR;
				}
			}else{
				try
				{
					eco.BanksMoney.put(Bank, eco.BanksMoney.get(Bank)+Amount);
					eco.save();
					return EconomyResponse.SUCCESS;
				}
				catch (InvalidConfigurationException e)
				{
					return EconomyResponse.ERROR;
				}
			}
		}
		else
		{
			return EconomyResponse.BANK_NO_EXIST;
		}
	}
	
	/**
	 * <b>Set the bank amount of money</b>
	 * <br>Player p;
	 * <br>switch(Skyoconomy.setBankMoney("Cows_Bank", 100.0)){
	 * <br> case ERROR:
	 * <br>  p.sendMessage("An internal error has occur!");
	 * <br>  break;
	 * <br> case BANK_NO_EXIST:
	 * <br>  p.sendMessage("That bank does not exists!");
	 * <br>  break; 
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("The bank have been set correctly!");
	 * <br>  break; 
	 * <br>}
	 * @param Bank
	 * @param Amount
	 * @return The status of the action 
	 */
	public EconomyResponse setBankMoney(String Bank, Double Amount){
		if(isBankExists(Bank)){
			if(UseMySQL){
				try
				{
					// Only the total is set; client balances are left as they are.
					this.stat.execute("UPDATE Skyconomy_BanksData SET BanksMoney = " + Amount + " WHERE Banks = '" + sqlText(Bank) + "'");
					return EconomyResponse.SUCCESS;
				}
				catch(SQLException e)
				{
					e.printStackTrace();
					return EconomyResponse.ERROR;
				}
			}else{
				try
				{
					eco.BanksMoney.put(Bank, Amount);
					eco.save();
					return EconomyResponse.SUCCESS;
				}
				catch (InvalidConfigurationException e)
				{
					return EconomyResponse.ERROR;
				}
			}
		}
		else
		{
			return EconomyResponse.BANK_NO_EXIST;
		}
	}
	
	/**
	 * <b>Set the bank account money of a player</b>
	 * <br>Player p;
	 * <br>switch(Skyoconomy.setPlayerBankAccountMoney(p.getName(), 100.0)){
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p.sendMessage("That player does not have an account!");
	 * <br>  break;
	 * <br> case PLAYER_NO_BANK_ACCOUNT:
	 * <br>  p.sendMessage("That player does not have a bank account!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("The player bank amount have been set correctly!");
	 * <br>  break; 
	 * <br>}
	 * @param Player
	 * @param Amount
	 * @return The status of the action 
	 */
	public EconomyResponse setPlayerBankAccountMoney(String Player, Double Amount){
		if(hasAccount(Player)){
			if(hasBankAccount(Player)){
				try{
					// The bank total moves by the change in the client's balance. Holding 30 and
					// set to 50, the bank gains 20. Set to 10, it loses 20.
					Double d = getPlayerBankAccountMoney(Player);
					if(d <= Amount){
						setBankMoney(getPlayerBankName(Player), getBankMoney(getPlayerBankName(Player))-(d-Amount));
					}
					else if(d >= Amount){
						setBankMoney(getPlayerBankName(Player), getBankMoney(getPlayerBankName(Player))-(d-Amount));
					}
					if(UseMySQL){
						this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersBanksAccountsMoney = " + Amount + " WHERE Players = '" + sqlText(Player) + "'");
					}
					else
					{
						eco.PlayersBanksMoney.put(Player, Amount);
						eco.save();
					}
					return EconomyResponse.SUCCESS;
				}
				catch(Exception e)
				{
					return EconomyResponse.ERROR;
				}
			}
			else{
				return EconomyResponse.PLAYER_NO_BANK_ACCOUNT;
			}
		}
		else
		{
			return EconomyResponse.PLAYER_NO_ACCOUNT;
		}
	}
	
	/**
	 * <b>Get the bank amount of money :</b>
	 * <br>Player p;
	 * <br>if(Skyoconomy.getBankMoney("Cows_Bank") != null){
	 * <br> p.sendMessage("The Cows_Bank money is " + Skyoconomy.getBankMoney("Cows_Bank"));
	 * <br>}else{
	 * <br> p.sendMessage("That bank does not exists!");
	 * <br>}
	 * @param Bank
	 * @return Double or null if the specified bank does not exists
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Double getBankMoney(String Bank){
		try
		{
			if(isBankExists(Bank)){
				HashMap h;
				if(UseMySQL)
				{
					h = new HashMap();
					ResultSet rs = stat.executeQuery("SELECT Banks, BanksMoney FROM Skyconomy_BanksData WHERE Banks = '" + sqlText(Bank) + "'");
					while(rs.next())
					{
						h.put(rs.getString("Banks"), rs.getDouble("BanksMoney"));
					}
				}
				else
				{
					h = new HashMap(eco.BanksMoney);
				}
				// This returns null for an unknown bank and on any error.
				return (Double)h.get(Bank);
			}
			else{
				return null;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * <b>Check if a bank exists :</b>
	 * <br>Player p;
	 * <br>if(Skyoconomy.isBankExists("Cows_Bank")){
	 * <br> p.sendMessage("This bank exists!");
	 * <br>}else{
	 * <br> p.sendMessage("That bank does not exists!");
	 * <br>}
	 * @param Bank
	 * @return true or false depending the status 
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean isBankExists(String Bank){
		try{
			HashMap h;
			if(UseMySQL)
			{
				h = new HashMap();
				// getDouble returns 0.0 for SQL NULL, so a row counts as existing even with no
				// money stored. In the file branch, a bank whose money entry is null counts as
				// missing.
				ResultSet rs = stat.executeQuery("SELECT Banks, BanksMoney FROM Skyconomy_BanksData WHERE Banks = '" + sqlText(Bank) + "'");
				while(rs.next())
				{
					h.put(rs.getString("Banks"), rs.getDouble("BanksMoney"));
				}
			}
			else
			{
				h = new HashMap(eco.BanksMoney);
			}
			if(h.get(Bank) == null){
				return false;
			}else{
				return true;
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * <b>Check if a player is the owner of a specific bank :</b>
	 * <br>Player p;
	 * <br>if(Skyoconomy.isBankOwner("Cows_Bank", p.getName())){
	 * <br> p.sendMessage("You own this bank!");
	 * <br>}else{
	 * <br> p.sendMessage("You don't own this bank!");
	 * <br>}
	 * @param Bank
	 * @param Player
	 * @return true or false depending the status
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean isBankOwner(String Bank, String Player){
		// bankHasOwner also answers false for a missing bank. So once past this check, the owner
		// list looked up below is non-null.
		if(bankHasOwner(Bank) && isBankExists(Bank)){
			HashMap h;
			if(UseMySQL)
			{
				try{
					h = new HashMap();
					ResultSet rs = stat.executeQuery("SELECT Banks, Owners FROM Skyconomy_BanksData WHERE Banks = '" + sqlText(Bank) + "'");
					while(rs.next())
					{
						h.put(rs.getString("Banks"), rs.getString("Owners"));
					}
				}
				catch(SQLException e)
				{
					e.printStackTrace();
					return false;
				}
			}
			else
			{
				h = new HashMap(eco.BanksOwners);
			}
			// The name is compared whole, ignoring case, between its separators, so Ann matches
			// "Bob Ann " but not "Anne Bob " or "JoAnn ".
			if((" " + h.get(Bank)).toUpperCase().contains(" " + Player.toUpperCase() + " ")){
				return true;
			}else{
				return false;
			}
			
		}
		else{
			return false;
		}
	}
	
	/**
	 * <b>Check if a player owns any bank :</b>
	 * <br>Player p;
	 * <br>if(Skyoconomy.isBankOwner(p.getName())){
	 * <br> p.sendMessage("You own a bank!");
	 * <br>}else{
	 * <br> p.sendMessage("You don't own any bank!");
	 * <br>}
	 * @param Player
	 * @return true or false depending the status
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean isBankOwner(String Player){
		// Unlike the two-argument form, this searches each owner list for the whole name with case
		// counted.
		HashMap h;
		if(UseMySQL)
		{
			try{
				h = new HashMap();
				ResultSet rs = stat.executeQuery("SELECT Banks, Owners FROM Skyconomy_BanksData");
				while(rs.next())
				{
					h.put(rs.getString("Banks"), rs.getString("Owners"));
				}
			}
			catch(SQLException e)
			{
				e.printStackTrace();
				return false;
			}
		}
		else
		{
			h = new HashMap(eco.BanksOwners);
		}
		for(Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>)h.entrySet()){
			if(entry.getValue() != null && (" " + entry.getValue()).contains(" " + Player + " ")){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * <b>Check if a specific bank has an owner :</b>
	 * <br>Player p;
	 * <br>if(Skyoconomy.bankHasOwner("Cows_Bank")){
	 * <br> p.sendMessage("This bank as an owner! :o");
	 * <br>}else{
	 * <br> p.sendMessage("This bank as not an owner! :)");
	 * <br>}
	 * @param Bank
	 * @return true or false depending the status
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean bankHasOwner(String Bank){
		try{
			HashMap h;
			if(UseMySQL){
				h = new HashMap();
				ResultSet rs = stat.executeQuery("SELECT Banks, Owners FROM Skyconomy_BanksData WHERE Banks = '" + sqlText(Bank) + "'");
				while(rs.next())
				{
					h.put(rs.getString("Banks"), rs.getString("Owners"));
				}
			}
			else
			{
				h = new HashMap(eco.BanksOwners);
			}
			// An owner list that is null, empty or a single space counts as no owner. Removing the
			// last owner leaves an empty string.
			if(h.get(Bank) == null || h.get(Bank).equals("") || h.get(Bank).equals(" ")){
				return false;
			}else{
				return true;
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * <b>Get the bank owner :</b>
	 * <br>Player p;
	 * <br>if(Skyoconomy.getBankOwners("Cows_Bank") != null){
	 * <br> p.sendMessage("And the " + Skyoconomy.getBankOwners("Cows_Bank") + " one :). ");
	 * <br>}else{
	 * <br> p.sendMessage("Whaat, I didn't get the words!");
	 * <br>}
	 * @param Bank
	 * @return The bank owner
	 */
	public String getBankOwners(String Bank){
		try{
			if(!isBankExists(Bank)){
				return null;
			}else{
				if(!bankHasOwner(Bank)){
					return "";
				}
				else{
					if(UseMySQL){
						String s = "";
						ResultSet rs = stat.executeQuery("SELECT Owners FROM Skyconomy_BanksData WHERE Banks = '" + sqlText(Bank) + "'");
						while(rs.next())
						{
							s = s + rs.getString("Owners");
						}
						// This drops the trailing separator, so "Ann Bob " is returned as "Ann
						// Bob". A missing bank gives null, and a bank without owners gives "".
						return s.substring(0, s.length() - 1);
					}
					else
					{
						return eco.BanksOwners.get(Bank).substring(0, eco.BanksOwners.get(Bank).length() - 1);
					}
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * <b>Create a bank account to a player :</b>
	 * <br>Player p;
	 * <br>Player p1;
	 * <br>switch(Skyoconomy.createPlayerBankAccount("Cows_Bank", p1.getName())){
	 * <br> case BANK_NO_EXIST:
	 * <br>  p.sendMessage("This bank does not exists!");
	 * <br>  break; 
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p.sendMessage("He doesn't have an account!");
	 * <br>  break;
	 * <br> case PLAYER_ALREADY_ACCOUNT:
	 * <br>  p.sendMessage("He already has a bank account!");
	 * <br>  break;
	 * <br> case ERROR:
	 * <br>  p.sendMessage("An internal error has occur!");
	 * <br>  break; 
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("The player has now a bank account!");
	 * <br>  break;
	 * <br>}
	 * @param Bank
	 * @param Player
	 * @return The status of the action 
	 */
	public EconomyResponse createPlayerBankAccount(String Bank, String Player){
		if(isBankExists(Bank)){
			if(hasAccount(Player)){
				if(!hasBankAccount(Player)){
					if(UseMySQL){
						try
						{
							// Only Banks changes. The player's bank balance is kept as it is and
							// the bank total is left unchanged.
							this.stat.execute("UPDATE Skyconomy_PlayersData SET Banks = '" + sqlText(Bank) + "' WHERE Players = '" + sqlText(Player) + "'");
							return EconomyResponse.SUCCESS;
						}
						catch(SQLException e)
						{
							e.printStackTrace();
							return EconomyResponse.ERROR;
						}
					}
					else
					{
						try
						{
							eco.PlayersBanks.put(Player, Bank);
							eco.save();
							return EconomyResponse.SUCCESS;
						}
						catch(InvalidConfigurationException e)
						{
							return EconomyResponse.ERROR;
						}
					}
				}
				else{
					return EconomyResponse.PLAYER_ALREADY_ACCOUNT;
				}
			}
			else{
				return EconomyResponse.PLAYER_NO_ACCOUNT;
			}
		}
		else{
			return EconomyResponse.BANK_NO_EXIST;
		}
	}
	
	/**
	 * <b>Create a bank account to a player :</b>
	 * <br>Player p;
	 * <br>Player p1;
	 * <br>switch(Skyoconomy.createPlayerBankAccount("Cows_Bank", p1.getName(), 100.0)){
	 * <br> case BANK_NO_EXIST:
	 * <br>  p.sendMessage("This bank does not exists!");
	 * <br>  break; 
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p.sendMessage("He doesn't have an account!");
	 * <br>  break;
	 * <br> case PLAYER_ALREADY_ACCOUNT:
	 * <br>  p.sendMessage("He already has a bank account!");
	 * <br>  break;
	 * <br> case ERROR:
	 * <br>  p.sendMessage("An internal error has occur!");
	 * <br>  break; 
	 * <br> case SUCCESS:
	 * <br>  p.sendMessage("The player has now a bank account!");
	 * <br>  break;
	 * <br>}
	 * @param Bank
	 * @param Player
	 * @param Amount
	 * @return The status of the action 
	 */
	public EconomyResponse createPlayerBankAccount(String Bank, String Player, Double Amount){
		if(isBankExists(Bank)){
			if(hasAccount(Player)){
				if(!hasBankAccount(Player)){
					if(UseMySQL){
						try
						{
							this.stat.execute("UPDATE Skyconomy_PlayersData SET Banks = '" + sqlText(Bank) + "' WHERE Players = '" + sqlText(Player) + "'");
							// Amount is credited to both the client balance and the bank total
							// without being taken from the wallet.
							this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersBanksAccountsMoney = '" + Amount + "' WHERE Players = '" + sqlText(Player) + "'");
							setBankMoney(Bank, getBankMoney(Bank)+Amount);
							return EconomyResponse.SUCCESS;
						}
						catch(SQLException e)
						{
							e.printStackTrace();
							return EconomyResponse.ERROR;
						}
					}
					else
					{
						try
						{
							eco.PlayersBanks.put(Player, Bank);
							eco.PlayersBanksMoney.put(Player, Amount);
							// getBankMoney still reads the old total here, because BanksMoney has
							// not been written yet.
							eco.BanksMoney.put(Bank, getBankMoney(Bank)+Amount);
							eco.save();
							return EconomyResponse.SUCCESS;
						}
						catch(InvalidConfigurationException e)
						{
							return EconomyResponse.ERROR;
						}
					}
				}
				else{
					return EconomyResponse.PLAYER_ALREADY_ACCOUNT;
				}
			}
			else{
				return EconomyResponse.PLAYER_NO_ACCOUNT;
			}
		}
		else{
			return EconomyResponse.BANK_NO_EXIST;
		}
	}
	
	/**
	 * <b>Check if a player has a bank account :</b>
	 * <br>Player p1;
	 * <br>if(Skyoconomy.hasBankAccount(p1.getName())){
	 * <br> p1.sendMessage("You have a bank account on the bank " + Skyoconomy.getPlayerBankName(p1.getName()));
	 * <br>}else{
	 * <br> p1.sendMessage("You don't have a bank account!");
	 * <br>}
	 * @param Player
	 * @return A boolean if the player has a bank account
	 */
	public boolean hasBankAccount(String Player){
		try
		{
			if(!hasAccount(Player)){
				return false;
			}else{
				if(UseMySQL){
					String s = "";
					ResultSet rs = stat.executeQuery("SELECT Players, Banks FROM Skyconomy_PlayersData WHERE Players = '" + sqlText(Player) + "'");
					while(rs.next())
					{
						s = rs.getString("Banks");
					}
					// A row never given a bank holds 0.0 in Banks, as written by
					// createPlayerAccount. Removal writes '0'. Both, like SQL NULL, mean no bank.
					if(s != null && !s.equals("0") && !s.equals("0.0")){
						return true;
					}else{
						return false;
					}
				}
				else
				{
					// A file-mode player with no PlayersBanks entry throws here, and the catch
					// returns false.
					if(eco.PlayersBanks.get(Player).equals("")){
						return false;
					}else{
						return true;
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * <b>Get the name of the player bank</b>
	 * <br>Player p1;
	 * <br>if(Skyoconomy.getPlayerBankName(p1.getName()) != null){
	 * <br> p1.sendMessage("You are bank is " + Skyoconomy.getPlayerBankName(p1.getName()));
	 * <br>}
	 * @param Player
	 * @return String or null if the player doesn't have a bank account
	 */
	public String getPlayerBankName(String Player){
		try
		{
			if(!hasAccount(Player) || !hasBankAccount(Player)){
				return null;
			}
			else{
				if(UseMySQL){
					String s = "";
					ResultSet rs = stat.executeQuery("SELECT Players, Banks FROM Skyconomy_PlayersData WHERE Players = '" + sqlText(Player) + "'");
					while(rs.next())
					{
						s = rs.getString("Banks");
					}
					return s;
				}
				else{
					return eco.PlayersBanks.get(Player);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * <b>Withdraw money from the bank account to his real wallet</b>
	 * <br>Player p1;
	 * <br>switch(Skyoconomy.withdrawFromPlayerBankAccount(p1.getName(), 100.0)){
	 * <br> case ERROR:
	 * <br>  p1.sendMessage("An internal error has occur!");
	 * <br>  break; 
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p1.sendMessage("You don't have an account or a bank account!");
	 * <br>  break;
	 * <br> case PLAYER_NOT_ENOUGH:
	 * <br>  p1.sendMessage("You don't have enough money!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p1.sendMessage("The money has correctly been withdrawn from your bank account!");
	 * <br>  break;
	 * <br>}
	 * @param Player
	 * @param Amount
	 * @return The status of the action 
	 */
	public EconomyResponse withdrawFromPlayerBankAccount(String Player, Double Amount){
		try{
			if(hasAccount(Player) && hasBankAccount(Player)){
				// Amount may not exceed the bank balance, and an equal amount empties it. A null
				// Amount or balance throws and ends as ERROR.
				if(Amount <= getPlayerBankAccountMoney(Player)){
					if(UseMySQL){
						// Each update reads fresh values, and the first two leave Banks alone, so
						// the third still finds the bank. With 30 in the wallet and 100 in the
						// bank, withdrawing 40 gives 70 and 60, and the bank total drops by 40.
						this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersAccountsMoney = '" + (getPlayerAccountMoney(Player)+Amount) + "' WHERE Players = '" + sqlText(Player) + "'");
						this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersBanksAccountsMoney = '" + (getPlayerBankAccountMoney(Player)-Amount) + "' WHERE Players = '" + sqlText(Player) + "'");
						this.stat.execute("UPDATE Skyconomy_BanksData SET BanksMoney = '" + (getBankMoney(getPlayerBankName(Player))-Amount) + "' WHERE Banks = '" + sqlText(getPlayerBankName(Player)) + "'");
					}
					else
					{
						eco.PlayersAccountsMoney.put(Player, getPlayerAccountMoney(Player)+Amount);
						eco.PlayersBanksMoney.put(Player, getPlayerBankAccountMoney(Player)-Amount);
						eco.BanksMoney.put(getPlayerBankName(Player), getBankMoney(getPlayerBankName(Player))-Amount);
						eco.save();
					}
					return EconomyResponse.SUCCESS;
				}
				else{
					return EconomyResponse.PLAYER_NOT_ENOUGH;
				}
			}
			else
			{
				return EconomyResponse.PLAYER_NO_ACCOUNT;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return EconomyResponse.ERROR;
		}
	}
	
	/**
	 * <b>Deposit money to his bank account</b>
	 * <br>Player p1;
	 * <br>switch(Skyoconomy.depositToPlayerBankAccount(p1.getName(), 900.0)){
	 * <br> case ERROR:
	 * <br>  p1.sendMessage("An internal error has occur!");
	 * <br>  break; 
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p1.sendMessage("You don't have an account or a bank account!");
	 * <br>  break;
	 * <br> case PLAYER_NOT_ENOUGH:
	 * <br>  p1.sendMessage("You don't have enough money!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p1.sendMessage("The money has correctly been deposited to your bank account!");
	 * <br>  break;
	 * <br>}
	 * @param Player
	 * @param Amount
	 * @return The status of the action 
	 */
	public EconomyResponse depositToPlayerBankAccount(String Player, Double Amount){
		try{
			if(hasAccount(Player) && hasBankAccount(Player)){
				// This mirrors the withdrawal. Amount may not exceed the wallet, and the wallet,
				// the bank balance and the bank total all move by Amount.
				if(Amount <= getPlayerAccountMoney(Player)){
					if(UseMySQL){
						this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersAccountsMoney = '" + (getPlayerAccountMoney(Player)-Amount) + "' WHERE Players = '" + sqlText(Player) + "'");
						this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersBanksAccountsMoney = '" + (getPlayerBankAccountMoney(Player)+Amount) + "' WHERE Players = '" + sqlText(Player) + "'");
						this.stat.execute("UPDATE Skyconomy_BanksData SET BanksMoney = '" + (getBankMoney(getPlayerBankName(Player))+Amount) + "' WHERE Banks = '" + sqlText(getPlayerBankName(Player)) + "'");
					}
					else
					{
						eco.PlayersAccountsMoney.put(Player, getPlayerAccountMoney(Player)-Amount);
						eco.PlayersBanksMoney.put(Player, getPlayerBankAccountMoney(Player)+Amount);
						eco.BanksMoney.put(getPlayerBankName(Player), getBankMoney(getPlayerBankName(Player))+Amount);
						eco.save();
					}
					return EconomyResponse.SUCCESS;
				}
				else{
					return EconomyResponse.PLAYER_NOT_ENOUGH;
				}
			}
			else
			{
				return EconomyResponse.PLAYER_NO_ACCOUNT;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return EconomyResponse.ERROR;
		}
	}
	
	/**
	 * <b>Add an amount of money to the bank account</b>
	 * <br>Player p1;
	 * <br>switch(Skyoconomy.addPlayerBankAccountMoney(p1.getName(), 45.0)){
	 * <br> case ERROR:
	 * <br>  p1.sendMessage("An internal error has occur!");
	 * <br>  break; 
	 * <br> case PLAYER_NO_ACCOUNT:
	 * <br>  p1.sendMessage("You don't have an account!");
	 * <br>  break;
	 * <br> case PLAYER_NO_BANK_ACCOUNT:
	 * <br>  p1.sendMessage("You don't have a bank account!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p1.sendMessage("45 euros were add to your money bank account!");
	 * <br>  break;
	 * <br>}
	 * @param Player
	 * @param Amount
	 * @return The status of the action 
	 */
	public EconomyResponse addPlayerBankAccountMoney(String Player, Double Amount){
		try
		{
			if(hasAccount(Player)){
				if(hasBankAccount(Player)){
					// The client balance and the bank total both grow by Amount. This catch prints
					// nothing.
					setBankMoney(getPlayerBankName(Player), getBankMoney(getPlayerBankName(Player))+Amount);
					if(UseMySQL){
						this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersBanksAccountsMoney = '" + (getPlayerBankAccountMoney(Player)+Amount) + "' WHERE Players = '" + sqlText(Player) + "'");
					}
					else
					{
						eco.PlayersBanksMoney.put(Player, getPlayerBankAccountMoney(Player)+Amount);
						eco.save();
					}
					return EconomyResponse.SUCCESS;
				}
				else{
					return EconomyResponse.PLAYER_NO_BANK_ACCOUNT;
				}
			}
			else{
				return EconomyResponse.PLAYER_NO_ACCOUNT;
			}
		}
		catch(Exception e)
		{
			return EconomyResponse.ERROR;
		}
	}
	
	/**
	 * <b>Check a player has a bank account of a specified bank</b>
	 * @param Bank
	 * @param Player
	 * @return a boolean
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean hasBankAccount(String Bank, String Player){
		try
		{
			if(!hasAccount(Player)){
				return false;
			}else{
				HashMap h;
				if(UseMySQL){
					h = new HashMap();
					ResultSet rs = stat.executeQuery("SELECT Players, Banks FROM Skyconomy_PlayersData WHERE Players = '" + sqlText(Player) + "'");
					while(rs.next())
					{
						h.put(rs.getString("Players"), rs.getString("Banks"));
					}
				}
				else{
					h = new HashMap(eco.PlayersBanks);
				}
				// The names are compared ignoring case. A player without a bank entry throws here
				// and gets false.
				if(!((String)h.get(Player)).equalsIgnoreCase(Bank)){
					return false;
				}else{
					return true;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * <b>Transfer player bank account to another bank</b>
	 * <br>Player p1;
	 * <br>Player p2;
	 * <br>switch(Skyoconomy.transferPlayerBankAccount("Cows_Bank", "Apples_Bank", p2.getName())){
	 * <br> case ERROR:
	 * <br>  p1.sendMessage("An internal error has occur!");
	 * <br>  break; 
	 * <br> case PLAYER_ALREADY_ACCOUNT:
	 * <br>  p1.sendMessage("That player already has an account on the Apples bank!");
	 * <br>  break;
	 * <br> case PLAYER_NO_BANK_ACCOUNT:
	 * <br>  p1.sendMessage("That player does not have a bank account!");
	 * <br>  break;
	 * <br> case BANK_NO_EXIST:
	 * <br>  p1.sendMessage("One of the bank you specified does not exists!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p1.sendMessage("The bank account has been removed from the Cows bank and added to the Apples bank!");
	 * <br>  break;
	 * <br>}
	 * @param OldBank
	 * @param NewBank
	 * @param Player
	 * @return The status of the action 
	 */
	public EconomyResponse transferPlayerBankAccount(String OldBank, String NewBank, String Player){
		try
		{
			// Checks run in the order client of OldBank, not already at NewBank, both banks exist.
			if(hasBankAccount(OldBank, Player)){
				if(!hasBankAccount(NewBank, Player)){
					if(isBankExists(OldBank) && isBankExists(NewBank)){
						// Ownership of the old bank ends with the move.
						if(isBankOwner(OldBank, Player)){
							removeBankOwner(OldBank, Player);
						}
						if(UseMySQL){
							// The player's bank balance moves whole. With 40 held, OldBank goes
							// from 100 to 60 and NewBank from 10 to 50. Banks changes between the
							// two totals, but the balance is read from the player row, so both
							// reads give the same 40.
							this.stat.execute("UPDATE Skyconomy_BanksData SET BanksMoney = '" + (getBankMoney(OldBank)-getPlayerBankAccountMoney(Player))+ "' WHERE Banks = '" + sqlText(OldBank) + "'");
							this.stat.execute("UPDATE Skyconomy_PlayersData SET Banks = '" + sqlText(NewBank) + "' WHERE Players = '" + sqlText(Player) + "'");
							this.stat.execute("UPDATE Skyconomy_BanksData SET BanksMoney = '" + (getBankMoney(NewBank)+getPlayerBankAccountMoney(Player))+ "' WHERE Banks = '" + sqlText(NewBank) + "'");
						}
						else{
							eco.BanksMoney.put(OldBank, getBankMoney(OldBank)-getPlayerBankAccountMoney(Player));
							eco.PlayersBanks.put(Player, NewBank);
							eco.BanksMoney.put(NewBank, getBankMoney(NewBank)+getPlayerBankAccountMoney(Player));
							eco.save();
						}
						return EconomyResponse.SUCCESS;
					}
					else{
						return EconomyResponse.BANK_NO_EXIST;
					}
				}
				else{
					return EconomyResponse.PLAYER_ALREADY_ACCOUNT;
				}
			}
			else{
				return EconomyResponse.PLAYER_NO_BANK_ACCOUNT;
			}
		}
		catch(Exception e)
		{
			return EconomyResponse.ERROR;
		}
	}
	
	/**
	 * <b>Remove the player bank account</b>
	 * <br>Player p1;
	 * <br>switch(Skyoconomy.removePlayerBankAccount(p1.getName(), false)){
	 * <br> case ERROR:
	 * <br>  p1.sendMessage("An internal error has occur!");
	 * <br>  break; 
	 * <br> case PLAYER_NO_BANK_ACCOUNT:
	 * <br>  p1.sendMessage("You don't have any bank account!");
	 * <br>  break;
	 * <br> case SUCCESS:
	 * <br>  p1.sendMessage("Your bank account have been removed and the money have been correctly mooved to your money account!");
	 * <br>  break;
	 * <br>}
	 * @param Player
	 * @param resetPlayerBankAccountMoney
	 * @return The status of the action 
	 */
	public EconomyResponse removePlayerBankAccount(String Player, boolean resetPlayerBankAccountMoney){
		if(hasAccount(Player) && hasBankAccount(Player)){
			try
			{
				// When resetPlayerBankAccountMoney is true, the bank balance is taken off the bank
				// total and zeroed, not returned. Otherwise it is withdrawn into the wallet, which
				// also lowers the bank total.
				if(resetPlayerBankAccountMoney){
					setBankMoney(getPlayerBankName(Player), getBankMoney(getPlayerBankName(Player))-getPlayerBankAccountMoney(Player));
					if(UseMySQL){
						this.stat.execute("UPDATE Skyconomy_PlayersData SET PlayersBanksAccountsMoney = 0.0 WHERE Players = '" + sqlText(Player) + "'");
					}
					else{
						eco.PlayersBanksMoney.put(Player, 0.0);
					}
				}
				else{
					withdrawFromPlayerBankAccount(Player, getPlayerBankAccountMoney(Player));
				}
				// Owner removal looks up the bank name, so it must run before Banks is cleared below.
				if(isBankOwner(getPlayerBankName(Player), Player)){
					removeBankOwner(getPlayerBankName(Player), Player);
				}
				if(UseMySQL){
					// '0' is the MySQL marker for no bank; the file branch uses the empty string.
					this.stat.execute("UPDATE Skyconomy_PlayersData SET Banks = '0' WHERE Players = '" + sqlText(Player) + "'");
				}
				else{
					eco.PlayersBanks.put(Player, "");
					eco.save();
				}
				return EconomyResponse.SUCCESS;
			}
			catch(Exception e)
			{
				e.printStackTrace();
				return EconomyResponse.ERROR;
			}
		}
		else{
			return EconomyResponse.PLAYER_NO_BANK_ACCOUNT;
		}
	}
	
	/**
	 * <b>Get the bank account money</b>
	 * <br>Player p1;
	 * <br>if(Skyoconomy.getPlayerBankAccountMoney(p1.getName()) != null){
	 * <br> p1.sendMessage("Your have " + Skyoconomy.getPlayerBankAccountMoney(p1.getName()) + " in your bank account!");
	 * <br>}
	 * @param Player
	 * @return the bank account money or null if the player does not have an account or a bank account
	 */
	public Double getPlayerBankAccountMoney(String Player) throws NullPointerException{
		try
		{
			if(!hasAccount(Player) || !hasBankAccount(Player)){
				return null;
			}else{
				if(UseMySQL){
					// d stays null when no row matches. Null is also returned for a missing
					// account, a missing bank account or any error.
					Double d = null;
					ResultSet rs = stat.executeQuery("SELECT PlayersBanksAccountsMoney FROM Skyconomy_PlayersData WHERE Players = '" + sqlText(Player) + "'");
					while(rs.next())
					{
						d = rs.getDouble("PlayersBanksAccountsMoney");
					}
					return d;
				}
				else{
					return eco.PlayersBanksMoney.get(Player);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * <b>Get the bank clients</b>
	 * @param Bank
	 * @return The clients, one per line, or null if the bank does not exist
	 */
	public String getBankClients(String Bank){
		try
		{
			// Each client name is followed by a newline, including the last. A bank with no
			// clients gives "", and an unknown bank or an error gives null.
			String s = "";
			if(isBankExists(Bank)){
				if(UseMySQL){
					ResultSet rs = stat.executeQuery("SELECT Players, Banks FROM Skyconomy_PlayersData WHERE Banks = '" + sqlText(Bank) + "'");
					while(rs.next())
					{
						s = s + rs.getString("Players") + "\n";
					}
				}
				else
				{
					for(Map.Entry<String, String> entry : eco.PlayersBanks.entrySet())
					{
						// Bank names are matched ignoring case.
						if(entry.getValue().equalsIgnoreCase(Bank))
						{
							s = s + entry.getKey() + "\n";
						}
					}
				}
			}
			else
			{
				return null;
			}
			return s;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * <b>Check if you are using MySQL.</b>
	 * @return A boolean.
	 */
	public boolean useMySQL(){
		return UseMySQL;
	}
}
