/*
 * Drives the economy plugin through StandInServer in a fresh temp folder per test, then checks
 * each player's replies, balances through the public API, and the files under plugins/Skyoconomy.
 * A second start in one test reuses the same folder, so it reads back what the first run wrote;
 * that is how edited settings and saved data are checked. MySQLStorageTest extends this class and
 * overrides usesMySQL, so every test here runs again against that storage.
 */
package com.velreto.economy;

import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velreto.economy.api.EconomyResponse;
import com.velreto.economy.api.Skyoconomy;

import server.StandInServer;

/** The economy's jobs in file storage, typed at the server stand-in as players do. */
class EconomyPluginTest {

	@TempDir
	File folder;
	StandInServer server;

	/**
	 * Builds a new server on the same folder on every call, so calling start again acts as a
	 * restart over the files already written.
	 */
	void start(String... lines) throws Exception {
		server = new StandInServer(folder);
		server.start(getClass().getClassLoader());
		type(lines);
	}

	void type(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
	}

	List<String> to(String player) {
		return server.player(player).messages;
	}

	String last(String player) {
		return to(player).get(to(player).size() - 1);
	}

	/** What the player is sent by these lines. */
	String said(String player, String... lines) {
		// Records the count before typing and slices from there, so only replies to these lines
		// are returned, joined with newlines; an empty string means nothing was sent.
		int before = to(player).size();
		type(lines);
		return String.join("\n", to(player).subList(before, to(player).size()));
	}

	void write(String file, String text) throws Exception {
		// Files go where the plugin keeps its settings; mkdirs is needed because the plugin folder
		// does not exist before the first start.
		File target = new File(folder, "plugins/Skyoconomy/" + file);
		target.getParentFile().mkdirs();
		Files.writeString(target.toPath(), text);
	}

	String read(String file) throws Exception {
		return Files.readString(new File(folder, "plugins/Skyoconomy/" + file).toPath());
	}

	/**
	 * Reads the static field on each call, so after a second start it returns whatever that field
	 * holds then.
	 */
	Skyoconomy api() {
		return EconomyPlugin.economy;
	}

	boolean usesMySQL() {
		return false;
	}

	@Test
	void startWritesTheFourFilesAndInitializesTheApi() throws Exception {
		start();
		// Only three files are checked for existence here; mysql.yml is covered by the read below,
		// which throws if the file is missing.
		for (String file : new String[] {"config.yml", "messages.yml", "economy.yml"}) {
			assertTrue(new File(folder, "plugins/Skyoconomy/" + file).isFile(), file);
		}
		assertTrue(read("mysql.yml").contains("MySQLVersion: '1.0'"));
		assertTrue(read("config.yml").contains("CurrencyNamePlural: Skyodollars"));
		assertTrue(server.getPluginManager().isPluginEnabled(server.getPluginManager().getPlugin("Skyoconomy")));
		assertEquals("1.0", api().getPluginVersion());
	}

	@Test
	void unreadableConfigDisablesThePlugin() throws Exception {
		// An unclosed flow sequence makes the YAML unparsable; after that the plugin is expected
		// to have no /economy command at all.
		write("config.yml", "AutoCheckForUpdates: [");
		start("join Ann op");
		assertEquals("Unknown command. Type \"/help\" for help.", said("Ann", "Ann: /economy"));
	}

	@Test
	void joiningOpensAnAccountAtZero() throws Exception {
		// Turning the update check off keeps an op's join silent, so the balance line is Ann's
		// only message, as the size check confirms.
		write("config.yml", "AutoCheckForUpdates: false");
		start("join Ann op");
		assertEquals("You have 0.0 Skyodollars in your account.", said("Ann", "Ann: /economy"));
		assertEquals(1, to("Ann").size());
	}

