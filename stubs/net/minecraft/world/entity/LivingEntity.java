// Stand-in for Minecraft's LivingEntity (a mob, when made by itself).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(Level level, String name) { super(level, name); }
}
