/*
 * Maps each WordRingPartOfSpeech ordinal to a 1-based case number in declaration order, from NOUN
 * as 1 through OTHER as 5.
 */
package braneno.app.ui.feature_wordring;

public abstract class WordRingPartOfSpeechMap {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_wordring$WordRingPartOfSpeech;

    static {
        // Sized from values(), so any slot not assigned below stays 0.
        int[] i = new int[WordRingPartOfSpeech.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant still leaves the
        // others filled.
        try {
            i[WordRingPartOfSpeech.NOUN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            i[WordRingPartOfSpeech.VERB.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            i[WordRingPartOfSpeech.ADJECTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            i[WordRingPartOfSpeech.ADVERB.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            i[WordRingPartOfSpeech.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        $SwitchMap$braneno$fu$app$ui$feature_wordring$WordRingPartOfSpeech = i;
    }
}