	@Test
	void opJoiningGetsTheUpdateCheck() throws Exception {
		File latest = new File(folder, "latest.txt");
		start();
		try {
			// Without the updater.url property the op gets the Update_FAILDBO line; the later
			// joins point the property at a local file, where 1.2 differs from the plugin's 1.0
			// and reports an update, and 1.0 matches it.
			type("join Ann op");
			assertEquals(List.of(RED + "[Skyoconomy] " + EconomyPlugin.messages.Update_FAILDBO), to("Ann"));
			System.setProperty("updater.url", latest.toURI().toString());
			Files.writeString(latest.toPath(), "1.2");
			type("join Bob op");
			assertEquals(List.of(GREEN + "[Skyoconomy] Update found: There was an update found : 1.2."), to("Bob"));
			Files.writeString(latest.toPath(), "1.0");
			type("join Cat op", "join Dan");
			assertEquals(List.of(GREEN + "[Skyoconomy] " + EconomyPlugin.messages.Update_NOUPDATE), to("Cat"));
			// Dan is not an op, so he gets no update message at all.
			assertEquals(List.of(), to("Dan"));
		} finally {
			// System properties are shared by the whole JVM, so the property is cleared even on
			// failure to keep it out of later tests.
			System.clearProperty("updater.url");
		}
	}

	@Test
	void deathEmptiesTheWalletOnlyWhenConfigured() throws Exception {
		start("join Ann op", "Ann: /economy set 50");
		type("die Ann");
		assertEquals(50.0, api().getPlayerAccountMoney("Ann"));
		write("config.yml", "LosePlayerAccountMoneyOnDeath: true");
		// The default config left Ann's 50 after the first death; this start reads the edited
		// config and the saved 50, and the death then empties the wallet and sends Message_35.
		start("join Ann op", "die Ann");
		assertEquals(0.0, api().getPlayerAccountMoney("Ann"));
		assertEquals(RED + EconomyPlugin.messages.Message_35, last("Ann"));
	}

	@Test
	void balanceUsesTheSingularNameOnlyFromOneToTwo() throws Exception {
		start("join Ann op");
		// Element 1 skips the set confirmation; 1.5 takes the singular name, while 2.0 and 0.5
		// take the plural.
		assertEquals("You have 1.5 Skyodollar in your account.", said("Ann", "Ann: /economy set 1.5", "Ann: /economy").split("\n")[1]);
		assertEquals("You have 2.0 Skyodollars in your account.", said("Ann", "Ann: /economy set 2", "Ann: /economy").split("\n")[1]);
		assertEquals("You have 0.5 Skyodollars in your account.", said("Ann", "Ann: /economy set 0.5", "Ann: /economy").split("\n")[1]);
	}

	@Test
	void topRanksAccountsByBalance() throws Exception {
		start("join Ann op", "join Bob op", "join Cat op", "Ann: /economy set 5", "Bob: /economy set 30", "Cat: /economy set 10");
		// The list is ordered by balance, highest first: Bob 30, Cat 10, Ann 5. The first line
		// starts with two spaces and the rest with one; startsWith is used because more lines
		// follow the ranking.
		String all = "  Bob : 30.0 Skyodollars\n Cat : 10.0 Skyodollars\n Ann : 5.0 Skyodollars";
		assertTrue(said("Ann", "Ann: /economy top").startsWith(all + "\n"));
		assertTrue(said("Ann", "Ann: /economy top 2").startsWith("  Bob : 30.0 Skyodollars\n Cat : 10.0 Skyodollars\n"));
		// A limit of 9 with three accounts lists all three; a word instead of a number gives
		// Message_S3.
		assertTrue(said("Ann", "Ann: /economy top 9").startsWith(all + "\n"));
		assertEquals(RED + EconomyPlugin.messages.Message_S3, said("Ann", "Ann: /economy top ten"));
	}

	@Test
	void createAndRemoveAccountsTellThePlayer() throws Exception {
		// Bob loses his account before the create checks, so the first create succeeds and the
		// second one gives Message_7.
		start("join Ann op", "join Bob", "Ann: /economy remove Bob");
		assertEquals(RED + EconomyPlugin.messages.Message_39, last("Bob"));
		assertEquals(GREEN + EconomyPlugin.messages.Message_3, said("Ann", "Ann: /economy create Bob"));
		assertEquals(GREEN + EconomyPlugin.messages.Message_38, last("Bob"));
		assertEquals(RED + EconomyPlugin.messages.Message_7, said("Ann", "Ann: /economy create Bob"));
		assertEquals(GREEN + EconomyPlugin.messages.Message_4, said("Ann", "Ann: /economy remove Bob"));
		assertFalse(api().hasAccount("Bob"));
		assertEquals(RED + EconomyPlugin.messages.Message_S4, said("Ann", "Ann: /economy remove Bob"));
		// Ann deposits 100 and Cid 150 into Vault; removing Cid's player account leaves Vault at
		// 100, so his 150 no longer counts in the bank total.
		type("join Cid op", "Ann: /economy add 100", "Cid: /economy add 150", "Ann: /bank create Vault", "Ann: /bank account deposit 100",
				"Cid: /bank join Vault", "Cid: /bank account deposit 150", "Ann: /economy remove Cid");
		assertEquals("This bank has 100.0 Skyodollars.", said("Ann", "Ann: /bank get Vault"));
	}

