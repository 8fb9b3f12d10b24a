/*
 * Defines four word-ring filters, each with a display label, an optional numeric word level and a
 * message for an empty ring. ALL carries no level, while CORE, BASIC and EXTENSION carry 1, 0 and
 * 2. fromWordLevel turns a stored numeric level back into one of these constants.
 */
package braneno.app.ui.feature_wordring;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WordRingLevel {
    ALL("全部", null, "当前词书暂无可用的词根轮盘"),
    CORE("核心词", 1, "当前词书暂无可用的核心词根轮盘"),
    BASIC("基础词", 0, "当前词书暂无可用的基础词根轮盘"),
    EXTENSION("拓展词", 2, "当前词书暂无可用的拓展词根轮盘");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private WordRingLevel(String label, Integer wordLevel, String emptyMessage) {
        this.label = label;
        this.wordLevel = wordLevel;
        this.emptyMessage = emptyMessage;
    }

    private final String label;
    /**
     * Null only for ALL.
     */
    private final Integer wordLevel;
    private final String emptyMessage;

    public static EnumEntries<WordRingLevel> getEntries() {
        return $ENTRIES;
    }

    public final String getEmptyMessage() {
        return emptyMessage;
    }

    public final String getLabel() {
        return label;
    }

    public final Integer getWordLevel() {
        return wordLevel;
    }

    // Levels other than BASIC and EXTENSION map to CORE.
    public static WordRingLevel fromWordLevel(int wordLevel) {
        // Traced: 0 returns BASIC, 2 returns EXTENSION, and 1, -1 or 7 all return CORE; ALL is
        // never returned because its level is null.
        WordRingLevel basic = BASIC;
        Integer basicWordLevel = basic.getWordLevel();
        if (basicWordLevel != null && wordLevel == basicWordLevel.intValue()) {
            return basic;
        }
        WordRingLevel extension = EXTENSION;
        Integer extensionWordLevel = extension.getWordLevel();
        // If EXTENSION's level were null, this check would also fall through to CORE.
        if (extensionWordLevel == null || wordLevel != extensionWordLevel.intValue()) {
            return CORE;
        }
        return extension;
    }
}
