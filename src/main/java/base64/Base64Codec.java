package base64;

import kotlin.io.encoding.Base64$PaddingOption;

/**
 * Base64 编解码器，用于编码和解码 Base64 格式的字符串。
 *
 * @property isUrlSafe 是否使用 URL 安全的 Base64 编码。
 * @property isMimeMode 是否使用 MIME 模式的 Base64 编码。
 * @property lineBreakLength MIME 模式下每行的最大长度。
 * @property paddingOption 填充选项。
 */
public final class Base64Codec extends AdsRuntimeConfig {
  /**
   * All four settings go unchanged to the superclass, which holds the codec configuration.
   */
  public Base64Codec(
      boolean isUrlSafe, boolean isMimeMode, int lineBreakLength, Base64$PaddingOption paddingOption) {
    super(isUrlSafe, isMimeMode, lineBreakLength, paddingOption);
  }
}