	@Test
	void getShowsAnotherPlayersBalance() throws Exception {
		start("join Ann op", "join Bob op", "Bob: /economy set 7");
		assertEquals("Bob has 7.0 Skyodollars in his account.", said("Ann", "Ann: /economy get Bob"));
		assertEquals(RED + EconomyPlugin.messages.Message_S4, said("Ann", "Ann: /economy get Zed"));
	}

	@Test
	void setAndAddChangeTheSendersBalance() throws Exception {
		start("join Ann op");
		// The confirmation echoes the amount as typed, 10 rather than 10.0; 10 + 5.5 gives 15.5,
		// and the failed add of five leaves it there.
		assertEquals(GREEN + "You have 10 Skyodollars in your account now !", said("Ann", "Ann: /economy set 10"));
		assertEquals(GREEN + "You have 15.5 Skyodollars in your account now !", said("Ann", "Ann: /economy add 5.5"));
		assertEquals(RED + EconomyPlugin.messages.Message_S3, said("Ann", "Ann: /economy add five"));
		assertEquals(15.5, api().getPlayerAccountMoney("Ann"));
	}

	@Test
	void nonOpsGetNoPermission() throws Exception {
		start("join Bob");
		for (String command : new String[] {"/economy top", "/economy set 5", "/economy give Ann 1", "/bank join A", "/bank account deposit 1"}) {
			// The command is passed as the assertion message, so a failure names the one that did
			// not give Message_S2.
			assertEquals(RED + EconomyPlugin.messages.Message_S2, said("Bob", "Bob: " + command), command);
		}
	}

	@Test
	void giveMovesMoneyAndTellsTheRecipient() throws Exception {
		start("join Ann op", "join Bob op", "Ann: /economy set 50");
		// Ann goes 50 - 20 = 30 and Bob 0 + 20 = 20. Giving 31 exceeds Ann's 30 and gives
		// Message_10, an unknown recipient gives Message_S4, and neither failure changes Ann's 30.
		assertEquals(GREEN + "You have given 20 Skyodollars to Bob !", said("Ann", "Ann: /economy give Bob 20"));
		assertEquals(RED + "Ann gave you 20 Skyodollars !", last("Bob"));
		assertEquals(30.0, api().getPlayerAccountMoney("Ann"));
		assertEquals(20.0, api().getPlayerAccountMoney("Bob"));
		assertEquals(RED + EconomyPlugin.messages.Message_10, said("Ann", "Ann: /economy give Bob 31"));
		assertEquals(RED + EconomyPlugin.messages.Message_S4, said("Ann", "Ann: /economy give Zed 1"));
		assertEquals(30.0, api().getPlayerAccountMoney("Ann"));
	}

	@Test
	void bankInfoForOwnerClientAndNone() throws Exception {
		start("join Ann op", "join Bob op", "join Cat op", "Ann: /bank create AnnBank", "Bob: /bank join AnnBank",
				"Bob: /economy set 50", "Bob: /bank account deposit 40");
		// Bob set 50 and deposited 40, so the bank holds 40; Ann as owner sees that total and her
		// own 0.0. Cat belongs to no bank and gets Message_14.
		assertEquals("You are the owner of the bank AnnBank.\nYour bank has 40.0 Skyodollars, and you have 0.0 Skyodollars on your account.", said("Ann", "Ann: /bank"));
		assertEquals("You have 40.0 Skyodollars in your bank account.\nYour bank is AnnBank and the owner(s) of this bank is/are Ann.", said("Bob", "Bob: /bank"));
		assertEquals(RED + EconomyPlugin.messages.Message_14, said("Cat", "Cat: /bank"));
	}

