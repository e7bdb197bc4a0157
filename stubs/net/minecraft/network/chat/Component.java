// Stand-in for Minecraft 1.21.1: text components (what Majestic Core calls).
package net.minecraft.network.chat;

/** A piece of game text: a translation key or literal text. */
public interface Component {
    /** A component shown as the translation of {@code key}. */
    static MutableComponent translatable(String key) {
        return new MutableComponent(MutableComponent.Kind.TRANSLATABLE, key);
    }

    /** A component showing {@code text} as it is. */
    static MutableComponent literal(String text) {
        return new MutableComponent(MutableComponent.Kind.LITERAL, text);
    }

    /**
     * The plain text. No language is loaded in the stand-in, so a translatable component gives its
     * key, as the game does for a key it has no translation for.
     */
    String getString();
}
