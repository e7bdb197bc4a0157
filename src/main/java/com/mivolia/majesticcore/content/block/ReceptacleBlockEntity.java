package com.mivolia.majesticcore.content.block;

import com.mivolia.majesticcore.api.OrderHooks;
import com.mivolia.majesticcore.content.OrderFurniture;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A Receptacle's mouth, and the launcher behind it.
 *
 * <p>The mouth holds the two materials the player puts in, one stack each. When the menu closes and
 * the amounts fit what the build still needs, the stacks are split into single items and queued.
 * After a short activation column, each queued item is handed to {@link OrderHooks#rebuild() the
 * rebuild system}, which picks a target and launches a stone at it; the next one follows once the
 * stone has arrived.
 */
public class ReceptacleBlockEntity extends BlockEntity implements Container, MenuProvider {

    /** The slot for the first material. */
    public static final int SLOT_BRICK = 0;
    /** The slot for the second material. */
    public static final int SLOT_KEYSTONE = 1;
    public static final int SLOT_COUNT = 2;

    /** Ticks the column takes to grow before the round's first stone is fired. */
    private static final int ACTIVATION_TICKS = 40;

    /** Ticks between a stone's arrival and the next launch. */
    private static final int RELAUNCH_DELAY_TICKS = 10;

    /** Ticks after the queue has drained and nothing is pending before the build is finished. */
    private static final int FUSE_AFTER_EMPTY = 25;

    private static final double COLUMN_HEIGHT = 8.0;

