// Stand-in for Minecraft's server: only whether it is a dedicated one.
package net.minecraft.server;

public class MinecraftServer {
    private final boolean dedicated;

    public MinecraftServer(boolean dedicated) { this.dedicated = dedicated; }

    public boolean m_6982_() { return dedicated; }
}
