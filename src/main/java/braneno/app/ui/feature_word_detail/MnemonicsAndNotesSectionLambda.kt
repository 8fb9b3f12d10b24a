/*
 * Draws an editable notes panel: a header row, a fixed-height text field bound to the notes state,
 * and a character count under it. The header holds an optional left button, a centered icon with
 * the notes title, and a right button. Each button's click handler is built from the shared
 * noteText, notes and isEditing states together with onNoteChange. Because the body reads
 * noteText.value and notes.value during composition, any change to them, whether from typing or
 * from a handler, recomposes the panel. invoke is the entry point: the caller passes its Composer
 * and change flags, and the stored body runs with them.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import resources.DrawableResources

class MnemonicsAndNotesSectionLambda(
    private val backgroundColor: Color,
    private val textColor: Color,
    private val cursorColor: Color,
    private val iconTint: Color,
    private val noteText: MutableState<String>,
    private val isEditing: MutableState<Boolean>,
    private val notes: MutableState<String>,
    private val fontFamily: FontFamily,
    private val onNoteChange: Function1<*, *>,
    private val menu: TextTones
) : Function2<Any?, Any?, Any> {

    /**
     * The lambda is created once per instance, and the state values are read each time it runs, so
     * the panel always shows the caller's current note text.
     */
    private val body: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left button appears only when noteText has at least one non-whitespace
                // character. An empty or blank value such as "  " shows the spacer instead.
                if (!noteText.value.isBlank()) {
                    TextButton(
                        onClick = remember(noteText, onNoteChange) {
                            androidx.compose.foundation.lazy.j_2(14, onNoteChange, noteText, isEditing)
                        },
                        contentPadding = PaddingValues(8.dp, 4.dp)
                    ) {
                        LabelContent(fontFamily, 1).invoke(this, currentComposer, 0)
                    }
                } else {
                    // This keeps three children in the SpaceBetween row so the icon and title stay
                    // centered. Without it, the title would move to the left edge whenever the
                    // left button is absent.
                    Spacer(modifier = Modifier.width(52.dp))
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(DrawableResources.noteIcon.value),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = iconTint
                    )
                    Text(
                        text = "笔记",
                        color = textColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = fontFamily
                    )
                }
                // Unlike the left button, this one is always shown, and its handler also receives
                // the notes state.
                TextButton(
                    onClick = remember(noteText, onNoteChange) {
                        NoteEditAction(onNoteChange, notes, noteText, isEditing)
                    },
                    contentPadding = PaddingValues(8.dp, 4.dp)
                ) {
                    androidx.compose.foundation.contextmenu.i_2(10, menu, fontFamily)
                        .invoke(this, currentComposer, 0)
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Equal min and max pin the field at 200dp tall. The tinted background is applied
            // before the padding, so it also covers the 12dp inset around the text.
            BasicTextField(
                value = notes.value,
                onValueChange = remember { StateUpdater(7, notes) },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 200.dp, max = 200.dp)
                    .background(textColor.copy(alpha = 0.04f), RoundedCornerShape(10.dp))
                    .padding(12.dp),
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily = fontFamily,
                    lineHeight = 24.sp
                ),
                cursorBrush = SolidColor(cursorColor),
                decorationBox = { innerTextField ->
                    androidx.compose.material3.carousel.a_2(5, menu, fontFamily, notes)
                        .invoke(innerTextField, currentComposer, 0)
                }
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Counts the string's UTF-16 chars, so "word" shows "4 字" and a single emoji can count
            // as 2.
            Text(
                text = "${notes.value.length} 字",
                modifier = Modifier.align(Alignment.End),
                color = textColor.copy(alpha = 0.4f),
                fontSize = 12.sp,
                fontFamily = fontFamily
            )
        }
    }

    /**
     * p1 must be a Composer and p2 an Int; anything else makes the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Runs the composable body with the caller's composer and change flags.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(p1 as Composer, p2 as Int)
        // Unit satisfies the non-null Any result required by Function2<Any?, Any?, Any>.
        return Unit
    }
}
