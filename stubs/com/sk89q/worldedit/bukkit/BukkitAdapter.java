// Replacement for WorldEdit's BukkitAdapter: Bukkit players and worlds as WorldEdit's.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.entity.Player;
import com.sk89q.worldedit.world.World;

public class BukkitAdapter {
    public static Player adapt(org.bukkit.entity.Player player) { return new Player(player); }

    public static World adapt(org.bukkit.World world) { return new World(world.getName()); }
}
