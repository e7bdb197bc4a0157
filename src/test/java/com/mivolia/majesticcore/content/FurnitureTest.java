/*
 * Covers the furniture whose behaviour runs through OrderHooks: the invocation stone's fuse, the
 * vault altar's single stone, the astral altar's pillar check, the loot chest and the receptacle
 * menus. Each test installs only the hooks it needs and uses TestWorld for placing, using and
 * ticking. The fuse tests count ticks exactly, including across a save and a load into another
 * world. After each test, the three hooks that may have been replaced are reset to defaults.
 */
package com.mivolia.majesticcore.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivolia.majesticcore.TestWorld;
import com.mivolia.majesticcore.api.OrderHooks;
import com.mivolia.majesticcore.content.block.InvocationStoneBlockEntity;
import com.mivolia.majesticcore.content.block.LootChestBlockEntity;
import com.mivolia.majesticcore.content.block.ReceptacleMenu;
import com.mivolia.majesticcore.content.block.VaultAltarBlockEntity;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Issue 4: invocation stone, vault and astral altars, loot chest and the receptacles' menus. */
class FurnitureTest {
    private static final BlockPos POS = new BlockPos(0, 1, 0);
    private final TestWorld w = new TestWorld();
    private final Item brick = MajesticCoreItems.ARCANE_BRICK.get();
    private final Item rune = MajesticCoreItems.RUNE_BLOCK.get();

    @AfterEach
    void restore() {
        // Resets all three hooks, so an override from one test cannot change another.
        OrderHooks.setInvocationStone(new OrderHooks.InvocationStone() {});
        OrderHooks.setVaultAltar(new OrderHooks.VaultAltar() {});
        OrderHooks.setAstralAltar(new OrderHooks.AstralAltar() {});
    }

    @Test
    void touchLightsAFuseThatBlowsTheStoneAfter100Ticks() {
        // This hook starts the fuse on any touch, whatever is held.
        OrderHooks.setInvocationStone(new OrderHooks.InvocationStone() {
            @Override
            public void onTouch(ItemStack held, Level level, BlockPos pos, InvocationStoneBlockEntity stone, Player player) {
                stone.beginDetonation();
            }
        });
        w.place(OrderFurniture.INVOCATION_STONE_DEMON, POS, 0);
        w.use(new ItemStack(brick), POS, Direction.UP);
        // Lighting the fuse is recorded as the primed-TNT sound effect on the level.
        assertTrue(w.level.effects.stream().anyMatch(e -> e.name().equals("entity.tnt.primed")));
        w.tick(50);
        // A second touch at tick 50 must not restart the fuse. The stone still stands at 50 + 49 =
        // 99 ticks and is gone at tick 100.
        w.use(new ItemStack(brick), POS, Direction.UP);
        w.tick(49);
        assertFalse(w.level.getBlockState(POS).isAir());
        w.tick(1);
        assertTrue(w.level.getBlockState(POS).isAir());
        // The last effect must be a TNT explosion of power 4 at the block's centre, (0.5, 1.5,
        // 0.5) for POS (0, 1, 0).
        assertEquals(new Level.Effect("explosion", "TNT", new Vec3(0.5, 1.5, 0.5), 4.0),
                w.level.effects.get(w.level.effects.size() - 1));
    }

    @Test
    void fuseAndBossSurviveASave() {
        w.place(OrderFurniture.INVOCATION_STONE_CELESTIAL, POS, 0);
        InvocationStoneBlockEntity stone = (InvocationStoneBlockEntity) w.level.getBlockEntity(POS);
        stone.linkBoss(UUID.randomUUID());
        stone.beginDetonation();
        w.tick(30);
        // After 30 ticks, the stone is saved and its tag loaded into the same block in a fresh
        // world. The linked boss must survive, and the fuse resumes rather than restarting: the
        // stone stands 69 ticks later and is gone at 70, for 30 + 70 = 100 in all.
        CompoundTag tag = stone.saveWithoutMetadata(w.level.registryAccess());
        TestWorld other = new TestWorld();
        other.level.setBlock(POS, w.level.getBlockState(POS), Block.UPDATE_ALL);
        InvocationStoneBlockEntity loaded = (InvocationStoneBlockEntity) other.level.getBlockEntity(POS);
        loaded.loadWithComponents(tag, other.level.registryAccess());
        assertTrue(loaded.hasBoss());
        other.tick(69);
        assertFalse(other.level.getBlockState(POS).isAir());
        other.tick(1);
        assertTrue(other.level.getBlockState(POS).isAir());
    }

