/*
 * Handles two commands for a Bukkit plugin: xp grants experience levels to the calling player, and
 * EXPGiver prints version and support info. onEnable writes the default config to disk so that the
 * GiveEXPLevels and EnableCustom keys read by onCommand are present, while onDisable only logs.
 * Both command branches share the sender-to-player cast and the permissionCheck helper, which lets
 * operators through regardless of permission nodes.
 */
package com.welnorel.expgiver;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class EXPGiver extends JavaPlugin {
	public final Logger logger = Logger.getLogger("Minecraft");
	public static EXPGiver plugin;
	/**
	 * Shown by the EXPGiver command; the two flags below only choose which startup warnings are
	 * logged.
	 */
	String version = "1.6";
	boolean devVersion = false;
	boolean betaVersion = false;

	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " " + pdfFile.getVersion()
				+ " Disabled.");
	}

	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " " + pdfFile.getVersion()
				+ " Enabled.");
		this.logger
				.info("[EXPGiver] Please visit " + pdfFile.getWebsite() + " for more information or support.");
		if (betaVersion == true)
			this.logger.warning("[EXPGiver] This is a beta build. This version may contain flaws or exploits.\nUse at your own risk.");
		if (devVersion == true)
			this.logger.warning("[EXPGiver] This is a development build. This version may be unstable or may"
					+ "not work properly. It is likely to contain flaws or exploits. \nPlease move to a stable version.");
		// copyDefaults(true) merges the bundled defaults into the loaded config before saving, so
		// keys missing from an existing file get added.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		// Null marks a non-player sender such as the console, and both command branches test it.
		Player player = sender instanceof Player ? (Player) sender : null;
		if (commandLabel.equalsIgnoreCase("xp")) {
			// Non-players are always refused here, since levels can only be given to a Player.
			if (player == null || !permissionCheck(player, "expgiver.give")) {
				sender.sendMessage(ChatColor.RED
						+ "You do not have access to that command!");
				return false;
			}
			// With no argument the configured amount is given and with one argument a custom
			// amount; with two or more nothing happens and the method still returns true.
			if (args.length == 0) {
				player.giveExpLevels(getConfig().getInt("GiveEXPLevels"));
				player.sendMessage(ChatColor.GOLD +"You were given " + getConfig().getInt("GiveEXPLevels") + " EXP Levels!");
			}else if (args.length == 1) {
				// The comparison is case-sensitive, so only the exact text true enables custom
				// amounts.
				if("true".equals(getConfig().getString("EnableCustom"))) {
					try {
						// Text such as 5a makes parseInt throw, so the catch replies and no levels
						// are given.
						player.giveExpLevels(Integer.parseInt(args[0]));
						player.sendMessage(ChatColor.GOLD +"You have been given " + args[0] + " EXP Levels.");
					} catch (NumberFormatException e) {
						sender.sendMessage(ChatColor.GOLD +"I'm sorry, but" + ChatColor.GREEN + " " + args[0] + " "+ ChatColor.GOLD + "was not an integer!");
					}
				}else{
					player.sendMessage(ChatColor.GOLD +"I'm sorry, but this has option been disabled via config.");
				}
			}
		}
			if (commandLabel.equalsIgnoreCase("EXPGiver")) {
				// A console sender skips this check, unlike in the xp branch.
				if(player != null && !permissionCheck(player, "expgiver.info")) {
					sender.sendMessage(ChatColor.RED + "You do not have access to that command!");
					return false;
				}
				sender.sendMessage(ChatColor.GOLD + "EXPGiver General Info:"					
					+ "\nVersion: " + version +
					"\nSupport: http://www.xpforum.example/Forum");
			}	
		return true;
	}
	
	/**
	 * Operators pass even without the node; everyone else needs hasPermission to be true.
	 */
	private boolean permissionCheck(Player player, String permission) {
		if(!player.isOp() && !player.hasPermission(permission))
			return false;
		return true;
	}
}
