// Stand-in for Minecraft 1.21.1: a feature type with its configuration.
package net.minecraft.world.level.levelgen.feature;

/** A feature and how it is configured. */
public record ConfiguredFeature<FC, F extends Feature<FC>>(F feature, FC config) {
}
