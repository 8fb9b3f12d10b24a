/*
 * Catalogue of the seven root mini-game kinds, each with a stage number, title, subtitle,
 * difficulty, description and icon. Icons are taken from lazy resource holders through getValue
 * when the enum class initializes, so each constant's icon is resolved once and then shared.
 * getDifficultyText turns the difficulty into a five-character rating string. The ordered list
 * holds a fixed subset of the constants.
 */
package braneno.app.ui.feature_review;

import app.resources.Resources2;
import app.resources.SerializerLists;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.compose.resources.DrawableResource;

public enum RootMiniGameType {
    /**
     * Stage numbers run from 1 to 7 in declaration order, which equals the ordinal plus one.
     * Difficulties across the seven constants are 2, 3, 3, 4, 4, 3 and 3 out of five.
     */
    LISTENING(1, "\u542c\u97f3\u8fa9\u610f", "\u542c\u8bfb\u97f3\u9009\u91ca\u4e49", 2, "\u542c\u5355\u8bcd\u8bfb\u97f3\u548c\u8bcd\u6839\u63d0\u793a\uff0c\u9009\u51fa\u6b63\u786e\u91ca\u4e49\u3002", (DrawableResource) Resources2.lazyResourceUpperL.getValue()),
    FRAGMENT_BUILD(2, "\u8bcd\u5757\u7ec4\u8bcd", "\u62d6\u8bcd\u5757\u62fc\u5355\u8bcd", 3, "\u6839\u636e\u8bcd\u6839\u7ebf\u7d22\uff0c\u628a\u62c6\u5f00\u7684\u8bcd\u5757\u62fc\u56de\u5b8c\u6574\u5355\u8bcd\u3002", (DrawableResource) Resources2.lazyResourceExtension.getValue()),
    MATCHING(3, "\u914d\u5bf9", "\u5355\u8bcd\u91ca\u4e49\u8fde\u7ebf", 3, "\u628a\u540c\u4e00\u8bcd\u6839\u4e0b\u7684\u5355\u8bcd\u548c\u91ca\u4e49\u5feb\u901f\u914d\u5bf9\u3002", (DrawableResource) Resources2.lazyResourceU.getValue()),
    SPELLING(4, "\u62fc\u5199", "\u6309\u987a\u5e8f\u62fc\u5199", 4, "\u6309\u6b63\u786e\u987a\u5e8f\u70b9\u9009\u5b57\u6bcd\uff0c\u590d\u539f\u76ee\u6807\u5355\u8bcd\u3002", (DrawableResource) Resources2.lazyResourceUpperH.getValue()),
    DEFENSE(5, "\u8bcd\u4e49\u9632\u7ebf", "\u9650\u65f6\u5b88\u5173", 4, "\u654c\u8bcd\u903c\u8fd1\u524d\u9009\u5bf9\u91ca\u4e49\uff0c\u5b88\u4f4f\u672c\u8f6e\u751f\u547d\u503c\u3002", (DrawableResource) SerializerLists.lazySerializerB.getValue()),
    WORD_TREE(6, "\u8bcd\u65cf\u6302\u6811", "\u770b\u4e49\u8ba4\u8bcd", 3, "\u628a\u91ca\u4e49\u6302\u56de\u5bf9\u5e94\u5355\u8bcd\uff0c\u70b9\u4eae\u8fd9\u4e00\u7ec4\u8bcd\u65cf\u3002", (DrawableResource) Resources2.lazyResourceUpperI.getValue()),
    BIRD_RELEASE(7, "\u653e\u98de\u8bcd\u9e1f", "\u8da3\u5473\u9009\u8bcd", 3, "\u6839\u636e\u91ca\u4e49\u653e\u98de\u6b63\u786e\u5355\u8bcd\uff0c\u5b8c\u6210\u8f7b\u91cf\u590d\u76d8\u3002", (DrawableResource) Resources2.lazyResourceUpperG.getValue());

    /**
     * Built from values() once, so getEntries returns the same list in declaration order on every
     * call.
     */
    private static final EnumEntries<RootMiniGameType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    /**
     * Holds only the first three constants, not all seven.
     */
    static final List<RootMiniGameType> ordered = kotlin.collections.CollectionsKt.listOf(new RootMiniGameType[]{LISTENING, FRAGMENT_BUILD, MATCHING});
    private final String description;
    private final DrawableResource iconRes;
    private final int stageIndex;
    private final int difficulty;
    private final String subtitle;
    private final String title;

    private RootMiniGameType(int stageIndex, String title, String subtitle, int difficulty, String description, DrawableResource iconRes) {
        this.stageIndex = stageIndex;
        this.title = title;
        this.subtitle = subtitle;
        this.difficulty = difficulty;
        this.description = description;
        this.iconRes = iconRes;
    }

    public static EnumEntries<RootMiniGameType> getEntries() {
        return $ENTRIES;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getDifficulty() {
        return this.difficulty;
    }

    public final String getDifficultyText() {
        StringBuilder sb = new StringBuilder();
        // The result is always five characters. Positions below the difficulty get the first glyph
        // and the rest get the second, so difficulty 3 gives three of the first and two of the
        // second. A value above 5 fills all five with the first glyph, and zero or less gives five
        // of the second.
        for (int i = 0; i < 5; i++) {
            sb.append(i < this.difficulty ? "\u2605" : "\u2606");
        }
        return sb.toString();
    }

    public final DrawableResource getIconRes() {
        return this.iconRes;
    }

    public final int getStageIndex() {
        return this.stageIndex;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Empty holder with no members; its only use is as the static Companion field.
     */
    public static final class Companion {
    }
}
