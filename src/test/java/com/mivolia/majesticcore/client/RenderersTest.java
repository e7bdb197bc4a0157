/*
 * Builds every block entity renderer through BlockEntityRenderers with one shared item renderer.
 * It places furniture in a TestWorld and renders each block entity into a fresh buffer, counting
 * and inspecting what was drawn. The altar, marker and safe checks read the buffer's drawn list
 * and the geo renderer's frame log. The vault check reads the shared item renderer's rendered log,
 * which accumulates across every draw in the test.
 */
package com.mivolia.majesticcore.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivolia.majesticcore.TestWorld;
import com.mivolia.majesticcore.content.MajesticCoreBlocks;
import com.mivolia.majesticcore.content.OrderFurniture;
import com.mivolia.majesticcore.content.block.ConstructionAltarBlockEntity;
import com.mivolia.majesticcore.content.block.VaultAltarBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/** Job 18: the renderers registered at the start draw books, hologram, stone and safe. */
class RenderersTest {

    private final TestWorld w = new TestWorld();
    private final ItemRenderer items = new ItemRenderer();
    /**
     * Each renderer is created once per test with a context over the shared item renderer. The
     * vault check then reads that renderer's log.
     */
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers =
            BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(items));

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> List<MultiBufferSource.BufferSource.Drawn> draw(T be) {
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        ((BlockEntityRenderer<T>) renderers.get(be.getType())).render(be, 0, new PoseStack(), buffer, 0, 0);
        return buffer.drawn;
    }

    @Test
    void furnitureRenderersDraw() {
        BlockPos pos = new BlockPos(0, 64, 0);
        w.place(OrderFurniture.CONSTRUCTION_ALTAR, pos, 0);
        ConstructionAltarBlockEntity altar = (ConstructionAltarBlockEntity) w.level.getBlockEntity(pos);
        // An empty altar draws nothing. Each book added, the second book first, adds one drawn
        // entry: 0, then 1, then 2.
        assertEquals(0, draw(altar).size());
        altar.setSecondBook(new ItemStack(MajesticCoreBlocks.ARCANE_BRICK));
        assertEquals(1, draw(altar).size());
        altar.setBook(new ItemStack(MajesticCoreBlocks.ARCANE_BRICK));
        assertEquals(2, draw(altar).size());

        BlockPos marker = new BlockPos(0, 64, -3);
        w.level.setBlock(marker, OrderFurniture.CONSTRUCTION_ALTAR_MARKER.get().defaultBlockState(), Block.UPDATE_ALL);
        // The marker's hologram must draw something. Every entry must be a quad in the
        // entity_translucent render type with alpha strictly between 0 and 1, so it is see-through
        // but not invisible.
        List<MultiBufferSource.BufferSource.Drawn> hologram = draw(w.level.getBlockEntity(marker));
        assertFalse(hologram.isEmpty());
        hologram.forEach(d -> assertTrue(d.quad() != null && d.renderType().name().equals("entity_translucent")
                && d.alpha() > 0 && d.alpha() < 1));

        BlockPos vault = new BlockPos(0, 64, 3);
        w.place(OrderFurniture.VAULT_ALTAR, vault, 0);
        VaultAltarBlockEntity stone = (VaultAltarBlockEntity) w.level.getBlockEntity(vault);
        // This first draw has no stone and must render no item. After both draws, the item
        // renderer's log holds just the one arcane brick.
        draw(stone);
        stone.setStone(new ItemStack(MajesticCoreBlocks.ARCANE_BRICK));
        draw(stone);
        assertEquals(List.of(MajesticCoreBlocks.ARCANE_BRICK.asItem()),
                items.rendered.stream().map(r -> r.stack().getItem()).toList());

        BlockPos safe = new BlockPos(3, 64, 0);
        w.place(OrderFurniture.ARCANE_SAFE, safe, 0);
        BlockEntity safeEntity = w.level.getBlockEntity(safe);
        draw(safeEntity);
        // The geo renderer keeps the frames it rendered. The first one must use the arcane safe's
        // model and include the looping closed animation.
        GeoBlockRenderer.Rendered frame = ((GeoBlockRenderer<?>) renderers.get(safeEntity.getType())).rendered.get(0);
        assertEquals("geo/arcane_safe.geo.json", frame.model().getPath());
        assertTrue(frame.animations().containsValue(RawAnimation.begin().thenLoop("animation.arcane_safe.closed")));
    }
}
