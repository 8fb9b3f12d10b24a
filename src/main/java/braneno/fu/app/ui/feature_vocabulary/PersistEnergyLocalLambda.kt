@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package braneno.fu.app.ui.feature_vocabulary

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import braneno.app.data.local.db.dao.UserProfileDao

/**
 * Writes the energy value and the current epoch-millisecond timestamp to the local profile row.
 */
@OptIn(ExperimentalTime::class)
internal class PersistEnergyLocalLambda(
    private val viewModel: VocabularyViewModel,
    private val userId: String,
    private val normalizedEnergy: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Any?>, Any?> {
    private var label: Int = 0

    override fun invoke(coroutineScope: CoroutineScope?, continuation: Continuation<Any?>): Any? {
        // Every invocation goes through create, so each run starts at label 0 with the captured
        // userId and energy.
        return (create(coroutineScope, continuation) as PersistEnergyLocalLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val userProfileDao: UserProfileDao = viewModel.userProfileDao
                // The timestamp is taken once, before the suspension, so it marks the start of the
                // write.
                val updatedAt = Clock.System.now().toEpochMilliseconds()
                label = 1
                // This lambda is resumed with label 1 once the update completes.
                val updateStep: suspend () -> Unit = {
                    userProfileDao.updateEnergy(userId, normalizedEnergy, updatedAt)
                }
                if (updateStep.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Errors from updateEnergy are rethrown here into the calling scope.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope argument is not kept; only the constructor values carry over.
        return PersistEnergyLocalLambda(viewModel, userId, normalizedEnergy, completion as Continuation<Any?>)
    }
}
