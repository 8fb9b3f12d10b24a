package validation

import app.model.UsernameValidationResult

private val allowedNicknameChars = Regex("[\\u4e00-\\u9fa5A-Za-z0-9_\\-·]+")

/**
 * Trims the name and checks it: 2 to 20 characters of Chinese, letters, digits, _, - and ·.
 */
fun validateNickname(raw: String): UsernameValidationResult {
    val normalized = raw.trim()
    val error = when {
        normalized.isEmpty() -> "用户名不能为空"
        // Length counts UTF-16 units; every allowed character, "·" included, is one unit.
        normalized.length !in 2..20 -> "用户名长度需为 2-20 个字符"
        !allowedNicknameChars.matches(normalized) -> "用户名仅支持中文、字母、数字、_、-、·"
        else -> null
    }
    // The trimmed name comes back even with an error; a null error means valid.
    return UsernameValidationResult(normalized, error)
}
