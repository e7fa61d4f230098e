/*
 * Carries an ATM deposit request, made of a block position and an amount, from the client to the
 * server. On the server thread it credits that amount through Vault's economy service, which it
 * reaches by reflection, and then removes the same number of money items from the player's
 * inventory. encode and decode must write and read the position and then the int in the same
 * order. handle replies with an ATMDataPacket holding balance, cash and a status only when the
 * sender exists, the block is an ATMBlock, the level is server-side and Bukkit is available;
 * otherwise nothing is sent back.
 */
package com.gartavia.chibitools.packets;

import com.gartavia.chibitools.ChibiToolsMod;
import com.gartavia.chibitools.blocks.ATMBlock;
import com.gartavia.chibitools.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class ATMDepositPacket {

    /**
     * The ATM the client clicked; handle re-reads the block at this position instead of taking the
     * client's word that it is an ATM.
     */
    private final BlockPos pos;
    /**
     * Count of money items to move into the account; the same number is passed to the economy as a
     * double.
     */
    private final int amount;

    public ATMDepositPacket(BlockPos pos, int amount) {
        this.pos = pos;
        this.amount = amount;
    }

    /**
     * Position first, then the int; decode reads them in this order, so the two methods must
     * change together.
     */
    public static void encode(ATMDepositPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130064_(packet.pos);
        buffer.writeInt(packet.amount);
    }

    public static ATMDepositPacket decode(FriendlyByteBuf buffer) {
        return new ATMDepositPacket(buffer.m_130135_(), buffer.readInt());
    }

    public static void handle(ATMDepositPacket packet, Supplier<NetworkEvent.Context> context) {
        // The lambda is queued to run on the server's main thread, where the world and inventories
        // may be touched, rather than on the network thread.
        context.get().enqueueWork(() -> {
            // Обработка на сервере
            ServerPlayer serverPlayer = context.get().getSender();
            if (serverPlayer != null) {
                Level level = serverPlayer.m_9236_();
                // If any of these checks fails, the request is dropped without a reply.
                if (level.m_8055_(packet.pos).m_60734_() instanceof ATMBlock atm && !level.m_5776_() && ChibiToolsMod.isBukkitAvailable) {
                    try {
                        String username = serverPlayer.m_36316_().getName();
                        // Economy is loaded through the Vault plugin's class loader and looked up
                        // in Bukkit's services manager; if Vault is absent, getPlugin returns null
                        // and the catch below answers ERROR.
                        Object economy = Bukkit.getServicesManager().getRegistration(Bukkit.getPluginManager().getPlugin("Vault").getClass()
                                .getClassLoader().loadClass("net.milkbowl.vault.economy.Economy")).getProvider();

                        // Stays INSUFFICIENT_BALANCE when the inventory holds too little cash; for
                        // example, 15 cash and a request of 30 never call the economy.
                        ATMStatus status = ATMStatus.INSUFFICIENT_BALANCE;
                        if (atm.getPlayerCash(serverPlayer) >= packet.amount) {
                            // Vault reports success through transactionSuccess; a refused deposit,
                            // such as one for a player with no account, becomes ERROR.
                            Object response = economy.getClass().getMethod("depositPlayer", String.class, double.class).invoke(economy, username, (double) packet.amount);
                            status = (boolean) response.getClass().getMethod("transactionSuccess").invoke(response) ? ATMStatus.SUCCESS_DEPOSIT : ATMStatus.ERROR;
                        }
                        // Items are taken only after the economy accepted the deposit, so a
                        // refusal leaves the inventory as it was.
                        if (status == ATMStatus.SUCCESS_DEPOSIT) {
                            // Забираем деньги из инвентаря
                            int remaining = packet.amount;
                            // Slots are walked in order, taking from each money stack until
                            // remaining reaches zero; for example, 25 over stacks of 10 and 40
                            // takes 10 and then 15.
                            for (int i = 0; i < serverPlayer.m_150109_().m_6643_() && remaining > 0; i++) {
                                ItemStack stack = serverPlayer.m_150109_().m_8020_(i);
                                if (stack.m_41720_() == ModItems.MONEY.get()) {
                                    int taken = Math.min(stack.m_41613_(), remaining);
                                    stack.m_41774_(taken);
                                    remaining -= taken;
                                }
                            }
                            serverPlayer.f_36096_.m_38946_();
                            ChibiToolsMod.LOGGER.info("Игрок {} внёс {} деняк в банкомате", username, packet.amount);
                        }

                        // Read after the deposit so the reply shows the new balance; it is also
                        // read when the status is not a success.
                        double balance = (double) economy.getClass().getMethod("getBalance", OfflinePlayer.class).invoke(economy, Bukkit.getPlayer(username));
                        // Sent only to the sender, with cash recounted after the items were
                        // removed; for example, a balance of 10 plus 25 gives 35, and 40 cash
                        // minus 25 gives 15.
                        PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                                new ATMDataPacket(balance, atm.getPlayerCash(serverPlayer), status));
                    } catch (Exception e) {
                        // Any exception, whether from a missing plugin, a missing method or a
                        // failed cast, is answered with zero values and ERROR.
                        PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                                new ATMDataPacket(0.0, 0, ATMStatus.ERROR));
                        ChibiToolsMod.LOGGER.error("Ошибка при внесении валюты игрока: {}", e.getMessage());
                    }
                }
            }
        });
        // Marked handled at once, before the queued work has run.
        context.get().setPacketHandled(true);
    }
}