    private final NonNullList<ItemStack> items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);

    /** Stones booked by a round and not yet placed, one item per entry, in launch order. */
    private final List<ItemStack> payload = new ArrayList<>();

    /** Counts up once the queue is empty and nothing is pending, until the build is finished. */
    private int timer;

    /** The activation ramp: nonzero only until the round's first stone may be fired. */
    private int activation;

    /** The launched stone still in flight, identified by the entity that carries it. */
    @Nullable private UUID flight;

    /** The cooldown before the next launch; nonzero only between a landing and the next fire. */
    private int waitTicks;

    /** Set the moment a bill is booked. */
    private boolean started;

    public ReceptacleBlockEntity(BlockPos pos, BlockState state) {
        super(OrderFurniture.RECEPTACLE_BE.get(), pos, state);
    }

    /** The Receptacle this mouth sits on; falls back to the plain Receptacle. */
    public ReceptacleBlock kind() {
        return getBlockState().getBlock() instanceof ReceptacleBlock kind ? kind : OrderFurniture.RECEPTACLE.get();
    }

    /** What the first slot takes. */
    public Item brickItem() {
        return kind().firstItem();
    }

    /** What the second slot takes. */
    public Item keystoneItem() {
        return kind().secondItem();
    }

    public Block brickBlock() {
        return kind().firstBlock();
    }

    public Block keystoneBlock() {
        return kind().secondBlock();
    }

    /** How many items a slot takes at once: the rebuild system's capacity for that slot's block. */
    public static int capFor(ReceptacleBlock kind, int slot) {
        return switch (slot) {
            case SLOT_BRICK -> OrderHooks.rebuild().capacityFor(kind.firstBlock());
            case SLOT_KEYSTONE -> OrderHooks.rebuild().capacityFor(kind.secondBlock());
            default -> 0;
        };
    }

    /** Whether a bill has been booked on this mouth. */
    public boolean hasStarted() {
        return started;
    }

    /** Whether a round is in progress: stones queued, the column still growing, or a stone in flight. */
    public boolean isRoundRunning() {
        return !payload.isEmpty() || activation > 0 || flight != null;
    }

    /**
     * Called when the menu closes. If the slot contents match what the build still needs, they are
     * booked into the launch queue and a round starts.
     */
    public void onClosed() {
        // A non-progressive Receptacle books one bill only; a progressive one may book again once
        // the previous round has drained.
        if (isRoundRunning() || started && !kind().isProgressive()) {
            return;
        }
        // The booking runs only on the server; on a client level the slots are left untouched.
        if (!(level instanceof ServerLevel level)) {
            return;
        }

        if (!OrderHooks.rebuild().hasTarget(level, worldPosition)) {
            return;    // No build to raise.
        }
        int needBrick = OrderHooks.rebuild().pendingCount(level, worldPosition, brickBlock());
        int needKeystone = OrderHooks.rebuild().pendingCount(level, worldPosition, keystoneBlock());
        // With nothing pending, the slots keep their contents, so the player can take them back.
        if (needBrick + needKeystone == 0) {
            return;    // Complete: nothing left to place, take nothing more.
        }
        int brick = items.get(SLOT_BRICK).getCount();
        int keystone = items.get(SLOT_KEYSTONE).getCount();
        if (kind().isProgressive()) {
            // Partial stacks allowed, but never past what is still open.
            if (brick > needBrick || keystone > needKeystone || brick + keystone == 0) {
                return;
            }
        } else if (brick != needBrick || keystone != needKeystone) {
            // An order is for exactly its total amount, never more.
            return;
        }
        // Book the bill: one queued item per stone, and the slots are emptied.
        for (ItemStack in : items) {
            for (int i = 0; i < in.getCount(); i++) {
                payload.add(new ItemStack(in.getItem(), 1));
            }
        }
        items.clear();

        started = true;
        timer = 0;
        activation = ACTIVATION_TICKS;
        level.playSound(null, worldPosition, SoundEvents.BEACON_ACTIVATE, SoundSource.BLOCKS, 1.0f, 1.0f);
        setChanged();
    }

    /** The launched stone reached its target. */
    public void onStoneArrived(UUID stone) {
        if (flight == null || !flight.equals(stone)) {
            return;
        }
        clearFlight();
    }

    /** Settles the current flight: drops the front of the queue and starts the relaunch cooldown. */
    private void clearFlight() {
        flight = null;
        if (!payload.isEmpty()) {
            // The front entry is the stone that was in flight, since launches always take
            // payload.get(0).
            payload.remove(0);
        }
        waitTicks = RELAUNCH_DELAY_TICKS;
        setChanged();
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ReceptacleBlockEntity mouth) {
        if (!(level instanceof ServerLevel server)) {
            return;
        }
        if (!mouth.started) {
            return;
        }

        if (mouth.activation > 0) {
            mouth.activation--;
            activationColumn(server, pos, mouth.activation);
            return;
        }

        // Reached only after activation has run down to zero; the fuse timer counts only while the
        // queue is empty.
        if (mouth.payload.isEmpty()) {
            // Queue drained: once the build is complete or nothing of this mouth's materials is
            // pending, wait out the fuse and finish the build.
            if (OrderHooks.rebuild().hasTarget(server, pos)) {
                boolean fuse;
                if (OrderHooks.rebuild().isComplete(server, pos)) {
                    fuse = true;
                } else {
                    int openBrick = OrderHooks.rebuild().pendingCount(server, pos, mouth.brickBlock());
                    int openKeystone = OrderHooks.rebuild().pendingCount(server, pos, mouth.keystoneBlock());
                    fuse = openBrick + openKeystone == 0;
                }
                // The timer only advances while fuse holds and is never reset here, so ticks spent
                // waiting on other materials are not counted. With FUSE_AFTER_EMPTY = 25, finish
                // runs on the 25th such tick and on every tick after it.
                if (fuse && ++mouth.timer >= FUSE_AFTER_EMPTY) {
                    OrderHooks.rebuild().finish(server, pos);
                }
            }
            return;
        }

        // Round ticks run only while stones remain queued, during flight and cooldown as well as
        // before a launch.
        OrderHooks.rebuild().onRoundTick(server, pos);

        if (mouth.flight != null) {
            // A carrier that is unloaded or removed without calling onStoneArrived would otherwise
            // block the queue forever.
            if (server.getEntity(mouth.flight) == null) {
                // The carrier is gone before arriving: place the stone directly, or retry the
                // launch if that is refused.
                if (OrderHooks.rebuild().placeDirectly(server, pos, mouth.payload.get(0))) {
                    mouth.clearFlight();
                } else {
                    // Clearing flight without popping the queue makes the same stone launch again
                    // on a later tick.
                    mouth.flight = null;
                    mouth.setChanged();
                }
            }
            return;
        }

        if (mouth.waitTicks > 0) {
            mouth.waitTicks--;
            return;
        }

        // One stone per flight; without a target it waits in the queue.
        ItemStack stone = mouth.payload.get(0);
        // Without a target, the same front stone is tried again on every tick until one appears.
        Optional<OrderHooks.Target> target = OrderHooks.rebuild().chooseTarget(server, pos, stone);
        if (target.isEmpty()) {
            return;
        }
        BlockPos mouthPos = pos.above();
        UUID launched = OrderHooks.rebuild().launch(server, pos,
                new Vec3(mouthPos.getX() + 0.5, mouthPos.getY(), mouthPos.getZ() + 0.5), target.get());
        // A null result leaves flight unset, so the launch is retried on the next tick.
        if (launched != null) {
            mouth.flight = launched;
            mouth.setChanged();
        }
    }

    /** A particle column growing up out of the mouth while the round activates. */
    private static void activationColumn(ServerLevel level, BlockPos pos, int ticksLeft) {
        // progress runs from 1/40 up to 1.0; at ticksLeft 20 it is 0.5, giving top = 1 + 8 * 0.5 =
        // 5, so particles are sent at heights 1 through 5.
        double progress = (double) (ACTIVATION_TICKS - ticksLeft) / ACTIVATION_TICKS;
        double top = 1.0 + COLUMN_HEIGHT * progress;
        double cx = pos.getX() + 0.5;
        double cz = pos.getZ() + 0.5;
        for (double y = 1.0; y <= top; y += 1.0) {
            level.sendParticles(ParticleTypes.END_ROD, cx, pos.getY() + y, cz, 1, 0.1, 0.0, 0.1, 0.0);
            level.sendParticles(ParticleTypes.ENCHANT, cx, pos.getY() + y, cz, 2, 0.15, 0.0, 0.15, 0.0);
        }
        level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, cx, pos.getY() + 1.0, cz, 3,
                0.3, 0.0, 0.3, 0.01);
    }

    // --- Container --------------------------------------------------------------------

    @Override
    public int getContainerSize() {
        return SLOT_COUNT;
    }

    /** The container-wide clamp applied in {@link #setItem}. */
    @Override
    public int getMaxStackSize() {
        return 99;
    }

    @Override
    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack removed = ContainerHelper.removeItem(items, slot, amount);
        if (!removed.isEmpty()) {
            setChanged();
        }
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // The clamp changes the stack object now held in the slot, so the stored stack never
        // exceeds 99.
        items.set(slot, stack);
        if (stack.getCount() > getMaxStackSize()) {
            stack.setCount(getMaxStackSize());
        }
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    /** Only the item of the slot's own material is accepted. */
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        return switch (slot) {
            case SLOT_BRICK -> stack.is(brickItem());
            case SLOT_KEYSTONE -> stack.is(keystoneItem());
            default -> false;
        };
    }

    @Override
    public void clearContent() {
        items.clear();
    }

    // --- MenuProvider -----------------------------------------------------------------

    @Override
    public Component getDisplayName() {
        return Component.translatable(kind().menuTitleKey());
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new ReceptacleMenu(containerId, inventory, this);
    }

    // --- Persistence ------------------------------------------------------------------

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putBoolean("Started", started);
        tag.putInt("Timer", timer);
        ContainerHelper.saveAllItems(tag, items, registries);
        ListTag queue = new ListTag();
        for (ItemStack stack : payload) {
            queue.add(stack.save(registries));
        }
        tag.put("Queue", queue);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        items.clear();
        payload.clear();
        // activation, flight and waitTicks are not saved, so after a load an unfinished round
        // continues from the queue without the column or the cooldown.
        activation = 0;
        flight = null;
        waitTicks = 0;
        // A save without an "Items" list is read in the older layout.
        if (tag.contains("Items", Tag.TAG_LIST)) {
            started = tag.getBoolean("Started");
            timer = tag.getInt("Timer");
            ContainerHelper.loadAllItems(tag, items, registries);
            for (Tag raw : tag.getList("Queue", Tag.TAG_COMPOUND)) {
                // Queue entries that fail to parse are dropped, so that stone is never launched.
                ItemStack.parse(registries, (CompoundTag) raw).ifPresent(payload::add);
            }
        } else {
            // Older saves kept a single "Payload" list: fold it back into the slots.
            started = false;
            timer = 0;
            for (Tag raw : tag.getList("Payload", Tag.TAG_COMPOUND)) {
                ItemStack.parse(registries, (CompoundTag) raw).ifPresent(this::absorbLegacy);
            }
        }
    }

    private void absorbLegacy(ItemStack stack) {
        // Legacy stacks that match neither material are discarded.
        int slot = stack.is(brickItem()) ? SLOT_BRICK
                : stack.is(keystoneItem()) ? SLOT_KEYSTONE : -1;
        if (slot < 0) {
            return;
        }
        ItemStack held = items.get(slot);
        // The merged count is capped at the 99 limit a save can hold; it can still go past the slot
        // capacity.
        items.set(slot, new ItemStack(stack.getItem(),
                Math.min(held.getCount() + stack.getCount(), getMaxStackSize())));
    }
}
