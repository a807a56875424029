/*
 * Declares and registers every item of the "vongolafamily" namespace with Forge's deferred item
 * register. Each field holds a supplier that builds its item only when the register fires during
 * item registration, so no RegistryObject here may be resolved with get() before then. Other code,
 * such as the bazooka that hands out THUNDER_HORNS, reaches items through these fields. Almost all
 * items are tied to VongolaFamily.VONGOLA_TAB; the tab icon and the bazooka are not.
 */
package com.example.examplemod.item;

import com.example.examplemod.VongolaFamily;
import com.example.examplemod.item.custom.TenYearBazookaItem;
import com.example.examplemod.item.custom.ThunderHornsItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry state; it is never instantiated, and its fields are read after
 * register has run.
 */
public class ModItems {

    /**
     * Single register that every field below adds to; the namespace string must match the mod id
     * so ids resolve as vongolafamily:<name>.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "vongolafamily");

    // --- Pills ---
    public static final RegistryObject<Item> DYING_WILL_AWAKENING_PILL = ITEMS.register("dying_will_awakening_pill", () -> new DyingWillAwakeningPillItem(new Item.Properties().m_41487_(16).m_41491_(VongolaFamily.VONGOLA_TAB)));
    // Hyper Will Pill
    public static final FoodProperties HYPER_WILL_PILL_FOOD = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.2f)
            .m_38765_()
            .m_38767_();

    /**
     * Uses the same stack setting (16) as the awakening pill and no food properties, unlike the
     * hyper will pill.
     */
    public static final RegistryObject<Item> DEATHPERATION_PILL = ITEMS.register("deathperation_pill", () -> new DeathperationPillItem(new Item.Properties().m_41487_(16).m_41491_(VongolaFamily.VONGOLA_TAB)));

    // Vongola Tab icon
    public static final RegistryObject<Item> VONGOLA_TAB_ICON_ITEM = ITEMS.register("vongola_tab_icon_item", () -> new Item(new Item.Properties()));
    /**
     * Shares the HYPER_WILL_PILL_FOOD instance built once at class load, so every stack of this
     * item uses the same food settings.
     */
    public static final RegistryObject<Item> HYPER_WILL_PILL = ITEMS.register("hyper_will_pill", () -> new HyperWillPillItem(new Item.Properties().m_41487_(16).m_41491_(VongolaFamily.VONGOLA_TAB).m_41489_(HYPER_WILL_PILL_FOOD)));

    // --- Vongola Gloves ---
    public static final RegistryObject<Item> VONGOLA_GLOVES = ITEMS.register("vongola_gloves", () -> new VongolaGlovesItem(new Item.Properties().m_41487_(1).m_41491_(VongolaFamily.VONGOLA_TAB)));

    // --- Ring Halves ---
    public static final RegistryObject<Item> SKY_RING_HALF = ITEMS.register("sky_ring_half", () -> new Item(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB)));
    /**
     * Ring halves are plain Item instances with no behaviour of their own, differing only by
     * registry id.
     */
    public static final RegistryObject<Item> STORM_RING_HALF = ITEMS.register("storm_ring_half", () -> new Item(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB)));
    public static final RegistryObject<Item> RAIN_RING_HALF = ITEMS.register("rain_ring_half", () -> new Item(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB)));
    public static final RegistryObject<Item> SUN_RING_HALF = ITEMS.register("sun_ring_half", () -> new Item(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB)));
    public static final RegistryObject<Item> LIGHTNING_RING_HALF = ITEMS.register("lightning_ring_half", () -> new Item(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB)));
    public static final RegistryObject<Item> CLOUD_RING_HALF = ITEMS.register("cloud_ring_half", () -> new Item(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB)));
    public static final RegistryObject<Item> MIST_RING_HALF = ITEMS.register("mist_ring_half", () -> new Item(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB)));

    // --- Vongola Rings ---
    public static final RegistryObject<Item> SKY_VONGOLA_RING = ITEMS.register("vongola_ring_sky", () -> new VongolaRingItem(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB).m_41487_(1), "Sky"));
    /**
     * The second argument names the ring's element, and each ring passes a different one; changing
     * the string changes only what VongolaRingItem does with it, not the registry id.
     */
    public static final RegistryObject<Item> STORM_VONGOLA_RING = ITEMS.register("vongola_ring_storm", () -> new VongolaRingItem(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB).m_41487_(1), "Storm"));
    public static final RegistryObject<Item> RAIN_VONGOLA_RING = ITEMS.register("vongola_ring_rain", () -> new VongolaRingItem(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB).m_41487_(1), "Rain"));
    public static final RegistryObject<Item> SUN_VONGOLA_RING = ITEMS.register("vongola_ring_sun", () -> new VongolaRingItem(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB).m_41487_(1), "Sun"));
    public static final RegistryObject<Item> LIGHTNING_VONGOLA_RING = ITEMS.register("vongola_ring_lightning", () -> new VongolaRingItem(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB).m_41487_(1), "Lightning"));
    public static final RegistryObject<Item> CLOUD_VONGOLA_RING = ITEMS.register("vongola_ring_cloud", () -> new VongolaRingItem(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB).m_41487_(1), "Cloud"));
    public static final RegistryObject<Item> MIST_VONGOLA_RING = ITEMS.register("vongola_ring_mist", () -> new VongolaRingItem(new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB).m_41487_(1), "Mist"));

    // --- Weapons ---
    public static final RegistryObject<Item> BAMBOO_SWORD = ITEMS.register("bamboo_sword", () -> new SwordItem(Tiers.WOOD, 3, -2.4f, new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB)));
    /**
     * Vanilla sword damage is the tier bonus plus this value plus one, so the wooden sword deals 0
     * + 3 + 1 = 4 and this diamond sword 3 + 4 + 1 = 8; speed is 4 plus the offset, giving 1.6 and
     * 1.8.
     */
    public static final RegistryObject<Item> SHIGURE_SOEN_RYU_SWORD = ITEMS.register("shigure_soen_ryu_sword", () -> new SwordItem(Tiers.DIAMOND, 4, -2.2f, new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB)));

    // --- Hats / Headwear ---
    public static final RegistryObject<ArmorItem> THUNDER_HORNS = ITEMS.register(
            "thunder_horns",
            () -> new ThunderHornsItem(ModArmorMaterials.THUNDER_HORNS, EquipmentSlot.HEAD, new Item.Properties().m_41491_(VongolaFamily.VONGOLA_TAB))
    );

    // --- Misc ---
    public static final RegistryObject<Item> TEN_YEAR_BAZOOKA = ITEMS.register("ten_year_bazooka", () -> new TenYearBazookaItem(new Item.Properties().m_41487_(16)));

    /**
     * Must be called once with the mod event bus during mod construction; otherwise none of the
     * suppliers run and every get() fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
