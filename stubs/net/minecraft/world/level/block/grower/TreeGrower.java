// Stand-in for Minecraft 1.21.1: the features a sapling grows into, held as given.
package net.minecraft.world.level.block.grower;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** A named tree grower. */
public record TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
                         Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree,
                         Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
}