	@Test
	void createMovesTheCreatorsBankAccountIntoTheNewBank() throws Exception {
		start("join Ann op", "join Bob op", "Ann: /bank create AnnBank", "Bob: /bank join AnnBank", "Bob: /economy set 50", "Bob: /bank account deposit 30");
		assertEquals(GREEN + EconomyPlugin.messages.Message_15, said("Bob", "Bob: /bank create BobBank"));
		// Bob's 30 moves out of AnnBank, which drops to 0, and into BobBank; the 30 he is told he
		// has is that bank account balance, not the 20 left in his wallet (50 - 30).
		assertEquals("You are the owner of the bank BobBank.\nYour bank has 30.0 Skyodollars, and you have 30.0 Skyodollars on your account.", said("Bob", "Bob: /bank"));
		assertEquals(0.0, api().getBankMoney("AnnBank"));
		assertEquals(RED + EconomyPlugin.messages.Message_36, said("Bob", "Bob: /bank create Other"));
	}

	@Test
	void joinAndLeaveTellTheOwners() throws Exception {
		start("join Ann op", "join Bob op", "Ann: /bank create AnnBank", "Bob: /economy set 50");
		assertEquals(RED + EconomyPlugin.messages.Message_S6, said("Bob", "Bob: /bank join NoBank"));
		// The owner is named in Bob's reply and is told of the join; a second join gives
		// Message_36.
		assertEquals(GREEN + "You have successfully joined this bank ! The owners are : Ann.", said("Bob", "Bob: /bank join AnnBank"));
		assertEquals(GREEN + "Bob has joined your bank !", last("Ann"));
		assertEquals(RED + EconomyPlugin.messages.Message_36, said("Bob", "Bob: /bank join AnnBank"));
		type("Bob: /bank account deposit 40");
		// Leaving returns the deposited 40 to the wallet (10 + 40 = 50); the bank drops to 0 and
		// Bob has no bank account left.
		assertEquals("You have left your bank. You have 50.0 Skyodollars on your account now.", said("Bob", "Bob: /bank leave"));
		assertEquals(RED + "Bob has left your bank !", last("Ann"));
		assertEquals(0.0, api().getBankMoney("AnnBank"));
		assertFalse(api().hasBankAccount("Bob"));
	}

	@Test
	void getAndTopShowBankTotals() throws Exception {
		start("join Ann op", "join Bob op", "Ann: /bank create AnnBank", "Bob: /bank create BobBank", "Bob: /bank set 9");
		assertEquals("This bank has 9.0 Skyodollars.", said("Ann", "Ann: /bank get BobBank"));
		assertEquals(RED + EconomyPlugin.messages.Message_S6, said("Ann", "Ann: /bank get NoBank"));
		// BobBank at 9 ranks above AnnBank at 0. With a limit of 1 the next line is the GOLD one,
		// not AnnBank; a limit of 5 over two banks lists both.
		assertTrue(said("Ann", "Ann: /bank top").startsWith("  BobBank : 9.0 Skyodollars\n AnnBank : 0.0 Skyodollars\n"));
		assertTrue(said("Ann", "Ann: /bank top 1").startsWith("  BobBank : 9.0 Skyodollars\n" + org.bukkit.ChatColor.GOLD));
		assertTrue(said("Ann", "Ann: /bank top 5").startsWith("  BobBank : 9.0 Skyodollars\n AnnBank : 0.0 Skyodollars\n"));
	}

	@Test
	void setAndAddChangeTheSendersBankTotal() throws Exception {
		start("join Ann op", "join Bob op", "Ann: /bank create AnnBank");
		assertEquals(GREEN + "Your bank has now 100 Skyodollars of funds !", said("Ann", "Ann: /bank set 100"));
		// set echoes 100 as typed, and add 1.5 takes the singular name, giving 100 + 1.5 = 101.5.
		// Bob owns no bank, so his add gets Message_14.
		assertEquals(GREEN + "Your have successfully added 1.5 Skyodollar to your bank funds !", said("Ann", "Ann: /bank add 1.5"));
		assertEquals(101.5, api().getBankMoney("AnnBank"));
		assertEquals(RED + EconomyPlugin.messages.Message_S3, said("Ann", "Ann: /bank set lots"));
		assertEquals(RED + EconomyPlugin.messages.Message_14, said("Bob", "Bob: /bank add 5"));
	}

