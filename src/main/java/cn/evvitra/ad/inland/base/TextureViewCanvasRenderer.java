/*
 * Animates falling sprites on a TextureView from a thread of its own. The surface callbacks
 * publish the SurfaceTexture and view size under a shared lock. run waits on that lock until a
 * texture exists, then drawLoop lays out two sprites per spriteCount, moves them down each frame
 * and draws them with bitmaps from getScaledBitmap. When a frame draws nothing, drawing ends, the
 * listener is told startRain and the Surface is released.
 */
package cn.evvitra.ad.inland.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TextureViewCanvasRenderer extends Thread implements TextureView.SurfaceTextureListener {
    public SurfaceTexture surfaceTexture;
    /**
     * Monitor that guards surfaceTexture; run waits on it until onSurfaceTextureAvailable
     * publishes a texture.
     */
    public final Object lock = new Object();

    /**
     * Volatile so every thread reads its latest value; drawLoop sets it when a frame draws
     * nothing, which ends both drawing loops.
     */
    public volatile boolean stopped;
    public Resources resources;
    public RedPacketListener listener;
    public Paint paint;

    /**
     * Bitmaps by sprite index, held weakly so they can be reclaimed; getScaledBitmap rebuilds any
     * entry whose referent has been cleared.
     */
    public ConcurrentHashMap<Integer, WeakReference<Bitmap>> bitmapCache = new ConcurrentHashMap<>();
    public Bitmap bitmap;

    public int viewWidth, viewHeight;

    /**
     * Static, so every renderer shares it; drawLoop sets it to 6/325 of the bitmap height, so a
     * 325 px bitmap gives 6.
     */
    public static int speed = 10;
    public int spriteCount;
    public CopyOnWriteArrayList<PositionState> sprites = new CopyOnWriteArrayList<>();
    public Random random = new Random();

    /**
     * Returns null when there is no cache or base bitmap, or when building fails after the error
     * is reported.
     */
    public final Bitmap getScaledBitmap(int index) {
        Bitmap scaledBitmap = null;
        try {
            if (bitmapCache == null || bitmap == null) {
                return scaledBitmap;
            }

            if (bitmapCache.containsKey(index)) {
                if (bitmapCache.get(index).get() != null) {
                    return bitmapCache.get(index).get();
                }
            }

            // Indexes 0 to 4 give the base bitmap at 100%, 90%, 80%, 70% and 60%, truncated to
            // int, so a 200x100 bitmap at index 2 becomes 160x80; any other index is decoded as a
            // drawable resource id.
            switch (index) {
                case 0:
                    scaledBitmap = bitmap;
                    break;
                case 1:
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.9), (int) (bitmap.getHeight() * 0.9), true);
                    break;
                case 2:
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.8), (int) (bitmap.getHeight() * 0.8), true);
                    break;
                case 3:
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.7), (int) (bitmap.getHeight() * 0.7), true);
                    break;
                case 4:
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.6), (int) (bitmap.getHeight() * 0.6), true);
                    break;
                default:
                    scaledBitmap = BitmapFactory.decodeResource(resources, index);
                    break;
            }

            // A null result from a failed decode is cached too, but its referent reads as null, so
            // the next call tries again.
            bitmapCache.put(index, new WeakReference<>(scaledBitmap));
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }

        return scaledBitmap;
    }

    /**
     * spriteCount is fixed at 35, and drawLoop adds two sprites per count, making 70.
     */
    public TextureViewCanvasRenderer(Resources res, Bitmap scaled) {
        super("TextureViewCanvas Renderer");
        try {
            resources = res;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bitmap = scaled;
            spriteCount = 35;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Stores the size, then publishes the texture under lock and wakes run, which blocks in
     * lock.wait until a texture exists.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        try {
            viewWidth = width;
            viewHeight = height;
            synchronized (lock) {
                surfaceTexture = st;
                lock.notify();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Clears the texture under lock so drawLoop won't wrap it in a new Surface; returning true
     * lets the TextureView release the SurfaceTexture.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        try {
            synchronized (lock) {
                surfaceTexture = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }

        return true;
    }

    /**
     * Sprites already laid out keep their positions; the new height changes the visibility bound
     * in later frames, and both values feed the next layout.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {

    }

    @Override
    public void run() {
        try {
            // stopRain is called once, before the first wait or frame.
            if (listener != null) {
                listener.stopRain();
            }
            stopped = false;
            while (!stopped) {
                SurfaceTexture st;
                synchronized (lock) {
                    st = null;
                    // Loops so spurious wakeups are harmless; an interrupt is rethrown, caught
                    // below and reported, which ends the thread.
                    while (!stopped && (st = surfaceTexture) == null) {
                        try {
                            lock.wait();
                        } catch (InterruptedException ex) {
                            throw new RuntimeException(ex);
                        }
                    }
                    if (stopped) {
                        break;
                    }
                }
                Objects.toString(st);
                // After drawLoop returns, the outer loop ends if stopped is set, otherwise it
                // waits for a texture again.
                drawLoop();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    public final void drawLoop() {
        try {
            if (bitmap == null || sprites == null) {
                return;
            }
            Surface surface;
            synchronized (lock) {
                if (surfaceTexture == null) {
                    // The surface was destroyed before the thread had a chance to run.
                    // Early bail-out.
                    return;
                }

                // Wrapped under lock so the texture can't be cleared between the null check and
                // creating the Surface.
                surface = new Surface(surfaceTexture);
            }
            int negSpriteHeight = -bitmap.getHeight();
            int horizontalSpace = viewWidth - bitmap.getWidth();
            int height = viewHeight;

            sprites.clear();
            speed = (int) (bitmap.getHeight() * 6 / 325f);
            // With a 1080 px wide view and a 200x325 bitmap: speed 6, horizontalSpace 880, left
            // 469, centerX 88, right 792, leftScrope 1050, initialYRandomness 46, initialY 227.
            int left = (horizontalSpace * 16 / 30); // 左边拿包
            int centerX = (horizontalSpace * 3 / 30); // 中间
            int right = (horizontalSpace * 27 / 30); // 右边
            int leftScrope = (viewWidth - bitmap.getWidth() * 35 / 230); // 左边飞舞范围

            // Jitter bound, zero when there is less than three bitmap widths of space; the first
            // three sprites get none because offsetX stays 0 until i reaches 3.
            int initialYRandomness = Math.max(0, (horizontalSpace - (bitmap.getWidth() * 3)) / 6);

            int initialY = (bitmap.getHeight() * 7 / 10);

            int offsetX = 0;
            for (int i = 0; i < spriteCount; i++) {
                if (i >= 3) {
                    offsetX = random.nextInt(2 * initialYRandomness + 1) - initialYRandomness;
                }

                // Drops by 10 to 359 each time and carries over, so each pair starts further above
                // the view than the one before.
                initialY -= (random.nextInt(350) + 10);

                PositionState state;
                // i % 3 picks the column: 0 is left, 1 is right, 2 is centerX shifted down by
                // height/9; the same offsetX jitters both coordinates.
                int i3 = i % 3;
                if (i3 == 1) {
                    state = new PositionState(right + offsetX, initialY - (height * i / 10) + offsetX);
                } else if (i3 == 2) {
                    state = new PositionState(centerX + offsetX, initialY - (height * i / 10) + height / 9 + offsetX);
                } else {
                    state = new PositionState(left + offsetX, initialY - (height * i / 10) + offsetX);
                }
                state.index = RedPacketRibbons.indexes[(RedPacketRibbons.random.nextInt(RedPacketRibbons.indexes.length))];
                sprites.add(state);

                // 随机飘摆的彩带
                state = new PositionState((int) (leftScrope * random.nextFloat()), initialY - (height * i / 10) - random.nextInt(100));
                state.index = RedPacketRibbons.ribbonImages[(RedPacketRibbons.random.nextInt(RedPacketRibbons.ribbonImages.length))];
                // step 12 marks the ribbon, which adds a further 31% of stepPixel each frame, so
                // it falls faster than the sprite placed with it.
                state.step = 12;
                sprites.add(state);
            }

            long lastTime = 0;
            while (!stopped) {
                final long startNano = System.nanoTime();

                Canvas canvas = null;
                try {
                    // A null dirty rect locks the whole surface; a failed or null lock ends the
                    // animation.
                    canvas = surface.lockCanvas(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (canvas == null) {
                    break;
                }
                try {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                    final long startTime = System.nanoTime();
                    final int pixelsPerSecond = speed;
                    int stepPixel;
                    if (lastTime == 0) {
                        // First frame: move by the base speed
                        stepPixel = pixelsPerSecond;
                    } else {
                        // The elapsed time is in milliseconds, so stepPixel is speed per 6 ms: at
                        // speed 6, a 6 ms frame moves 6 px and a 12 ms frame moves 12 px.
                        final float seconds = (startTime - lastTime) / 1000000.0f;
                        stepPixel = Math.round(seconds * pixelsPerSecond / 6);
                    }
                    lastTime = startTime;

                    boolean anyVisible = false;
                    int count = sprites.size();
                    for (int i = 0; i < count; i++) {
                        if (stopped) {
                            break;
                        }
                        PositionState state = sprites.get(i);

                        state.offsetY = state.offsetY + stepPixel;
                        int x = state.offsetX;
                        if (state.step == 12) { // 视觉提升
                            state.offsetY += (int) (stepPixel * 0.31f);
                        }
                        // Drawn only while part of it lies in the view, with offsetY above minus
                        // the bitmap height and below viewHeight; sprites still above the top
                        // count as not visible.
                        if (state.offsetY > negSpriteHeight && state.offsetY < viewHeight) {
                            Bitmap currentSpriteBitmap = getScaledBitmap(state.index);

                            if (currentSpriteBitmap != null) {
                                canvas.drawBitmap(currentSpriteBitmap, x, state.offsetY, paint);
                                anyVisible = true;
                            }
                        }
                    }

                    // A frame with nothing drawn ends the rain even if sprites remain higher up;
                    // stopped ends this loop and run's loop, and notify wakes any thread waiting
                    // on lock.
                    if (!anyVisible) {
                        sprites.clear();
                        try {
                            synchronized (lock) {
                                stopped = true;
                                lock.notify();
                            }
                            if (listener != null) {
                                listener.startRain();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }
                } finally {
                    try {
                        // Posted even on the last frame, so the cleared transparent canvas is
                        // shown; an IllegalArgumentException ends drawing.
                        surface.unlockCanvasAndPost(canvas);
                    } catch (IllegalArgumentException e) {
                        // The surface can no longer be posted to; stop drawing
                        break;
                    }
                }

                // Aims at about 6 ms per frame: a frame that took 2 ms sleeps 4, and a slower one
                // doesn't sleep.
                long stepTimeMillis = (6 - (System.nanoTime() - startNano) / 1000000);
                if (stepTimeMillis > 0) {
                    SystemClock.sleep(stepTimeMillis); // 控制帧率
                }
            }
            // Once we've broken out of the loop, we no longer care about the Surface.
            surface.release();
            // Sprites and cached bitmaps are dropped, so the next drawLoop lays out and builds
            // them again.
            sprites.clear();
            bitmapCache.clear();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * run calls stopRain before drawing, and drawLoop calls startRain once a frame draws nothing,
     * both on the thread running them.
     */
    public interface RedPacketListener {
        void startRain();

        void stopRain();
    }
}
