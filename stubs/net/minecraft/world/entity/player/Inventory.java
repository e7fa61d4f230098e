// Stand-in for Minecraft's Inventory: 36 slots of stacks and the selected one.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    public int f_35977_;

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public int m_6643_() { return items.length; }

    public ItemStack m_8020_(int slot) { return items[slot]; }

    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    /** Adds the stack to stacks of its item, then to empty slots; true when all of it found room. */
    public boolean m_36054_(ItemStack stack) {
        Item item = stack.m_41720_();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                if (pass == 0 ? items[i].m_41720_() != item : !items[i].m_41619_()) continue;
                if (pass == 1) items[i] = new ItemStack(item, 0);
                int n = Math.min(item.m_41459_() - items[i].m_41613_(), stack.m_41613_());
                items[i].m_41769_(n);
                stack.m_41774_(n);
            }
        }
        return stack.m_41619_();
    }
}
