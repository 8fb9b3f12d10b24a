package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 通用的 API 响应封装类。
 *
 * [T] data 字段的真实数据类型
 * @param code 状态码（1000 或 0 表示成功）
 * @param message 错误信息或提示消息
 * @param data 具体的业务数据对象，使用范型 T
 */
@Serializable
data class ApiResponse<T>(
    val code: Int = 1000,
    val message: String? = null,
    val data: T? = null
) {
    /**
     * 是否成功：code 为 1000 或 0
     */
    val isSuccess: Boolean get() = code == 1000 || code == 0
}
