/*
 * Gives the study screens a fixed sort order and a colour palette for affix group labels. Both
 * label lists are built once at class load. indexOfCategory turns a label into a sort key from one
 * list, and colorsFor maps a label to a four-colour AffixPalette, with a shared fallback.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

public abstract class StudyCategories {

    /**
     * Seven meaning groups in sort order, from index 0 "肯定 / 加强" to index 6 "动词化". The suffix list
     * below holds four word-class suffix labels.
     */
    public static final List categoryLabels = kotlin.collections.g0_2.j(new String[]{"肯定 / 加强", "否定 / 对立", "时间 / 顺序", "方向 / 位置", "数量 / 倍数", "程度 / 强化", "动词化"});

    public static final List suffixLabels = kotlin.collections.g0_2.j(new String[]{"名词后缀", "动词后缀", "形容词后缀", "副词后缀"});

    // Unknown labels sort after every known one.
    public static final int indexOfCategory(String str, boolean z) {
        // z picks the list: true for the seven group labels, false for the four suffix labels. For
        // example, ("时间 / 顺序", true) gives 2. ("副词后缀", true) is not in that list and gives 7 + 1 =
        // 8, while ("副词后缀", false) gives 3.
        List list = z ? categoryLabels : suffixLabels;
        int indexOf = list.indexOf(str);
        return indexOf >= 0 ? indexOf : list.size() + 1;
    }

    public static final AffixPalette colorsFor(String str) {
        // A Java switch on a String throws NullPointerException for null. Labels with no case,
        // such as "副词后缀", "数量 / 倍数" or "动词化", reach the fallback palette below.
        switch (str) {
            case "方向 / 位置":
                return new AffixPalette(ColorKt.Color(4285143962L), ColorKt.Color(4283045004L), ColorKt.Color(4294174197L), ColorKt.Color(4285143962L));
            case "时间 / 顺序":
                return new AffixPalette(ColorKt.Color(4278217052L), ColorKt.Color(4278209856L), ColorKt.Color(4292932337L), ColorKt.Color(4278217052L));
            case "肯定 / 加强":
                return new AffixPalette(ColorKt.Color(4279592384L), ColorKt.Color(4279060385L), ColorKt.Color(4293128957L), ColorKt.Color(4279592384L));
            case "否定 / 对立":
                return new AffixPalette(ColorKt.Color(4291176488L), ColorKt.Color(4290190364L), ColorKt.Color(4294962158L), ColorKt.Color(4291176488L));
            case "动词后缀":
                return new AffixPalette(ColorKt.Color(4281236786L), ColorKt.Color(4279983648L), ColorKt.Color(4293457385L), ColorKt.Color(4281236786L));
            case "名词后缀":
                return new AffixPalette(ColorKt.Color(4279592384L), ColorKt.Color(4279060385L), ColorKt.Color(4293128957L), ColorKt.Color(4279592384L));
            case "形容词后缀":
                return new AffixPalette(ColorKt.Color(4293284096L), ColorKt.Color(4290721292L), ColorKt.Color(4294964192L), ColorKt.Color(4293284096L));
            default:
                break;
        }
        return new AffixPalette(ColorKt.Color(4278431673L), ColorKt.Color(4278352771L), ColorKt.Color(4292933626L), ColorKt.Color(4278352771L));
    }
}
