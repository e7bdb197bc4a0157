// Stand-in for Minecraft 1.21.1: who a shape is asked for.
package net.minecraft.world.phys.shapes;

/** The entity, if any, a shape is asked for. */
public interface CollisionContext {

    static CollisionContext empty() {
        return new CollisionContext() {};
    }
}
