/*
 * Registers the mod's blocks, items and creative tabs on the mod event bus, adds the ban hammer
 * and wand to one creative tab, and registers network packets at common setup. It also adds two
 * commands on the Forge bus: "wand" gives the player a wand, and "select" selects a region around
 * the player through WorldEdit, reached by reflection via Bukkit. On a dedicated server,
 * onServerStarted probes for Bukkit and stores the result in the shared static flag
 * isBukkitAvailable. selectRegion reads that flag, so "select" can only succeed after that probe
 * has run and found Bukkit.
 */
package com.gartavia.chibitools;

import com.gartavia.chibitools.init.ModItems;
import com.gartavia.chibitools.packets.PacketHandler;
import com.mojang.brigadier.CommandDispatcher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.Plugin;

// The value here should match an entry in the META-INF/mods.toml file
@Mod("chibitools")
public class ChibiToolsMod
{
    public static final Logger LOGGER = LogManager.getLogger();
    // Define mod id in a common place for everything to reference
    public static final String MODID = "chibitools";

    /**
     * Written only by checkBukkitAvailability, so it stays false until a dedicated server has
     * started and found the Bukkit class; while it is false, selectRegion logs an error and
     * returns false.
     */
    public static boolean isBukkitAvailable = false; // Плагин активен без Bukkit? Да!

    public ChibiToolsMod()
    {
        // The deferred registers below must be attached to this bus during construction, before
        // the registry events they listen for are posted.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Регистрация предметов
        ModItems.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModItems.CREATIVE_MODE_TABS.register(modEventBus);

        // Puts this instance on the Forge bus, so its non-static @SubscribeEvent methods
        // onRegisterCommands and onServerStarted receive game and server events.
        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::commonSetup);
        // The creative-tab contents event is posted on the mod bus, so this method is also added
        // as a listener here.
        modEventBus.addListener(this::onBuildCreativeTabContents);

        LOGGER.info("chibitools Init!!! GOYDA!!!!");
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {
        // Packet registration runs during common setup, after construction, once the mod event bus
        // has dispatched the setup event.
        PacketHandler.register();
    }

    @SubscribeEvent
    public void onBuildCreativeTabContents(BuildCreativeModeTabContentsEvent event){
        // Only the tab matching this key gets the two items; every other tab is left unchanged.
        if(event.getTabKey() == CreativeModeTabs.f_256797_){
            event.m_246326_(ModItems.BAN_HAMMER.get());
            event.m_246326_(ModItems.WAND.get());
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The command takes no arguments, and no permission requirement is attached to the node
        // here.
        dispatcher.register(
            (Commands.m_82127_("wand")
            .executes(context -> {
                CommandSourceStack source = context.getSource();
                Entity sourceEntity = source.m_81373_();
                // Only a server player receives the wand; any other source, such as the console,
                // gets the error message instead.
                if (sourceEntity instanceof ServerPlayer player) {
                    ItemStack wandItem = new ItemStack(ModItems.WAND.get());
                    // The returned flag selects the reply: when true, the claim axe was given;
                    // when false, there was no room.
                    boolean added = player.m_150109_().m_36054_(wandItem);
                    source.m_288197_(() -> Component.m_237113_(added ? 
                        "§7[§aChibi Tools§7] §fТопорик для привата выдан" : 
                        "§7[§aChibi Tools§7] §cНет места!"), false);
                } else {
                    source.m_288197_(() -> Component.m_237113_("§7[§aChibi Tools§7] §cКАКАЯ-ТО ДИЧЬ ОШИПКА! СООБЩИТЕ АДМИНАМ! АХТУНГ!"), false);
                }
                // Returns 1 in every branch, so the command reports success even when no item was
                // handed out.
                return 1;
        })));

        dispatcher.register(
            (Commands.m_82127_("select")
            .executes(context -> {
                CommandSourceStack source = context.getSource();
                MinecraftServer server = source.m_81377_();
                Entity sourceEntity = source.m_81373_();
                if (sourceEntity instanceof ServerPlayer player) {
                    // The checks are nested: first this server-side condition, then the world
                    // check, then the selection, each failing branch sending its own message.
                    if (!player.m_9236_().m_5776_() && server.m_6982_()) {
                        if (player.m_9236_().m_46472_() == Level.f_46428_) {
                            // Passes the profile name, and selectRegion looks up the Bukkit player
                            // by that name.
                            boolean selected = selectRegion(player.m_36316_().getName());
                            source.m_288197_(() -> Component.m_237113_(selected ?
                                "§7[§aChibi Tools§7] §fТерритория выделена" :
                                "§7[§aChibi Tools§7] §cНе удалось выделить территорию"), false);
                        } else {
                            source.m_288197_(() -> Component.m_237113_("§7[§aChibi Tools§7] §fПриватить территорию можно только в основном мире!"), false);
                        }
                    } else {
                        source.m_288197_(() -> Component.m_237113_("§7[§aChibi Tools§7] §fКомманда только для выделенного сервера"), false);
                    }
                } else {
                    source.m_288197_(() -> Component.m_237113_("§7[§aChibi Tools§7] §cКАКАЯ-ТО ДИЧЬ ОШИПКА! СООБЩИТЕ АДМИНАМ! АХТУНГ!"), false);
                }
                
                return 1;
        })));
    }

    @OnlyIn(Dist.DEDICATED_SERVER)
    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        // The flag must be set before the permission is registered, because
        // registerBukkitPermission calls Bukkit classes directly.
        checkBukkitAvailability();
        if (isBukkitAvailable) {
            registerBukkitPermission("chibitools.ban_hammer_use");
        }
    }

