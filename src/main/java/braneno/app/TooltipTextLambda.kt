/*
 * Provides two private Compose rows that show a small progress spinner beside a semibold message,
 * a plain text composable, and two Koin definition factories that build named key-value stores.
 * Both factories look up SettingsFactory in the Koin scope, but only the secure one reads its
 * context, which it passes to SharedPreferencesStore together with a suffixed name.
 */
package braneno.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import theme.ThemeColors
import braneno.fu.app.data.local.keyvalue.MmkvStore
import braneno.fu.app.data.local.keyvalue.SettingsFactory
import braneno.fu.app.data.local.keyvalue.SharedPreferencesStore

/**
 * Lays out a 20 dp spinner with a 3 dp stroke, then the message 12 dp to its right, centered
 * vertically inside 20 dp horizontal and 16 dp vertical padding.
 */
@Composable
private fun BusyOverlayRow(message: String) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 3.dp
        )
        // The color comes from the extended palette derived from the current MaterialTheme color
        // scheme, so it changes whenever that scheme changes.
        Text(
            text = message,
            color = ThemeColors.getExtendedColorE(MaterialTheme.colorScheme).secondaryText,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** 普通设置存储的 Koin 定义。 */
internal fun settingsStoreDefinition(name: String): Scope.(ParametersHolder) -> MmkvStore = {
    get<SettingsFactory>()
    MmkvStore(name)
}

/** 安全设置存储的 Koin 定义，名称追加 "_secure" 后缀。 */
internal fun secureSettingsStoreDefinition(name: String): Scope.(ParametersHolder) -> SharedPreferencesStore = {
    val factory = get<SettingsFactory>()
    SharedPreferencesStore(factory.context, name + "_secure")
}

/**
 * Renders the given string with the default Text style and no extra modifiers.
 */
@Composable
private fun TooltipText(text: String) {
    Text(text = text)
}

/**
 * Takes the message text and produces the same spinner-plus-text row as BusyOverlayRow.
 */
@Composable
private fun PageLoadingOverlayContent(message: String) {
    // Shares BusyOverlayRow's layout and colors, so visual changes must be made in both.
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 3.dp
        )
        Text(
            text = message,
            color = ThemeColors.getExtendedColorE(MaterialTheme.colorScheme).secondaryText,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
