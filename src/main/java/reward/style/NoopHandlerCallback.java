package reward.style;

import android.os.Handler;
import android.os.Message;

/**
 * Returns false, so the Handler still passes every message on to its own handleMessage.
 */
public final class NoopHandlerCallback implements Handler.Callback {
  @Override
  public final boolean handleMessage(Message message) {
    return false;
  }
}
