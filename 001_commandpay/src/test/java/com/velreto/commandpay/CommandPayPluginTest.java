/*
 * Starts the command-pay plugin with the economy through StandInServer and checks its default
 * prices, and that a priced command is either charged or stopped. start runs each given line in
 * order before the test's own steps.
 */
package com.velreto.commandpay;

import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velreto.economy.EconomyPlugin;

import server.StandInServer;

class CommandPayPluginTest {

	@TempDir
	File folder;
	StandInServer server;

	void start(String... lines) throws Exception {
		server = new StandInServer(folder);
		server.start(getClass().getClassLoader());
		for (String line : lines) {
			server.handle(line);
		}
	}

	@Test
	void startWritesThePrices() throws Exception {
		start();
		String config = Files.readString(new File(folder, "plugins/CommandPay/config.yml").toPath());
		// The exact text pins block layout, two-space indent, decimal prices and give before kick.
		assertTrue(config.contains("Prices:\n  give: 500.0\n  kick: 250.0\n"), config);
	}

	@Test
	void pricedCommandsAreChargedOrCancelled() throws Exception {
		start("join Ann op", "join Bob", "Ann: /economy set 1000", "Ann: /economy give Bob 750");
		server.handle("Bob: /give");
		assertEquals(List.of(GREEN + "Thanks ! Your command is executed with success !", "Unknown command. Type \"/help\" for help."),
				server.player("Bob").messages.subList(1, 3));
		assertEquals(250.0, EconomyPlugin.economy.getPlayerAccountMoney("Bob"));
		server.handle("Bob: /kick");
		assertEquals(0.0, EconomyPlugin.economy.getPlayerAccountMoney("Bob"));
		int before = server.player("Bob").messages.size();
		server.handle("Bob: /kick");
		// Bob has 0, so the 250 kick is refused; the size check shows this red line is his only
		// reply.
		assertEquals(List.of(RED + "You need 250.0 Skyodollars to advertise !"), server.player("Bob").messages.subList(before, before + 1));
		assertEquals(before + 1, server.player("Bob").messages.size());
		server.handle("Bob: /give Ann");
		server.handle("Ann: /give");
		// Ann holds 1000 - 750 = 250, under the 500 give price, so both balances stay put.
		assertEquals(0.0, EconomyPlugin.economy.getPlayerAccountMoney("Bob"));
		assertEquals(250.0, EconomyPlugin.economy.getPlayerAccountMoney("Ann"));
	}
}
