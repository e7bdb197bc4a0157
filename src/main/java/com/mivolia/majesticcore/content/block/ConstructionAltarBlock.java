package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;
import com.mivolia.majesticcore.api.OrderHooks;
import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * A two-block altar that holds two books. The left half carries the block entity with both
 * book slots; the right half is placed and removed together with it.
 *
 * <p>Clicking with a matching book puts it into its empty slot. Otherwise, a click on the
 * plate top (without shift) reads the book under the click, and any other click opens the menu.
 */
public class ConstructionAltarBlock extends BaseEntityBlock {
    private static final MapCodec<ConstructionAltarBlock> CODEC = simpleCodec(ConstructionAltarBlock::new);

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final EnumProperty<Part> PART = EnumProperty.create("part", Part.class);

    static final VoxelShape LEFT_SHAPE = Shapes.or(
            Block.box(2, 0, 2, 16, 4, 14),
            Block.box(4, 4, 4, 16, 12, 12),
            Block.box(2, 12, 2, 16, 15, 14),
            Block.box(3, 15, 11, 16, 20, 14));

    static final VoxelShape RIGHT_SHAPE = Shapes.or(
            Block.box(0, 0, 2, 14, 4, 14),
            Block.box(0, 4, 4, 12, 12, 12),
            Block.box(0, 12, 2, 14, 15, 14),
            Block.box(0, 15, 11, 13, 20, 14));

    // Selection is the collider plus the space above the plate.
    static final VoxelShape LEFT_SELECT_SHAPE = Shapes.or(LEFT_SHAPE,
            Block.box(4, 16, 4, 12, 20, 12));
    static final VoxelShape RIGHT_SELECT_SHAPE = Shapes.or(RIGHT_SHAPE,
            Block.box(4, 16, 4, 12, 20, 12));

    /** Top of the plate, in block units; clicks at or above this height can read a book. */
    private static final double PLATE_TOP = 15.0 / 16.0;

