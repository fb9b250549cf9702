// Stand-in for Minecraft's net.minecraft.network.chat.Component (plain: only what One Dimension uses).
package net.minecraft.network.chat;

/**
 * A piece of chat/UI text: a literal string or a translation key, plus appended siblings.
 * {@link #getString()} resolves translation keys from the {@code assets/<namespace>/lang/en_us.json}
 * files on the classpath and falls back to the key itself.
 */
public interface Component {
    /** The resolved plain text of this component and its siblings. */
    String getString();

    /** A mutable copy that can be appended to. */
    MutableComponent copy();

    static MutableComponent literal(String text) {
        return MutableComponent.ofLiteral(text);
    }

    static MutableComponent translatable(String key, Object... args) {
        return MutableComponent.ofTranslatable(key, args);
    }

    static MutableComponent empty() {
        return MutableComponent.ofLiteral("");
    }
}
