/*
 * Starts the ad plugin with the economy through StandInServer and checks its default settings,
 * paid and free ads shown the configured number of times, the refusals, and that disabling it
 * stops ads still queued.
 */
package com.velreto.pay4ad;

import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velreto.economy.EconomyPlugin;

import server.StandInServer;

class Pay4AdPluginTest {

	/**
	 * This line is sent once the repetitions are done; waitForTheEnd polls for it because the ads
	 * arrive later on a timer.
	 */
	static final String OVER = GREEN + "Your advertissement is over.";

	@TempDir
	File folder;
	StandInServer server;

	/** Starts with ads of AdPrice 100, shown twice 50 ms apart. */
	void start(String... lines) throws Exception {
		File config = new File(folder, "plugins/Pay4Ad/config.yml");
		config.getParentFile().mkdirs();
		// The file is written before the server starts, so the plugin reads these values instead
		// of its defaults.
		Files.writeString(config.toPath(), "AdPrice: 100\nAdRepetition: 2\nAdFrequence: 50\n");
		server = new StandInServer(folder);
		server.start(getClass().getClassLoader());
		for (String line : lines) {
			server.handle(line);
		}
	}

	List<String> waitForTheEnd(List<String> messages) throws InterruptedException {
		// Polls up to 100 × 20 ms = 2 s, then returns the list whether or not OVER came, so the
		// caller's assertion reports what arrived.
		for (int i = 0; i < 100 && !messages.contains(OVER); i++) {
			Thread.sleep(20);
		}
		return messages;
	}

	@Test
	void startWritesTheAdSettings() throws Exception {
		server = new StandInServer(folder);
		server.start(getClass().getClassLoader());
		String config = Files.readString(new File(folder, "plugins/Pay4Ad/config.yml").toPath());
		assertTrue(config.contains("AdPrefix: '[Pay4Ad]'\nAdPrice: 1000.0\nAdRepetition: 10\nAdFrequence: 1200000\n"), config);
	}

	@Test
	void playersPayForTheirAd() throws Exception {
		start("join Ann op", "join Bob", "Ann: /economy set 150", "Ann: /advertise Big sale");
		// Ann's first two messages come before the ad; 150 - 100 leaves her 50.
		assertEquals(List.of(GREEN + "Thanks ! Your advertissement will be displayed 2 times.", "[Pay4Ad] Big sale", "[Pay4Ad] Big sale", OVER),
				waitForTheEnd(server.player("Ann").messages).subList(2, 6));
		assertEquals(List.of("[Pay4Ad] Big sale", "[Pay4Ad] Big sale"), server.player("Bob").messages);
		assertEquals(50.0, EconomyPlugin.economy.getPlayerAccountMoney("Ann"));
		server.handle("Ann: /advertise Again");
		server.handle("Ann: /advertise");
		server.handle("Bob: /advertise Mine");
		// With 50 left, the second ad is refused and the empty one gets the missing-message reply.
		// Bob lacks permission, and none of these charges Ann.
		assertEquals(List.of(RED + "You need 100.0 Skyodollars to advertise !", RED + "Please set an advertissement message !"),
				server.player("Ann").messages.subList(6, 8));
		assertEquals(RED + "You don't have permission to advertise !", server.player("Bob").messages.get(2));
		assertEquals(50.0, EconomyPlugin.economy.getPlayerAccountMoney("Ann"));
	}

	@Test
	void theConsoleAdvertisesForFree() throws Exception {
		start("advertise Big sale");
		// The console's list holds exactly these four lines.
		assertEquals(List.of(GREEN + "Thanks ! Your advertissement will be displayed 2 times.", "[Pay4Ad] Big sale", "[Pay4Ad] Big sale", OVER),
				waitForTheEnd(server.console.messages));
	}

	@Test
	void disablingStopsTheAdsStillRepeated() throws Exception {
		File config = new File(folder, "plugins/Pay4Ad/config.yml");
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(), "AdRepetition: 2\nAdFrequence: 500\n");
		server = new StandInServer(folder);
		server.start(getClass().getClassLoader());
		server.handle("advertise Big sale");
		server.getPluginManager().disablePlugin(server.getPluginManager().getPlugin("Pay4Ad"));
		// With two repetitions 500 ms apart, the 1000 ms wait covers the time the ad would need to
		// finish, so a missing OVER shows that disabling stopped it.
		Thread.sleep(1000);
		assertFalse(server.console.messages.contains(OVER), server.console.messages.toString());
	}
}
