package reward.style;

import app.config.NetTask;
import app.util.AppExecutors;
import media.cache.CacheManager;

import android.graphics.Bitmap;
import android.view.View;

import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.player.ColumbusTextureView;
import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.player.ccoc2oic;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.PlaybackException;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.g0_2;
import com.zeus.gmc.sdk.mobileads.columbus.media3.smart.CacheEvent;

import java.util.concurrent.atomic.AtomicInteger;

public final class PlayerEventListener implements g0_2 {
  public final ccoc2oic player;
  public boolean buffering;
  public boolean cacheCompleted;
  public long cacheTarget;

  public PlayerEventListener(ccoc2oic player) {
    this.player = player;
    this.buffering = false;
    this.cacheCompleted = false;
    this.cacheTarget = -1L;
  }

  @Override
  public final void x(boolean isLoading) {
    long target = this.cacheTarget;
    if (target == -1L ) {
      return;
    } else if (!isLoading ) {
      ccoc2oic playerComponent = this.player;
      long loadedPosition = playerComponent.k.getBufferedPosition();
      if (loadedPosition >= target  && !this.cacheCompleted ) {
        CacheManager.getInstance(playerComponent.e_3).onCacheEvent(CacheEvent.PLAYER_CACHE_COMPLETED, null);
        this.cacheCompleted = true;
      }
    }
  }

  @Override
  public final void w(PlaybackException error) {
    ccoc2oic playerComponent = this.player;
    AtomicInteger failureCount = playerComponent.B;
    playerComponent.a = -1;
    failureCount.incrementAndGet();
    playerComponent.g();
    AppExecutors asyncExecutor = AppExecutors.singleExecutor;
    asyncExecutor.execute(new NetTask(playerComponent,error));
    error.getErrorCodeName();
  }

  @Override
  public final void s() {
    int previousState = this.player.a;
    if (previousState != 3) {
      if (previousState == 4) {
        this.player.g();
      } else {
        this.player.a = 3;
        this.player.t = false;
        this.player.g();
      }
    }
  }

  @Override
  public final void q(int state) {
    ccoc2oic playerComponent = this.player;
    AtomicInteger failureCount = playerComponent.B;
    if (state == 2) {
      this.buffering = true;
      playerComponent.a = playerComponent.k.getPlayWhenReady() ? '\u0005' : '\u0006';
      if (playerComponent.a == '\u0005') {
        if (!playerComponent.z) {
          failureCount.incrementAndGet();
          AppExecutors asyncExecutor = AppExecutors.singleExecutor;
          asyncExecutor.execute(new NetTask(playerComponent, (PlaybackException)null));  // 传入null
        }
      }

      if (playerComponent.u == null) {
        playerComponent.t();
      }

      if (playerComponent.m == null) {
        ColumbusTextureView textureView = new ColumbusTextureView(playerComponent.e_3);
        playerComponent.m = textureView;
        playerComponent.m.setBackgroundColor(0);
        playerComponent.m.setResizeMode(0);
      }

      Bitmap lastBitmap = playerComponent.getCurrentBitmap();
      if (lastBitmap != null && !lastBitmap.isRecycled()) {
        playerComponent.v.setImageBitmap(lastBitmap);
      }

      playerComponent.u.setVisibility(View.VISIBLE);
      playerComponent.g();
    }

    int targetProgress;
    if (state == 3) {
      playerComponent.a = 2;
      playerComponent.g();
      playerComponent.e();
      playerComponent.a = 3;
      playerComponent.t = false;
      playerComponent.g();
      playerComponent.b = true;
      playerComponent.q("start");
      targetProgress = (int) (playerComponent.getDuration() / 1000L);
      playerComponent.q.B(String.valueOf(targetProgress));
      View snapshotView = playerComponent.u;
      if (snapshotView != null) {
        snapshotView.setVisibility(View.INVISIBLE);
      }

      if (playerComponent.m != null) {
        playerComponent.m.setVisibility(View.VISIBLE);
      }

      if (this.buffering) {
        this.buffering = false;
        playerComponent.a = playerComponent.k.getPlayWhenReady() ? '\u0003' : '\u0004';
        if (playerComponent.u != null) {
          playerComponent.u.setVisibility(View.INVISIBLE);
        }

        if (playerComponent.m != null) {
          playerComponent.m.setVisibility(View.VISIBLE);
        }

        playerComponent.g();
      }
    }

    if (state == 4) {
      playerComponent.q("complete");
      playerComponent.a = 7;
      playerComponent.g();
      targetProgress = (int) (playerComponent.getDuration() / 1000L);
      playerComponent.q.z(String.valueOf(targetProgress));
      playerComponent.l.setKeepScreenOn(false);
      failureCount.set(0);
      playerComponent.z = true;
      playerComponent.getFreezeTimes();
    }

  }

  // 额外的空回调方法
  @Override
  public final void h(PlaybackException error) {
  }

  @Override
  public final void u(int width, int height) {
    ccoc2oic playerComponent = this.player;
    ColumbusTextureView textureView;
    if (playerComponent.C) {
      int scaledWidth = (int)((float)width * 0.8F);
      int scaledHeight = (int)((float)height * 0.8F);
      textureView = playerComponent.m;
      if (textureView.H != scaledWidth || textureView.G != scaledHeight) {
        textureView.H = scaledWidth;
        textureView.G = scaledHeight;
        textureView.requestLayout();
      }
    } else {
      textureView = playerComponent.m;
      if (textureView.H != width || textureView.G != height) {
        textureView.H = width;
        textureView.G = height;
        textureView.requestLayout();
      }
    }
  }
}
