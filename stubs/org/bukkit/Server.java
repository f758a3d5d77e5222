package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit server, with a console: main loads plugins/*.jar from the current folder,
 * enables them and takes the lines of standard input that README.md lists.
 */
public class Server {

	private final File pluginsFolder;

	private final PrintStream out;

	private final World world = new World("world");

	private final Random random = new Random();

	private final PluginManager pluginManager = new PluginManager();

	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	//By lower-case name.
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();

	private final CommandSender console = new CommandSender("CONSOLE", true) {
		@Override
		public void sendMessage(String message) {
			print(message);
		}
	};

	public Server(File folder, PrintStream out) {
		this.pluginsFolder = new File(folder, "plugins");
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				server.load(jar);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.command(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}

	//Loads a plug-in jar, or a folder of its classes, by its plugin.yml and enables it.
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader()) {
			//The plug-in's own classes and resources come first, fresh for each load; the API is shared.
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded == null && !name.startsWith("org.bukkit.") && findResource(name.replace('.', '/') + ".class") != null) {
						loaded = findClass(name);
					}
					return loaded != null ? loaded : super.loadClass(name, resolve);
				}
			}

			@Override
			public URL getResource(String name) {
				URL url = findResource(name);
				return url != null ? url : super.getResource(name);
			}
		};
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		String name = description.getName();
		Logger logger = new Logger(name, null) {
			@Override
			public void log(LogRecord record) {
				print("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
			}
		};
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, file, new File(pluginsFolder, name), logger);
		plugins.add(plugin);
		logger.info("Enabling " + name + " v" + description.getVersion());
		plugin.onEnable();
	}

	//One console line, as README.md lists them.
	public void command(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			Player player = new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world, 0, 64, 0));
			players.put(player.getName().toLowerCase(), player);
			print(player.getName() + " joined the game.");
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("as")) {
			Player player = getPlayer(words[1]);
			if (player == null) {
				print(words[1] + " is not online.");
			} else {
				dispatch(player, Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (words[0].equals("shoot")) {
			//A skeleton, a dispenser (none) or a player's arrow lands at a random spot.
			Location spot = new Location(world, random.nextInt(100), 64, random.nextInt(100));
			LivingEntity shooter = words[1].equals("skeleton") ? new Skeleton(spot) : getPlayer(words[1]);
			if (shooter == null && !words[1].equals("dispenser")) {
				print(words[1] + " is not online.");
			} else {
				pluginManager.callEvent(new ProjectileHitEvent(new Arrow(spot, shooter)));
			}
		} else if (!words[0].isEmpty()) {
			dispatch(console, words);
		}
	}

	//Finds the command by its name or alias in the plug-ins' plugin.yml.
	private void dispatch(CommandSender sender, String[] words) {
		for (JavaPlugin plugin : plugins) {
			for (Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet()) {
				Object aliases = command.getValue().get("aliases");
				if (command.getKey().equalsIgnoreCase(words[0]) || (aliases instanceof List && ((List<?>) aliases).contains(words[0]))) {
					// The executor's result is ignored and the plugin.yml permission is not tested
					// here, whereas Bukkit's PluginCommand tests the permission first and prints
					// the usage line when the executor returns false.
					plugin.getCommand(command.getKey()).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
					return;
				}
			}
		}
		print("Unknown command. Type \"/help\" for help.");
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.getLogger().info("Disabling " + plugin.getDescription().getName());
			plugin.onDisable();
		}
	}

	//Prints a line with its colour codes removed.
	public void print(String message) {
		out.println(message.replaceAll("\u00A7.", ""));
	}

	public Player getPlayer(String name) {
		// Only an exact name is found, ignoring case; Bukkit's getPlayer(String) also accepts the
		// start of an online player's name.
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public File getUpdateFolderFile() {
		// Fixed to "update" here; in Bukkit the folder name comes from bukkit.yml.
		return new File(pluginsFolder, "update");
	}

}
