// Stand-in for Minecraft 1.21.1: a menu's synced int values (what Majestic Core calls).
package net.minecraft.world.inventory;

/** A fixed number of int values a menu shows alongside its slots. */
public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
