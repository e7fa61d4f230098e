/*
 * Declares three deferred registers under the "chibitools" namespace (blocks, items and creative
 * tabs) and the entries on each. Every entry is a supplier, so no object is built until its
 * register fires. That is what lets ATM_ITEM and the tab's lambdas call get() on entries declared
 * above them. Until the registers are attached to an event bus, none of these entries exist.
 */
package com.gartavia.chibitools.init;

import com.gartavia.chibitools.PrivilegeType;
import com.gartavia.chibitools.blocks.ATMBlock;
import com.gartavia.chibitools.items.BanHammerItem;
import com.gartavia.chibitools.items.MoneyItem;
import com.gartavia.chibitools.items.PrivilegeActivatorItem;
import com.gartavia.chibitools.items.WandItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(
            ForgeRegistries.BLOCKS, "chibitools");

    /**
     * The block is built lazily from this property chain, so ATM_ITEM can resolve it through
     * ATM_BLOCK.get() only once the block register has run.
     */
    public static final RegistryObject<Block> ATM_BLOCK = BLOCKS.register("atm", () ->
            new ATMBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60978_(2.0f)
                    .m_60999_()
            ));


    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
            ForgeRegistries.ITEMS, "chibitools");

    //ITEMS

    public static final RegistryObject<Item> BAN_HAMMER = ITEMS.register("ban_hammer",
            () -> new BanHammerItem(new Item.Properties().m_41487_(1)));

    /**
     * MONEY passes 64 to m_41487_, where BAN_HAMMER and WAND pass 1; the remaining items keep
     * default properties.
     */
    public static final RegistryObject<Item> MONEY = ITEMS.register("money",
            () -> new MoneyItem(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> WAND = ITEMS.register("wand",
            () -> new WandItem(new Item.Properties().m_41487_(1)));

    /**
     * The VIP privilege type is fixed into the item when it is constructed. This entry is not
     * among those the tab below lists, so it does not appear there.
     */
    public static final RegistryObject<Item> PRIVILEGE_VIP = ITEMS.register("privilege_vip",
            () -> new PrivilegeActivatorItem(new Item.Properties(), PrivilegeType.VIP));

    /**
     * This reuses the id "atm" from ATM_BLOCK, which works because blocks and items are separate
     * registries. Forge fires block registration before item registration, so ATM_BLOCK.get() is
     * ready when this supplier runs.
     */
    public static final RegistryObject<Item> ATM_ITEM = ITEMS.register("atm",
            () -> new BlockItem(ATM_BLOCK.get(), new Item.Properties()));

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "chibitools");

    /**
     * The icon and display lambdas run only when the tab is built or shown, so they can safely
     * call get() on the items above. The output lists four items in this order: hammer, wand, ATM,
     * money.
     */
    public static final RegistryObject<CreativeModeTab> CHIBITOOLS_TAB = CREATIVE_MODE_TABS.register("chibitools_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.chibitools"))
                    .m_257737_(() -> new ItemStack(BAN_HAMMER.get()))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(BAN_HAMMER.get());
                        output.m_246326_(WAND.get());
                        output.m_246326_(ATM_ITEM.get());
                        output.m_246326_(MONEY.get());
                    })
                    .m_257652_());
}
