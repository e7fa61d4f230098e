// Stand-in for Minecraft's AbstractContainerMenu: the client here shares the server's inventory, so there is nothing to send.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    /**
     * Minecraft sends the changed slots to the client here.
     */
    public void m_38946_() {
    }
}
