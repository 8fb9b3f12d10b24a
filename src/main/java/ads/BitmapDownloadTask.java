/*
 * Downloads an image over HTTP on a background thread and shows it in an ImageView when done. The
 * constructor keeps the view only through a soft reference. doInBackground fetches and decodes the
 * bitmap. onPostExecute, which AsyncTask runs on the main thread afterwards, sets the bitmap on
 * the view if both the bitmap and the view are still present.
 */
package ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BitmapDownloadTask extends AsyncTask {

    /**
     * A soft reference lets a pending download avoid holding the view in memory, so it may already
     * be cleared when the result arrives.
     */
    public final SoftReference imageRef;
    public final int type;

    public BitmapDownloadTask(ImageView imageView, int type) {
        this.type = type;
        if (type == 0x0) {
            this.imageRef = new SoftReference(imageView);
        } else {
            this.imageRef = new SoftReference(imageView);
        }
    }

    @Override
    public final Object doInBackground(Object[] urls) {
        Bitmap bitmap = null;
        if (type == 0x0) {
            // Only the first element is used. The argument array must really be a String[], or
            // this cast throws outside the try block.
            String imageUrl = ((String[]) urls)[0];
            if (imageUrl != null) {
                try {
                    HttpURLConnection url = (HttpURLConnection) new URL(imageUrl).openConnection();
                    url.setRequestMethod("GET");
                    url.connect();
                    // Only status 200 is decoded, so any other status returns null. decodeStream
                    // also yields null for data that is not an image.
                    if (url.getResponseCode() == 200) {
                        bitmap = BitmapFactory.decodeStream(url.getInputStream());
                    }

                } catch (Throwable ignored) {
                    // Network, parse and decode errors are printed and swallowed, so the caller
                    // gets a null result instead of an exception.
                    ignored.printStackTrace();
                }
            }
            return bitmap;
        } else {
            String imageUrl = ((String[]) urls)[0];
            if (imageUrl != null) {
                try {
                    HttpURLConnection url = (HttpURLConnection) new URL(imageUrl).openConnection();
                    url.setRequestMethod("GET");
                    url.connect();
                    if (url.getResponseCode() == 200) {
                        bitmap = BitmapFactory.decodeStream(url.getInputStream());
                    }

                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
            return bitmap;
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        if (type == 0x0) {
            super.onPostExecute(o = (Bitmap) o);
            // The reference is checked again because it may have been cleared during the download.
            // A null bitmap leaves the view's current image in place.
            if (o != null && this.imageRef.get() != null) {
                ((ImageView) this.imageRef.get()).setImageBitmap((Bitmap) o);
            }
        } else {
            super.onPostExecute(o = (Bitmap) o);
            if (o != null && this.imageRef.get() != null) {
                ((ImageView) this.imageRef.get()).setImageBitmap((Bitmap) o);
            }
        }
    }

}
