/*
 * Serializable triple of a wrong usage, its correct form and an explanation; no field has a
 * default.
 */
package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CommonMistake(
    val wrong: String,        // 错误用法
    val correct: String,      // 正确用法
    val explanation: String   // 解释
)
