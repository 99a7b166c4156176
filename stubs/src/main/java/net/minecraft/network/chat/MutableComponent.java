// Stand-in: mutable text component.
package net.minecraft.network.chat;

import net.minecraft.locale.*;

import java.util.*;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = new Style(null);
    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
    public MutableComponent append(String text) { return append(Component.literal(text)); }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent withColor(int color) { style = new Style(new TextColor(color)); return this; }
    public Style getStyle() { return style; }
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, args);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }
    /**
     * Translations are filled with String.format here, so any Java format specifier applies; the
     * game accepts only %s and %n$s.
     */
    public String getString() {
        StringBuilder sb = new StringBuilder(args == null ? text : String.format(Language.getInstance().getOrDefault(text),
                Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray()));
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }
}
