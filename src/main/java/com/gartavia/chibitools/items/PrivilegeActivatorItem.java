/*
 * Implements a single-use item bound to one PrivilegeType. Using it in the !f_46443_ branch
 * removes one item from the held stack and passes the player a text component that names the
 * privilege. On either side it returns the stack in a result holder.
 */
package com.gartavia.chibitools.items;

import com.gartavia.chibitools.PrivilegeType;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PrivilegeActivatorItem extends Item {
    private final PrivilegeType privilegeType;

    public PrivilegeActivatorItem(Properties properties, PrivilegeType privelege) {
        super(properties);
        this.privilegeType = privelege;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The stack is shrunk only in this branch, so each use removes exactly one item.
        if (!level.f_46443_) {
            activatePrivilege(player, stack);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    private void activatePrivilege(Player player, ItemStack stack) {
        // Убираем предмет
        stack.m_41774_(1);

        player.m_213846_(Component.m_237113_(
                "§7[§aChibi Tools§7] §fАктивирована привелегия: " +
                        privilegeType.getDisplayName()
        ));
    }

    public PrivilegeType getPrivilegeType() {
        return privilegeType;
    }
}
