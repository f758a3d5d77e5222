package me.cyvelin.fireworkarrows;

import CommandExecutors.FwaExecutor;
import CommandExecutors.ToggleAllExecutor;
import CommandExecutors.ToggleExecutor;

import CommandHandler.CommandHandler;
import CommandHandler.UnrealCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.cyvelin.fireworkarrows.utils.Updater;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. plugin and enabledPlayers are static so listeners and executors share them.
 * enabledPlayers is held only in memory and starts empty on each enable.
 */
public class FireworkArrows extends JavaPlugin{
	
	//Static variable to make it easy for the listeners to access the plugin object.
	public static Plugin plugin;
	
	//The list with players who are toggled.
	public static List<String> enabledPlayers = new ArrayList<String>();
	
	@Override
	public void onEnable() {
		
		//Sets the plugin object to the plugin so other classes can easily access it.
		plugin = this;
		
		//Starts the config and sets the default values if they are not set in the config yet.
        startConfig();
        
        //Auto-updater
        if (getConfig().getBoolean("auto-update")) {
        	// Runs only when auto-update is true in the config.
        	new Updater(this, 56561, getFile(), Updater.UpdateType.DEFAULT, true);
        }
        
        // Players already online raise no join event, so those with fireworkarrows.auto are added
        // here. PlayerJoinListener covers later joins. Nobody is added while globally off.
        if (getConfig().getBoolean("toggled")) {
	        //Adds all the players that were online when the plugin was enabled.
	        for (Player player : getServer().getOnlinePlayers()) {
	        	if (player.hasPermission("fireworkarrows.auto")) {
	        		enabledPlayers.add(player.getName());
	        	}
	        }
        } else {
        	getLogger().info("is disabled for everyone, to enable type '/fwa toggleall'!");
        }
        
        //Gets the pluginmanager which registers the plugin's listeners.
		PluginManager pm = getServer().getPluginManager();
		
		//Register PlayerJoinListener.
		pm.registerEvents(new PlayerJoinListener(this), this);
		
		//Register ArrowListener.
		pm.registerEvents(new ArrowListener(this), this);
		
		//Command Handling.
		CommandHandler fireworkArrowsCmd = new CommandHandler(new FwaExecutor());
		// Prepended to the dispatcher's own error messages.
		fireworkArrowsCmd.setPrefix(ChatColor.GREEN + "[FireworkArrows] ");
		// toggle takes 1 to 2 arguments including its name, so "toggle" or "toggle <player>".
		// toggleall takes nothing beyond its name. Both allow console.
		UnrealCommand toggle = new UnrealCommand("toggle", "fireworkarrows.toggle", 1, 2, true, new ToggleExecutor());
		UnrealCommand toggleAll = new UnrealCommand("toggleall", "fireworkarrows.toggleall", 1, 1, true, new ToggleAllExecutor());
		fireworkArrowsCmd.registerCommand(toggle);
		fireworkArrowsCmd.registerCommand(toggleAll);
		// The command must be declared in plugin.yml, otherwise getCommand returns null.
		getCommand("fireworkarrows").setExecutor(fireworkArrowsCmd);
        
	}
	
	@Override
	public void onDisable() {
		
	}

	//This is the method in which we create and check the config.
  	public void startConfig(){
  		try{
	  		// Both branches do the same thing. copyDefaults fills keys missing from the file with
	  		// the bundled defaults without overwriting existing values. saveConfig then writes the
	  		// merged result, creating the file if absent.
	  		File configfile = new File(getDataFolder(), "config.yml");
	  		if(configfile.exists()){
	  			//If the config exists copy the new defaults if they aren't in the config already, such as after updating.
	  			//What this does is that: if the option is not in a loaded file, defaults will set the option to the one
	  			//defined in the JAR. If the option is in the loaded file, nothing will be copied into the loaded file.
	  			getConfig().options().copyDefaults(true);
	  			saveConfig();
	  		}
	  		else{
	  			//If the config file doesn't exist.
	  			getLogger().info("Configfile not found! Creating...");
	  			//Copy the default config file from the JAR.
	  			getConfig().options().copyDefaults(true);
	  			//Save the default config from the JAR.
	  			saveConfig();
	  		}
  		} catch(Exception e) {
  			// On failure, enabling continues with whatever config was loaded.
  			e.printStackTrace();
  			//If it failed to load the config file,
  			getLogger().severe(ChatColor.RED + "Failed to load the config file!");
  		}
  	}

}
