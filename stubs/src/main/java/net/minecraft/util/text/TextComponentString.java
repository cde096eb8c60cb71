// Stand-in for Minecraft 1.12.2: a piece of text with a style.
package net.minecraft.util.text;

public class TextComponentString {
    private final String text;
    private Style style = new Style();

    public TextComponentString(String text) {
        this.text = text;
    }

    public TextComponentString func_150255_a(Style style) {
        this.style = style;
        return this;
    }

    public String func_150254_d() {
        return style.func_150218_j() + text + "\u00a7r";
    }
}
