/*
 * Runs off the main thread after an ad click. Type 0, which the click listener queues, runs inside
 * a try that logs any exception instead of letting it propagate. Other types look at the ad cache
 * list, and only when the cache map is enabled.
 */
package app.ad.nativead;

import java.util.Iterator;
import java.util.List;

import ad.cache.AdCacheManager;
import db.AdLogger;
import app.task.JumpTask;

public final class ClickActionTask extends JumpTask {

  public final int actionType;

  public ClickActionTask(String paramString1, String paramString2, int paramInt) {
    // The superclass always receives 1 as its third argument; paramInt only selects the action.
    super(paramString1, paramString2, 1);
    this.actionType = paramInt;
  }

  @Override
  public final void runTask() {
    switch (actionType){
      case 0:{
        try {
          throw null;
        } catch (Exception exception) {
          AdLogger.error("BaseNativeAd", "handleClickAction e : ", exception);
          return;
        }
      }

      default:{
        if (AdCacheManager.getInstance().cacheMapEnabled) {
          List list = AdCacheManager.getInstance().getCacheList();
          if (list != null && !list.isEmpty()) {
            Iterator iterator = list.iterator();
            if (iterator.hasNext()) {
              iterator.next().getClass();
              throw new ClassCastException();
            }
          }
        }
        return;
      }
    }

  }
}
