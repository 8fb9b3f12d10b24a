/*
 * Adapts a message-only callback to the two-argument result signature, discarding the boolean
 * flag.
 */
package braneno.app.ui.feature_profile

/** 忽略状态标志，仅转发消息。 */
internal class MessageForwarder(
    private val onMessage: (String) -> Unit
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        onMessage(message)
    }
}
