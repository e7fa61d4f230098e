/*
 * An item whose m_7203_ opens a WandScreen when the level's f_46443_ flag is set. In every case it
 * returns m_19092_ of the stack in the used hand and level.m_5776_(). The client-only screen work
 * sits in openClientScreen.
 */
package com.gartavia.chibitools.items;

import com.gartavia.chibitools.screen.WandScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class WandItem extends Item {
    public WandItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (level.f_46443_) {
            openClientScreen();
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }

    @OnlyIn(Dist.CLIENT)
    private void openClientScreen() {
        Minecraft.m_91087_().m_91152_(new WandScreen());
    }
}
