// Stand-in for the host (Minecraft): literal or translated text with a colour.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.util.FormattedCharSequence;

public class Component {
    private final String text;
    private final Object[] args;
    private final boolean translatable;
    private ChatFormatting style;

    private Component(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    public static Component literal(String text) { return new Component(text, new Object[0], false); }
    public static Component translatable(String key, Object... args) { return new Component(key, args, true); }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getString() {
        if (!translatable) return text;
        // String.format throws on a bad pattern here; Minecraft parses only %s forms itself and
        // falls back to the raw text.
        return String.format(Language.getOrDefault(text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }

    public FormattedCharSequence getVisualOrderText() { return new FormattedCharSequence(getString()); }
}
