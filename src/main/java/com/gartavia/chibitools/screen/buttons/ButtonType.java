/*
 * Sprite and tooltip table for the small ATM buttons: each constant holds an atlas column and row
 * plus a tooltip translation key, read through the getters. All six share column 242, and their
 * rows step down by 14 px, from 14 to 84.
 */
package com.gartavia.chibitools.screen.buttons;

public enum ButtonType {
    CLOSE(242, 14, "tooltip.chibitools.atm.close"),
    INFO(242, 28, "tooltip.chibitools.atm.info"),
    PLUS(242, 42, "tooltip.chibitools.atm.plus"),
    PLUS_D(242, 56, "tooltip.chibitools.atm.plus_d"),
    MINUS(242, 70, "tooltip.chibitools.atm.minus"),
    MINUS_D(242, 84, "tooltip.chibitools.atm.minus_d");

    private final int u;
    private final int v;
    private final String tooltipKey;

    /**
     * The atlasX and atlasY arguments are stored as u and v.
     */
    ButtonType(int atlasX, int atlasY, String tooltipKey) {
        this.u = atlasX;
        this.v = atlasY;
        this.tooltipKey = tooltipKey;
    }

    public int getU() {
        return u;
    }

    public int getV() {
        return v;
    }

    public String getTooltipKey() {
        return tooltipKey;
    }
}
