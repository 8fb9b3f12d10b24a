/*
 * Immutable letter tile with an id, a character and highlight and used flags. Changes are made by
 * copying, as withUsed does, and equality and hashing cover all four fields.
 */
package braneno.app.ui.feature_review;

public final class SpellLetter {
    public final int id;
    public final char letter;
    public final boolean highlight;
    public final boolean used;

    public SpellLetter(int id, char letter, boolean highlight, boolean used) {
        this.id = id;
        this.letter = letter;
        this.highlight = highlight;
        this.used = used;
    }

    /**
     * Returns a new tile in which only used is replaced; the original stays unchanged, so callers
     * must store the returned object.
     */
    public static SpellLetter withUsed(SpellLetter spellLetter, boolean new_used) {
        return new SpellLetter(spellLetter.id, spellLetter.letter, spellLetter.highlight, new_used);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SpellLetter) && this.id == ((SpellLetter) obj).id && this.letter == ((SpellLetter) obj).letter && this.highlight == ((SpellLetter) obj).highlight && this.used == ((SpellLetter) obj).used;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses every field that equals compares, so equal tiles hash equally.
        return Boolean.hashCode(this.used) + androidx.compose.animation.b_2.i((Character.hashCode(this.letter) + (Integer.hashCode(this.id) * 31)) * 31, 31, this.highlight);
    }

    @Override
    public final String toString() {
        // The character is printed under the label char.
        return "RootSpellLetter(id=" + this.id + ", char=" + this.letter + ", highlight=" + this.highlight + ", used=" + this.used + ")";
    }
}
