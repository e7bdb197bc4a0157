// Stand-in for Minecraft 1.21.1: a living entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A mob or player. */
public abstract class LivingEntity extends Entity {

    protected LivingEntity(Level level) {
        super(level);
    }
}
