/*
 * Creates the mod's single SimpleChannel and registers the three ATM packet types on it, each with
 * its encode, decode and handle methods. register must run before any of these packets is sent,
 * and it draws each message id from the shared packetId counter.
 */
package com.gartavia.chibitools.packets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {

    private static final String PROTOCOL_VERSION = "1";
    /**
     * A connection is accepted on either side only when the peer's version string exactly equals
     * "1".
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("chibitools", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Because ids are taken by post-increment, the three registrations get 0, 1 and 2 in call
     * order, so both sides must register the packets in the same order for the ids to match.
     */
    private static int packetId = 0;

    public static void register() {
        INSTANCE.registerMessage(
                packetId++,
                ATMDataPacket.class,
                ATMDataPacket::encode,
                ATMDataPacket::decode,
                ATMDataPacket::handle
        );
        INSTANCE.registerMessage(
                packetId++,
                ATMWithdrawPacket.class,
                ATMWithdrawPacket::encode,
                ATMWithdrawPacket::decode,
                ATMWithdrawPacket::handle
        );
        INSTANCE.registerMessage(
                packetId++,
                ATMDepositPacket.class,
                ATMDepositPacket::encode,
                ATMDepositPacket::decode,
                ATMDepositPacket::handle
        );
    }

    private static int nextId() {
        return packetId++;
    }

}
