// Stand-in for the bririvan SDK's AdRequester, its RTB client: an ad slot's impression, and a bid
// request that the stand-in answers itself, a moment later off the main thread, with one plain ad:
// an "AD" image for a display slot, a rewarded "video" for a video slot (its creative already in
// the SDK's video cache, as a preload leaves it), priced at 100 cents, with no trackers or links.
package com.bririvan.sdk.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.util.CacheFileStore;
import com.bririvan.sdk.util.HashUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdRequester {
    private static final AdRequester INSTANCE = new AdRequester();
    private static final ExecutorService network = Executors.newSingleThreadExecutor();
    public static final long PRICE = 100;

    public static AdRequester getInstance() {
        return INSTANCE;
    }

    public DMAdsApi.RTBAdsRequest.Impression buildImpression(String adZoneId) {
        return new DMAdsApi.RTBAdsRequest.Impression(adZoneId, false, false);
    }

    /** A video slot: its ad plays in the given orientation. */
    public DMAdsApi.RTBAdsRequest.Impression buildImpression(String adZoneId, boolean vertical) {
        return new DMAdsApi.RTBAdsRequest.Impression(adZoneId, true, vertical);
    }

    public void request(Context context, DMAdsApi.RTBAdsRequest.Impression impression, String requestId, AdLoadCallback callback) {
        network.execute(() -> {
            try {
                callback.onSuccess(Collections.singletonList(plainAd(context, impression)), 0);
            } catch (Throwable t) {
                callback.onFailed(-1, "request failed: " + t);
            }
        });
    }

    private static DMAdsApi.RTBAdsResponseInfo.Seat.Ad plainAd(Context context, DMAdsApi.RTBAdsRequest.Impression impression) throws Exception {
        DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = new DMAdsApi.RTBAdsResponseInfo.Seat.Ad();
        DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = new DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material();
        ad.material = material;
        ad.bidPrice = PRICE;
        ad.adSource = "AD";
        material.title = "AD";
        material.description = "A plain ad";
        String image = "data:image/png;base64," + Base64.encodeToString(png(), Base64.NO_WRAP);
        material.iconUrl = image;
        material.imgUrls.add(image);
        material.width = 720;
        material.height = 1280;
        if (impression.video) {
            ad.creativeType = DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video;
            material.videoUrl = "https://ads.invalid/plain/" + impression.adZoneId + ".mp4";
            material.videoDuration = 15;
            File video = new File(CacheFileStore.getVideoDir(context), HashUtil.md5(material.videoUrl));
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(png());
            }
        }
        return ad;
    }

    /** The plain creative: the word AD on grey. */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
        canvas.drawText("AD", 20, 70, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
