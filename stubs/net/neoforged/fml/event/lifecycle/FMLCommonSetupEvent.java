// Stand-in for NeoForge 21.1: common setup; work it queues runs on the main thread after the event.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;

/** Fired once after registration. */
public class FMLCommonSetupEvent extends Event {

    private final List<Runnable> queued = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        queued.add(work);
        // This future never completes, unlike NeoForge's.
        return new CompletableFuture<>();
    }

    /** Runs the queued work, as the loader does once every listener has run. */
    public void runQueuedWork() {
        queued.forEach(Runnable::run);
    }
}
