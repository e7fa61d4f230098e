// Stand-in for Minecraft's Player: profile, inventory (the main hand is its selected slot) and op level.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final AbstractContainerMenu f_36096_ = new AbstractContainerMenu();
    public int permissionLevel;
    private final GameProfile profile;
    private final Inventory inventory;

    public Player(Level level, GameProfile profile, Inventory inventory) {
        super(level, profile.getName());
        this.profile = profile;
        this.inventory = inventory;
    }

    public GameProfile m_36316_() { return profile; }

    public Inventory m_150109_() { return inventory; }

    public boolean m_20310_(int level) { return permissionLevel >= level; }

    public ItemStack m_21120_(InteractionHand hand) {
        // The off hand always gives an empty stack here, unlike Minecraft, which returns the item
        // in the off-hand slot.
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : ItemStack.EMPTY;
    }
}
