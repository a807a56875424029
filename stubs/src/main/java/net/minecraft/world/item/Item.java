// Stand-in for Minecraft 1.19.2's Item, with Forge's client extensions.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item {
    private final int maxStackSize;
    public final CreativeModeTab category;
    private final FoodProperties foodProperties;
    private Object renderProperties;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        category = properties.category;
        foodProperties = properties.foodProperties;
        // Runs on every side here, unlike Forge, which calls initializeClient only on the client.
        initializeClient(extensions -> renderProperties = extensions);
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public Object getRenderPropertiesInternal() { return renderProperties; }

    public int m_41459_() { return maxStackSize; }
    public FoodProperties m_41473_() { return foodProperties; }
    public ItemStack m_7968_() { return new ItemStack(this); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (foodProperties == null) return InteractionResultHolder.m_19098_(stack);
        if (!player.m_36391_(foodProperties.m_38747_())) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return foodProperties != null ? entity.m_5584_(level, stack) : stack;
    }

    /**
     * Always 32 for food here, unlike Minecraft, which gives 16 for fast food.
     */
    public int m_8105_(ItemStack stack) { return foodProperties != null ? 32 : 0; }
    public UseAnim m_6164_(ItemStack stack) { return foodProperties != null ? UseAnim.EAT : UseAnim.NONE; }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    public static class Properties {
        private int maxStackSize = 64;
        private CreativeModeTab category;
        private FoodProperties foodProperties;

        public Properties m_41487_(int max) { maxStackSize = max; return this; }
        public Properties m_41491_(CreativeModeTab tab) { category = tab; return this; }
        public Properties m_41489_(FoodProperties food) { foodProperties = food; return this; }
    }
}
