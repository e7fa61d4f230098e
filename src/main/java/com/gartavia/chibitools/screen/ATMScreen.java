/*
 * Client-side ATM panel tied to one block position, where the player sets an amount with four step
 * buttons and sends it to the server as a withdraw or deposit packet. The fields count, balance,
 * cash and lastMessage are the state shared by the button callbacks, updateData and the render
 * pass. Balance, cash and the message change only through updateData; the buttons never change
 * them. Each frame draws the background, then the widgets, then the text lines on top, then the
 * tooltip of the first hovered mini button that has one.
 */
package com.gartavia.chibitools.screen;

import com.gartavia.chibitools.packets.ATMDepositPacket;
import com.gartavia.chibitools.packets.ATMStatus;
import com.gartavia.chibitools.packets.ATMWithdrawPacket;
import com.gartavia.chibitools.packets.PacketHandler;
import com.gartavia.chibitools.screen.buttons.ATMMiniButton;
import com.gartavia.chibitools.screen.buttons.ButtonType;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ATMScreen extends Screen {

    private static final ResourceLocation BACKGROUND = new ResourceLocation("chibitools", "textures/gui/atm.png");

    /**
     * Copied unchanged into every withdraw and deposit packet this screen sends.
     */
    private final BlockPos blockPos;

    int guiWidth = 237;
    int guiHeight = 167;
    /**
     * Amount picked with the step buttons; the minus buttons check before subtracting, so they
     * never take it below 0, and this class sets no upper limit.
     */
    int count = 0;
    double balance = 0.0;
    int cash = 0;
    /**
     * Field initializers run in order, so cash is still 0 when this greeting is formatted;
     * updateData's HELLO case builds the same key without any argument.
     */
    String lastMessage = Component.m_237110_("screen.chibitools.atm.string.hello", cash).getString();

    public ATMScreen(BlockPos blockPos) {
        super(Component.m_237115_("screen.chibitools.atm"));
        this.blockPos = blockPos;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Button origin is 10 px right of the panel's left edge: on a 400 px wide screen that is
        // 200 - 118 + 10 = 92, while the render pass puts the panel edge at (400 - 237) / 2 = 81.
        int x = this.f_96543_ / 2 - this.guiWidth / 2 + 10;
        int y = this.f_96544_ / 2 - 65;

        // Close sits 206 px right of and 13 px above the button origin, near the panel's top-right
        // corner.
        this.m_142416_(new ATMMiniButton(x+206, y-13, ButtonType.CLOSE, button -> this.f_96541_.m_91152_(null)));

        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.chibitools.atm.button.cash_out"),
                                                button -> {
                                                    // With a zero amount nothing is sent and nothing is
                                                    // shown; count is not reset after a send.
                                                    if (this.count > 0) {
                                                        PacketHandler.INSTANCE.sendToServer(new ATMWithdrawPacket(this.blockPos, this.count));
                                                    }
                                                    })
                .m_252987_(x, y + 70, 100, 18)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.chibitools.atm.button.credit_to_account"),
                        button -> {
                            if (this.count > 0) {
                                PacketHandler.INSTANCE.sendToServer(new ATMDepositPacket(this.blockPos, this.count));
                            }
                        })
                .m_252987_(x + 115, y + 70, 100, 18)
                .m_253136_());



        // +10 and +1 sit on the left and -1 and -10 on the right, all on one row 47 px below the
        // origin.
        this.m_142416_(new ATMMiniButton(x + 46, y + 47, ButtonType.PLUS_D, button -> this.count += 10));
        this.m_142416_(new ATMMiniButton(x + 62, y + 47, ButtonType.PLUS, button -> this.count++));

        this.m_142416_(new ATMMiniButton(x + 138, y + 47, ButtonType.MINUS, button -> {
            if (count >= 1) {
                count--;
            }
        }));

        this.m_142416_(new ATMMiniButton(x + 154, y + 47, ButtonType.MINUS_D, button -> {
            // With count 7 this button does nothing, so count stays 7 rather than going to -3 or
            // being clamped to 0.
            if (count >= 10) {
                count -= 10;
            }
        }));

    }


    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);

        int x = (this.f_96543_ - this.guiWidth) / 2;
        int y = (this.f_96544_ - this.guiHeight) / 2;

        guiGraphics.m_280163_(BACKGROUND, x, y, 0.0F, 0.0F, this.guiWidth, this.guiHeight, 256, 256);

        // Widgets are drawn after the background so they appear over it, and the text after the
        // widgets so it appears over them.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);


        // Title is centred horizontally, 4 px below the panel's top edge (height / 2 - 83).
        guiGraphics.m_280430_(this.f_96547_, this.f_96539_, this.f_96543_ / 2 - this.f_96547_.m_92852_(this.f_96539_) / 2, this.f_96544_ / 2 - this.guiHeight / 2 + 4, 0xFFFFFF);
        guiGraphics.m_280488_(this.f_96547_, String.valueOf(this.count), this.f_96543_ / 2 - this.f_96547_.m_92895_(String.valueOf(this.count)) / 2, this.f_96544_ / 2 - 13, 0xFFFFFF);

        // Balance and cash start 57 px left of centre on rows 12 px apart, above the centred
        // amount.
        guiGraphics.m_280488_(this.f_96547_, Component.m_237110_("screen.chibitools.atm.string.balance", this.balance).getString(), this.f_96543_ / 2 - 57, this.f_96544_ / 2 - 64, 0xFFFFFF);
        guiGraphics.m_280488_(this.f_96547_, Component.m_237110_("screen.chibitools.atm.string.cash", this.cash).getString(), this.f_96543_ / 2 - 57, this.f_96544_ / 2 - 52, 0xFFFFFF);
        // Message is centred, shifted 14 px right, and placed 50 px below the screen centre.
        guiGraphics.m_280488_(this.f_96547_, this.lastMessage, this.f_96543_ / 2 - this.f_96547_.m_92895_(this.lastMessage) / 2 + 14, this.f_96544_ / 2 + 50, 0xFFFFFF);

        // break stops after one tooltip is drawn, so overlapping buttons never show two.
        for (Renderable wid : this.f_169369_) {
            if (wid instanceof ATMMiniButton button) {
                if (button.m_5953_(mouseX, mouseY)){
                    if (button.getButtonTooltip() != Component.m_237119_()) {
                        guiGraphics.m_280557_(this.f_96547_, button.getButtonTooltip(), mouseX, mouseY);
                        break;
                    }
                }
            }
        }
    }


    @Override
    public boolean m_7043_() {
        return false;
    }


    /**
     * Balance and cash are replaced for every status; a status with no case below leaves the
     * previous message showing.
     */
    public void updateData(double balance, int cash, ATMStatus status) {
        this.balance = balance;
        this.cash = cash;

        switch (status) {
            case HELLO ->  this.lastMessage = Component.m_237115_("screen.chibitools.atm.string.hello").getString();
            case SUCCESS_WITHDRAW ->  this.lastMessage = Component.m_237115_("screen.chibitools.atm.string.succes_withdraw").getString();
            case SUCCESS_DEPOSIT ->  this.lastMessage = Component.m_237115_("screen.chibitools.atm.string.succes_deposit").getString();
            case INSUFFICIENT_BALANCE ->  this.lastMessage = Component.m_237115_("screen.chibitools.atm.string.insufficient_balance").getString();
            case INSUFFICIENT_INVENTORY_SPACE ->  this.lastMessage = Component.m_237115_("screen.chibitools.atm.string.inssufficient_inventory_space").getString();
            case ERROR ->  this.lastMessage = Component.m_237115_("screen.chibitools.atm.string.error").getString();
        }
    }
}
