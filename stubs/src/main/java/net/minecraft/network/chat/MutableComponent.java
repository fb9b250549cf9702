// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (plain: text or translation key plus
// appended siblings; no styles).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** A component that siblings can be appended to. */
public final class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    private MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static MutableComponent ofLiteral(String text) {
        return new MutableComponent(Objects.requireNonNull(text, "text"), null, new Object[0]);
    }

    static MutableComponent ofTranslatable(String key, Object... args) {
        return new MutableComponent(null, Objects.requireNonNull(key, "key"),
                args == null ? new Object[0] : args.clone());
    }

    public MutableComponent append(Component sibling) {
        siblings.add(Objects.requireNonNull(sibling, "sibling"));
        return this;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    /** The translation key, or null for literal text. */
    public String getKey() {
        return key;
    }

    public List<Component> getSiblings() {
        return List.copyOf(siblings);
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? literal : Translations.format(key, args));
        for (Component sibling : siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(literal, key, args.clone());
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent other && Objects.equals(literal, other.literal)
                && Objects.equals(key, other.key) && Arrays.equals(args, other.args)
                && siblings.equals(other.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, Arrays.hashCode(args), siblings);
    }

    /** The resolved text, so a component prints as what it shows. */
    @Override
    public String toString() {
        return getString();
    }
}
