// Stand-in for Minecraft 1.19.2's Player: inventory, abilities, food, attacking, touching entities, Forge's tick events.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public final InventoryMenu f_36095_ = new InventoryMenu();
    private final GameProfile gameProfile;

    public Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        gameProfile = profile;
        f_19820_ = profile.getId();
    }

    public GameProfile m_36316_() { return gameProfile; }
    @Override public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    @Override public float m_20192_() { return 1.62F; }
    @Override protected boolean isFlying() { return abilities.f_35935_; }

    public void m_5661_(Component message, boolean actionBar) {}
    public void m_6885_() {}

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.m_36056_();
        if (slot == EquipmentSlot.OFFHAND) return inventory.f_35976_.get(0);
        return inventory.f_35975_.get(slot.m_20749_());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.f_35976_.set(0, stack);
        else inventory.f_35975_.set(slot.m_20749_(), stack);
    }

    @Override public Iterable<ItemStack> m_6168_() { return inventory.f_35975_; }
    @Override public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    public boolean m_36391_(boolean canAlwaysEat) { return canAlwaysEat || foodData.m_38721_(); }

    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        foodData.m_38707_(food.m_38744_(), food.m_38745_());
        return super.m_5584_(level, stack);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // Spawns with no motion or pickup delay and ignores the thrower flag, while the game
        // throws the item forward with a delay and can record the thrower.
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20188_() - 0.3, m_20189_(), stack.m_41777_());
        f_19853_.m_7967_(item);
        return item;
    }

    public void m_5706_(Entity target) {
        // Deals only the attack-damage attribute, while the game's attack also weighs cooldown,
        // critical hits, enchantments and knockback.
        target.m_6469_(DamageSource.m_19344_(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override
    protected void m_6668_(DamageSource source) {
        // Always drops every slot, while the game skips this under the keepInventory rule and
        // first destroys items with Curse of Vanishing.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            m_36176_(inventory.m_8020_(i), true);
            inventory.m_6836_(i, ItemStack.f_41583_);
        }
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        for (Entity entity : f_19853_.m_6249_(this, m_20191_().m_82377_(1.0, 0.5, 1.0), e -> !e.m_213877_())) entity.m_6123_(this);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Items go in a compound keyed by slot number and the flight flags at top level, not in
        // the game's slot-tagged list and its abilities compound.
        CompoundTag items = new CompoundTag();
        for (int i = 0; i < inventory.m_6643_(); i++)
            if (!inventory.m_8020_(i).m_41619_()) items.m_128365_(String.valueOf(i), inventory.m_8020_(i).m_41739_(new CompoundTag()));
        tag.m_128365_("Inventory", items);
        tag.m_128379_("flying", abilities.f_35935_);
        tag.m_128379_("mayfly", abilities.f_35936_);
        tag.m_128405_("foodLevel", foodData.m_38702_());
        tag.m_128350_("foodSaturationLevel", foodData.m_38722_());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        CompoundTag items = tag.m_128469_("Inventory");
        for (String slot : items.m_128431_()) inventory.m_6836_(Integer.parseInt(slot), ItemStack.m_41712_(items.m_128469_(slot)));
        abilities.f_35935_ = tag.m_128471_("flying");
        abilities.f_35936_ = tag.m_128471_("mayfly");
        foodData.m_38705_(tag.m_128451_("foodLevel"));
        foodData.m_38717_(tag.m_128457_("foodSaturationLevel"));
    }
}
