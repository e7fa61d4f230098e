/*
 * Client-only handler that passes an ATMDataPacket's balance, cash and status to the screen held
 * by the Minecraft client instance when that screen is an ATMScreen; otherwise the data is
 * dropped.
 */
package com.gartavia.chibitools.packets;

import com.gartavia.chibitools.screen.ATMScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientPacketHandler {

    public static void handleATMData(ATMDataPacket packet) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91080_ instanceof ATMScreen atmScreen) {
            atmScreen.updateData(
                    packet.getBalance(),
                    packet.getCash(),
                    packet.getStatus()
            );
        }
    }

}
