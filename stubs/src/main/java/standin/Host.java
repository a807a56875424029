// The stand-in host: loads the mod as Forge would, starts single player and plays the console lines of shared/HOST.md.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class Host {
    private static final int WIDTH = 427, HEIGHT = 240;
    private static final GameProfile PROFILE = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
    private static final ICuriosHelper CURIOS = CuriosApi.getCuriosHelper();
    private static String modId;
    private static Map<ResourceLocation, net.minecraftforge.client.gui.overlay.IGuiOverlay> overlays;
    private static Map<EntityType<?>, EntityRendererProvider<?>> rendererProviders;
    private static List<KeyMapping> keys;
    private static CommandDispatcher<CommandSourceStack> commands;

    private final Minecraft mc = Minecraft.m_91087_();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final ServerLevel level;
    public ServerPlayer player;
    private final LocalPlayer localPlayer;
    private final Connection connection = new Connection();

    public static void main(String[] args) throws Exception {
        Host host = new Host(args.length > 0 ? Path.of(args[0]) : null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && host.run(line); line = in.readLine()) {}
    }

    /** Loads the mod (once a run, as Forge does) and starts a new single-player game on a flat stone world. */
    public Host(Path dataPack) throws Exception {
        if (modId == null) loadMod();
        // Loot modifiers come only from the folder given as the first argument, whereas Forge
        // reads them from every data pack the server loads.
        if (dataPack != null) LootModifierManager.load(dataPack);
        mc.f_91073_ = new ClientLevel(0);
        localPlayer = new LocalPlayer(mc.f_91073_, PROFILE);
        mc.f_91074_ = localPlayer;
        mc.connection = connection;
        Entity.f_19843_.set(0);
        level = new ServerLevel(0);
        join(new ServerPlayer(level, PROFILE));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        Console.line("[server] Dev joined the game");
        afterLine();
    }

    private static void loadMod() throws Exception {
        for (String vanilla : List.of("level.block.Blocks", "item.Items", "effect.MobEffects", "entity.EntityType")) load("net.minecraft.world." + vanilla, true);
        URL toml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        String text = new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8);
        String mod = text.substring(text.indexOf("[[mods]]"));
        modId = tomlValue(mod, "modId");
        Console.line("[forge] Found mod " + modId + " (" + tomlValue(mod, "displayName") + " " + tomlValue(mod, "version") + ") in " + toml);

        Path root = toml.getProtocol().equals("jar") ? FileSystems.newFileSystem(Path.of(toml.getPath().replaceAll("^file:|!.*$", ""))).getPath("/")
                : Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.map(p -> root.relativize(p).toString()).filter(p -> p.endsWith(".class") && !p.startsWith("META-INF"))
                    .<Class<?>>map(p -> load(p.replace(".class", "").replace('/', '.'), false)).sorted((a, b) -> a.getName().compareTo(b.getName())).toList();
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod annotation = c.getAnnotation(Mod.class);
            if (annotation != null && annotation.value().equals(modId)) {
                c.getConstructor().newInstance();
                Console.line("[forge] Constructed " + c.getName());
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !sub.modid().isEmpty() && !sub.modid().equals(modId)) continue;
            if (!List.of(sub.value()).contains(net.minecraftforge.api.distmarker.Dist.CLIENT)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            Console.line("[forge] Subscribed " + c.getSimpleName() + " to the " + sub.bus().name().toLowerCase() + " bus");
        }

        for (IForgeRegistry<?> registry : ForgeRegistries.ALL.values()) {
            modBus.post(new RegisterEvent(registry));
            List<String> ids = registry.getEntries().keySet().stream().filter(id -> id.m_135827_().equals(modId)).map(ResourceLocation::toString).toList();
            Console.line("[forge] Registry " + registry.getRegistryName() + " received " + ids.size() + (ids.isEmpty() ? "" : ": " + String.join(", ", ids)));
        }
        modBus.post(new EntityAttributeCreationEvent());
        RegisterCapabilitiesEvent caps = new RegisterCapabilitiesEvent();
        modBus.post(caps);
        caps.types.forEach(t -> Console.line("[forge] Capability registered: " + t.getName()));

        setup(modBus, new FMLCommonSetupEvent());
        SimpleChannel.CHANNELS.forEach((name, channel) -> Console.line("[forge] Network channel " + name + ": " + channel.messages().size() + " messages"));
        CURIOS.processSlotMessages();
        Console.line("[curios] Slot types: " + CURIOS.slotTypes);

        setup(modBus, new FMLClientSetupEvent());
        Console.line("[curios] Renderers: " + CuriosRendererRegistry.RENDERERS.keySet().stream().map(i -> String.valueOf(ForgeRegistries.ITEMS.getKey(i))).collect(Collectors.joining(", ")));
        RegisterKeyMappingsEvent keyEvent = new RegisterKeyMappingsEvent();
        modBus.post(keyEvent);
        keys = keyEvent.mappings;
        keys.forEach(k -> Console.line("[forge] Key mapping " + k.m_90860_() + " (key " + k.getKey().m_84873_() + ")"));
        RegisterGuiOverlaysEvent overlayEvent = new RegisterGuiOverlaysEvent(modId);
        modBus.post(overlayEvent);
        overlays = overlayEvent.overlays;
        Console.line("[forge] GUI overlays: " + overlays.keySet());
        EntityRenderersEvent.RegisterLayerDefinitions layerEvent = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layerEvent);
        var models = Minecraft.m_91087_().m_167973_().roots;
        // Only these three vanilla layers get a model here, each built from the plain humanoid
        // mesh at 64 by 64, while the game bakes its own definition for every vanilla layer; a mod
        // layer registered for the same key replaces it just below.
        Stream.of(ModelLayers.f_171162_, ModelLayers.f_171164_, ModelLayers.f_171165_).forEach(l -> models.put(l, LayerDefinition.m_171565_(HumanoidModel.createMesh(), 64, 64)));
        layerEvent.layers.forEach((layer, definition) -> {
            models.put(layer, definition.get());
            Console.line("[forge] Layer definition " + layer);
        });
        EntityRenderersEvent.RegisterRenderers rendererEvent = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(rendererEvent);
        rendererProviders = rendererEvent.renderers;
        rendererProviders.keySet().forEach(t -> Console.line("[forge] Entity renderer for " + ForgeRegistries.ENTITY_TYPES.getKey(t)));

        Map<CreativeModeTab, List<String>> tabs = new LinkedHashMap<>();
        ForgeRegistries.ITEMS.getEntries().forEach((id, item) -> {
            if (item.category != null) tabs.computeIfAbsent(item.category, t -> new ArrayList<>()).add(id.toString());
        });
        tabs.forEach((tab, ids) -> Console.line("[forge] Creative tab " + tab.label + " (icon " + tab.m_6976_() + "): " + String.join(", ", ids)));

        commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        Console.line("[server] Commands: " + commands.getRoot().children.stream().map(c -> "/" + ((LiteralArgumentBuilder<?>) c).literal).collect(Collectors.joining(" ")));
    }

    private static Class<?> load(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, Host.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String tomlValue(String toml, String key) {
        Matcher m = Pattern.compile(key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        return m.find() ? m.group(1) : "";
    }

    private static void setup(IEventBus modBus, ParallelDispatchEvent event) {
        modBus.post(event);
        event.work.forEach(Runnable::run);
    }

    private void join(ServerPlayer joined) {
        player = joined;
        player.f_8906_ = new ServerGamePacketListenerImpl(connection);
        connection.player = player;
        level.m_7967_(player);
    }

    /** Plays one console line; answers false once the game should end. */
    public boolean run(String line) {
        String[] w = line.strip().split("\\s+");
        try {
            if (line.isBlank() || line.strip().startsWith("#")) return true;
            if (w[0].startsWith("/")) command(line.strip().substring(1), player);
            else if (!act(w)) return false;
        } catch (IllegalArgumentException | IndexOutOfBoundsException | java.util.NoSuchElementException e) {
            Console.line("[host] can't read '" + line.strip() + "': " + e.getMessage());
        }
        afterLine();
        return true;
    }

    private boolean act(String[] w) {
        switch (w[0]) {
            case "quit" -> { return false; }
            case "tick" -> { for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick(); }
            case "key" -> {
                KeyMapping key = keys.stream().filter(k -> k.m_90860_().contains("_" + w[1] + "_")).findFirst().orElseThrow(() -> new IllegalArgumentException("no key " + w[1]));
                boolean down = w[2].equals("down");
                if (!down && !w[2].equals("up")) throw new IllegalArgumentException(w[2]);
                key.m_7249_(down);
                // The scan code is always 0 and the action is 1 or 0, whereas the game passes the
                // keyboard's own scan code, action and modifier bits.
                MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.getKey().m_84873_(), 0, down ? 1 : 0, localPlayer.m_6144_() ? 1 : 0));
            }
            case "sneak" -> {
                // Sneaking is set on the client and server copies directly, where the game sends
                // it from client to server in a packet.
                localPlayer.m_20260_(w[1].equals("on"));
                player.m_20260_(w[1].equals("on"));
            }
            case "give" -> player.m_150109_().m_36054_(new ItemStack(item(w[1]), w.length > 2 ? Integer.parseInt(w[2]) : 1));
            case "hold" -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item(w[1])));
            case "wear" -> wear(item(w[1]));
            case "use" -> use(w.length > 1 ? Integer.parseInt(w[1]) : -1);
            case "summon" -> {
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id(w[1], ForgeRegistries.ENTITY_TYPES));
                Entity e = type == null ? null : type.m_20615_(level);
                if (e == null) throw new IllegalArgumentException("can't summon " + w[1]);
                e.m_6034_(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                level.m_7967_(e);
                Console.line("[host] summoned #" + e.m_19879_() + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()));
            }
            case "look" -> {
                player.m_146922_(Float.parseFloat(w[1]));
                player.m_146926_(Float.parseFloat(w[2]));
            }
            case "attack" -> player.m_5706_(entity(Integer.parseInt(w[1])));
            case "hurt" -> player.m_6469_(w.length > 2 && entity(Integer.parseInt(w[2])) instanceof LivingEntity mob
                    ? DamageSource.m_19370_(mob) : DamageSource.f_19318_, Float.parseFloat(w[1]));
            case "relog" -> relog();
            case "status" -> status();
            case "frame" -> frame();
            default -> throw new IllegalArgumentException("unknown action");
        }
        return true;
    }

    /** Runs a command as the given player, or as the server console when there is none; answers its result. */
    public int command(String command, ServerPlayer source) {
        try {
            return commands.execute(command, new CommandSourceStack(source, 4));
        } catch (CommandSyntaxException e) {
            for (String part : e.getMessage().split("\n")) Console.line(source == null ? "[server] " + part : "[chat] " + part);
            return 0;
        }
    }

    /** One game tick: the client's, then the integrated server's. */
    public void tick() {
        // Only the start and end events are posted, with no client work run between them as the
        // game would.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        level.tick();
        syncClient();
    }

    private void afterLine() {
        // The player respawns at once after any line that leaves them dead, while the game waits
        // until the player asks to respawn.
        if (!player.m_6084_()) respawn();
        syncClient();
        Console.flush();
    }

    /** The client's copy of the player follows the server's, as the game's packets keep it. */
    private void syncClient() {
        // Only the game time, position, rotation, effects and the two ability flags reach the
        // client copy, whereas the game's packets also carry such things as health and inventory.
        mc.f_91073_.gameTime = level.m_46467_();
        localPlayer.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        localPlayer.m_146922_(player.m_146908_());
        localPlayer.m_146926_(player.m_146909_());
        localPlayer.m_21221_().clear();
        localPlayer.m_21221_().putAll(player.m_21221_());
        localPlayer.m_150110_().f_35935_ = player.m_150110_().f_35935_;
        localPlayer.m_150110_().f_35936_ = player.m_150110_().f_35936_;
    }

    private void respawn() {
        ServerPlayer old = player;
        level.entities.remove(old);
        old.invalidateCaps();
        for (ItemStack[] stacks : CURIOS.getCurios(old).values()) for (ItemStack s : stacks) old.m_36176_(s, true);
        join(new ServerPlayer(level, PROFILE));
        if (old.getPersistentData().m_128441_("PlayerPersisted")) player.getPersistentData().m_128365_("PlayerPersisted", old.getPersistentData().m_128469_("PlayerPersisted"));
        player.m_20260_(old.m_6144_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        Console.line("[server] Dev died and respawned");
    }

    private void relog() {
        CompoundTag saved = player.m_20240_(new CompoundTag());
        Map<String, ItemStack[]> curios = CURIOS.getCurios(player);
        player.invalidateCaps();
        level.entities.remove(player);
        // No logged-out event is posted on leaving, though Forge posts one.
        Console.line("[server] Dev left the game");
        join(new ServerPlayer(level, PROFILE));
        player.m_20258_(saved);
        // The curio slots move over as the same map of arrays instead of being saved and read back
        // with the player's other data.
        CURIOS.getCurios(player).putAll(curios);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        Console.line("[server] Dev joined the game");
    }

    private void use(int ticks) {
        ItemStack stack = player.m_21205_();
        player.m_21008_(InteractionHand.MAIN_HAND, stack.m_41682_(level, player, InteractionHand.MAIN_HAND).m_19095_());
        // With no count given the loop runs for stack.m_41779_() ticks, stopping early once
        // m_6117_ turns false; any use still going afterwards is ended at once, whereas the game
        // keeps it going while the button is held.
        for (int i = ticks < 0 ? stack.m_41779_() : ticks; i > 0 && player.m_6117_(); i--) tick();
        if (player.m_6117_()) player.m_5810_();
    }

    private void wear(Item item) {
        ItemStack stack = new ItemStack(item);
        if (item instanceof ArmorItem armor) {
            player.m_8061_(armor.m_40402_(), stack);
            return;
        }
        for (Map.Entry<String, ItemStack[]> slot : CURIOS.getCurios(player).entrySet()) {
            if (!CURIOS.isValid(slot.getKey(), item)) continue;
            for (int i = 0; i < slot.getValue().length; i++) {
                if (!slot.getValue()[i].m_41619_()) continue;
                slot.getValue()[i] = stack;
                return;
            }
        }
        Console.line("[host] no free slot to wear " + ForgeRegistries.ITEMS.getKey(item) + " in");
    }

    /**
     * A bare name is looked up in the mod's namespace first and falls back to minecraft's, whereas
     * the game's commands read every bare name as minecraft's.
     */
    private <V> ResourceLocation id(String name, IForgeRegistry<V> registry) {
        if (name.contains(":")) return new ResourceLocation(name);
        ResourceLocation own = new ResourceLocation(modId, name);
        return registry.getValue(own) != null ? own : new ResourceLocation(name);
    }

    private Item item(String name) {
        Item item = ForgeRegistries.ITEMS.getValue(id(name, ForgeRegistries.ITEMS));
        if (item == null) throw new IllegalArgumentException("no item " + name);
        return item;
    }

    public Entity entity(int id) {
        return level.entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElseThrow(() -> new IllegalArgumentException("no entity #" + id));
    }

    private void status() {
        Console.line(String.format("[status] %s #%d at %s motion %s health %.1f food %d saturation %.1f", PROFILE.getName(), player.m_19879_(),
                player.m_20182_(), player.m_20184_(), player.m_21223_(), player.m_36324_().m_38702_(), player.m_36324_().m_38722_()));
        Console.line("[status] capabilities " + player.serializeCaps());
        Console.line("[status] effects " + effects(player));
        List<String> attributes = new ArrayList<>();
        for (AttributeInstance a : player.m_21204_().instances())
            attributes.add(a.m_22099_().m_22087_().replace("attribute.name.", "") + " " + Math.round(a.m_22135_() * 10000) / 10000.0);
        Console.line("[status] attributes " + String.join(", ", attributes));
        Console.line("[status] abilities mayfly " + player.m_150110_().f_35936_ + " flying " + player.m_150110_().f_35935_);
        Console.line("[status] persistent data " + player.getPersistentData());
        Console.line("[status] main hand " + player.m_21205_() + ", head " + player.m_6844_(net.minecraft.world.entity.EquipmentSlot.HEAD));
        List<String> inventory = new ArrayList<>();
        for (int i = 0; i < player.m_150109_().m_6643_(); i++)
            if (!player.m_150109_().m_8020_(i).m_41619_()) inventory.add(i + ": " + player.m_150109_().m_8020_(i));
        Console.line("[status] inventory " + String.join(", ", inventory));
        List<String> curios = new ArrayList<>();
        CURIOS.getCurios(player).forEach((slot, stacks) -> { for (ItemStack s : stacks) if (!s.m_41619_()) curios.add(slot + ": " + s); });
        Console.line("[status] curios " + String.join(", ", curios));
        for (Entity e : level.entities) {
            if (e == player) continue;
            String what = e instanceof ItemEntity item ? " item " + item.m_32055_() : e instanceof LivingEntity le ? String.format(" health %.1f", le.m_21223_()) + (le.m_21221_().isEmpty() ? "" : " effects " + effects(le)) : "";
            Console.line("[status] #" + e.m_19879_() + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()) + " at " + e.m_20182_() + what);
        }
    }

    private static String effects(LivingEntity entity) {
        return entity.m_21221_().entrySet().stream().map(e -> ForgeRegistries.MOB_EFFECTS.getKey(e.getKey())
                + " " + e.getValue().m_19564_() + " (" + e.getValue().m_19557_() + " ticks)").collect(Collectors.joining(", "));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void frame() {
        // Every vertex is thrown away; only what renderers record in each PoseStack's drawn list
        // is printed.
        MultiBufferSource buffer = type -> new VertexConsumer() {};
        overlays.forEach((id, overlay) -> {
            PoseStack pose = new PoseStack();
            // Each overlay is drawn once, with a partial tick of 1 on a fixed 427 by 240 screen,
            // rather than at the window's real size.
            overlay.render(new ForgeGui(), pose, 1.0F, WIDTH, HEIGHT);
            Console.line("[frame] overlay " + id + ": " + (pose.drawn.isEmpty() ? "nothing" : String.join("; ", pose.drawn)));
        });
        for (Entity e : level.entities) {
            // Players always get a PlayerRenderer built here, and other entities are drawn only
            // when the mod registered a provider for their type, whereas the game would also draw
            // the rest with its own renderers.
            EntityRenderer renderer = e instanceof Player ? renderers.computeIfAbsent(EntityType.f_20532_, t -> new PlayerRenderer(new EntityRendererProvider.Context()))
                    : rendererProviders.containsKey(e.m_6095_()) ? renderers.computeIfAbsent(e.m_6095_(), t -> rendererProviders.get(t).m_174009_(new EntityRendererProvider.Context())) : null;
            String name = "[frame] #" + e.m_19879_() + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
            if (renderer == null) {
                Console.line(name + ": drawn by the game's own renderer");
                continue;
            }
            PoseStack pose = new PoseStack();
            renderer.m_7392_(e, e.m_146908_(), 1.0F, pose, buffer, 15728880);
            if (pose.depth() != 0) throw new IllegalStateException(renderer.getClass().getSimpleName() + " left the pose stack at depth " + pose.depth());
            Console.line(name + " (" + renderer.getClass().getSimpleName() + "): " + String.join("; ", pose.drawn));
        }
    }
}
