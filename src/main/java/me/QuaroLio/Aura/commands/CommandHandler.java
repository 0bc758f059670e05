/*
 * Executes /aura for players: with no arguments it shows credits, "help" prints numbered help
 * lines, and any other first argument is looked up in a name-to-subcommand map. Before dispatch,
 * the matched subcommand's permission is checked and the first argument is removed. A false result
 * or an exception ends with the type-help hint.
 */
package me.QuaroLio.Aura.commands;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.language.Msg;
import me.QuaroLio.Aura.util.SubCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public class CommandHandler
implements CommandExecutor {
	/**
	 * Taken from Main.instance at construction, so this handler must be created after onEnable
	 * sets the instance.
	 */
	private Main plugin;
	private String prefix;
	/**
	 * Keys are lowercase; lookup lowercases args[0], so "JOIN" finds join.
	 */
	private HashMap<String, SubCommand> commands = new HashMap<>();

	public CommandHandler() {
		plugin = Main.instance;
		prefix = plugin.prefix;
		loadCommands();
	}

	private void loadCommands() {
		commands.put("create", new Create());
		commands.put("join", new Join());
		commands.put("leave", new Leave());
		commands.put("reload", new Reload());
		commands.put("setup", new Setup());
		commands.put("stats", new Stats());
	}

	public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {
		PluginDescriptionFile pdfFile = this.plugin.getDescription();

		// Console and other non-player senders only get the only-in-game message.
		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(
					prefix + Msg.msg("only-in-game"));
			return true;
		}
		Player p = (Player) sender;

		if (command.getName().equalsIgnoreCase("aura")) {
			if ((args == null) || (args.length < 1)) {
				String credits = Msg.msg(p, "credits");

				// If the localized credits lack the expected author name, a fixed template is
				// used; %v then becomes the plugin version.
				if (!credits.contains("ExampleAuthor")) {
					credits = "&7Version &6%v &7by &aExampleAuthor&7!";
				}

				credits = credits.replace("%v", pdfFile.getVersion());
				p.sendMessage(prefix + credits);
				p.sendMessage(prefix + Msg.msg(p, "type-help"));
				return true;
			}

			if (args[0].equalsIgnoreCase("help")) {
				// Sends help1, help2 and onward until Msg returns text containing "TEXT_ERROR:" as
				// the end marker; with help1 to help4 defined, four lines are sent.
				for (int i = 1; !Msg.msg(p, "help" + i).contains("TEXT_ERROR:"); i++) {
					p.sendMessage(prefix
							+ Msg.msg(p, "help" + i));
				}
				return true;
			}

			// "/aura join x" gives sub "join" and args ["x"] after the first element is removed.
			String sub = args[0].toLowerCase();
			Vector<String> l = new Vector<>();
			l.addAll(Arrays.asList(args));
			l.remove(0);
			args = l.toArray(new String[0]);

			if (!commands.containsKey(sub)) {
				p.sendMessage(prefix + Msg.msg(p, "no-cmd"));
				p.sendMessage(prefix + Msg.msg(p, "type-help"));
				return true;
			}
			try {
				if (p.hasPermission(commands.get(sub)
						.permission())) {
					boolean s = commands.get(sub).onCommand(p,
							args);

					if (!s) {
						p.sendMessage(prefix + Msg.msg(p, "type-help"));
					}
				} else {
					p.sendMessage(prefix + Msg.msg(p, "perm"));
				}
			} catch (Exception e) {
				e.printStackTrace();
				p.sendMessage(prefix + "command-[" + sub + "] "
						+ Arrays.toString(args));
				p.sendMessage(prefix + Msg.msg(p, "type-help"));
			}

			return true;
		}

		// Only reached when the command name is not aura.
		return false;
	}
}
