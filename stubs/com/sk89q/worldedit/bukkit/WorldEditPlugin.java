// Replacement for the WorldEdit plugin: gives the Bukkit server WorldEdit's //sel (the command "/sel"),
// which clears the player's selection.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.entity.Player;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class WorldEditPlugin implements Plugin {
    public WorldEditPlugin(Server server) {
        server.commands.put("/sel", (sender, args) -> {
            Player player = BukkitAdapter.adapt((org.bukkit.entity.Player) sender);
            WorldEdit.getInstance().getSessionManager().get(player).setRegionSelector(null, null);
            player.print("Selection cleared.");
        });
    }

    @Override
    public String getName() { return "WorldEdit"; }
}
