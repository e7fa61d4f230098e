/*
 * Implements an ATM block. Right-clicking it on the server reads the player's Vault balance
 * through Bukkit reflection, counts the MONEY items in the player's inventory, and sends both
 * values to that player in an ATMDataPacket. On the client, the same click opens ATMScreen for the
 * block's position. A failed balance lookup comes back as NaN, which the use handler turns into
 * ATMStatus.ERROR. The block also keeps one FACING value, set at placement and carried through
 * rotation and mirroring.
 */
package com.gartavia.chibitools.blocks;

import com.gartavia.chibitools.ChibiToolsMod;
import com.gartavia.chibitools.init.ModItems;
import com.gartavia.chibitools.packets.ATMDataPacket;
import com.gartavia.chibitools.packets.ATMStatus;
import com.gartavia.chibitools.packets.PacketHandler;
import com.gartavia.chibitools.screen.ATMScreen;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.Plugin;

public class ATMBlock extends Block {
    /**
     * Orientation property. It is registered in m_7926_ and given NORTH as its default in the
     * constructor.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public ATMBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter reader, List<Component> tooltip, TooltipFlag flag) {
        super.m_5871_(stack, reader, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.chibitools.atm.description"));
        tooltip.add(Component.m_237115_("tooltip.chibitools.atm.howtouse"));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction direction = context.m_8125_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            direction = context.m_8125_();
        }
        // Stores the m_122424_ result of the placement direction as FACING.
        return this.m_49966_().m_61124_(FACING, direction.m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Passes the stored FACING through the given rotation, so a rotated structure keeps the
        // ATM turned the same way relative to it.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring maps FACING the same way rotation does above.
        return state.m_61124_(FACING, mirror.m_54848_(state.m_61143_(FACING)));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!world.f_46443_) {
            if (player instanceof ServerPlayer serverPlayer) {
                // Without Bukkit, the balance is 0.0 and the status is still HELLO. If the lookup
                // throws, the balance is NaN and the status becomes ERROR, while cash is sent
                // either way.
                double balance = getPlayerBalance(serverPlayer);
                int cash = getPlayerCash(serverPlayer);

                PacketHandler.INSTANCE.send(
                        PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new ATMDataPacket(balance, cash, Double.isNaN(balance) ? ATMStatus.ERROR : ATMStatus.HELLO)
                );
            }

            return InteractionResult.CONSUME;
        } else {
            // The client opens the screen right away. It does not wait for the packet the server
            // branch sends.
            openClientScreen(pos);
            return InteractionResult.m_19078_(world.f_46443_);
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void openClientScreen(BlockPos pos) {
        Minecraft.m_91087_().m_91152_(new ATMScreen(pos));
    }

    /**
     * Returns NaN if any step throws, or 0.0 when Bukkit is unavailable. That lets the caller tell
     * a failure apart from an empty account.
     */
    private double getPlayerBalance(ServerPlayer serverPlayer) {
        if (ChibiToolsMod.isBukkitAvailable) {
            try {
                // Получаем игрока Bukkit по имени профиля
                var name = serverPlayer.m_36316_().getName();
                // Looks up the online player by profile name. If no player is found, the null
                // result is passed on to getBalance unchanged.
                org.bukkit.entity.Player player = Bukkit.getPlayer(name);

                // Получаем плагин Vault
                Plugin vaultPlugin = Bukkit.getPluginManager().getPlugin("Vault");


                // Получаем экономику через ServicesManager: её регистрирует плагин экономики, а не сам Vault
                var servicesManager = Bukkit.getServicesManager();
                // Resolves the Economy interface through Vault's own class loader rather than this
                // mod's class path.
                var economyClass = vaultPlugin.getClass().getClassLoader().loadClass("net.milkbowl.vault.economy.Economy");
                // If no economy provider is registered, getRegistration yields null, and the
                // resulting exception is caught below.
                Object economy = servicesManager.getRegistration(economyClass).getProvider();

                // Получаем баланс через рефлексию
                var getBalanceMethod = economy.getClass().getMethod("getBalance", OfflinePlayer.class);
                // The reflective result is unboxed to double. A non-Double return throws
                // ClassCastException, which is caught and gives NaN.
                return (double) getBalanceMethod.invoke(economy, player);
            } catch (Exception e) {
                ChibiToolsMod.LOGGER.error("Ошибка получении валюты игрока: {}", e.getMessage());
                return Double.NaN;
            }
        }
        return 0.0;
    }

    /**
     * Sums the counts of every MONEY stack in all inventory slots. For example, stacks of 64 and
     * 10 give 74, and an inventory with none gives 0.
     */
    public int getPlayerCash(ServerPlayer player) {
        int totalMoney = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == ModItems.MONEY.get()) {
                totalMoney += stack.m_41613_();
            }
        }
        return totalMoney;
    }
}
