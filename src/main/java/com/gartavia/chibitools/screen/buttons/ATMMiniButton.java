/*
 * A 14 by 14 client-side button that paints its face from the atm.png sheet at the U,V its
 * ButtonType gives, and keeps a tooltip text built from the type's key. Rendering draws the face
 * first, then may draw a second patch from the same column over it.
 */
package com.gartavia.chibitools.screen.buttons;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ATMMiniButton extends Button {

    private static final ResourceLocation BUTTONS_TEXTURE = new ResourceLocation("chibitools", "textures/gui/atm.png");

    private final ButtonType buttonType;
    private final Component toolTipText;

    public ATMMiniButton(int x, int y, ButtonType buttonType, Button.OnPress onPress) {
        super(x, y, 14, 14, Component.m_237119_(), onPress, f_252438_);
        this.buttonType = buttonType;
        // The tooltip is built once from the type fixed at construction, and getButtonTooltip
        // hands back this same instance.
        this.toolTipText = Component.m_237115_(buttonType.getTooltipKey());
    }


    @Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.m_280163_(BUTTONS_TEXTURE, this.m_252754_(), this.m_252907_(), buttonType.getU(), buttonType.getV(), this.f_93618_, this.f_93619_, 256, 256);

        // Overlay for the disabled or hovered state
        if (!this.f_93623_) {
            // The overlay keeps the type's U column but uses a fixed V, so each type's overlay art
            // must sit at row 112 (and 98 below) of that column.
            guiGraphics.m_280163_(BUTTONS_TEXTURE, this.m_252754_(), this.m_252907_(), buttonType.getU(), 112, this.f_93618_, this.f_93619_, 256, 256);
        }else if (this.m_198029_()) {
            guiGraphics.m_280163_(BUTTONS_TEXTURE, this.m_252754_(), this.m_252907_(), buttonType.getU(), 98, this.f_93618_, this.f_93619_, 256, 256);
        }
    }

    public Component getButtonTooltip() {
        return this.toolTipText;
    }

    public ButtonType getButtonType() {
        return this.buttonType;
    }
}
