// Stand-in for Minecraft 1.21.1: a kind of entity (named only in spawn rules here).
package net.minecraft.world.entity;

/** An entity kind. */
public final class EntityType<T extends Entity> {
}