    @OnlyIn(Dist.DEDICATED_SERVER)
    public static void checkBukkitAvailability() {
        try {
            // Loading by name probes for Bukkit without running Bukkit code; if the class is
            // absent, the exception sets the flag to false instead of failing startup.
            Class.forName("org.bukkit.Bukkit");
            isBukkitAvailable = true;
            LOGGER.info("org.bukkit.Bukkit доступен моду");
        } catch (ClassNotFoundException e) {
            isBukkitAvailable = false;
            LOGGER.error("org.bukkit.Bukkit не доступен");
        }
    }

    @OnlyIn(Dist.DEDICATED_SERVER)
    private void registerBukkitPermission(String permission_name) {
        Permission permission = new Permission(permission_name);
        permission.setDescription("Accept to use BanHammer");
        // Without an explicit grant, only operators hold this permission.
        permission.setDefault(PermissionDefault.OP); 

        try {
            // Bukkit's addPermission throws IllegalArgumentException when a permission with the
            // same name already exists, so a repeated registration is only logged.
            Bukkit.getServer().getPluginManager().addPermission(permission);
            LOGGER.info("Permission chibitools.ban_hammer_use registered");
        } catch (IllegalArgumentException e) {
            LOGGER.info("Permission alredy exists: " + e.getMessage());
        }
    }

