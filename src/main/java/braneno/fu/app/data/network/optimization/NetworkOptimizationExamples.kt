/*
 * Exercises RequestDeduplicationManager in three steps: two concurrent calls under one key, a
 * batch of three keyed requests, then one more keyed call. Everything runs inside a single
 * coroutineScope, so the function returns only after every child finishes.
 */
package braneno.fu.app.data.network.optimization

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class NetworkOptimizationExamples {

    suspend fun singleScenarioLevelManagerExample() {

    }

    suspend fun dailyExerciseExample() {
    }

    suspend fun scenariolevelmanagerexample() {
    }

    private val dedupManager = RequestDeduplicationManager()

    suspend fun deduplicationExample() {
        coroutineScope {
            // Both async blocks use the key word_123, and the second lambda's text says it will
            // not print.
            val word1 = async {
                dedupManager.executeWithDedup("word_123") {
                    delay(100)
                    println("已从DB获取单词 123")
                }
            }

            val word2 = async {
                dedupManager.executeWithDedup("word_123") {
                    println("此不会打印")
                }
            }

            word1.await()
            word2.await()

            // Each empty lambda returns Unit, which satisfies the Any result type that the batch
            // call requires.
            val requests = mapOf<String, suspend () -> Any>(
                "g1" to { },
                "g2" to { },
                "g3" to { },
            )
            dedupManager.executeBatchWithDedup(requests)

            dedupManager.executeWithDedup("high_priority_req") {
                println("高优先级请求执行")
            }
        }
    }
}
