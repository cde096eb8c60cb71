// Stand-in for Minecraft 1.12.2: a chat formatting code.
package net.minecraft.util.text;

public enum TextFormatting {
    RED('c');

    private final String code;

    TextFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return code;
    }
}
