package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.text.take
import app.model.MnemonicData
import resources.Resources
import theme.AppColors
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.spacer
import braneno.app.ui.common.AppBottomSlideDialog
import braneno.app.ui.common.clickable

@Composable
fun MnemonicsAndNotesSection(
    mnemonic: MnemonicData?,
    notes: String?,
    onAction: (WordDetailAction) -> Unit,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    accentColor: Color,
    textColor: Color,
    borderColor: Color = AppColors.border,
    noteEditorColor: Color,
    modifier: Modifier = Modifier
) {
    val cs = WordDetailStyles.buildColorScheme(accentColor)
    // Set by the mnemonic card's onGloballyPositioned. Zero means not measured yet.
    var noteHeightPx by remember { mutableStateOf(0) }
    // Set by the note card's onGloballyPositioned. Together with noteHeightPx it drives the shared
    // height below.
    var editNoteHeightPx by remember { mutableStateOf(0) }
    // 两张卡取较高的那张高度
    val cardHeightPx = maxOf(noteHeightPx, editNoteHeightPx)
    // Used to convert the measured pixel height back to dp for Modifier.height.
    val density = LocalDensity.current

    // Local copy keyed on notes: it resets whenever the caller passes a new notes value. A save
    // shows up at once in the preview without waiting for that round trip. Null becomes an empty
    // string, so the blank checks below cover both.
    val notesInput = remember(notes) { mutableStateOf(notes ?: "") }
    // Not keyed, so the sheet's open state survives changes to notes.
    val editNoteSheetVisible = remember { mutableStateOf(false) }


    // Both cards start at a minimum of 110dp until measured. After that, each is forced to the
    // larger measured height so they line up. onGloballyPositioned comes before padding, so the
    // measured size includes the 12dp padding.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // 左：助记（与笔记等高）
        Column(
            modifier = Modifier
                .weight(1f)
                .then(
                    if (cardHeightPx > 0) Modifier.height(with(density) { cardHeightPx.toDp() })
                    else Modifier.heightIn(min = 110.dp)
                )
                .clipRoundedCornersWith(12f)
                .background(backgroundColor)
                .onGloballyPositioned { coords ->
                    noteHeightPx = coords.size.height
                }
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionHeader(
                icon = Resources.lightbulb_quote,
                title = "助记",
                fontFamily = chineseFont,
                titleColor = accentColor
            )
            spacer(6f)
            Text(
                text = mnemonic?.text ?: "暂无助记",
                color = WordDetailStyles.mutedColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont, // 使用正文字体
                lineHeight = 20.sp,
            )
        }

        // 右：笔记卡片，点击打开编辑面板
        Column(
            modifier = Modifier
                .weight(1f)
                .then(
                    if (cardHeightPx > 0) Modifier.height(with(density) { cardHeightPx.toDp() })
                    else Modifier.heightIn(min = 110.dp)
                )
                .clipRoundedCornersWith(12f)
                .background(backgroundColor)
                .onGloballyPositioned { coords ->
                    editNoteHeightPx = coords.size.height
                }
                .clickable(RoundedCornerShape(0.dp)) { editNoteSheetVisible.value = true }
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionHeader(
                icon = Resources.wordBook,
                title = "笔记",
                fontFamily = chineseFont,
                titleColor = accentColor
            )
            Spacer(modifier = Modifier.height(6.dp))

            // 预览：超过 68 字则截断并加 "..."，末尾附字数
            val noteText =
                if (notesInput.value.isBlank()) "点击添加笔记..."
                else {
                    // The preview cuts at 68 chars, but the count uses the full length. A 100-char
                    // note shows its first 68 chars, "...", then " (100字)".
                    val preview =
                        if (notesInput.value.length > 68) notesInput.value.take(68) + "..."
                        else notesInput.value
                    "$preview (${notesInput.value.length}字)"
                }
            // maxLines = 3 with ellipsis still applies on top of the 68-char cut, so a long
            // preview may end early.
            Text(
                text = noteText,
                color = WordDetailStyles.mutedColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = if (notesInput.value.isBlank()) FontStyle.Italic else FontStyle.Normal,
                fontFamily = chineseFont,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )

        }
        // The sheet exists only while visible. Closing it drops all of its remembered state.
        if (editNoteSheetVisible.value) {
            // Seeded from notesInput when the sheet opens. Because remember sits inside the if,
            // each opening starts from the saved text, and dismissing without saving discards the
            // draft.
            val editingNote = remember { mutableStateOf(notesInput.value) }
            AppBottomSlideDialog(
                onDismiss = { editNoteSheetVisible.value = false },
                containerColor = backgroundColor.copy(alpha = 1f),
                scrimColor = AppColors.scrim.copy(alpha = 0.4f),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                handleWidth = 40.dp,
                handleTopPadding = 0.dp,
                handleHeight = 4.dp,
                minContentHeight = 96.dp,
                contentPadding = 28.dp
            ) {
                Text(
                    text = "编辑笔记",
                    color = noteEditorColor,
                    fontSize = 20.sp,
                    fontFamily = chineseFont,
                )
                // The editor caps input at 500 chars. The preview's 68-char cut is separate from
                // this limit.
                NoteTextField(
                    value = editingNote.value,
                    onValueChange = { editingNote.value = it },
                    placeholder = "编辑笔记...",
                    fontFamily = chineseFont,
                    textColor = cs.textColor,
                    cursorColor = accentColor,
                    placeholderColor = cs.accentColor,
                    maxLength = 500
                )
                Text(
                    text = "保存",
                    color = accentColor,
                    fontFamily = chineseFont,
                    modifier = Modifier
                        .background(borderColor)
                        .clickable(RoundedCornerShape(0.dp)) {
                            // Update the local copy before dispatching, so the card shows the new
                            // text even if the caller's notes update arrives later.
                            notesInput.value = editingNote.value
                            // Sends the draft as-is. A blank draft is allowed and makes the card
                            // show the placeholder again.
                            onAction(WordDetailAction.EditNotes(editingNote.value))
                            // Closing last ends the draft's lifetime only after both the local
                            // copy and the action have taken its value.
                            editNoteSheetVisible.value = false
                        }
                )
            }
        }


    }
}
