/*
 * Runs a staff-chat plugin. /staff and /x join their arguments and broadcast them to holders of
 * staffonly.receive, and /staffonly reloads the config by disabling and re-enabling the plugin.
 * Every command call first rebuilds the three message fields from the config, turning & into §
 * colour codes and doubled quotes into single ones.
 */
package fr.Calsalio.StaffOnly;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	
	/**
	 * Stays null until the first command, then is rebuilt on every call so edits to the config
	 * show up.
	 */
	String Prefix;
	String ReloadMessage;
	String PermMessage;

	public void onEnable()
	{
		PluginManager pm=this.getServer().getPluginManager();
		pm.registerEvents(this, this);
		System.out.println("Enabled");
		this.saveDefaultConfig();
	}

	public void onDisable()
	{
		System.out.println("Disabled");
		this.saveDefaultConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		Prefix=this.getConfig().getString("Prefix", "&4[&cStaff&4]");
		Prefix=Prefix.replace("&", "§");
		Prefix=Prefix.replace("''", "'");
		// The trailing space separates the prefix from the text, so the default "&4[&cStaff&4]"
		// becomes "§4[§cStaff§4] ".
		Prefix+= " ";

		ReloadMessage=this.getConfig().getString("ReloadMessage", "&cReload complete.");
		ReloadMessage=ReloadMessage.replace("&", "§");
		ReloadMessage=ReloadMessage.replace("''", "'");
		ReloadMessage=Prefix+ReloadMessage;

		PermMessage=this.getConfig().getString("PermMessage", "&cYou don''t have the permission to do this.");
		PermMessage=PermMessage.replace("&", "§");
		PermMessage=PermMessage.replace("''", "'");
		PermMessage=Prefix+PermMessage;

		// Compares the label the sender typed, not the registered command name.
		if(((label.equalsIgnoreCase("staffonly"))))
		{
			if(sender.hasPermission("staffonly.reload"))
			{
				// ReloadMessage was built before reloadConfig runs, so the reply still uses the
				// previous config's text.
				Bukkit.getScheduler().cancelTasks(this);
				Bukkit.getPluginManager().disablePlugin(this);
				this.reloadConfig();
				Bukkit.getPluginManager().enablePlugin(this);
				sender.sendMessage(ReloadMessage);
				return true;
			}
			else
			{
				sender.sendMessage(PermMessage);
				return true;
			}
		}
		if((cmd.getName().equalsIgnoreCase("staff")))
		{
			if(!(sender instanceof Player))
			{
				System.out.println(ChatColor.RED+"Only players can do this.");
				return true;
			}

			else
			{
				String str = new String();
				
				Player p = (Player) sender;
				
				// Joins the arguments with a trailing space each, so ["hi","&aall"] gives "hi
				// §aall ".
				for(int i=0;i<args.length;i++)
				{
					str = str + args[i] + " ";
					str = str.replace("&", "§");
				}
				if(p.hasPermission("staffonly.send"))
				{
					if(args.length==0)
					{
						p.sendMessage(Prefix+ChatColor.RED+"Usage: "+ChatColor.DARK_RED+"/staff "+ChatColor.RED+"<"+ChatColor.DARK_RED+"Message"+ChatColor.RED+">");
					}
					else if(!(args[0].equalsIgnoreCase("staff")))
					{
						// Delivers only to senders holding staffonly.receive. A first argument
						// equal to the command name, as in "/staff staff hi", shows usage instead.
						Bukkit.broadcast(Prefix+ChatColor.RED + p.getName()+ChatColor.DARK_RED+" > "+ChatColor.RED+str, "staffonly.receive");
					}
					else
					{
						p.sendMessage(Prefix+ChatColor.RED+"Usage: "+ChatColor.DARK_RED+"/staff "+ChatColor.RED+"<"+ChatColor.DARK_RED+"Message"+ChatColor.RED+">");
					}
				}
				else
				{
					p.sendMessage(PermMessage);
				}
				return true;
			}
		}
		// Works the same as /staff, apart from its own usage text.
		if((cmd.getName().equalsIgnoreCase("x")))
		{
			if(!(sender instanceof Player))
			{
				System.out.println(ChatColor.RED+"Only players can do this.");
				return true;
			}

			else
			{
				String str = new String();
				
				
				
				Player p = (Player) sender;
				
				for(int i=0;i<args.length;i++)
				{
					str = str + args[i] + " ";
					str = str.replace("&", "§");
				}
				if(p.hasPermission("staffonly.send"))
				{
					if(args.length==0)
					{
						p.sendMessage(Prefix+ChatColor.RED+"Usage: "+ChatColor.DARK_RED+"/x "+ChatColor.RED+"<"+ChatColor.DARK_RED+"Message"+ChatColor.RED+">");
					}
					else if(!(args[0].equalsIgnoreCase("x")))
					{
						Bukkit.broadcast(Prefix+ChatColor.RED + p.getName()+ChatColor.DARK_RED+" > "+ChatColor.RED+str, "staffonly.receive");
					}
					else
					{
						p.sendMessage(Prefix+ChatColor.RED+"Usage: "+ChatColor.DARK_RED+"/x "+ChatColor.RED+"<"+ChatColor.DARK_RED+"Message"+ChatColor.RED+">");
					}
				}
				else
				{
					p.sendMessage(PermMessage);
				}
				return true;
			}
		}
		// Returning false makes Bukkit print the usage text defined for the command.
		return false;
	}
}
