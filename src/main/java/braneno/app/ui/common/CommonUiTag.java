package braneno.app.ui.common;

/**
 * The leaderboard's avatar cache: a suspending lookup of the local copy of a remote avatar.
 */
public interface CommonUiTag {
    Object getLocalModel(String cacheKey, String remoteUrl, kotlin.coroutines.Continuation<? super String> continuation);
}
