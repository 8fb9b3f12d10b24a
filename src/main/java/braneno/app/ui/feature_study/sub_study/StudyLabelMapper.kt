/*
 * Turns study-screen data into display strings: root labels, exam names, definition lines and
 * lower-cased words. It also holds no-op callbacks, a null-to-empty converter and the exam badge's
 * enter and exit animation.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import app.model.WordRootInfo
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.ExamType
import braneno.app.domain.usecase.WordLookupSearchItem

internal val RootDictionaryEntity.zapTraceRoot: String
    get() = root
/**
 * Blank checks decide the form. Root "spect" with meaning "看" gives "spect(看)", a blank meaning
 * gives just "spect", and a blank root with meaning "看" still gives "(看)".
 */
internal fun rootTreeInfoRoot(info: WordRootInfo): String {
    val meaning = info.meaning
    val root = info.root
    return if (root.isBlank() && meaning.isBlank()) {
        ""
    } else if (meaning.isBlank()) {
        root
    } else {
        "$root($meaning)"
    }
}
internal val ignoreIndex: (Int) -> Unit = { }
/**
 * Any exam not matched here falls back to its enum constant name.
 */
internal fun activeExamLabel(exam: ExamType): String =
    when (exam) {
        ExamType.CET4 -> "四级"
        ExamType.CET6 -> "六级"
        ExamType.IELTS -> "雅思"
        ExamType.TOEFL -> "托福"
        ExamType.GRE -> "GRE"
        ExamType.GMAT -> "GMAT"
        ExamType.NPEE -> "考研"
        ExamType.SAT -> "SAT"
        else -> exam.name
    }
internal val ignoreToggle: (Boolean) -> Unit = { }
internal val orEmptyText: (String?) -> String = { it ?: "" }
/**
 * Blank parts are dropped before joining. For example, "n." and "书" give "n. 书", a blank part of
 * speech gives just "书", and both blank give an empty string.
 */
internal fun meaningfulDefinition(definition: ExamSpecificDefinition): String =
    listOf(definition.partOfSpeech, definition.definition)
        .filter { it.isNotBlank() }
        .joinToString(" ")
        .trim()
/**
 * The new badge fades in over 300 ms while sliding in from a tenth of its width to the right, and
 * the old one fades out over 200 ms.
 */
internal fun rootTreeExamBadgeTransition(): AnimatedContentTransitionScope<String>.() -> ContentTransform = {
    fadeIn(tween(300)) +
        slideInHorizontally(
            tween(320, easing = EaseOutCubic),
            initialOffsetX = { it / 10 },
        ) togetherWith
        fadeOut(tween(200))
}
internal fun normalizedWord(word: WordLookupSearchItem): String = word.wordName.lowercase()

/** Lambda group over the mappers above: 0 gives a root dictionary row's root, other kinds a lookup item's key word. */
class StudyLabelMapper(private val kind: Int) : (Any?) -> Any? {
    // The argument is cast without a check, so passing the wrong type for the kind throws
    // ClassCastException.
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as RootDictionaryEntity).zapTraceRoot
        else -> normalizedWord(p1 as WordLookupSearchItem)
    }
}
