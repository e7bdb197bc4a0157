// Stand-in for NeoForge 21.1: posts mod-bus events to every loaded mod.
package net.neoforged.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;

/** The loaded mods' buses. */
public final class ModLoader {

    private static final List<IEventBus> BUSES = new CopyOnWriteArrayList<>();

    private ModLoader() {
    }

    /** Adds a loaded mod's bus. */
    public static void add(ModContainer container) {
        BUSES.add(container.getEventBus());
    }

    public static <T extends Event> void postEvent(T event) {
        for (IEventBus bus : BUSES) bus.post(event);
    }
}
