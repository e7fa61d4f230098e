// Stand-in for Minecraft's Entity: a name, a level, a position, alive or not.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    public Level f_19853_;
    private final String name;
    private double x, y, z;
    private boolean dead;

    public Entity(Level level, String name) {
        this.f_19853_ = level;
        this.name = name;
    }

    public Level m_9236_() { return f_19853_; }

    public Component m_7755_() { return Component.m_237113_(name); }

    public void m_6074_() { dead = true; }

    public boolean m_6084_() { return !dead; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    /** A system message to this entity: printed as what it sees. */
    public void m_213846_(Component message) {
        // Minecraft's plain Entity ignores system messages, but here every entity prints them.
        System.out.println("[" + name + "] " + message.getString().replaceAll("§.", ""));
    }
}
