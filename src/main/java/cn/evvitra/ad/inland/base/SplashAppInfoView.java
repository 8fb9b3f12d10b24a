/*
 * Fills six text views with an ad's app details and wires the privacy, permission and intro views
 * to open their pages. The name, developer and version come from the app info bean, with the
 * developer and version prefixed by localized labels. The three link views get fixed localized
 * labels and click listeners that share the same bean.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.widget.TextView;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * App 信息视图：处理名称、开发者、版本、权限、隐私、介绍等文本与点击
 */
public final class SplashAppInfoView {

    public TextView appNameView;
    public TextView developerView;
    public TextView versionView;
    public TextView privacyView;
    public TextView permissionView;
    public TextView introView;

    public SplashAppInfoView(TextView appNameView, TextView developerView, TextView versionView, TextView privacyView, TextView permissionView, TextView introView) {
        this.appNameView = appNameView;
        this.developerView = developerView;
        this.versionView = versionView;
        this.privacyView = privacyView;
        this.permissionView = permissionView;
        this.introView = introView;
    }

    public final void bindAppInfo(Context context, EvvitraCustomAdData.SeatbidBean.BidBean.AppInfoBean appInfo) {
        try {
            // A null bean leaves all views untouched.
            if (appInfo == null) return;
            String appName = appInfo.getApp_name();
            String dev = appInfo.getDeveloper_name();
            String ver = appInfo.getVersion_code();

            // String.valueOf and string concatenation show a missing name, developer or version as
            // the text null.
            appNameView.setText(String.valueOf(appName));
            developerView.setText(context.getResources().getString(R.string.evvitra_custom_ad_splash_text_developer) + dev);
            versionView.setText(context.getResources().getString(R.string.evvitra_custom_ad_splash_text_code) + ver);

            privacyView.setText(context.getResources().getString(R.string.evvitra_custom_ad_splash_text_privacy));
            permissionView.setText(context.getResources().getString(R.string.evvitra_custom_ad_splash_text_permission));
            introView.setText(context.getResources().getString(R.string.evvitra_custom_ad_splash_text_intro));

            // Each listener reads its URL from the bean only when clicked, so the bean's values at
            // click time are the ones used.
            privacyView.setOnClickListener(new PrivacyClickListener(context, appInfo));
            permissionView.setOnClickListener(new PermissionClickListener(context, appInfo));
            introView.setOnClickListener(new IntroClickListener(context, appInfo));
        } catch (Throwable e) {
            // A failure stops binding midway; views set before it keep their new text.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

}
