/* Stand-in for the update service's client, which can't be reached from here: it reads the latest
 * release's version from the URL in the system property updater.url (a file on this machine, say)
 * and compares it with the plugin.yml version. It never downloads. */
package com.velreto.util;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.Plugin;

public class Updater {

	public enum UpdateType {
		NO_DOWNLOAD
	}

	public enum UpdateResult {
		NO_UPDATE, FAIL_DBO, UPDATE_AVAILABLE
	}

	private UpdateResult result = UpdateResult.FAIL_DBO;
	private String latestVersion;

	public Updater(Plugin plugin, String slug, File file, UpdateType type, boolean announce) {
		String source = System.getProperty("updater.url");
		if (source == null) {
			return;
		}
		try (InputStream in = new URL(source).openStream()) {
			latestVersion = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
			result = isNewer(latestVersion, plugin.getDescription().getVersion()) ? UpdateResult.UPDATE_AVAILABLE : UpdateResult.NO_UPDATE;
		} catch (Exception ex) {
			result = UpdateResult.FAIL_DBO;
		}
	}

	/** Compares dotted versions number by number: 1.10 is newer than 1.9, and 1.0 equals 1. */
	private static boolean isNewer(String latest, String current) {
		String[] a = latest.split("\\.");
		String[] b = current.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i]) : 0;
			int y = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}

	public UpdateResult getResult() {
		return result;
	}

	public String getLatestVersionString() {
		return latestVersion;
	}
}
