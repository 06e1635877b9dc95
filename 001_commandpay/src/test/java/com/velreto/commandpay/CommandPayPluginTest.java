package com.velreto.commandpay;

import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velreto.economy.EconomyPlugin;

import server.StandInServer;

class CommandPayPluginTest {

	@TempDir
	File folder;
	StandInServer server;

	void start(ClassLoader loader, String... lines) throws Exception {
		server = new StandInServer(folder);
		server.start(loader);
		for (String line : lines) {
			server.handle(line);
		}
	}

	@Test
	void startWritesThePricesAndNeedsTheEconomy() throws Exception {
		ClassLoader withoutEconomy = new ClassLoader(getClass().getClassLoader()) {
			@Override
			public Enumeration<URL> getResources(String name) throws IOException {
				List<URL> found = new ArrayList<>();
				for (URL url : Collections.list(super.getResources(name))) {
					try (InputStream in = url.openStream()) {
						if (!new String(in.readAllBytes()).contains("name: Skyoconomy")) {
							found.add(url);
						}
					}
				}
				return Collections.enumeration(found);
			}
		};
		start(withoutEconomy);
		String config = Files.readString(new File(folder, "plugins/CommandPay/config.yml").toPath());
		assertTrue(config.contains("Prices:\n  give: 500.0\n  kick: 250.0\n"), config);
		assertFalse(server.getPluginManager().isPluginEnabled(server.getPluginManager().getPlugin("CommandPay")));
	}

	@Test
	void pricedCommandsAreChargedOrCancelled() throws Exception {
		start(getClass().getClassLoader(), "join Ann op", "join Bob", "Ann: /economy set 1000", "Ann: /economy give Bob 750");
		server.handle("Bob: /give");
		assertEquals(List.of(GREEN + "Thanks ! Your command is executed with success !", "Unknown command. Type \"/help\" for help."),
				server.player("Bob").messages.subList(1, 3));
		assertEquals(250.0, EconomyPlugin.economy.getPlayerAccountMoney("Bob"));
		server.handle("Bob: /kick");
		assertEquals(0.0, EconomyPlugin.economy.getPlayerAccountMoney("Bob"));
		int before = server.player("Bob").messages.size();
		server.handle("Bob: /kick");
		assertEquals(List.of(RED + "You need 250.0 Skyodollars to advertise !"), server.player("Bob").messages.subList(before, before + 1));
		assertEquals(before + 1, server.player("Bob").messages.size());
		server.handle("Bob: /give Ann");
		server.handle("Ann: /give");
		assertEquals(0.0, EconomyPlugin.economy.getPlayerAccountMoney("Bob"));
		assertEquals(250.0, EconomyPlugin.economy.getPlayerAccountMoney("Ann"));
	}
}
