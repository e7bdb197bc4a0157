// Stand-in for Minecraft 1.21.1: the GUI font's text measuring (what Majestic Core calls).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Measures text. No glyphs are loaded: every character counts as 6 pixels wide. */
public class Font {

    private static final int CHAR_WIDTH = 6;

    public int width(String text) {
        // Minecraft measures each glyph's own width.
        return text.length() * CHAR_WIDTH;
    }

    public int width(Component text) {
        return width(text.getString());
    }
}
