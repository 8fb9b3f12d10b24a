/*
 * Replays one of two composables, with classId fixed by the constructor. The String-based
 * constructor sets 0 for BattlePlayerScore, and the callback-based one sets 1 for
 * RefinedAdjustPlanDialog. first and second are untyped and cast back per branch. The numbers
 * change roles: in branch 0 secondNumber is the changed mask and thirdNumber is passed last, while
 * in branch 1 thirdNumber is the changed mask.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_vocabulary.VocabularyDialogs;

/**
 * Recomposition lambda shared by two composables; classId selects the target.
 */
public final class ReviewTextLambda implements Function2 {
    public final boolean flag;
    public final int firstNumber;
    public final Object first;
    public final Object second;
    /**
     * Set only by the two constructors; any value other than 0 reaches the dialog branch.
     */
    public final int classId;
    public final int secondNumber;
    public final int thirdNumber;

    public ReviewTextLambda(int firstNumber, int secondNumber, boolean flag, Function0 first, Function2 second, int thirdNumber) {
        this.classId = 1;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.thirdNumber = thirdNumber;
    }

    public ReviewTextLambda(String first, int firstNumber, boolean flag, String second, int secondNumber, int thirdNumber) {
        this.classId = 0;
        this.first = first;
        this.firstNumber = firstNumber;
        this.second = second;
        this.flag = flag;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // secondNumber gets its lowest bit set and is normalized as the changed mask;
                // thirdNumber is passed through unchanged.
                BattleDuelRouteKt.BattlePlayerScore((String) this.first, this.firstNumber, (String) this.second, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondNumber | 1), this.thirdNumber);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Function2 function2 = (Function2) this.second;
                // Here thirdNumber is the mask, and firstNumber and secondNumber are plain
                // arguments ahead of flag.
                VocabularyDialogs.RefinedAdjustPlanDialog(this.firstNumber, this.secondNumber, this.flag, (Function0) this.first, function2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.thirdNumber | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
