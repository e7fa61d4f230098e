/*
 * Client-side menu with three stacked buttons, each closing the screen before it acts for the
 * local player. The first two send the commands "select" and "/sel". The third works only when the
 * player's level key equals Level.f_46428_: it prints a Russian help block to chat and opens the
 * chat box prefilled with "/rg claim ". In any other level it prints a warning instead. Rendering
 * draws the background and the centred title, and the screen keeps no state apart from its size.
 */
package com.gartavia.chibitools.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WandScreen extends Screen {

    private static final ResourceLocation BACKGROUND = new ResourceLocation("chibitools", "textures/gui/wand.png");
    int guiWidth = 237;
    int guiHeight = 167;


    public WandScreen() {
        super(Component.m_237115_("screen.chibitools.wand"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Buttons start 10 px right of the panel's left edge and stack 27 px apart (y, y + 27, y +
        // 54), leaving 9 px between the 18 px tall buttons.
        int x = this.f_96543_ / 2 - this.guiWidth / 2 + 10;
        int y = this.f_96544_ / 2 - 65;

        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.chibitools.wand.button.select"), button -> {
            this.f_96541_.m_91152_(null);
            // Without a player nothing is sent, but the screen has already been closed.
            if (this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.f_108617_.m_246623_("select");
            }
        }).m_252987_(x, y, 100, 18).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.chibitools.wand.button.unselect"), button -> {
            this.f_96541_.m_91152_(null);
            if (this.f_96541_.f_91074_ != null) {
                // Sent as "//sel", which clears the current selection
                this.f_96541_.f_91074_.f_108617_.m_246623_("/sel");
            }
        }).m_252987_(x, y + 27, 100, 18).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.chibitools.wand.button.claim"), button -> {
            this.f_96541_.m_91152_(null);
            if (this.f_96541_ != null) {
                // In any other level only the warning line is printed and no chat box opens.
                if (this.f_96541_.f_91074_.m_9236_().m_46472_() == Level.f_46428_) {
                    // The § codes in these strings set chat colours; the help block shows "/rg
                    // claim" followed by a placeholder for the region name.
                    this.f_96541_.f_91074_.m_5661_(Component.m_237113_("§7[§aChibi Tools§7] §fСправка:"), false);
                    this.f_96541_.f_91074_.m_5661_(Component.m_237113_("§6=== Комманда для привата ==="), false);
                    this.f_96541_.f_91074_.m_5661_(Component.m_237113_("§f   /rg claim §dимя_региона"), false);
                    this.f_96541_.f_91074_.m_5661_(Component.m_237113_("§6==========================="), false);
                    // The trailing space leaves the cursor ready for the player to type the region
                    // name, as the help line shows.
                    this.f_96541_.m_91152_(new ChatScreen("/rg claim "));
                } else {
                    this.f_96541_.f_91074_.m_5661_(Component.m_237113_("§7[§aChibi Tools§7] §fПриватить территорию можно только в основном мире!"), false);
                }
            }
        }).m_252987_(x, y + 54, 100, 18).m_253136_());

    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);

        // Same centring as the ATM panel: the 237 x 167 texture region is drawn from the top-left
        // of a 256 x 256 sheet.
        int x = (this.f_96543_ - this.guiWidth) / 2;
        int y = (this.f_96544_ - this.guiHeight) / 2;

        guiGraphics.m_280163_(BACKGROUND, x, y, 0.0F, 0.0F, this.guiWidth, this.guiHeight, 256, 256);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.m_280430_(this.f_96547_, this.f_96539_, this.f_96543_ / 2 - this.f_96547_.m_92852_(this.f_96539_) / 2, this.f_96544_ / 2 - this.guiHeight / 2 + 4, 0xFFFFFF);
    }


    @Override
    public boolean m_7043_() {
        return false;
    }
}
