// Stand-in for Bukkit's Player on the hybrid server: the Forge player's Bukkit side, sharing its position, world and op.
package org.bukkit.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Player extends OfflinePlayer implements CommandSender {
    private final ServerPlayer handle;

    public Player(ServerPlayer handle) {
        super(handle.m_36316_().getName());
        this.handle = handle;
    }

    public Location getLocation() { return new Location(getWorld(), handle.m_20185_(), handle.m_20186_(), handle.m_20189_()); }

    public World getWorld() { return new World(handle.m_9236_().m_46472_().location().path()); }

    public boolean isOp() { return handle.m_20310_(2); }

    /**
     * Consults only permission defaults; Bukkit also checks permissions set on the player through
     * attachments.
     */
    public boolean hasPermission(String name) {
        Permission permission = Bukkit.getPluginManager().getPermission(name);
        return permission == null ? isOp() : permission.getDefault().getValue(isOp());
    }

    public void sendMessage(String message) { handle.m_213846_(Component.m_237113_(message)); }
}
