// Stand-in for Forge's ServerStartedEvent.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStartedEvent extends Event {
    /**
     * The server is dropped; Forge's event returns it from getServer.
     */
    public ServerStartedEvent(MinecraftServer server) {
    }
}