	@Test
	void renameKeepsOwnersClientsAndMoney() throws Exception {
		start("join Ann op", "join Bob op", "join Cat op", "Ann: /bank create AnnBank", "Bob: /bank join AnnBank", "Cat: /bank join AnnBank",
				"Ann: /bank owners add Bob", "Cat: /economy set 10", "Cat: /bank account deposit 10");
		// Cat is a client, not an owner, so the rename is refused with Message_S7.
		assertEquals(RED + EconomyPlugin.messages.Message_S7, said("Cat", "Cat: /bank rename CatBank"));
		assertEquals(GREEN + "Your bank has successfully renamed to NewBank !", said("Ann", "Ann: /bank rename NewBank"));
		// Owners come back space-separated. Cat's account and its 10 move to NewBank, the old name
		// no longer exists, and Bob is still an owner.
		assertEquals("Ann Bob", api().getBankOwners("NewBank"));
		assertEquals("You have 10.0 Skyodollars in your bank account.\nYour bank is NewBank and the owner(s) of this bank is/are Ann Bob.", said("Cat", "Cat: /bank"));
		assertEquals(10.0, api().getBankMoney("NewBank"));
		assertFalse(api().isBankExists("AnnBank"));
		assertTrue(said("Bob", "Bob: /bank").startsWith("You are the owner of the bank NewBank."));
		api().createBank("Other", 5.0);
		// Renaming onto an existing bank gives Message_S5 and leaves both totals, 10 and 5, as
		// they were.
		assertEquals(RED + EconomyPlugin.messages.Message_S5, said("Ann", "Ann: /bank rename Other"));
		assertEquals(10.0, api().getBankMoney("NewBank"));
		assertEquals(5.0, api().getBankMoney("Other"));
	}

	@Test
	void removeMovesEveryClientsBankMoneyToTheirWallet() throws Exception {
		start("join Ann op", "join Bob op", "Ann: /bank create AnnBank", "Bob: /bank join AnnBank", "Bob: /economy set 50", "Bob: /bank account deposit 30");
		// Only the owner may remove the bank. Bob's 30 goes back to his wallet (20 + 30 = 50), and
		// no bank or bank account is left.
		assertEquals(RED + EconomyPlugin.messages.Message_S7, said("Bob", "Bob: /bank remove"));
		assertEquals(GREEN + EconomyPlugin.messages.Message_16, said("Ann", "Ann: /bank remove"));
		assertEquals(RED + "Your bank has been removed by Ann. All your bank account money is in your account now.", last("Bob"));
		assertEquals(50.0, api().getPlayerAccountMoney("Bob"));
		assertFalse(api().hasBankAccount("Bob"));
		assertFalse(api().isBankExists("AnnBank"));
		assertEquals(0, api().getTotalBanks());
	}