    @Test
    void vaultAltarHoldsOneStone() {
        OrderHooks.setVaultAltar(new OrderHooks.VaultAltar() {
            // The hook takes only arcane brick as a stone; newStone hands out three bricks.
            @Override public boolean isStone(ItemStack stack) { return stack.is(brick); }
            @Override public ItemStack newStone() { return new ItemStack(brick, 3); }
        });
        w.place(OrderFurniture.VAULT_ALTAR, POS, 0);
        VaultAltarBlockEntity altar = (VaultAltarBlockEntity) w.level.getBlockEntity(POS);
        ItemStack stones = new ItemStack(brick, 2);
        w.use(stones, POS, Direction.UP);
        // Using two bricks inserts one, so one is left in hand and one in the altar.
        assertEquals(1, stones.getCount());
        assertEquals(1, altar.getStone().getCount());
        w.use(ItemStack.EMPTY, POS, Direction.UP);
        // An empty hand takes the stone back into the hand, emptying the altar.
        assertTrue(w.player.getMainHandItem().is(brick) && altar.getStone().isEmpty());
        w.use(new ItemStack(rune), POS, Direction.UP);
        // A rune is not a stone, so nothing goes in.
        assertTrue(altar.getStone().isEmpty());
        w.use(ItemStack.EMPTY, POS, Direction.UP);
        // An empty hand on the empty altar leaves one stone in it.
        assertEquals(1, altar.getStone().getCount());
    }

    @Test
    void astralAltarHookNeedsAllFourPillars() {
        // A one-element array lets the anonymous hook count its calls.
        int[] calls = {0};
        OrderHooks.setAstralAltar(new OrderHooks.AstralAltar() {
            @Override
            public ItemInteractionResult useItem(ItemStack stack, Level level, BlockPos pos, Player player, InteractionHand hand) {
                calls[0]++;
                return ItemInteractionResult.SUCCESS;
            }
        });
        w.place(OrderFurniture.ASTRAL_ALTAR, POS, 0);
        for (Direction side : List.of(Direction.EAST, Direction.WEST, Direction.NORTH, Direction.SOUTH)) {
            // Each use comes before that side's pillar is set, 2 blocks out. The four uses in the
            // loop therefore see at most three pillars, and none reaches the hook; only the fifth
            // use, below, does.
            w.use(new ItemStack(brick), POS, Direction.UP);
            w.level.setBlock(POS.relative(side, 2), OrderFurniture.ASTRAL_PILLAR.get().defaultBlockState(), Block.UPDATE_ALL);
        }
        assertEquals(0, calls[0]);
        w.use(new ItemStack(brick), POS, Direction.UP);
        assertEquals(1, calls[0]);
    }

    @Test
    void lootChestOpensAChestAndDropsItsContents() {
        w.place(OrderFurniture.LIDFETIN_COFFER, POS, 0);
        LootChestBlockEntity chest = (LootChestBlockEntity) w.level.getBlockEntity(POS);
        w.use(ItemStack.EMPTY, POS, Direction.UP);
        ChestMenu menu = (ChestMenu) w.player.containerMenu;
        assertSame(chest, menu.getContainer());
        // The chest menu adds 36 player inventory slots, so 27 slots belong to the chest.
        assertEquals(27, menu.slots.size() - 36);
        // Puts 5 runes in the last slot, 26, then removes the block. The first dropped item must
        // be those 5 runes.
        chest.setItem(26, new ItemStack(rune, 5));
        w.level.setBlock(POS, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        ItemStack dropped = w.level.getEntitiesOfClass(ItemEntity.class, null).get(0).getItem();
        assertTrue(dropped.is(rune) && dropped.getCount() == 5);
    }

    @Test
    void receptacleMenusFindTheUsedBlockEntity() {
        BlockPos pos = POS;
        for (Block block : List.of(OrderFurniture.RECEPTACLE.get(), OrderFurniture.RECEPTACLE_DEPTHS.get(),
                OrderFurniture.RING_RECEPTACLE.get())) {
            // Each receptacle is placed 2 blocks further east, at x 2, 4 and 6, so the three do
            // not touch.
            pos = pos.relative(Direction.EAST, 2);
            w.place(block, pos, 0);
            w.use(ItemStack.EMPTY, pos, Direction.UP);
            // The client-side menu's slot 0 must be backed by the block entity that was used. A
            // ReceptacleMenu must also report the used block as its kind.
            assertSame(w.level.getBlockEntity(pos), w.player.clientMenu.getSlot(0).container);
            if (w.player.clientMenu instanceof ReceptacleMenu menu) assertSame(block, menu.kind());
        }
    }
}
