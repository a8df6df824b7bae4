// Stand-in for the server and scheduler: main(jar, `name=permission,...`) runs lines `<console|name> /<command> [words]`.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Does nothing here, whereas Bukkit's scheduler cancels the plugin's tasks.
	 */
	public void cancelTasks(JavaPlugin plugin) {
	}

	public static void main(String[] args) throws Exception {
		for (int i = 1; i < args.length; i++) {
			String[] player = args[i].split("=", 2);
			players.put(player[0], new Player(player[0], List.of(player[1].split(","))));
		}
		var loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
		Map<String, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File("plugins", (String) description.get("name")));
		pluginManager.enablePlugin(plugin);
		var input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;) {
			String[] words = line.split(" +");
			String label = words[1].substring(1);
			var sender = words[0].equals("console") ? new CommandSender() {} : players.get(words[0]);
			if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length))) {
				sender.sendMessage("/" + label);
			}
		}
		pluginManager.disablePlugin(plugin);
	}
}
