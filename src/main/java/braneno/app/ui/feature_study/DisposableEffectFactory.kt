package braneno.app.ui.feature_study

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import braneno.ads.app.platform.WordSoundPlayer

// 离开界面时释放发音播放器
internal fun releaseSoundPlayerOnDispose(player: WordSoundPlayer): DisposableEffectScope.() -> DisposableEffectResult = {
    onDispose { player.release() }
}
