/*
 * Carries a balance, a cash count and an ATMStatus as one network message. encode writes the three
 * values and decode reads them back in the same order into a new instance. handle passes the
 * decoded packet to ClientPacketHandler.handleATMData through the network context's work queue.
 */
package com.gartavia.chibitools.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ATMDataPacket {

    private final double balance;
    private final int cash;
    private final ATMStatus status;

    public ATMDataPacket(double balance, int cash, ATMStatus status) {
        this.balance = balance;
        this.cash = cash;
        this.status = status;
    }

    /**
     * The write order is double, then int, then status, and decode must read in exactly this
     * order; otherwise every value after a mismatch is read from the wrong bytes.
     */
    public static void encode(ATMDataPacket packet, FriendlyByteBuf buffer) {
        buffer.writeDouble(packet.balance);
        buffer.writeInt(packet.cash);
        buffer.m_130068_(packet.status);
    }

    public static ATMDataPacket decode(FriendlyByteBuf buffer) {
        return new ATMDataPacket(
                buffer.readDouble(),
                buffer.readInt(),
                buffer.m_130066_(ATMStatus.class)
        );
    }

    public static void handle(ATMDataPacket packet, Supplier<NetworkEvent.Context> context) {
        // enqueueWork schedules the handler call on the context's work queue instead of running it
        // directly on the thread that received the packet.
        context.get().enqueueWork(() -> {
            // Обработка на клиенте
                    ClientPacketHandler.handleATMData(packet);
        });
        // The packet is marked handled as soon as the work is queued, before the queued handler
        // has run.
        context.get().setPacketHandled(true);
    }

    public double getBalance() {
        return balance;
    }

    public int getCash() {
        return cash;
    }

    public ATMStatus getStatus() {
        return status;
    }

}
