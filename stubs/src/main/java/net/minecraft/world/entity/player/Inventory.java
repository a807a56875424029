// Stand-in for Minecraft 1.19.2's Inventory: 36 main slots, 4 armour slots and the offhand, indexed as the game does.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    /** Adds to matching stacks first, then to empty slots; the stack keeps what did not fit. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : f_35974_) {
            if (stack.m_41619_()) break;
            if (!slot.m_41619_() && slot.m_150930_(stack.m_41720_()) && java.util.Objects.equals(slot.m_41783_(), stack.m_41783_())) {
                int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.m_41764_(slot.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        // True only when the whole stack fit, while the game's add also returns true when only
        // part of it was taken.
        return stack.m_41619_();
    }

    public boolean m_36063_(ItemStack stack) {
        return compartments.stream().flatMap(List::stream).anyMatch(s -> !s.m_41619_() && s.m_150930_(stack.m_41720_()));
    }

    public int m_36022_(Predicate<ItemStack> predicate, int maxCount, CraftingContainer craftSlots) {
        int removed = 0;
        for (NonNullList<ItemStack> compartment : compartments)
            for (ItemStack s : compartment) {
                // Ignores the crafting grid, and a zero maximum gives 0, while the game counts
                // matches without removing any for zero and also clears the grid.
                if (s.m_41619_() || !predicate.test(s) || removed >= maxCount) continue;
                int take = Math.min(maxCount - removed, s.m_41613_());
                s.m_41774_(take);
                removed += take;
            }
        return removed;
    }

    @Override public int m_6643_() { return 41; }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot < 36 ? f_35974_.get(slot) : slot < 40 ? f_35975_.get(slot - 36) : f_35976_.get(0);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36) f_35974_.set(slot, stack);
        else if (slot < 40) f_35975_.set(slot - 36, stack);
        else f_35976_.set(0, stack);
    }
}