    public ConstructionAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(PART, Part.LEFT));
    }

    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }

    @Override protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape shape = state.getValue(PART) == Part.LEFT ? LEFT_SELECT_SHAPE : RIGHT_SELECT_SHAPE;
        // The shapes are drawn for one orientation; adding 2 before the modulo turns the data
        // value into quarter turns, e.g. NORTH (2) gives 0 turns and SOUTH (0) gives 2.
        return ShapedBlock.rotate(shape, (state.getValue(FACING).get2DDataValue() + 2) % 4);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape shape = state.getValue(PART) == Part.LEFT ? LEFT_SHAPE : RIGHT_SHAPE;
        return ShapedBlock.rotate(shape, (state.getValue(FACING).get2DDataValue() + 2) % 4);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Only the LEFT half carries the block entity.
        return state.getValue(PART) == Part.LEFT ? new ConstructionAltarBlockEntity(pos, state) : null;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // The altar faces the player. Placement prefers making the clicked block the left half
        // with the right half clockwise of it, and falls back to making it the right half; if
        // neither side can be replaced, placement is refused.
        Direction facing = context.getHorizontalDirection().getOpposite();
        BlockPos pos = context.getClickedPos();
        if (context.getLevel().getBlockState(pos.relative(facing.getClockWise())).canBeReplaced(context)) {
            return defaultBlockState().setValue(FACING, facing).setValue(PART, Part.LEFT);
        } else if (context.getLevel().getBlockState(pos.relative(facing.getCounterClockWise())).canBeReplaced(context)) {
            return defaultBlockState().setValue(FACING, facing).setValue(PART, Part.RIGHT);
        }
        return null;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        if (!level.isClientSide) {
            Part otherPart = state.getValue(PART) == Part.LEFT ? Part.RIGHT : Part.LEFT;
            // Only the server places the partner half, with UPDATE_ALL so neighbours are updated
            // and clients are notified. The partner is a copy of this state with the opposite part,
            // so both halves share FACING.
            level.setBlock(otherHalf(pos, state), state.setValue(PART, otherPart), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // This skips state changes that keep the same block, such as a FACING change, so books are
        // not dropped and the partner is not removed on those.
        if (!state.is(newState.getBlock()) && state.hasProperty(PART)) {
            if (state.getValue(PART) == Part.LEFT && level.getBlockEntity(pos) instanceof ConstructionAltarBlockEntity altar) {
                // Books are dropped only from the left half, because only that half has the block
                // entity.
                Containers.dropContents(level, pos, altar);
            }
            BlockState otherState = level.getBlockState(otherHalf(pos, state));
            // The partner is cleared only if it really is the matching half: same block, opposite
            // part and same facing. Without these checks, breaking one altar could remove a
            // neighbouring altar placed side by side.
            if (otherState.is(this) && otherState.hasProperty(PART)
                    && otherState.getValue(PART) != state.getValue(PART)
                    && otherState.getValue(FACING) == state.getValue(FACING)) {
                // Setting the partner to air runs onRemove for it too. That call finds this
                // position already changed and does nothing more, so the removal does not loop.
                level.setBlock(otherHalf(pos, state), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        // Both halves route to the left half's block entity, so a click on either half reaches the
        // same two slots.
        BlockPos leftPos = leftPos(pos, state);
        ConstructionAltarBlockEntity altar = altarAt(level, leftPos);
        if (altar != null) {
            // Put a matching book into its slot if that slot is empty.
            OrderHooks.ConstructionAltar book = OrderHooks.constructionAltar();
            // The first book takes priority. A stack that counts as both kinds goes to the first
            // slot while it is empty.
            if (!stack.isEmpty() && book.isBook(stack) && !altar.hasBook()) {
                if (!level.isClientSide()) {
                    // Only one item goes in. It is removed from the hand unless the player is in
                    // creative mode.
                    altar.setBook(stack.copyWithCount(1));
                    if (!player.getAbilities().instabuild) stack.shrink(1);
                    announceBook(level, leftPos, player);
                }
                // CONSUME is returned on both sides so the client does not go on to the default
                // interaction while the server inserts the book.
                return ItemInteractionResult.CONSUME;
            }
            if (!stack.isEmpty() && book.isSecondBook(stack) && !altar.hasSecondBook()) {
                if (!level.isClientSide()) {
                    altar.setSecondBook(stack.copyWithCount(1));
                    if (!player.getAbilities().instabuild) stack.shrink(1);
                    announceSecondBook(level, leftPos, player);
                }
                return ItemInteractionResult.CONSUME;
            }
        }
        // Any other item: read the clicked book or open the menu.
        return readOrOpen(level, pos, player, hit)
                ? ItemInteractionResult.SUCCESS
                : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        return readOrOpen(level, pos, player, hit) ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    /** Without shift, reads the book under a click on the plate top; otherwise opens the menu. */
    private static boolean readOrOpen(Level level, BlockPos pos, Player player, BlockHitResult hit) {
        BlockState state = level.getBlockState(pos);
        // The state is read again here because useWithoutItem may arrive for a position whose
        // block has changed; anything that is not this altar is ignored.
        if (!state.is(OrderFurniture.CONSTRUCTION_ALTAR.get()) || !state.hasProperty(PART)) return false;

        BlockPos leftPos = leftPos(pos, state);
        ConstructionAltarBlockEntity altar = altarAt(level, leftPos);
        if (altar == null) return false;

        // Shift-clicking always skips reading and opens the menu.
        if (!player.isShiftKeyDown()) {
            ItemStack book = bookAtClick(state, leftPos, hit, altar);
            if (!book.isEmpty()) {
                if (!level.isClientSide()) OrderHooks.constructionAltar().readBook(player, book);
                return true;
            }
        }
        return open(level, pos, player);
    }

    /**
     * The book under the click. Only hits at or above the plate top count. The hit is projected
     * onto the altar's right axis ({@code FACING} clockwise) relative to the left half's centre:
     * below 0.5 gives the second book, otherwise the first book.
     */
    private static ItemStack bookAtClick(BlockState state, BlockPos leftPos, BlockHitResult hit,
                                         ConstructionAltarBlockEntity altar) {
        // Hits are measured from the left half's base, so a y of 0.9375 or more above it counts as
        // the plate top.
        if (hit.getLocation().y - leftPos.getY() < PLATE_TOP) return ItemStack.EMPTY;
        Direction right = state.getValue(FACING).getClockWise();
        // The projection is the signed distance from the left half's centre toward the right half.
        // For example, a hit 0.7 blocks toward the right half gives 0.7, which is the first book;
        // any hit on the left half stays below 0.5 and gives the second book.
        double projection = right.getStepX() * (hit.getLocation().x - (leftPos.getX() + 0.5))
                + right.getStepZ() * (hit.getLocation().z - (leftPos.getZ() + 0.5));
        return projection < 0.5 ? altar.getSecondBook() : altar.getBook();
    }

    private static boolean open(Level level, BlockPos pos, Player player) {
        // On the client the click is reported as handled, so the hand swings. The server does the
        // actual opening.
        if (level.isClientSide()) return true;
        if (player instanceof ServerPlayer serverPlayer) {
            BlockPos leftPos = leftPos(pos, level.getBlockState(pos));
            ConstructionAltarBlockEntity altar = altarAt(level, leftPos);
            if (altar == null) return false;
            // The left half's position is written to the buffer so the client menu can find the
            // same block entity.
            serverPlayer.openMenu(altar, buf -> buf.writeBlockPos(leftPos));
            return true;
        }
        return false;
    }

    /** Tells the hook that the first book was placed. */
    static void announceBook(Level level, BlockPos pos, Player player) {
        OrderHooks.constructionAltar().onBookPlaced(level, pos, player);
    }

    /** Tells the hook that the second book was placed. */
    static void announceSecondBook(Level level, BlockPos pos, Player player) {
        OrderHooks.constructionAltar().onSecondBookPlaced(level, pos, player);
    }

    private static BlockPos leftPos(BlockPos pos, BlockState state) {
        // The right half sits clockwise of the left half, so stepping counter-clockwise from it
        // returns to the left half.
        return state.getValue(PART) == Part.LEFT ? pos : pos.relative(state.getValue(FACING).getCounterClockWise());
    }

    /** The other half of the two-block model, from whichever half {@code pos} is. */
    private static BlockPos otherHalf(BlockPos pos, BlockState state) {
        Direction toward = state.getValue(PART) == Part.LEFT
                ? state.getValue(FACING).getClockWise()
                : state.getValue(FACING).getCounterClockWise();
        return pos.relative(toward);
    }

    /**
     * The block entity of the left half at {@code leftPos}. On the server, if the left half is
     * there but its block entity is missing, a new one is created and registered in the chunk.
     */
    @Nullable
    private static ConstructionAltarBlockEntity altarAt(Level level, BlockPos leftPos) {
        if (level.getBlockEntity(leftPos) instanceof ConstructionAltarBlockEntity altar) return altar;
        if (level.isClientSide()) return null;
        BlockState state = level.getBlockState(leftPos);
        // This state is read without checking hasProperty, which relies on the is() check above to
        // guarantee that PART exists.
        if (!state.is(OrderFurniture.CONSTRUCTION_ALTAR.get()) || state.getValue(PART) != Part.LEFT) return null;
        ConstructionAltarBlockEntity altar = new ConstructionAltarBlockEntity(leftPos, state);
        // The new entity is put straight into the chunk so that later lookups at this position
        // find it.
        level.getChunkAt(leftPos).setBlockEntity(altar);
        return altar;
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // A mirror is applied as the rotation it implies for the current facing, and any mirror
        // swaps the left and right halves.
        BlockState turned = state.rotate(mirror.getRotation(state.getValue(FACING)));
        return mirror == Mirror.NONE ? turned
                : turned.setValue(PART, state.getValue(PART) == Part.LEFT ? Part.RIGHT : Part.LEFT);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, PART);
    }

    public enum Part implements StringRepresentable {
        LEFT("left"),
        RIGHT("right");

        private final String name;

        Part(String name) { this.name = name; }

        @Override public String getSerializedName() { return name; }
    }
}
