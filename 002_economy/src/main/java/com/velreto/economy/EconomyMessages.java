/*
 * Holds every text the plugin shows, as public String fields with English defaults, bound to
 * messages.yml in the plugin's data folder through the Config base class. Words wrapped in
 * slashes, such as /money/, /moneyname/, /player/, /bank/ and /owners/, mark the values each text
 * names. The Update_ texts describe update-check results, the numbered Message_ texts describe
 * account and bank actions, and the S-numbered texts cover general errors and refusals.
 */
package com.velreto.economy;

import com.velreto.util.Config;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class EconomyMessages extends Config {

	public EconomyMessages(Plugin plugin) {
		
		// The path is resolved against the plugin's data folder, so the file sits beside
		// config.yml, economy.yml and mysql.yml.
		this.CONFIG_FILE = new File(plugin.getDataFolder(), "messages.yml");
        this.CONFIG_HEADER = "##################################################### #";
        this.CONFIG_HEADER += "\n               Skyoconomy Messages                    #";
        this.CONFIG_HEADER += "\n See http://dev.bukkit.org/bukkit-plugins/skyoconomy  #";
        this.CONFIG_HEADER += "\n              for more informations.                  #";
        this.CONFIG_HEADER += "\n##################################################### #";
		
	}
	
	/**
	 * The three Update_ texts cover the update check: no update found, a failed download, and an
	 * update whose version goes in /version/.
	 */
	public String Update_NOUPDATE = "No Update: The updater did not find an update, you have the latest version.";
	public String Update_FAILDBO = "dev.bukkit.org Failed: For some reason, the updater was unable to contact DBO to download the file.";
	public String Update_AVAILABLE = "Update found: There was an update found : /version/.";
	/**
	 * Texts with an amount put the number in /money/ and the currency word in /moneyname/,
	 * matching the singular and plural names kept in the general settings.
	 */
	public String Message_1 = "You have /money/ /moneyname/ in your account.";
	public String Message_2 = "You have /money/ /moneyname/ in your bank account.";
	public String Message_3 = "Account created with success !";
	public String Message_4 = "Account removed with success !";
	public String Message_5 = "/player/ has /money/ /moneyname/ in his account.";
	public String Message_6 = "You have /money/ /moneyname/ in your account now !";
	public String Message_7 = "This player has already an account on this server !";
	public String Message_8 = "You need to have an account on this server !";
	public String Message_9 = "You have given /money/ /moneyname/ to /player/ !";
	public String Message_10 = "You do not have enough money !";
	public String Message_11 = "/player/ has /money/ /moneyname/ in his account now !";
	public String Message_12 = "The above list is scrollable.";
	/**
	 * The embedded "\n" splits this text into two lines: the balance first, then the bank name and
	 * its owners.
	 */
	public String Message_13 = "You have /money/ /moneyname/ in your bank account.\nYour bank is /bank/ and the owner(s) of this bank is/are /owners/.";
	public String Message_14 = "You need to join/create a bank first !";
	public String Message_15 = "Bank created with success !";
	public String Message_16 = "Bank removed with success !";
	public String Message_17 = "You have successfully deposited /money/ /moneyname/ to your bank account !";
	public String Message_18 = "You have successfully withdrawed /money/ /moneyname/ to your bank account !";
	public String Message_19 = "Your bank has now /money/ /moneyname/ of funds !";
	public String Message_20 = "Your have successfully added /money/ /moneyname/ to your bank funds !";
	/**
	 * This text names two amounts: /money/ for the bank's funds and /money2/ for the owner's own
	 * account, and it uses /moneyname/ for both.
	 */
	public String Message_21 = "You are the owner of the bank /bank/.\nYour bank has /money/ /moneyname/, and you have /money2/ /moneyname/ on your account.";
	public String Message_22 = "You have successfully joined this bank ! The owners are : /owners/.";
	/**
	 * The text "/bank transfer <Bank A> <Bank B>" is a command shown to the player, not a
	 * slash-wrapped token; it has no closing slash after "bank".
	 */
	public String Message_23 = "You are a client of the bank /bank/, please leave it first or transfer directly your account with /bank transfer <Bank A> <Bank B> !";
	public String Message_24 = "You have left your bank. You have /money/ /moneyname/ on your account now.";
	public String Message_25 = "You have successfully transfered your bank account to /newbank/ !";
	public String Message_26 = "You have successfully added /money/ /moneyname/ to your bank account !";
	public String Message_27 = "You have /money/ /moneyname/ in your bank account now !";
	public String Message_28 = "/player/ has /money/ /moneyname/ in his bank account.";
	public String Message_29 = "This bank has /money/ /moneyname/.";
	public String Message_30 = "This player has been added to the owners of your bank !";
	public String Message_31 = "This player has been removed from the owners of your bank !";
	public String Message_32 = "This player must have an account in your bank to become an owner.";
	/**
	 * /newbankname/ names the bank after renaming, while /newbank/ in the transfer text names the
	 * bank that receives the account.
	 */
	public String Message_33 = "Your bank has successfully renamed to /newbankname/ !";
	public String Message_34 = "This player is not an owner of this bank !";
	/**
	 * Tells the player that only the account balance was lost on death and the bank account is
	 * untouched.
	 */
	public String Message_35 = "You have lose all your money on your account ! But your bank account is safe.";
	public String Message_36 = "You need to quit your bank first !";
	public String Message_37 = "You are alreay a client of /bank/ !";
	public String Message_38 = "You have an ecconomy account on this server now !";
	public String Message_39 = "Your economy account was removed on this server.";
	/**
	 * Texts 40 to 45 are addressed to the other party of an action: the receiver of a gift, a
	 * bank's members, or a player added to or removed from the owners.
	 */
	public String Message_40 = "/player/ gave you /money/ /moneyname/ !";
	public String Message_41 = "/player/ has left your bank !";
	public String Message_42 = "Your bank has been removed by /player/. All your bank account money is in your account now.";
	public String Message_43 = "/player/ has joined your bank !";
	public String Message_44 = "You have been added as an owner of /bank/ now !";
	public String Message_45 = "You have been removed from owners of /bank/.";
	/**
	 * The S-numbered texts cover general refusals: console use, missing permission, bad arguments,
	 * unknown player or bank, non-owners, and database errors.
	 */
	public String Message_S1 = "Please do this from the game !";
	public String Message_S2 = "You don't have permission to do this !";
	public String Message_S3 = "Incorrect arguments ! Please check available commands with /skyoconomy.";
	public String Message_S4 = "This player does not exist or does not have any account.";
	public String Message_S5 = "An error was occured, try again later.";
	public String Message_S6 = "This bank does not exist !";
	public String Message_S7 = "You are not the owner of this bank !";
	public String Message_S8 = "This player does not have an account !";
	public String Message_S9 = "SQLException, please check your MySQL settings !";
	
}
