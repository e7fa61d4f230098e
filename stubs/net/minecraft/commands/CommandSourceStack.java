// Stand-in for Minecraft's CommandSourceStack: who ran a command (no entity: the console) on which server.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final MinecraftServer server;

    public CommandSourceStack(Entity entity, MinecraftServer server) {
        this.entity = entity;
        this.server = server;
    }

    public Entity m_81373_() { return entity; }

    public MinecraftServer m_81377_() { return server; }

    /**
     * allowLogging is ignored here; Minecraft also broadcasts logged feedback to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        if (entity != null) entity.m_213846_(message.get());
        else System.out.println("[Server] " + message.get().getString().replaceAll("§.", ""));
    }
}
