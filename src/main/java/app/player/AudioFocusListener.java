/*
 * Turns Android audio focus changes into calls on the wrapped AvatarUploadResponse. Each known
 * change sets a numbered focus state. Three of the four known changes also post message 33 to the
 * handler of its AffixTag, with arg1 set to 0, 1 or -1 to tell them apart. When that AffixTag is
 * null, only the state changes.
 */
package app.player;

import android.media.AudioManager;

import util.HandlerMessage;
import util.HandlerWrapper;
import util.PlayerUtil;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AvatarUploadResponse focusManager;

    public AudioFocusListener(AvatarUploadResponse avatarUploadResponse) {
        this.focusManager = avatarUploadResponse;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        AvatarUploadResponse avatarUploadResponse = this.focusManager;

        // -3 (loss with ducking allowed) and -2 (transient loss) share this branch; only -2 posts
        // a message, while -3 just sets state 4.
        if (i == -3 || i == -2) {
            if (i == -2) {
                AffixTag sharedWordPositionStore = avatarUploadResponse.sharedWordPositionStore;
                if (sharedWordPositionStore != null) {
                    HandlerWrapper handlerWrapper = sharedWordPositionStore.handler;
                    HandlerMessage handlerMessage = HandlerWrapper.newMessage();
                    handlerMessage.message = handlerWrapper.handler.obtainMessage(33, 0, 0);
                    handlerMessage.sendToTarget();
                }
                avatarUploadResponse.setFocusState(3);
                return;
            }
            avatarUploadResponse.setFocusState(4);
        } else if (i != -1) {
            // Any value other than 1 (gain) and the three losses is only logged and leaves the
            // state as it was.
            if (i != 1) {
                PlayerUtil.log("AudioFocusManager", "Unknown focus change type: " + i);
            } else {
                // On gain the state is set before the message is posted, the reverse of the order
                // in the loss branches.
                avatarUploadResponse.setFocusState(2);

                AffixTag sharedWordPositionStore = avatarUploadResponse.sharedWordPositionStore;
                if (sharedWordPositionStore != null) {
                    HandlerWrapper handlerWrapper = sharedWordPositionStore.handler;
                    HandlerMessage handlerMessage = HandlerWrapper.newMessage();
                    handlerMessage.message = handlerWrapper.handler.obtainMessage(33, 1, 0);
                    handlerMessage.sendToTarget();
                }
            }
        } else {
            // -1 is a permanent loss: the message is posted first, then focus is abandoned and the
            // state is set to 1.
            AffixTag sharedWordPositionStore = avatarUploadResponse.sharedWordPositionStore;
            if (sharedWordPositionStore != null) {
                HandlerWrapper handlerWrapper = sharedWordPositionStore.handler;
                HandlerMessage handlerMessage = HandlerWrapper.newMessage();
                handlerMessage.message = handlerWrapper.handler.obtainMessage(33, -1, 0);
                handlerMessage.sendToTarget();
            }

            avatarUploadResponse.abandonFocus();

            avatarUploadResponse.setFocusState(1);
        }

    }
}
