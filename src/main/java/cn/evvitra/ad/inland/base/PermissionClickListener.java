/*
 * Click handler that opens the app's permissions page in the SDK web view activity, using the app
 * info bean given at construction.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.view.View;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.view.web.EvviTraWebViewActivity;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 权限说明点击
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final Context context;
    public final EvvitraCustomAdData.SeatbidBean.BidBean.AppInfoBean bean;

    public PermissionClickListener(Context context, EvvitraCustomAdData.SeatbidBean.BidBean.AppInfoBean bean) {
        this.context=context;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        try {
            // The permissions link is read from the bean at click time; the other arguments are
            // fixed at 1, empty strings and null.
            EvviTraWebViewActivity.start(context, 1, bean.getApp_permissions_link(), "", "", "", null);
        } catch (Throwable e) {
            // Errors, such as a null bean, are reported to the SDK instead of being thrown into
            // the click dispatch.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
