// Stand-in for Minecraft 1.21.1 with NeoForge's flower pot: the empty pot maps each plant to its potted block.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/** A flower pot; the empty one (built with no empty pot of its own) keeps the plant-to-potted-block map. */
public class FlowerPotBlock extends Block {

    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots = new HashMap<>();
    private final boolean empty;

    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, Properties properties) {
        super(properties);
        this.empty = emptyPot == null;
    }

    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) {
        fullPots.put(flower, fullPot);
    }

    /** On the empty pot, a plant in the map turns the pot into its potted block and leaves the hand (not in creative). */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        // A full pot passes here for any item; in Minecraft it consumes the click when the held
        // plant could be potted.
        Supplier<? extends Block> full = empty && stack.getItem() instanceof BlockItem item
                ? fullPots.get(BuiltInRegistries.BLOCK.getKey(item.getBlock())) : null;
        if (full == null) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        level.setBlock(pos, full.get().defaultBlockState(), Block.UPDATE_ALL);
        if (!player.getAbilities().instabuild) stack.shrink(1);
        return ItemInteractionResult.SUCCESS;
    }
}
