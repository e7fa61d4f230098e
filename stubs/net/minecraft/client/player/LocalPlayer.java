// Stand-in for Minecraft's LocalPlayer: the client's player and its connection to the server.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ClientPacketListener f_108617_;

    public LocalPlayer(Level level, GameProfile profile, Inventory inventory, ClientPacketListener connection) {
        super(level, profile, inventory);
        this.f_108617_ = connection;
    }

    /**
     * actionBar is ignored here; Minecraft shows such messages above the hotbar, not in chat.
     */
    public void m_5661_(Component message, boolean actionBar) { m_213846_(message); }
}
