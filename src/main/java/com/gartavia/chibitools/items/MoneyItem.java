/*
 * An item that does nothing beyond its tooltip, which adds two translation-key lines, description
 * then lore, ahead of the superclass's lines.
 */
package com.gartavia.chibitools.items;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MoneyItem extends Item {
    public MoneyItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        // These keys are resolved against the language files, so the visible text lives there
        // rather than here.
        tooltip.add(Component.m_237115_("item.chibitools.money.desc"));
        tooltip.add(Component.m_237115_("item.chibitools.money.lore"));
        super.m_7373_(stack, world, tooltip, flag);
    }
}
