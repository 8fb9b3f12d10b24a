/*
 * Reports true only while the shared boolean flag is set and the continuation is still active.
 */
package braneno.app.ui.feature_word_detail

import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

class ActiveFlagCheck(
    private val flag: Ref.BooleanRef,
    private val job: CancellableContinuation<*>
) : () -> Boolean {
    override fun invoke(): Boolean = flag.element && job.isActive
}
