// Stand-in for Minecraft 1.21.1: the integrated server, as far as its levels read it.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;

/** The server: its registries and reloadable data. */
public class MinecraftServer {

    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();

    public RegistryAccess registryAccess() {
        return RegistryAccess.DATA_PACKS;
    }

    public ReloadableServerRegistries.Holder reloadableRegistries() {
        return reloadableRegistries;
    }
}
