package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * A gate frame standing on a 4x4 grid, one block deep. The frame variant fills
 * the two side columns and the top row; the arch variant adds two brace cells
 * under the top row.
 *
 * <p>The cells are placed together ({@link #setPlacedBy}) and removed together
 * ({@link #onRemove}), so the frame only exists whole.</p>
 */
public class GateFrameBlock extends HorizontalDirectionalBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

	// Which cell of the gate grid this piece occupies, for the frame and the arch layout.
	public static final EnumProperty<Part> PART_FRAME = EnumProperty.create("part", Part.class, Part.FRAME);
	/**
	 * Both properties are named "part" but allow different values. A frame state cannot hold the
	 * brace cells X1_Y2 or X2_Y2, so a block only ever carries the property matching its layout.
	 */
	public static final EnumProperty<Part> PART_ARCH = EnumProperty.create("part", Part.class, Part.ARCH);

	/**
	 * The arch flag is in the codec because it picks which part property, and so which state set,
	 * the block is built with.
	 */
	private static final MapCodec<GateFrameBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
		propertiesCodec(),
		Codec.BOOL.fieldOf("arch").forGetter(block -> block.arch)
	).apply(instance, GateFrameBlock::new));

	// A 12 px thick slab, inset 2 px front and back.
	private static final VoxelShape FULL = Block.box(0, 0, 2, 16, 16, 14);
	// Stepped brace cells: full along the top, narrowing toward the named side below.
	private static final VoxelShape BRACE_TO_EAST = Shapes.or(
		Block.box(0, 8, 2, 16, 16, 14),
		Block.box(8, 4, 2, 16, 8, 14),
		Block.box(12, 0, 2, 16, 4, 14));
	private static final VoxelShape BRACE_TO_WEST = Shapes.or(
		Block.box(0, 8, 2, 16, 16, 14),
		Block.box(0, 4, 2, 8, 8, 14),
		Block.box(0, 0, 2, 4, 4, 14));

	/**
	 * This is built after the brace shapes, since static fields initialise in order and
	 * buildShapes reads those shapes through Part.northShape.
	 */
	private static final Map<Part, VoxelShape[]> SHAPES = buildShapes();

	private final boolean arch;
	private final EnumProperty<Part> part;

	public GateFrameBlock(BlockBehaviour.Properties properties, boolean arch) {
		// createBlockStateDefinition runs inside super(), before the fields are set,
		// so the part property is handed over through DECLARING.
		super(declare(properties, arch));
		this.arch = arch;
		this.part = arch ? PART_ARCH : PART_FRAME;
		registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(part, originPart()));
	}

	// Carries the part property from the constructor arguments into createBlockStateDefinition.
	private static final ThreadLocal<@Nullable EnumProperty<Part>> DECLARING = new ThreadLocal<>();

	private static BlockBehaviour.Properties declare(BlockBehaviour.Properties properties, boolean arch) {
		// Every construction on this thread overwrites this, so createBlockStateDefinition always
		// reads the value for the block being built.
		DECLARING.set(arch ? PART_ARCH : PART_FRAME);
		return properties;
	}

	@Override
	protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
		return CODEC;
	}

	/** Every cell this block's grid occupies. */
	public List<Part> parts() {
		return arch ? Part.ARCH : Part.FRAME;
	}

	/** The cell the player places; the others are filled in around it. */
	public Part originPart() {
		// This is the bottom of the x=0 column. Every other cell's offsets are measured from here,
		// so it must stay the cell with both offsets at zero.
		return Part.X0_Y0;
	}

	/**
	 * The world cell {@code part} sits in, given the origin cell and the block's
	 * facing — the same mapping placement and removal walk.
	 */
	public static BlockPos cellAt(BlockPos origin, Direction facing, Part part) {
		// x steps to the counter-clockwise side of the facing, and y goes up. Facing north from
		// (0,64,0), X3_Y3 lands at (-3,67,0), since counter-clockwise of north is west.
		return origin.relative(facing.getCounterClockWise(), part.x)
			.relative(Direction.UP, part.y);
	}

	@Nullable
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The facing is opposite the player's look, so the gate's front faces the one placing it.
		Direction facing = context.getHorizontalDirection().getOpposite();
		BlockPos origin = context.getClickedPos();
		// Every cell of the 4x4 grid must be replaceable before anything is placed,
		// so the frame stands whole or not at all.
		for (int x = 0; x < 4; x++) {
			for (int y = 0; y < 4; y++) {
				// This walks all 16 cells, not just parts(). The open middle, which stays empty,
				// must also be clear.
				BlockPos cell = origin.relative(facing.getCounterClockWise(), x).relative(Direction.UP, y);
				if (!context.getLevel().getBlockState(cell).canBeReplaced(context)) {
					return null;
				}
			}
		}
		return defaultBlockState().setValue(FACING, facing).setValue(part, originPart());
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
		super.setPlacedBy(level, pos, state, placer, stack);
		// Only the server fills the grid. UPDATE_ALL updates neighbours and sends each cell to
		// clients.
		if (level.isClientSide() || part == null) return;
		Part origin = state.getValue(part);
		Direction facing = state.getValue(FACING);
		// Fill in the remaining cells, each told which piece it is.
		for (Part piece : parts()) {
			if (piece == origin) continue;
			level.setBlock(cellAt(pos, facing, piece), state.setValue(part, piece), Block.UPDATE_ALL);
		}
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		// Take the frame down as one. But only pieces of this frame: a sibling must
		// match the block, the facing and the expected part, so two differently-rotated
		// frames built against one another cannot reach into each other.
		if (!state.is(newState.getBlock()) && part != null && state.hasProperty(part)) {
			// Each cleared sibling runs onRemove in turn. The match below is what ends that
			// cascade, since cells already turned to air fail it.
			Part broken = state.getValue(part);
			Direction facing = state.getValue(FACING);
			// Every piece finds the same origin from its own part offset, so breaking any cell
			// clears the whole frame.
			BlockPos origin = originOf(pos, facing, broken);
			for (Part piece : parts()) {
				if (piece == broken) continue;
				BlockPos cell = cellAt(origin, facing, piece);
				BlockState there = level.getBlockState(cell);
				// Cleared straight to air rather than destroyed, so the siblings drop nothing.
				if (there.is(this) && there.hasProperty(part) && there.getValue(FACING) == facing && there.getValue(part) == piece) {
					level.setBlock(cell, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
				}
			}
		}
		super.onRemove(state, level, pos, newState, movedByPiston);
	}

	/** The origin cell of the frame that a piece at {@code pos} belongs to. */
	private static BlockPos originOf(BlockPos pos, Direction facing, Part part) {
		// This is the inverse of cellAt: clockwise by x, down by y. From (-3,67,0) facing north,
		// X3_Y3 leads back to (0,64,0).
		return pos.relative(facing.getClockWise(), part.x).relative(Direction.DOWN, part.y);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		// The part property chosen by the constructor being run, if any.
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

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// SHAPES holds one shape per horizontal data value of the facing.
		return SHAPES.get(state.getValue(part))[state.getValue(FACING).get2DDataValue()];
	}

	/** Collision matches the outline shape, braces included. */
	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return getShape(state, level, pos, context);
	}

	private static Map<Part, VoxelShape[]> buildShapes() {
		Map<Part, VoxelShape[]> shapes = new EnumMap<>(Part.class);
		for (Part part : Part.values()) {
			VoxelShape north = part.northShape();
			VoxelShape[] byFacing = new VoxelShape[4];
			for (int data = 0; data < 4; data++) {
				// Facing north has 2D data value 2, which gives (2+2)%4 = 0 as the turn count. The
				// other facings step on from there.
				byFacing[data] = ShapedBlock.rotate(north, (data + 2) % 4);
			}
			shapes.put(part, byFacing);
		}
		return shapes;
	}

	/**
	 * One cell of the 4x4 gate grid. x runs along the gate, y up. FRAME's 10 cells
	 * are the side columns and the top row; ARCH's 12 add the two brace cells at y=2.
	 */
	public enum Part implements StringRepresentable {
		X0_Y0("x0_y0", 0, 0), X0_Y1("x0_y1", 0, 1), X0_Y2("x0_y2", 0, 2), X0_Y3("x0_y3", 0, 3),
		X1_Y2("x1_y2", 1, 2), X1_Y3("x1_y3", 1, 3),
		X2_Y2("x2_y2", 2, 2), X2_Y3("x2_y3", 2, 3),
		/**
		 * Saved states store these serialized names, so the strings must stay stable.
		 */
		X3_Y0("x3_y0", 3, 0), X3_Y1("x3_y1", 3, 1), X3_Y2("x3_y2", 3, 2), X3_Y3("x3_y3", 3, 3);

		public static final List<Part> FRAME = List.of(
			X0_Y0, X0_Y1, X0_Y2, X0_Y3,
			X3_Y0, X3_Y1, X3_Y2, X3_Y3,
			X1_Y3, X2_Y3);

		public static final List<Part> ARCH = List.of(
			X0_Y0, X0_Y1, X0_Y2, X0_Y3,
			X3_Y0, X3_Y1, X3_Y2, X3_Y3,
			X1_Y2, X2_Y2, X1_Y3, X2_Y3);

		private final String name;
		private final int x;
		private final int y;

		Part(String name, int x, int y) {
			this.name = name;
			this.x = x;
			this.y = y;
		}

		private VoxelShape northShape() {
			if (x == 1 && y == 2) return BRACE_TO_EAST;
			if (x == 2 && y == 2) return BRACE_TO_WEST;
			return FULL;
		}

		@Override
		public String getSerializedName() {
			return name;
		}
	}
}
