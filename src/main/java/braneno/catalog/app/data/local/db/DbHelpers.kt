/*
 * Small standalone helpers with no shared state. The Compose helpers turn a Float into dp and
 * either emit a vertical Spacer or attach a rounded-corner clip, border or background to a
 * Modifier. The remaining helpers build a Ktor request with its URL set, look up a Long-keyed map,
 * put a Room TableInfo column into a map, and convert a Java Class to a KClass after checking two
 * arguments for null.
 */
package braneno.catalog.app.data.local.db

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.room.util.TableInfo
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Emits a Spacer whose height is dp, then returns sp as a TextUnit, so one call gives both a gap
 * and a text size; for example dp = 8f and sp = 14 places an 8.dp gap and returns 14.sp.
 */
@Composable
fun spacerSp(dp: Float, size: Modifier.Companion, sp: Int): TextUnit {
    Spacer(size.height(dp.dp))
    return sp.sp
}

@Composable
fun spacer(dp: Float, size: Modifier.Companion) {
    Spacer(size.height(dp.dp))
}

fun clipRoundedCorners(rounded: Float, size: Modifier.Companion): Modifier =
    size.clip(RoundedCornerShape(rounded.dp))

fun roundedBorder(rounded: Float, size: Modifier, width: Dp, color: Color): Modifier =
    size.border(width, color, RoundedCornerShape(rounded.dp))

fun roundedBackground(rounded: Float, size: Modifier, color: Color): Modifier =
    size.background(color, RoundedCornerShape(rounded.dp))

/**
 * Same result as clipRoundedCorners, but it accepts any Modifier chain rather than only
 * Modifier.Companion, and the arguments come in the other order.
 */
fun clipRoundedCornersWith(size: Modifier, rounded: Float): Modifier =
    size.clip(RoundedCornerShape(rounded.dp))

fun buildUrlRequest(urlString: String): HttpRequestBuilder =
    HttpRequestBuilder().apply { url(urlString) }

fun getByLongKey(map: Map<Long, *>, key: Long): Any? = map[key]

/**
 * Adds the column under name, replacing any entry already there; the set it returns is created
 * fresh and is not tied to map.
 */
fun putColumn(map: LinkedHashMap<String, TableInfo.Column>, name: String, column: TableInfo.Column): LinkedHashSet<String> {
    map[name] = column
    return LinkedHashSet()
}

/**
 * checkNotNullParameter throws, with scopeName or holderName in the message, when scope or holder
 * is null; the class is converted only after both checks pass.
 */
fun kClassOf(scope: Scope?, scopeName: String, holder: ParametersHolder?, holderName: String, clazz: java.lang.Class<*>): KClass<*> {
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(holder, holderName)
    return clazz.kotlin
}