    @OnlyIn(Dist.DEDICATED_SERVER)
    private boolean selectRegion(String username) {
        if (ChibiToolsMod.isBukkitAvailable) {
            // If no online player has this name, the result is null and the first use below
            // throws, which the catch turns into a false result.
            Player player = Bukkit.getPlayer(username);
            // Нужно использовать опасную рефлексию
            try {
                // Получаем WorldEdit plugin
                Plugin worldEditPlugin = Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");
                if (worldEditPlugin == null) {
                    LOGGER.error("WorldEdit не найден! При попытке выделить регион.");
                    return false;
                }
                // Every WorldEdit class is loaded through the plugin's own class loader, because
                // the mod has no compile-time reference to WorldEdit.
                ClassLoader worldEditClassLoader = worldEditPlugin.getClass().getClassLoader();

                // Загружаем BukkitAdapter через загрузчик классов WorldEdit
                Class<?> bukkitAdapterClass = worldEditClassLoader.loadClass("com.sk89q.worldedit.bukkit.BukkitAdapter");
                // Looked up now, but only invoked later, once the selector exists.
                Method adaptPlayerMethod = bukkitAdapterClass.getMethod("adapt", Player.class);
                Chunk centerChunk = player.getLocation().getChunk();
                int chunkX = centerChunk.getX();
                int chunkZ = centerChunk.getZ();

                // Выделяем регион
                Class<?> worldEditClass = worldEditClassLoader.loadClass("com.sk89q.worldedit.WorldEdit");
                Class<?> sessionManagerClass = worldEditClassLoader.loadClass("com.sk89q.worldedit.session.SessionManager");
                Class<?> sessionOwnerClass = worldEditClassLoader.loadClass("com.sk89q.worldedit.session.SessionOwner");
                Class<?> localSessionClass = worldEditClassLoader.loadClass("com.sk89q.worldedit.LocalSession");
                Class<?> worldClass = worldEditClassLoader.loadClass("com.sk89q.worldedit.world.World");
                Class<?> blockVector3Class = worldEditClassLoader.loadClass("com.sk89q.worldedit.math.BlockVector3");
                Class<?> regionSelectorClass = worldEditClassLoader.loadClass("com.sk89q.worldedit.regions.RegionSelector");
                Class<?> cuboidRegionSelectorClass = worldEditClassLoader.loadClass("com.sk89q.worldedit.regions.selector.CuboidRegionSelector");
                
                // Создание RegionSelector через рефлексию
                Method adaptWorldMethod = bukkitAdapterClass.getMethod("adapt", World.class);
                Object weWorld = adaptWorldMethod.invoke(null, player.getWorld());
                int minY = -64;
                int maxY = 319;
                // The selection covers three by three chunks centred on the player's chunk, 48
                // blocks on each side: for chunkX 2, minX is 16 and maxX is 63, which is chunks 1
                // to 3; for chunkX -1, minX is -32 and maxX is -1.
                int minX = chunkX * 16 - 16;
                int minZ = chunkZ * 16 - 16;
                int maxX = chunkX * 16 + 31;
                int maxZ = chunkZ * 16 + 31;

                // Создаем BlockVector3 через рефлексию
                Method blockVector3atMethod = blockVector3Class.getMethod("at", int.class, int.class, int.class);
                Object minVector = blockVector3atMethod.invoke(null, minX, minY, minZ);
                Object maxVector = blockVector3atMethod.invoke(null, maxX, maxY, maxZ);

                // Создаем CuboidRegionSelector через рефлексию
                Constructor<?> selectorConstructor = cuboidRegionSelectorClass.getConstructor(worldClass, blockVector3Class, blockVector3Class);
                // The selector is created with both corners already set, so no separate
                // point-selection calls are needed.
                Object regionSelector = selectorConstructor.newInstance(weWorld, minVector, maxVector);

                Object wePlayer = adaptPlayerMethod.invoke(null, player);
                // Устанавливаем RegionSelector через SessionManager
                Method getInstanceMethod = worldEditClass.getMethod("getInstance");
                Object worldEditInstance = getInstanceMethod.invoke(null);
                Method getSessionManagerMethod = worldEditClass.getMethod("getSessionManager");
                Object sessionManager = getSessionManagerMethod.invoke(worldEditInstance);
                Method getSessionMethod = sessionManagerClass.getMethod("get", sessionOwnerClass);
                // The session is looked up with the adapted player as its owner, so the selection
                // belongs to that player's own WorldEdit session.
                Object localSession = getSessionMethod.invoke(sessionManager, wePlayer);
                Method setRegionSelectorMethod = localSessionClass.getMethod("setRegionSelector", worldClass, regionSelectorClass);
                // This replaces whatever selection the session held for this world.
                setRegionSelectorMethod.invoke(localSession, weWorld, regionSelector);

                // Отправляем CUI-пакет
                Method dispatchCUISelectionMethod = localSessionClass.getMethod("dispatchCUISelection", worldEditClassLoader.loadClass("com.sk89q.worldedit.extension.platform.Actor"));
                // The selection is dispatched to the player's client only after it is stored in
                // the session; true is returned only once every reflective step has succeeded.
                dispatchCUISelectionMethod.invoke(localSession, wePlayer);
                return true;
            } catch (Exception e) {
                // Any failure along the chain, such as a missing class or method, an exception
                // inside WorldEdit, or a null player, ends here; only the message is logged, and
                // control falls through to return false.
                LOGGER.error("Ошибка при выделении территории: {}", e.getMessage());
            }
        } else {
            LOGGER.error("Bukkit не активен при попытке выделить регион!");
        }
        return false;
    }
}
