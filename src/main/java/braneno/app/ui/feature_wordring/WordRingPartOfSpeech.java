/*
 * Lists five part-of-speech categories, with OTHER last; their ordinals index
 * WordRingPartOfSpeechMap's array.
 */
package braneno.app.ui.feature_wordring;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WordRingPartOfSpeech {
    NOUN,
    VERB,
    ADJECTIVE,
    ADVERB,
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WordRingPartOfSpeech> getEntries() {
        return $ENTRIES;
    }
}