	@Test
	void bankAccountCommands() throws Exception {
		start("join Ann op", "join Bob op", "Ann: /bank create AnnBank", "Ann: /bank create OtherBank", "Bob: /bank create OtherBank", "Ann: /economy set 100");
		// After the deposit Ann has 40 in her wallet and 60 in the bank, and after the withdrawal
		// 60 and 40. Asking 41 is over the bank's 40 and 61 is over the wallet's 60, so both give
		// Message_10.
		assertEquals(GREEN + "You have successfully deposited 60 Skyodollars to your bank account !", said("Ann", "Ann: /bank account deposit 60"));
		assertEquals(GREEN + "You have successfully withdrawed 20 Skyodollars to your bank account !", said("Ann", "Ann: /bank account withdraw 20"));
		assertEquals("You have 40.0 Skyodollars in your bank account.", said("Ann", "Ann: /bank account"));
		assertEquals(60.0, api().getPlayerAccountMoney("Ann"));
		assertEquals(RED + EconomyPlugin.messages.Message_10, said("Ann", "Ann: /bank account withdraw 41"));
		assertEquals(RED + EconomyPlugin.messages.Message_10, said("Ann", "Ann: /bank account deposit 61"));
		// add 5 makes 45, then set makes 70; Ann is AnnBank's only client, so the bank total is
		// also 70.
		assertEquals(GREEN + "You have successfully added 5 Skyodollars to your bank account !", said("Ann", "Ann: /bank account add 5"));
		assertEquals(GREEN + "You have 70 Skyodollars in your bank account now !", said("Ann", "Ann: /bank account set 70"));
		assertEquals(70.0, api().getBankMoney("AnnBank"));
		assertEquals("Ann has 70.0 Skyodollars in his bank account.", said("Bob", "Bob: /bank account get Ann"));
		assertEquals(RED + EconomyPlugin.messages.Message_S8, said("Bob", "Bob: /bank account get Zed"));
		// The transfer moves all 70 to OtherBank and tells its owner Bob; repeating it, or naming
		// a missing bank, is refused.
		assertTrue(said("Ann", "Ann: /bank account transfer OtherBank").startsWith(GREEN + "You have successfully transfered your bank account to OtherBank !"));
		assertEquals(GREEN + "Ann has joined your bank !", last("Bob"));
		assertEquals(70.0, api().getBankMoney("OtherBank"));
		assertEquals(0.0, api().getBankMoney("AnnBank"));
		assertEquals(RED + "You are alreay a client of OtherBank !", said("Ann", "Ann: /bank account transfer OtherBank"));
		assertEquals(RED + EconomyPlugin.messages.Message_S6, said("Ann", "Ann: /bank account transfer NoBank"));
	}

	@Test
	void ownersAddAndRemove() throws Exception {
		start("join Ann op", "join Bob op", "join Cat op", "Ann: /bank create AnnBank", "Bob: /bank join AnnBank");
		// Bob, a client, cannot add owners (Message_S7). Cat is not an owner, so removing him
		// gives Message_34; after Bob is added and removed, Ann is the only owner.
		assertEquals(RED + EconomyPlugin.messages.Message_S7, said("Bob", "Bob: /bank owners add Bob"));
		assertEquals(GREEN + EconomyPlugin.messages.Message_30, said("Ann", "Ann: /bank owners add Bob"));
		assertEquals(GREEN + "You have been added as an owner of AnnBank now !", last("Bob"));
		assertTrue(api().isBankOwner("AnnBank", "Bob"));
		assertEquals(RED + EconomyPlugin.messages.Message_34, said("Ann", "Ann: /bank owners remove Cat"));
		assertEquals(GREEN + EconomyPlugin.messages.Message_31, said("Ann", "Ann: /bank owners remove Bob"));
		assertEquals(RED + "You have been removed from owners of AnnBank.", last("Bob"));
		assertEquals("Ann", api().getBankOwners("AnnBank"));
	}

	@Test
	void helpShowsEachGuardedLineOnlyWithItsPermission() throws Exception {
		start("join Ann op", "join Bob");
		// An op sees all 29 help lines and a player without permissions only 5; the console line,
		// typed with no name prefix, gets Message_S1 instead.
		assertEquals(29, said("Ann", "Ann: /skyoconomy").split("\n").length);
		List<String> lines = List.of(said("Bob", "Bob: /skyoconomy").split("\n"));
		assertEquals(5, lines.size());
		assertTrue(lines.get(0).endsWith("Give you some informations about your account."));
		server.handle("skyoconomy");
		assertEquals(List.of(RED + EconomyPlugin.messages.Message_S1), server.console.messages);
	}

	@Test
	void restartReadsBackDataAndEditedSettings() throws Exception {
		start("join Ann op", "join Bob op", "Ann: /economy set 25", "Ann: /bank create AnnBank", "Bob: /bank join AnnBank", "Ann: /bank owners add Bob",
				"Ann: /bank account deposit 5");
		write("config.yml", read("config.yml").replace("Skyodollars", "Coin$"));
		write("messages.yml", read("messages.yml").replace("Message_1: You have", "Message_1: Your wallet has"));
		start("join Ann op");
		assertEquals("Your wallet has 20.0 Coin$ in your account.", said("Ann", "Ann: /economy"));
		assertTrue(said("Ann", "Ann: /economy top").startsWith("  Ann : 20.0 Coin$\n"));
		assertEquals("Ann Bob", api().getBankOwners("AnnBank"));
		assertEquals(5.0, api().getBankMoney("AnnBank"));
		assertTrue(api().hasBankAccount("AnnBank", "Bob"));
	}

