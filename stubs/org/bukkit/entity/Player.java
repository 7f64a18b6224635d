// Stand-in for Bukkit's Player. Its main plays the server: enable, a command a line, disable.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

import com.welnorel.expgiver.EXPGiver;

public class Player implements CommandSender {
	private List<String> permissions;
	private int level;

	public static void main(String[] args) {
		EXPGiver plugin = new EXPGiver();
		Player player = new Player();
		player.permissions = Arrays.asList(args);
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		plugin.onDisable();
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	/**
	 * Bukkit prints nothing here; this stub writes the new level to standard output as [level N].
	 */
	public void giveExpLevels(int levels) {
		level = Math.max(0, level + levels);
		System.out.println("[level " + level + "]");
	}

	public boolean isOp() {
		return permissions.contains("op");
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}
}
