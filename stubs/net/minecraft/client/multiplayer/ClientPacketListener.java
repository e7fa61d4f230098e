// Stand-in for Minecraft's ClientPacketListener: the client's connection, reaching the server's side of its player.
package net.minecraft.client.multiplayer;

import java.util.function.Consumer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    public final ServerPlayer serverPlayer;
    private final Consumer<String> server;

    public ClientPacketListener(ServerPlayer serverPlayer, Consumer<String> server) {
        this.serverPlayer = serverPlayer;
        this.server = server;
    }

    /** Sends a command line, without its leading /, to the server. */
    public void m_246623_(String command) { server.accept(command); }
}
