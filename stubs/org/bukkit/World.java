// Stand-in for Bukkit's World: a world by name.
package org.bukkit;

public record World(String getName) {
}
