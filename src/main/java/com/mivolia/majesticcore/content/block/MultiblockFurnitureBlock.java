package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Furniture that can span more than one block: its cells are placed, removed and
 * turned together, so the piece reads as one object.
 */
public class MultiblockFurnitureBlock extends HorizontalDirectionalBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

	/**
	 * Both properties are named "part" with disjoint value sets, so a WIDE state can never hold a
	 * TALL part, nor the reverse.
	 */
	public static final EnumProperty<Part> PART_WIDE = EnumProperty.create("part", Part.class, Part.WIDE);
	public static final EnumProperty<Part> PART_TALL = EnumProperty.create("part", Part.class, Part.TALL);

	private static final MapCodec<MultiblockFurnitureBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
		propertiesCodec(),
		Codec.INT.fieldOf("width").forGetter(block -> block.width),
		Codec.INT.fieldOf("depth").forGetter(block -> block.depth),
		Codec.INT.fieldOf("height").forGetter(block -> block.height)
	).apply(instance, MultiblockFurnitureBlock::new));

	private final int width;
	private final int depth;
	private final int height;
	// Null for a 1x1x1: it stands alone, so it needs no part property
	// to mirror itself out to siblings.
	private final @Nullable EnumProperty<Part> part;

	public MultiblockFurnitureBlock(BlockBehaviour.Properties properties, int width, int depth, int height) {
		// createBlockStateDefinition runs inside super(), before the fields are set,
		// so the part property is handed over through DECLARING.
		super(declare(properties, width, depth, height));
		this.width = width;
		this.depth = depth;
		this.height = height;
		this.part = partFor(width, depth, height);

		BlockState initial = stateDefinition.any().setValue(FACING, Direction.NORTH);
		// A single block has no part property, and setting an absent property throws.
		registerDefaultState(part == null ? initial : initial.setValue(part, originPart()));
	}

	// Carries the part property from the constructor arguments into createBlockStateDefinition.
	private static final ThreadLocal<@Nullable EnumProperty<Part>> DECLARING = new ThreadLocal<>();

	private static BlockBehaviour.Properties declare(BlockBehaviour.Properties properties, int width, int depth, int height) {
		DECLARING.set(partFor(width, depth, height));
		return properties;
	}

	/**
	 * Any size but 1x1x1 maps to one of two fixed grids: depth 1 with height 2 gives WIDE,
	 * anything else TALL. Width is not consulted.
	 */
	private static @Nullable EnumProperty<Part> partFor(int width, int depth, int height) {
		// One cell is a normal block and needs no grid under it.
		return isSingle(width, depth, height) ? null : (depth == 1 && height == 2) ? PART_WIDE : PART_TALL;
	}

	private static boolean isSingle(int width, int depth, int height) {
		return width == 1 && depth == 1 && height == 1;
	}

	@Override
	protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
		return CODEC;
	}

	/** Every cell this block's grid occupies, origin included; empty for a single block. */
	public List<Part> parts() {
		// A single block gets an empty list, which makes the placement check, fill and removal
		// loops do nothing.
		return (part == PART_WIDE) ? Part.WIDE : (part == PART_TALL) ? Part.TALL : List.of();
	}

	/** The cell the player places; the others are filled in around it. */
	public Part originPart() {
		return part == PART_TALL ? Part.X0_Z0_Y0 : Part.X0_Y0;
	}


	/**
	 * The world cell {@code part} sits in, given the origin cell and the block's
	 * facing — the same mapping placement, removal and turning all walk.
	 */
	public static BlockPos cellAt(BlockPos origin, Direction facing, Part part) {
		// x goes counter-clockwise of the facing, z away from it, and y up. Facing north from
		// (0,64,0), X1_Z1_Y2 lands at (-1,66,1).
		return origin.relative(facing.getCounterClockWise(), part.x)
			.relative(facing.getOpposite(), part.z)
			.relative(Direction.UP, part.y);
	}

	@Nullable
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		Direction facing = context.getHorizontalDirection().getOpposite();
		BlockPos origin = context.getClickedPos();

		// Every cell must be replaceable before anything is placed.
		for (Part part : parts()) {
			BlockPos cell = cellAt(origin, facing, part);
			if (!context.getLevel().getBlockState(cell).canBeReplaced(context)) return null;
		}

		BlockState placed = defaultBlockState().setValue(FACING, facing);
		// Standing alone there is no part property to set.
		return part == null ? placed : placed.setValue(part, originPart());
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
		// Fill in the remaining cells, each told which piece it is.
		super.setPlacedBy(level, pos, state, placer, stack);
		if (level.isClientSide() || part == null) return;

		Part origin = state.getValue(part);
		Direction facing = state.getValue(FACING);
		for (Part sibling : parts()) {
			if (sibling == origin) continue;
			level.setBlock(cellAt(pos, facing, sibling), state.setValue(part, sibling), Block.UPDATE_ALL);
		}
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		// Take the piece down as one: every sibling cell of this block holding the expected part.
		if (!state.is(newState.getBlock()) && part != null && state.hasProperty(part)) {
			Part broken = state.getValue(part);
			Direction facing = state.getValue(FACING);
			BlockPos origin = originOf(pos, facing, broken);
			// Each cleared cell runs onRemove in turn, and cells already turned to air fail the
			// match below, which ends the cascade.
			for (Part sibling : parts()) {
				if (sibling == broken) continue;
				BlockPos cell = cellAt(origin, facing, sibling);
				BlockState there = level.getBlockState(cell);
				if (there.is(this) && there.hasProperty(part) && there.getValue(part) == sibling) {
					// Cleared straight to air rather than destroyed, so the siblings drop nothing.
					level.setBlock(cell, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
				}
			}
		}
		super.onRemove(state, level, pos, newState, movedByPiston);
	}

	/**
	 * Turn the piece: shift-using it steps it 90 degrees clockwise, pivoting on the
	 * origin cell.
	 */
	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!player.isShiftKeyDown()) return InteractionResult.PASS;
		// The client only reports success so the hand swings; the server moves the blocks.
		if (level.isClientSide()) return InteractionResult.SUCCESS;

		boolean multi = part != null;
		Direction facing = state.getValue(FACING);
		// A single block has no part offsets and is its own origin.
		BlockPos origin = multi ? originOf(pos, facing, state.getValue(part)) : pos;
		Part originPart = multi ? originPart() : null;
		Direction next = facing.getClockWise();

		// Checked before anything moves: a piece that half-turns and stops is worse
		// than one that refuses to turn at all.
		Set<BlockPos> oldCells = new HashSet<>();
		for (Part p : parts()) oldCells.add(cellAt(origin, facing, p));
		for (Part p : parts()) {
			BlockPos nc = cellAt(origin, next, p);
			// Cells shared by the old and new layouts are cleared first below, so they need not be
			// free now.
			if (oldCells.contains(nc)) continue;
			BlockState at = level.getBlockState(nc);
			if (!at.isAir() && !at.canBeReplaced()) return InteractionResult.FAIL;
		}

		// Old cells are cleared before anything is placed, so overlapping cells are free. Each
		// clear runs onRemove, which may reach siblings still in this set.
		for (BlockPos c : oldCells) level.setBlock(c, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
		BlockState base = defaultBlockState().setValue(FACING, next);
		// The origin stays put and the rest is laid out around it for the new facing; north, for
		// example, becomes east.
		level.setBlock(origin, multi ? base.setValue(part, originPart) : base, Block.UPDATE_ALL);
		if (multi) {
			for (Part p : parts()) {
				if (p != originPart) level.setBlock(cellAt(origin, next, p), base.setValue(part, p), Block.UPDATE_ALL);
			}
		}
		return InteractionResult.SUCCESS;
	}

	/** The origin cell of the piece that a cell at {@code pos} belongs to. */
	public static BlockPos originOf(BlockPos pos, Direction facing, Part part) {
		// This is the inverse of cellAt: clockwise by x, toward the facing by z, down by y. So
		// (-1,66,1) facing north with X1_Z1_Y2 gives back (0,64,0).
		return pos.relative(facing.getClockWise(), part.x).relative(facing, part.z).relative(Direction.DOWN, part.y);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		// The part property chosen by the constructor being run; none for a single block.
		EnumProperty<Part> declared = DECLARING.get();
		if (declared != null) builder.add(declared);
	}

	@Override
	protected BlockState rotate(BlockState state, Rotation rotation) {
		return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
	}

	@Override
	protected BlockState mirror(BlockState state, Mirror mirror) {
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}

	/**
	 * One cell of a furniture grid: x runs sideways, z back, y up. WIDE is a 2x2
	 * face one block deep, TALL a 2 wide, 2 deep, 3 high block.
	 */
	public enum Part implements StringRepresentable {

		X0_Y0("x0_y0", 0, 0, 0), X1_Y0("x1_y0", 1, 0, 0),
		X0_Y1("x0_y1", 0, 0, 1), X1_Y1("x1_y1", 1, 0, 1),

		X0_Z0_Y0("x0_z0_y0", 0, 0, 0), X1_Z0_Y0("x1_z0_y0", 1, 0, 0),
		X0_Z1_Y0("x0_z1_y0", 0, 1, 0), X1_Z1_Y0("x1_z1_y0", 1, 1, 0),
		X0_Z0_Y1("x0_z0_y1", 0, 0, 1), X1_Z0_Y1("x1_z0_y1", 1, 0, 1),
		X0_Z1_Y1("x0_z1_y1", 0, 1, 1), X1_Z1_Y1("x1_z1_y1", 1, 1, 1),
		X0_Z0_Y2("x0_z0_y2", 0, 0, 2), X1_Z0_Y2("x1_z0_y2", 1, 0, 2),
		X0_Z1_Y2("x0_z1_y2", 0, 1, 2), X1_Z1_Y2("x1_z1_y2", 1, 1, 2);
		
		/**
		 * WIDE uses only z=0 parts. Its first entry, X0_Y0, is the origin that originPart returns.
		 */
		public static final List<Part> WIDE = List.of(
			X0_Y0, X1_Y0,
			X0_Y1, X1_Y1);

		public static final List<Part> TALL = List.of(
			X0_Z0_Y0, X1_Z0_Y0, X0_Z1_Y0, X1_Z1_Y0,
			X0_Z0_Y1, X1_Z0_Y1, X0_Z1_Y1, X1_Z1_Y1,
			X0_Z0_Y2, X1_Z0_Y2, X0_Z1_Y2, X1_Z1_Y2);

		private final String name;
		private final int x;
		private final int z;
		private final int y;
		
		Part(String name, int x, int z, int y) {
			this.name = name;
			this.x = x;
			this.z = z;
			this.y = y;
		}

		@Override
		public String getSerializedName() {
			return name;
		}
	}
}
