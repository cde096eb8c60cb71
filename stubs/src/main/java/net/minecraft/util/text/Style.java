// Stand-in for Minecraft 1.12.2: the style of a text component (its colour).
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;

    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    public String func_150218_j() {
        return color == null ? "" : color.toString();
    }
}
