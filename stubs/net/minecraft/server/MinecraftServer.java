// Stand-in for Minecraft's server: only whether it is a dedicated one.
package net.minecraft.server;

public record MinecraftServer(boolean m_6982_) {
}
