/*
 * A function object whose behavior is chosen by kind. Kinds 0 to 4 cast the argument to the
 * expected type and return Unit, so a wrong type throws ClassCastException. Any other kind returns
 * whether the String argument is non-blank.
 */
package braneno.ads.app.platform

class PlatformCallback(private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                value as Boolean
                Unit
            }
            1 -> {
                value as PageShareRequest
                Unit
            }
            2 -> {
                value as String
                Unit
            }
            3 -> {
                value as String
                Unit
            }
            4 -> {
                // Null passes this cast, unlike the casts for kinds 0 to 3.
                value as PickedImage?
                Unit
            }
            // Accepts only non-blank text.
            else -> !(value as String).isBlank()
        }
    }
}
