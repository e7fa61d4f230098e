// Stand-in for Minecraft's GuiGraphics: draws nothing, but records what a screen draws, each line once.
package net.minecraft.client.gui;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final Set<String> drawn = new LinkedHashSet<>();

    /**
     * The colour is ignored here, unlike Minecraft, where it tints the drawing that follows.
     */
    public void m_280246_(float red, float green, float blue, float alpha) {
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        drawn.add("texture " + texture + (found ? "" : " MISSING"));
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280488_(font, text.getString(), x, y, color); }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        drawn.add("text " + text.replaceAll("§.", ""));
        return x + font.m_92895_(text);
    }

    public void m_280557_(Font font, Component text, int x, int y) { drawn.add("tooltip " + text.getString()); }
}
