// Stand-in for Minecraft 1.21.1: the concrete text component (what Majestic Core calls).
package net.minecraft.network.chat;

import java.util.Objects;

/** A translatable or literal component; two are equal when kind and text are. */
public class MutableComponent implements Component {
    /** What the text is: a translation key or the literal text. */
    enum Kind { TRANSLATABLE, LITERAL }

    /**
     * Holds no style or siblings, unlike the game's component.
     */
    private final Kind kind;
    private final String text;

    MutableComponent(Kind kind, String text) {
        this.kind = kind;
        this.text = Objects.requireNonNull(text);
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MutableComponent component && component.kind == kind && component.text.equals(text);
    }

    @Override
    public int hashCode() {
        return kind.hashCode() * 31 + text.hashCode();
    }

    @Override
    public String toString() {
        return kind == Kind.TRANSLATABLE ? "translation{key='" + text + "'}" : "literal{" + text + "}";
    }
}
