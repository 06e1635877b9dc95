/* Stand-in for the Bukkit server that hosts the plugins, which can't be had here. It loads each
 * plugin by its plugin.yml, enables them in depend order, and takes a player's actions at its
 * console, one a line:
 *   join <player> [op]            the player comes online (an op holds every permission, others none)
 *   <player>: /<command> [args]   the player types a command
 *   break <player> <MATERIAL>     the player breaks a block
 *   die <player>                  the player dies
 *   <command> [args]              the console runs a command
 * What is sent to a player prints as "[to <player>] <text>"; what is sent to the console prints as it is.
 * At the end of its input it disables each plugin and stops. */
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Plugin> commands = new ConcurrentHashMap<>();
	private final Map<String, StandInPlayer> players = new ConcurrentHashMap<>();
	public final Sender console = new Sender("CONSOLE", "");

	/** A server whose plugins keep their data in folder/plugins/<name>/. */
	public StandInServer(File folder) {
		this.folder = folder;
	}

	/** Usage: java -jar server.jar [server folder]; the plugin jars are read from its plugins/ folder. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%6$s%n");
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "."));
		File[] jars = new File(server.folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		List<URL> urls = new ArrayList<>();
		for (File jar : jars == null ? new File[0] : jars) {
			urls.add(jar.toURI().toURL());
		}
		server.start(new URLClassLoader(urls.toArray(new URL[0]), StandInServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
		for (Plugin plugin : server.pluginManager.getPlugins()) {
			System.out.println("Disabling " + plugin.getDescription().getName());
			server.pluginManager.disablePlugin(plugin);
		}
		System.exit(0);
	}

	/** Loads every plugin whose plugin.yml the loader finds and whose depend names only plugins found there too,
	 * then enables them, each after the loaded plugins it depends on. */
	public void start(ClassLoader loader) throws Exception {
		Bukkit.setServer(this);
		List<URL> urls = Collections.list(loader.getResources("plugin.yml"));
		List<PluginDescriptionFile> descriptions = new ArrayList<>();
		for (URL url : urls) {
			try (InputStream in = url.openStream()) {
				descriptions.add(new PluginDescriptionFile(in));
			}
		}
		List<String> names = descriptions.stream().map(PluginDescriptionFile::getName).toList();
		List<JavaPlugin> loaded = new ArrayList<>();
		for (int i = 0; i < urls.size(); i++) {
			URL url = urls.get(i);
			PluginDescriptionFile description = descriptions.get(i);
			List<String> missing = description.getDepend().stream().filter(name -> !names.contains(name)).toList();
			if (!missing.isEmpty()) {
				System.out.println("Could not load " + description.getName() + ": unknown dependency " + String.join(", ", missing));
				continue;
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
			File file = new File(url.getPath().replaceFirst("^file:", "").replaceFirst("!/plugin.yml$", ""));
			plugin.init(this, description, new File(folder, "plugins/" + description.getName()), file);
			for (String command : description.getCommands().keySet()) {
				commands.put(command.toLowerCase(), plugin);
			}
			pluginManager.addPlugin(plugin);
			loaded.add(plugin);
		}
		while (!loaded.isEmpty()) {
			JavaPlugin next = loaded.stream()
					.filter(p -> loaded.stream().noneMatch(other -> p.getDescription().getDepend().contains(other.getDescription().getName())))
					.findFirst().orElse(loaded.get(0));
			loaded.remove(next);
			System.out.println("Enabling " + next.getDescription().getName() + " v" + next.getDescription().getVersion());
			try {
				pluginManager.enablePlugin(next);
			} catch (RuntimeException ex) {
				ex.printStackTrace(System.out);
				pluginManager.disablePlugin(next);
			}
		}
	}

	/** Carries out one console line; what a plugin throws is reported and the console goes on. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join") && words.length >= 2) {
				StandInPlayer player = new StandInPlayer(words[1], words.length > 2 && words[2].equals("op"));
				players.put(player.getName(), player);
				System.out.println(player.getName() + " joined the game");
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("break") && words.length == 3) {
				Material material = Material.valueOf(words[2].toUpperCase());
				pluginManager.callEvent(new BlockBreakEvent(() -> material, player(words[1])));
			} else if (words[0].equals("die") && words.length == 2) {
				pluginManager.callEvent(new PlayerDeathEvent(player(words[1])));
			} else if (words[0].endsWith(":") && words.length > 1 && words[1].startsWith("/")) {
				StandInPlayer player = player(words[0].substring(0, words[0].length() - 1));
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line.substring(line.indexOf('/')).trim());
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					dispatch(player, event.getMessage().substring(1));
				}
			} else if (!line.isBlank()) {
				dispatch(console, line.trim());
			}
		} catch (Exception ex) {
			System.out.println("Error while handling '" + line + "':");
			ex.printStackTrace(System.out);
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split("\\s+");
		Plugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null || !pluginManager.isPluginEnabled(plugin)) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** The online player of that name. */
	public StandInPlayer player(String name) {
		StandInPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public Player getPlayer(String name) {
		return players.get(name);
	}

	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		return players.getOrDefault(name, new StandInPlayer(name, false));
	}

	@Override
	public int broadcastMessage(String message) {
		for (StandInPlayer player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	/** Someone who is sent messages: it prints them, colours left out, and keeps them in order. */
	public static class Sender implements CommandSender {

		private final String name;
		private final String prefix;
		public final List<String> messages = new CopyOnWriteArrayList<>();

		Sender(String name, String prefix) {
			this.name = name;
			this.prefix = prefix;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			messages.add(message);
			System.out.println(prefix + message.replaceAll("\u00A7.", ""));
		}
	}

	public class StandInPlayer extends Sender implements Player {

		private final boolean op;

		StandInPlayer(String name, boolean op) {
			super(name, "[to " + name + "] ");
			this.op = op;
		}

		@Override
		public boolean isOp() {
			return op;
		}

		@Override
		public boolean hasPermission(String permission) {
			return op;
		}

		@Override
		public boolean isOnline() {
			return players.get(getName()) == this;
		}
	}
}
