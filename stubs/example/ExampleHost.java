// The example: plays the host (server, Bukkit, Forge's loader, Alex's client) and reads actions (see README.md).
package example;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.milkbowl.vault.Vault;
import org.bukkit.Bukkit;

public class ExampleHost {
    public final MinecraftServer server = new MinecraftServer(true);
    public final org.bukkit.Server bukkit = new org.bukkit.Server();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final IEventBus modBus = new IEventBus();
    public final Minecraft minecraft = new Minecraft();
    public final Vault vault = new Vault(bukkit.getServicesManager());
    private final Map<ResourceKey<Level>, Level[]> levels = new HashMap<>();
    private final Map<String, LivingEntity> entities = new HashMap<>();
    public final ServerPlayer alex;
    private final LocalPlayer client;
    private Screen shown;

    public ExampleHost() throws Exception {
        Bukkit.setServer(bukkit);
        bukkit.getPluginManager().plugins.put("WorldEdit", new WorldEditPlugin(bukkit));
        bukkit.getPluginManager().plugins.put("Vault", vault);
        MinecraftForge.EVENT_BUS = new IEventBus();
        loadMod();
        alex = join("Alex");
        // The client player gets Alex's own profile and Inventory object, so both sides share one
        // inventory, where Minecraft keeps a separate client copy kept in step by packets.
        client = new LocalPlayer(level(Level.f_46428_, true), alex.m_36316_(), alex.m_150109_(), new ClientPacketListener(alex, this::command));
        client.m_6034_(0, 64, 0);
        minecraft.f_91074_ = client;
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        ExampleHost host = new ExampleHost();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (System.console() == null) System.out.println("> " + line);
            host.act(line);
        }
    }

    /** Loads the mod as Forge does: the @Mod class carrying the modId of META-INF/mods.toml, then its registries and events. */
    private void loadMod() throws Exception {
        URL toml = getClass().getResource("/META-INF/mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.+?)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        modId.find();
        Path root = Path.of(toml.toURI()).getParent().getParent();
        new FMLJavaModLoadingContext(modBus);
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Mod mod = Class.forName(name, false, getClass().getClassLoader()).getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId.group(1))) Class.forName(name).getConstructor().newInstance();
            }
        }
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new FMLCommonSetupEvent());
        // Commands are registered once, at load and before ServerStartedEvent, whereas Forge posts
        // RegisterCommandsEvent whenever the server loads its commands.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
    }

    public void act(String line) {
        String[] a = line.trim().split(" +");
        try {
            switch (a[0]) {
                case "" -> { }
                case "give" -> give(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1);
                case "inv" -> IntStream.range(0, alex.m_150109_().m_6643_()).mapToObj(alex.m_150109_()::m_8020_).filter(s -> !s.m_41619_())
                        .forEach(s -> System.out.println("  " + s.m_41613_() + " " + name(s.m_41720_())));
                case "use" -> {
                    Item item = hold(a[1]);
                    // m_7203_ runs directly on the client player and then on the server player,
                    // with no packet between them as in Minecraft.
                    item.m_7203_(client.m_9236_(), client, InteractionHand.MAIN_HAND);
                    item.m_7203_(alex.m_9236_(), alex, InteractionHand.MAIN_HAND);
                }
                case "place" -> place((BlockItem) hold(a[1]), position(a, 2), Direction.valueOf(a[5].toUpperCase()));
                case "click" -> {
                    BlockPos pos = position(a, 1);
                    Block block = alex.m_9236_().m_8055_(pos).m_60734_();
                    block.m_6227_(client.m_9236_().m_8055_(pos), client.m_9236_(), pos, client, InteractionHand.MAIN_HAND, new BlockHitResult());
                    // Both sides get a blank BlockHitResult, unlike Minecraft, where the hit
                    // result carries the clicked position and face.
                    block.m_6227_(alex.m_9236_().m_8055_(pos), alex.m_9236_(), pos, alex, InteractionHand.MAIN_HAND, new BlockHitResult());
                }
                case "screen" -> screen(a.length > 1 ? Integer.parseInt(a[1]) : 0);
                case "press" -> buttons().get(Integer.parseInt(a[1]) - 1).m_5691_();
                case "tooltip" -> {
                    Item item = item(a[1]);
                    List<Component> lines = new ArrayList<>();
                    item.m_7373_(new ItemStack(item), client.m_9236_(), lines, null);
                    System.out.println(name(item));
                    lines.forEach(l -> System.out.println("  " + l.getString()));
                }
                case "tab" -> tab(a[1]);
                case "tp" -> {
                    ResourceKey<Level> dimension = a.length > 4 && a[4].equals("the_nether") ? Level.f_46429_ : Level.f_46428_;
                    alex.f_19853_ = level(dimension, false);
                    client.f_19853_ = level(dimension, true);
                    for (Player p : List.of(alex, client)) p.m_6034_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                    System.out.println("Alex is at " + a[1] + " " + a[2] + " " + a[3] + " in " + dimension.location());
                }
                case "join" -> join(a[1]);
                case "spawn" -> entities.put(a[1], new LivingEntity(level(Level.f_46428_, false), a[1]));
                case "hit" -> hit(entity(a[1]));
                // Sets permissionLevel to 2 directly, unlike Minecraft's /op, which grants the
                // server's op-permission-level, 4 by default.
                case "op" -> {
                    ((Player) entity(a[1])).permissionLevel = 2;
                    System.out.println(a[1] + " is an operator now");
                }
                case "eco" -> {
                    vault.balances.put(a[1], Double.parseDouble(a[2]));
                    System.out.println(a[1] + " has " + vault.balances.get(a[1]));
                }
                default -> {
                    if (line.startsWith("/")) client.f_108617_.m_246623_(line.trim().substring(1));
                    else System.out.println("Unknown action: " + line);
                }
            }
        } catch (RuntimeException e) {
            System.out.println("Error: " + e);
        }
        if (minecraft.f_91080_ != shown) {
            shown = minecraft.f_91080_;
            System.out.println(shown == null ? "(screen closed)" : "(screen open: " + shown.m_96636_().getString() + ")");
        }
    }

    /** A command line that Alex's client sent: the server's dispatcher, else the Bukkit server's commands. */
    private void command(String line) {
        try {
            dispatcher.execute(line, new CommandSourceStack(alex, server));
        } catch (IllegalArgumentException unknown) {
            if (!bukkit.dispatchCommand(bukkit.getPlayer("Alex"), line)) alex.m_213846_(Component.m_237113_("Unknown command: /" + line));
        }
    }

    private Level level(ResourceKey<Level> dimension, boolean client) {
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        // Both sides of a dimension share one block map, so a block set on the server level shows
        // on the client level at once; Minecraft keeps separate client and server worlds in step
        // by packets.
        return levels.computeIfAbsent(dimension, d -> new Level[] {new Level(d, false, blocks), new Level(d, true, blocks)})[client ? 1 : 0];
    }

    private ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(level(Level.f_46428_, false), new GameProfile(name), new Inventory());
        player.m_6034_(0, 64, 0);
        entities.put(name, player);
        bukkit.players.put(name, new org.bukkit.entity.Player(player));
        System.out.println(name + " joined the game");
        return player;
    }

    private LivingEntity entity(String name) {
        LivingEntity entity = entities.get(name);
        if (entity == null) throw new IllegalArgumentException("nobody named " + name);
        return entity;
    }

    private static BlockPos position(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static Item item(String name) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("chibitools", name));
        if (item == null) throw new IllegalArgumentException("no item chibitools:" + name);
        return item;
    }

    private static String name(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        return Component.m_237115_((item instanceof BlockItem ? "block." : "item.") + id.namespace() + "." + id.path()).getString();
    }

    private void give(String name, int count) {
        boolean added = alex.m_150109_().m_36054_(new ItemStack(item(name), count));
        System.out.println(added ? "Alex got " + count + " " + name(item(name)) : "Alex's inventory is full");
    }

    /** Alex takes the first stack of that item into the main hand. */
    private Item hold(String name) {
        Item item = item(name);
        Inventory inventory = alex.m_150109_();
        // Any of the 36 slots can become the selected one here, while Minecraft selects only among
        // the nine hotbar slots.
        inventory.f_35977_ = IntStream.range(0, inventory.m_6643_()).filter(i -> inventory.m_8020_(i).m_41720_() == item).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Alex holds no " + name));
        return item;
    }

    private void place(BlockItem item, BlockPos pos, Direction looking) {
        BlockState state = item.m_40614_().m_5573_(new BlockPlaceContext(looking));
        alex.m_9236_().m_7731_(pos, state, 3);
        alex.m_21120_(InteractionHand.MAIN_HAND).m_41774_(1);
        System.out.println("Placed " + name(item) + ", facing " + state.m_61143_(BlockStateProperties.f_61374_));
    }

    private void hit(LivingEntity target) {
        ItemStack stack = alex.m_21120_(InteractionHand.MAIN_HAND);
        if (!stack.m_41619_()) stack.m_41720_().m_7579_(stack, target, alex);
        if (!target.m_6084_()) {
            entities.values().remove(target);
            System.out.println(target.m_7755_().getString() + " died");
        }
    }

    private List<Button> buttons() {
        return minecraft.f_91080_.f_169369_.stream().filter(Button.class::isInstance).map(Button.class::cast).toList();
    }

    /** Draws the open screen, with the mouse over button n (none for 0). */
    private void screen(int n) {
        Screen screen = minecraft.f_91080_;
        if (screen == null) {
            System.out.println("No screen is open");
            return;
        }
        Button hovered = n > 0 ? buttons().get(n - 1) : null;
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, hovered == null ? -1 : hovered.m_252754_() + 1, hovered == null ? -1 : hovered.m_252907_() + 1, 0);
        System.out.println("== " + screen.m_96636_().getString() + " ==");
        graphics.drawn.forEach(System.out::println);
        List<Button> buttons = buttons();
        for (int i = 0; i < buttons.size(); i++) {
            String label = buttons.get(i).m_6035_().getString();
            System.out.println("[" + (i + 1) + "] " + (label.isEmpty() ? "(icon)" : label));
        }
    }

    private void tab(String which) {
        List<Item> items;
        if (which.equals("tools")) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_);
            modBus.post(event);
            System.out.println("Tools & Utilities:");
            items = event.entries;
        } else {
            CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation(which, which + "_tab"));
            System.out.println(tab.getDisplayName().getString() + " (icon: " + name(tab.getIconItem().m_41720_()) + "):");
            items = tab.getDisplayItems();
        }
        items.forEach(item -> System.out.println("  " + name(item)));
    }
}
