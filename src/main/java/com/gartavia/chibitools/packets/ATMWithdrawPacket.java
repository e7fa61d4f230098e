/*
 * Serves a client's request to withdraw money items at an ATM block. The packet carries a block
 * position and an amount. On the server thread, handle checks that a sender exists and that the
 * block at that position is an ATMBlock. When Bukkit is available, it measures how many money
 * items the sender's inventory can hold, reads the Vault balance through reflection, and withdraws
 * only if the room covers the amount. After a successful withdrawal, addMoneyToPlayer places the
 * items. The balance, cash count and an ATMStatus go back to that player in an ATMDataPacket.
 */
package com.gartavia.chibitools.packets;

import com.gartavia.chibitools.ChibiToolsMod;
import com.gartavia.chibitools.blocks.ATMBlock;
import com.gartavia.chibitools.init.ModItems;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ATMWithdrawPacket {

    /**
     * Number of money items requested; it is taken as sent, with no sign or range check here.
     */
    private int amount;
    private BlockPos pos;

    public ATMWithdrawPacket(BlockPos pos, int amount) {
        this.pos = pos;
        this.amount = amount;
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getAmount() {
        return amount;
    }


    /**
     * The position is written before the amount, and decode reads them back in that same order, so
     * the two methods must change together.
     */
    public static void encode(ATMWithdrawPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130064_(packet.pos);
        buffer.writeInt(packet.amount);
    }

    public static ATMWithdrawPacket decode(FriendlyByteBuf buffer) {
        return new ATMWithdrawPacket(
                buffer.m_130135_(),
                buffer.readInt()
        );
    }

    public static void handle(ATMWithdrawPacket packet, Supplier<NetworkEvent.Context> context) {
        // The body runs later on the server's main thread, so inventory and economy work happens
        // there rather than on the network thread.
        context.get().enqueueWork(() -> {
            // Обработка на сервере
            ServerPlayer serverPlayer = context.get().getSender();
            if (serverPlayer != null) {

                Level level = serverPlayer.m_9236_();
                BlockState blockState = level.m_8055_(packet.getPos());
                if (blockState.m_60734_() instanceof ATMBlock && !level.m_5776_()) {
                    if (ChibiToolsMod.isBukkitAvailable) {

                        try {

                            // Counts the money items that still fit: each empty slot adds a full
                            // stack and each partial money stack adds its missing count. For
                            // example, with a max stack of 64, one empty slot and one stack of 50
                            // give 64 + 14 = 78.
                            int availableSpace = 0;
                            Item moneyItem = ModItems.MONEY.get();
                            int maxStackSize = moneyItem.m_41459_();

                            for (int i = 0; i < serverPlayer.m_150109_().m_6643_(); i++) {
                                ItemStack stack = serverPlayer.m_150109_().m_8020_(i);
                                if (stack.m_41619_()) {
                                    // Пустой слот = полный стак
                                    availableSpace += maxStackSize;
                                } else if (stack.m_41720_() == moneyItem && stack.m_41613_() < maxStackSize) {
                                    // Существующие стаки с не полностью заполненными
                                    availableSpace += (maxStackSize - stack.m_41613_());
                                }
                            }

                            String username = serverPlayer.m_36316_().getName();
                            // The Bukkit player is found by the Forge player's profile name. The
                            // Vault Economy interface is loaded through the Vault plugin's class
                            // loader, and its provider is then used only through reflection.
                            Player player = Bukkit.getPlayer(username);
                            Plugin vaultPlugin = Bukkit.getPluginManager().getPlugin("Vault");

                            // Получаем провайдер экономики Vault напрямую
                            Object economy = Bukkit.getServicesManager()
                                    .getRegistration(vaultPlugin.getClass().getClassLoader().loadClass("net.milkbowl.vault.economy.Economy")).getProvider();

                            Method getBalanceMethod = economy.getClass().getMethod("getBalance", OfflinePlayer.class);
                            // This balance is read before any withdrawal. It is what the
                            // INSUFFICIENT_INVENTORY_SPACE reply carries.
                            double balance = (double) getBalanceMethod.invoke(economy, player);

                            // Totals every money item across all inventory slots; this is the cash
                            // figure shown to the client.
                            int cash = 0;
                            for (int i = 0; i < serverPlayer.m_150109_().m_6643_(); i++) {
                                ItemStack stack = serverPlayer.m_150109_().m_8020_(i);
                                if (stack.m_41720_() == ModItems.MONEY.get()) {
                                    cash += stack.m_41613_();
                                }
                            }

                            // Nothing is withdrawn unless the whole amount fits. For example, with
                            // 78 free and 100 requested, the reply is INSUFFICIENT_INVENTORY_SPACE
                            // and the balance is untouched. The room is counted from the same
                            // partial stacks and empty slots that addMoneyToPlayer fills.
                            if(availableSpace >= packet.getAmount()) {
                                Method withdrawMethod = economy.getClass().getMethod("withdrawPlayer", String.class, double.class);
                                // The withdrawal is keyed by username with the amount as a double,
                                // and its outcome is read from transactionSuccess on the returned
                                // response object.
                                Object response = withdrawMethod.invoke(economy, username, (double) packet.getAmount());

                                Method successMethod = response.getClass().getMethod("transactionSuccess");
                                boolean success = (boolean) successMethod.invoke(response);

                                // Re-reading the balance after the attempt means both the success
                                // and the failure replies report the balance after the
                                // transaction.
                                balance = (double) getBalanceMethod.invoke(economy, player);

                                if (success) {

                                    addMoneyToPlayer(serverPlayer, packet.getAmount());

                                    // Cash is recounted after the items are added, so the client
                                    // sees the new total rather than the pre-withdrawal count.
                                    cash = 0;
                                    for (int i = 0; i < serverPlayer.m_150109_().m_6643_(); i++) {
                                        ItemStack stack = serverPlayer.m_150109_().m_8020_(i);
                                        if (stack.m_41720_() == ModItems.MONEY.get()) {
                                            cash += stack.m_41613_();
                                        }
                                    }


                                    PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                                            new ATMDataPacket(balance, cash, ATMStatus.SUCCESS_WITHDRAW));
                                    ChibiToolsMod.LOGGER.info("Игрок {} снял {} деняк в банкомате", username, packet.getAmount());
                                } else {
                                    PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                                            new ATMDataPacket(balance, cash, ATMStatus.INSUFFICIENT_BALANCE));
                                    ChibiToolsMod.LOGGER.info("Недостаточно средств или ошибка в банкомате {}", username);
                                }
                            } else {

                                PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                                        new ATMDataPacket(balance, cash, ATMStatus.INSUFFICIENT_INVENTORY_SPACE));
                                ChibiToolsMod.LOGGER.info("Недостаточно места в инвентаре чтобы вывести средства {}", username);
                            }
                        } catch (Exception e) {
                            // Any exception in the try block, such as a reflective lookup or
                            // invoke failure, is answered with ERROR and zero balance and cash.
                            PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                                    new ATMDataPacket(0.0, 0, ATMStatus.ERROR));
                            ChibiToolsMod.LOGGER.error("Ошибка получении валюты игрока: {}" , e.getMessage());
                        }

                    }
                }

            }
        });
        // Marks the packet handled at once, before the queued work has run.
        context.get().setPacketHandled(true);
    }

    /**
     * Fills the inventory in two passes: first it tops up partial money stacks, then it creates
     * new stacks in empty slots. For example, with a max of 64, an amount of 100 and one stack of
     * 50, the first pass adds 14 (86 left), and the second puts 64 and then 22 into the next empty
     * slots.
     */
    private static void addMoneyToPlayer(ServerPlayer player, int amount) {
        Item moneyItem = ModItems.MONEY.get();
        int maxStackSize = moneyItem.m_41459_();
        int remaining = amount;

        // Сначала пытаемся добавить в существующие стаки
        for (int i = 0; i < player.m_150109_().m_6643_() && remaining > 0; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == moneyItem && stack.m_41613_() < maxStackSize) {
                int spaceInStack = maxStackSize - stack.m_41613_();
                int toAdd = Math.min(spaceInStack, remaining);
                // Grows the existing stack in place, so the inventory's own ItemStack holds the
                // new count with no set call needed.
                stack.m_41769_(toAdd);
                remaining -= toAdd;
            }
        }

        // Затем используем пустые слоты
        for (int i = 0; i < player.m_150109_().m_6643_() && remaining > 0; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41619_()) {
                int toAdd = Math.min(maxStackSize, remaining);
                ItemStack newStack = new ItemStack(moneyItem, toAdd);
                // Empty slots are replaced with a new stack object instead of being grown, since
                // the stack found there is empty.
                player.m_150109_().m_6836_(i, newStack);
                remaining -= toAdd;
            }
        }

        if (remaining > 0) {
            // Не удалось добавить все деньги - только сообщение в консоль
            System.out.println("Не удалось добавить " + remaining + " денег в инвентарь игрока " + player.m_7755_().getString());
        }

        // Обновляем инвентарь игрока чтобы изменения сохранились
        player.f_36096_.m_38946_();
    }

}
