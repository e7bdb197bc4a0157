// Stand-in for Minecraft 1.21.1: fills the built-in registries with the vanilla content this host has.
package net.minecraft.server;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/** Registers vanilla blocks, items and creative tabs once. */
public final class Bootstrap {

    private static boolean done;

    private Bootstrap() {
    }

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        Blocks.AIR.getClass();
        Items.AIR.getClass();
        CreativeModeTabs.bootstrap();
    }
}