	@Test
	void publicApi() throws Exception {
		start();
		Skyoconomy api = api();
		assertEquals(usesMySQL(), api.useMySQL());
		assertEquals(EconomyResponse.SUCCESS, api.createPlayerAccount("Ann", 12.0));
		assertEquals(EconomyResponse.PLAYER_ALREADY_ACCOUNT, api.createPlayerAccount("Ann", 1.0));
		assertEquals(12.0, api.getPlayerAccountMoney("Ann"));
		api.createPlayerAccount("Bob");
		assertEquals(2, api.getTotalPlayersAccounts());
		assertEquals(EconomyResponse.SUCCESS, api.createBank("Plain"));
		assertEquals(EconomyResponse.SUCCESS, api.createBank("Rich", 50.0));
		assertEquals(EconomyResponse.SUCCESS, api.createBank("Owned", "Ann"));
		assertEquals(EconomyResponse.SUCCESS, api.createBank("Both", "Ann", 5.0));
		assertEquals(EconomyResponse.PLAYER_NO_ACCOUNT, api.createBank("Nobody", "Zed"));
		// A name with a space and a repeated name both give ERROR, so only four banks exist:
		// Plain, Rich, Owned and Both.
		assertEquals(EconomyResponse.ERROR, api.createBank("Two words"));
		assertEquals(EconomyResponse.ERROR, api.createBank("Plain"));
		assertEquals(4, api.getTotalBanks());
		assertEquals(EconomyResponse.SUCCESS, api.addBankOwner("Plain", "Ann"));
		assertEquals("Ann", api.getBankOwners("Plain"));
		assertEquals(EconomyResponse.BANK_NO_EXIST, api.addBankOwner("NoBank", "Ann"));
		// Bob's 10 raises Rich from 50 to 60. He is a client of Rich, not of Plain, so making him
		// an owner of Plain gives PLAYER_NO_BANK_ACCOUNT.
		assertEquals(EconomyResponse.SUCCESS, api.createPlayerBankAccount("Rich", "Bob", 10.0));
		assertEquals(60.0, api.getBankMoney("Rich"));
		assertEquals(EconomyResponse.PLAYER_NO_BANK_ACCOUNT, api.addBankOwner("Plain", "Bob"));
		assertTrue(api.hasBankAccount("Rich", "Bob"));
		assertEquals("Bob\n", api.getBankClients("Rich"));
		// The transfer carries Bob's 10: Rich goes back to 50 and Owned rises to 10, and a second
		// transfer from Rich fails.
		assertEquals(EconomyResponse.SUCCESS, api.transferPlayerBankAccount("Rich", "Owned", "Bob"));
		assertEquals(50.0, api.getBankMoney("Rich"));
		assertEquals(10.0, api.getBankMoney("Owned"));
		assertEquals(EconomyResponse.PLAYER_NO_BANK_ACCOUNT, api.transferPlayerBankAccount("Rich", "Owned", "Bob"));
		// After removal with true, Bob's wallet is still 0.0, Owned drops to 0 and its client list
		// is empty.
		assertEquals(EconomyResponse.SUCCESS, api.removePlayerBankAccount("Bob", true));
		assertEquals(0.0, api.getPlayerAccountMoney("Bob"));
		assertEquals(0.0, api.getBankMoney("Owned"));
		assertEquals("", api.getBankClients("Owned"));
	}

	@Test
	void metricsReportTheUpdateGraph() throws Exception {
		List<String> reported = new CopyOnWriteArrayList<>();
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				reported.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		// Logger.getLogger returns the shared logger of that name, so the handler is removed in
		// finally to keep it from collecting records in later tests.
		Logger logger = Logger.getLogger("Skyoconomy");
		logger.addHandler(handler);
		try {
			start();
			write("config.yml", "AutoCheckForUpdates: false");
			start();
		} finally {
			logger.removeHandler(handler);
		}
		// The default settings report Yes once; the second start, with AutoCheckForUpdates false,
		// reports No once.
		assertEquals(List.of("Metrics UpdateGraph: Yes = 1", "Metrics UpdateGraph: No = 1"), reported);
	}
}
