// Stand-in base of the ad SDK's ads: loads at once on the main thread (an empty slot id fails), serves a
// plain ad record titled "AD" as the SDK parses a bid, or shows a plain view with the word "AD" whose clicks
// it reports.
package cn.evvitra.ad.inland.core.config;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;

public abstract class EvvitraPlainAd {
    public static final double PRICE = 100d;
    protected final Context context;
    protected final EvvitraSlotConfig slotConfig;
    protected boolean destroyed;
    protected double winPrice = -1;

    protected EvvitraPlainAd(Context context, EvvitraSlotConfig slotConfig) {
        this.context = context;
        this.slotConfig = slotConfig;
    }

    public void loadAd() {
        HttpRequestUtil.mainHandler.post(() -> {
            if (destroyed) return;
            String slotID = slotConfig == null ? null : slotConfig.getSlotID();
            if (slotID == null || slotID.isEmpty()) {
                onLoadFailure(new EvvitraAdError("40001", "slot id is empty"));
            } else {
                onLoaded(PRICE);
            }
        });
    }

    protected abstract void onLoadFailure(EvvitraAdError error);

    /** Reports the load with its price, then renders. */
    protected abstract void onLoaded(double price);

    /** The ad served: a bid at PRICE for the slot's size, with no image, links or trackers. */
    protected EvvitraCustomParseAdData parsedAd() {
        EvvitraCustomParseAdData ad = new EvvitraCustomParseAdData();
        ad.bidBean = new EvvitraCustomAdData.SeatbidBean.BidBean();
        ad.title = "AD";
        ad.bidPrice = (long) PRICE;
        ad.width = (int) slotConfig.getWidth();
        ad.height = (int) slotConfig.getHeight();
        ad.setSlotID(slotConfig.getSlotID());
        return ad;
    }

    public static TextView plainView(Context context, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    public void notifyWinPrice(double price, EvvitraBidderSource source) {
        winPrice = price;
    }

    public void destroy() {
        destroyed = true;
    }
}
