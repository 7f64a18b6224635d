// Stand-in for Bukkit's Command: EXPGiver calls nothing on it.
package org.bukkit.command;

public class Command {
}
