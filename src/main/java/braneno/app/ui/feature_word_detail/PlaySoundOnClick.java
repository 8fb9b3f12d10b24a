/*
 * Wraps a click callback so that, when enabled, it runs the callback and then queues a sound
 * effect chosen by kind. Kind 0 queues WordUnknown, 1 queues WordFuzzy and any other value queues
 * WordKnown. When disabled, invoke does nothing and still returns Unit.
 */
package braneno.app.ui.feature_word_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import braneno.ads.app.platform.UiSoundEffect;
import braneno.ads.app.platform.WordSoundPlayer;

public final class PlaySoundOnClick implements Function0 {
    public final int $kind;
    /**
     * Fixed at construction. A disabled instance never calls the callback and never plays a sound.
     */
    public final boolean $enabled;
    public final Function0 $onClick;
    public final WordSoundPlayer $soundPlayer;

    public PlaySoundOnClick(boolean z, Function0 function0, WordSoundPlayer wordSoundPlayer, int kind) {
        this.$kind = kind;
        this.$enabled = z;
        this.$onClick = function0;
        this.$soundPlayer = wordSoundPlayer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The kind selects which sound accompanies the click.
        switch (this.$kind) {
            case 0:
                if (this.$enabled) {
                    // The callback runs before the effect is queued, so an exception thrown by the
                    // callback means no sound is queued.
                    this.$onClick.invoke();
                    this.$soundPlayer.queueEffect(UiSoundEffect.WordUnknown);
                }
                return Unit.INSTANCE;
            case 1:
                if (this.$enabled) {
                    this.$onClick.invoke();
                    this.$soundPlayer.queueEffect(UiSoundEffect.WordFuzzy);
                }
                return Unit.INSTANCE;
            default:
                if (this.$enabled) {
                    this.$onClick.invoke();
                    this.$soundPlayer.queueEffect(UiSoundEffect.WordKnown);
                }
                return Unit.INSTANCE;
        }
    }
}
