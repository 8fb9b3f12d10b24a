/*
 * Holds a single final reference to an AffixTag, set at construction.
 */
package app.player;

public final class PlayerHolder {
    public final AffixTag player;

    public PlayerHolder(AffixTag affixTag) {
        this.player = affixTag;
    }
}
