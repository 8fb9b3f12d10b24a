/*
 * Background task that loads the image of a native ad MediaView; on an exception it logs the
 * error, posts a callback to the main handler and queues an error task with the exception message
 * on the single executor.
 */
package app.media;

import app.ad.nativead.TaskRunnable;

import com.zeus.gmc.sdk.mobileads.columbus.ad.MediaView;

import db.AdLogger;

import fa.BaseTask;

import i0.MediaErrorTask;

import j8.MainHandlerHolder;

import app.util.AppExecutors;

public final class MediaDownloadTask extends BaseTask {

    public final MediaView mediaView;

    public MediaDownloadTask(MediaView mediaView) {
        super("Columbus-MediaView", "download image", 1);
        this.mediaView = mediaView;
    }

    @Override
    public final void runTask() {
        MediaView mediaView = this.mediaView;
        try {
            mediaView.a.b();
            throw null;
        } catch (Exception e) {
            AdLogger.logError("Columbus-MediaView", "download native image exception: ", e);
            MainHandlerHolder.mainHandler.post(new TaskRunnable(mediaView, 22));
            // The message may be null and is passed on unchanged.
            String exceptionMessage = e.getMessage();
            AppExecutors.singleExecutor.execute(new MediaErrorTask(mediaView, exceptionMessage, 1));
        }
    }
}
