// Stand-in for Minecraft 1.21.1: plain storage for a menu's int values (what Majestic Core calls).
package net.minecraft.world.inventory;

/** Int values held in an array, all 0 at first. */
public class SimpleContainerData implements ContainerData {
    private final int[] ints;

    public SimpleContainerData(int size) {
        this.ints = new int[size];
    }

    @Override
    public int get(int index) {
        return ints[index];
    }

    @Override
    public void set(int index, int value) {
        ints[index] = value;
    }

    @Override
    public int getCount() {
        return ints.length;
    }
}
