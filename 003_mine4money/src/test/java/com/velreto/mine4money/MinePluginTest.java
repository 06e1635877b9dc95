/*
 * Starts the mining-reward plugin with the economy through StandInServer and checks its default
 * prices and that breaking a priced block credits the breaker.
 */
package com.velreto.mine4money;

import static org.bukkit.ChatColor.GOLD;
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

class MinePluginTest {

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

	List<String> to(String player) {
		return server.player(player).messages;
	}

	@Test
	void startWritesPricesByBlockId() throws Exception {
		start();
		String config = Files.readString(new File(folder, "plugins/Mine4Money/config.yml").toPath());
		// SnakeYAML quotes these string keys because they look like numbers, so they read back as
		// strings.
		for (String price : new String[] {"'14': 500.0", "'15': 250.0", "'56': 750.0", "'129': 1000.0"}) {
			assertTrue(config.contains(price), config);
		}
		// A hand-written file with an unquoted number key and an integer price still credits 5.0
		// for the STONE break.
		Files.writeString(new File(folder, "plugins/Mine4Money/config.yml").toPath(), "Prices:\n  1: 5\n");
		start("join Ann op", "break Ann STONE");
		assertEquals(5.0, EconomyPlugin.economy.getPlayerAccountMoney("Ann"));
	}

	@Test
	void breakingAPricedBlockCreditsItsPrice() throws Exception {
		start("join Ann op", "join Bob", "break Ann DIAMOND_ORE", "break Ann STONE", "break Bob GOLD_ORE");
		// Index 1 skips Ann's first message. STONE adds no second credit line, Bob, who is not an
		// op, gets nothing, and Ann's total stays 750.
		assertEquals(GOLD + "Thanks for mining ! You have been credited 750.0 Skyodollars !", to("Ann").get(1));
		assertEquals(2, to("Ann").size());
		assertEquals(750.0, EconomyPlugin.economy.getPlayerAccountMoney("Ann"));
		assertEquals(List.of(), to("Bob"));
		server.handle("Ann: /economy remove Ann");
		server.handle("break Ann IRON_ORE");
		// Index 2 is the reply to the remove, so the no-account line for the IRON_ORE break comes
		// next.
		assertEquals(RED + "You don't have an account on this server so you can't be credited for mining :/", to("Ann").get(3));
	}
}
