// Stand-in for NeoForge 21.1: a loaded mod, with the id and version of its mods.toml.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;

/** One loaded mod. */
public final class ModContainer {

    private final IModInfo info;
    private final IEventBus eventBus;

    public ModContainer(String modId, String version, IEventBus eventBus) {
        this.info = new IModInfo(modId, version);
        this.eventBus = eventBus;
    }

    public IModInfo getModInfo() {
        return info;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    /** What the mods.toml says of the mod. */
    public record IModInfo(String getModId, String getVersion) {
    }
}
