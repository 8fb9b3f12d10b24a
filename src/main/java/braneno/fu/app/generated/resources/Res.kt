/*
 * Reads resource bytes or a resource URI through the Compose resources library, always under one
 * fixed path prefix; drawable and font are empty objects that other files extend with properties.
 */
package braneno.fu.app.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

private const val MD: String = "composeResources/braneno.composeapp.generated.resources/"

@OptIn(InternalResourceApi::class)
object Res {
    suspend fun readBytes(path: String): ByteArray = readResourceBytes(MD + path)

    fun getUri(path: String): String = getResourceUri(MD + path)

    object drawable

    object font
}
