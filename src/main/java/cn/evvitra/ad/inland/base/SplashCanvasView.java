/*
 * Builds the self-drawn splash ad screen. The Object-taking constructor inflates the layout, looks
 * up the image container, skip view, twist-hint arrows and phone icon, half circle, tip texts and
 * volume control, and prepares the animators. bindAd then stores the ad data and listener, shows
 * or hides the hint icon and arrows, starts their looping animations and binds the skip view.
 * setAdView, setTips, setSoundMuted and setAppinfo fill in content, and destroy cancels the
 * animators and drops their references. Failures are caught as Throwable and reported through
 * EvvitraSDkManager rather than thrown.
 */
package cn.evvitra.ad.inland.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.ad.view.active.EvvitraAdClosedView;
import cn.evvitra.ad.inland.ad.view.active.EvvitraHalfCircleView;
import cn.evvitra.ad.inland.ad.view.video.VolumeControlView;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 开屏自绘
 */
public class SplashCanvasView extends BaseSplashView {

    /**
     * Skip control; bindAd binds it with the label 跳过 and a CtaEventQueue built from this view and
     * the event listener.
     */
    public EvvitraAdClosedView closedView;

    /**
     * 图片根布局
     */
    public LinearLayout imageContainer;
    /**
     * 扭一扭箭头1
     */
    public ImageView arrowImage1;
    /**
     * 扭一扭箭头2
     */
    public ImageView arrowImage2;
    /**
     * 箭头1 淡入、淡出、位移动画
     */
    public ObjectAnimator arrow1FadeIn, arrow1FadeOut, arrow1Slide;
    /**
     * 箭头1、箭头2 动画集合
     */
    public AnimatorSet arrow1Animator, arrow2Animator;
    /**
     * 箭头2 淡入、淡出、位移动画
     */
    public ObjectAnimator arrow2FadeIn, arrow2FadeOut, arrow2Slide;
    /**
     * 扭一扭手机容器
     */
    public FrameLayout phoneIconLayout;
    /**
     * 扭一扭手机
     */
    public ImageView phoneIcon;
    /**
     * 手机扭转图标动画
     */
    public ObjectAnimator phoneRotation, phoneRotationY;
    /**
     * 动画集合
     */
    public AnimatorSet phoneAnimator;
    /**
     * 半圆提示文字、动作文字
     */
    public TextView tipsText, actionText;
    /**
     * 半圆View
     */
    public EvvitraHalfCircleView halfCircleView;

    /**
     * 视频声音
     */
    public LinearLayout soundLayout;

    public VolumeControlView volumeView;
    public int mode;
    /**
     * Holds the listener given to bindAd; it stays null until bindAd runs with a non-null config.
     */
    public SplashAdListener adListener;
    /**
     * 广告自定义数据
     */
    public EvvitraCustomParseAdData adData;

    public SplashCanvasView(Context context) {
        // Passing 0 selects the int overload, which in turn delegates to the Object constructor,
        // so every constructor ends in the same setup.
        this(context, 0);
    }

    public SplashCanvasView(Context context, int style) {
        // A null literal cannot bind to an int, so this resolves to the Object constructor; the
        // style argument is not passed on.
        this(context, null);
    }

    /**
     * 设置广告View
     *
     * @param view View
     */
    public final void setAdViewSafely(View view) {
        // Delegates to setAdView and reports any Throwable that escapes it to EvvitraSDkManager.
        try {
            setAdView(view);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * 设置广告View
     *
     * @param view View
     */
    public void setAdView(final View view) {
        try {
            // Clearing first keeps at most one ad view in the container; a null view just leaves
            // it empty.
            imageContainer.removeAllViews();
            if (view != null) {
                // addView rejects a child that still has a parent, so the view goes through
                // ViewUtil.removeFromParent before being added at full width and height.
                ViewUtil.removeFromParent(view);
                imageContainer.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    public SplashCanvasView(Context context, Object objStyle) {
        super(context);
        try {
            // The inflated layout is attached to this view (last argument true), which is what
            // lets the findViewById calls below resolve against it.
            LayoutInflater.from(context).inflate(R.layout.evvitra_cn_ad_splash_canvasview, this, true);
            // 图片视图
            imageContainer = findViewById(R.id.evvitra_cn_ad_img_container);

            closedView = findViewById(R.id.evvitra_ad_closed);

            // 扭一扭箭头1
            arrowImage1 = findViewById(R.id.evvitra_img_arrow1);

            // 扭一扭箭头2
            arrowImage2 = findViewById(R.id.evvitra_img_arrow2);

            // 扭一扭手机图标容器
            phoneIconLayout = findViewById(R.id.evvitra_fl_phone_icon);
            // 扭一扭手机图标
            phoneIcon = findViewById(R.id.evvitra_img_phone_icon);

            // 半圆View
            halfCircleView = findViewById(R.id.evvitra_halfCircleView);
            tipsText = findViewById(R.id.evvitra_ad_splash_tips);
            actionText = findViewById(R.id.evvitra_ad_splash_action);

            soundLayout = findViewById(R.id.ll_video_sound_layout);
            volumeView = findViewById(R.id.soundView);
            // This ClickInfo has no view and is given both to the half circle as its touch data
            // and to its listener, so the two share one instance.
            ClickInfo info = new ClickInfo();
            halfCircleView.setOnTouchDataUtils(info);
            halfCircleView.setListener(new AvatarUploadTokenResponse(this, info));
            // A second, separate ClickInfo is built around the phone icon container and paired
            // with this view in that container's click listener.
            ClickInfo clickInfo = new ClickInfo(phoneIconLayout);
            phoneIconLayout.setOnClickListener(new AppStatePersistenceCoordinator(this, clickInfo));

            // 箭头1
            if (arrowImage1 != null) {
                // Arrow 1 fades in over 100 ms, slides on Y from 50 to -45 px (95 px upward) over
                // 800 ms and fades out over 400 ms; startArrowAnimations puts them in order. The
                // set is only created when the arrow view was found, which is what its later null
                // checks test.
                arrow1FadeIn = ObjectAnimator.ofFloat(arrowImage1, "alpha", 0f, 1f).setDuration(100);
                arrow1FadeOut = ObjectAnimator.ofFloat(arrowImage1, "alpha", 1f, 0f).setDuration(400);
                arrow1Slide = ObjectAnimator.ofFloat(arrowImage1, "translationY", 50, -45).setDuration(800);
                arrow1Animator = new AnimatorSet();
            }
            // 箭头2
            if (arrowImage2 != null) {
                // Arrow 2 uses the same timing but slides from 65 to -55 px, 120 px in the same
                // 800 ms, so it moves faster than arrow 1.
                arrow2FadeIn = ObjectAnimator.ofFloat(arrowImage2, "alpha", 0f, 1f).setDuration(100);
                arrow2FadeOut = ObjectAnimator.ofFloat(arrowImage2, "alpha", 1f, 0f).setDuration(400);
                arrow2Slide = ObjectAnimator.ofFloat(arrowImage2, "translationY", 65, -55).setDuration(800);
                arrow2Animator = new AnimatorSet();
            }

            // 手机摇晃动画
            phoneRotation = ObjectAnimator.ofFloat(phoneIcon, "rotation", 0f, -45f, -35f, -5f, 35f, 45f, 35f, 0f).setDuration(2000);
            // 6 rotationY values give 5 steps of 400 ms each; startPhoneAnimation plays this after
            // the rotation.
            phoneRotationY = ObjectAnimator.ofFloat(phoneIcon, "rotationY", 5f, -55f, -15f, 15f, 55f, 0f).setDuration(2000);

            // Created empty; the order of its parts is set in startPhoneAnimation.
            phoneAnimator = new AnimatorSet();
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * 绑定广告
     *
     * @param adConfig      adConfig
     * @param shakeLogo     扭一扭手机图标
     * @param shakeLogo_arrow 扭一扭摆动箭头
     * @param interact        事件监听
     * @param adData          广告自定义数据
     */
    public final void bindAd(EvvitraAdapterADConfig adConfig, boolean shakeLogo, boolean shakeLogo_arrow,
                        SplashEventListener interact, EvvitraCustomParseAdData adData) {
        // Without a config nothing is stored or changed: adData, the listener and the hint views
        // keep their previous state.
        if (adConfig == null) {
            return;
        }
        try {
            this.adData = adData;
            adListener = interact;
            // Icon visibility follows shakeLogo, and its animation only starts when it is shown.
            if (shakeLogo) {
                // 扭一扭图标
                phoneIconLayout.setVisibility(VISIBLE);
                // 扭一扭图标开始
                startPhoneAnimation();
            } else {
                phoneIconLayout.setVisibility(GONE);
            }

            if (shakeLogo_arrow) {
                // 扭一扭箭头1
                arrowImage1.setVisibility(VISIBLE);
                // 扭一扭箭头2
                arrowImage2.setVisibility(VISIBLE);
                // 扭一扭箭头动画开始
                startArrowAnimations();
            } else {
                arrowImage1.setVisibility(GONE);
                arrowImage2.setVisibility(GONE);
            }
            // Bound last inside the try, so any exception from the steps above leaves the skip
            // view unbound.
            closedView.bind("跳过", true, new CtaEventQueue(this, interact));
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 设置提示
     *
     * @param tips   提示
     * @param action 动作
     */
    public final void setTips(String tips, String action) {
        try {
            // Null or empty tips hide the tip text, and nothing here makes it visible again, so a
            // later non-empty call still leaves it hidden; both texts are set either way.
            if (TextUtils.isEmpty(tips)) {
                tipsText.setVisibility(GONE);
            }
            tipsText.setText(tips);
            actionText.setText(action);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * 声音
     *
     * @param sound true 静音  false 非静音
     */
    public final void setSoundMuted(boolean sound) {
        try {
            // The sound row is shown only when both views exist, and it is made visible on every
            // call, muted or not.
            if (soundLayout != null && volumeView != null) {
                soundLayout.setVisibility(View.VISIBLE);
                volumeView.setVolumeMuted(sound);
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * 手机摇晃动画
     */
    public final void startPhoneAnimation() {
        try {
            // Does nothing when phoneAnimator is null, for example after destroy has run.
            if (phoneAnimator != null) {
                // Plays rotation then rotationY, 2000 + 2000 = 4000 ms per cycle.
                phoneAnimator.playSequentially(phoneRotation, phoneRotationY);
                phoneAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            if (phoneAnimator != null) {
                                // Restarting from onAnimationEnd makes the shake repeat for as
                                // long as the field is non-null and this listener stays attached.
                                phoneAnimator.start();
                            }
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }
                });
                phoneAnimator.start();
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    public final void startArrowAnimations() {
        try {
            if (arrow1Animator != null) {
                // after and before order the three parts: fade in at 0-100 ms, slide at 100-900 ms
                // and fade out at 900-1300 ms, so one cycle takes 1300 ms.
                arrow1Animator.play(arrow1Slide).after(arrow1FadeIn).before(arrow1FadeOut);
                arrow1Animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            if (arrow1Animator != null) {
                                // Restarting on end loops arrow 1; arrow 2 loops through its own
                                // listener, so the two sets repeat independently.
                                arrow1Animator.start();
                            }
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }
                });
                arrow1Animator.start();
            }
            if (arrow2Animator != null) {
                // Same 1300 ms cycle as arrow 1, started right after it so both arrows move
                // together.
                arrow2Animator.play(arrow2Slide).after(arrow2FadeIn).before(arrow2FadeOut);
                arrow2Animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            if (arrow2Animator != null) {
                                arrow2Animator.start();
                            }
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }
                });
                arrow2Animator.start();
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * Each block checks for null before cancelling, removing listeners and clearing the field, so
     * a repeated call skips whatever was already released. Afterwards startPhoneAnimation and
     * startArrowAnimations do nothing, because the sets they check are null.
     */
    @Override
    public final void destroy() {
        try {
            if (arrow1FadeIn != null) {
                arrow1FadeIn.cancel();
                arrow1FadeIn.removeAllListeners();
                arrow1FadeIn = null;
            }
            if (arrow1FadeOut != null) {
                arrow1FadeOut.cancel();
                arrow1FadeOut.removeAllListeners();
                arrow1FadeOut = null;
            }
            if (arrow1Slide != null) {
                arrow1Slide.cancel();
                arrow1Slide.removeAllListeners();
                arrow1Slide = null;
            }
            if (arrow1Animator != null) {
                arrow1Animator.cancel();
                arrow1Animator.removeAllListeners();
                arrow1Animator = null;
            }

            if (arrow2FadeIn != null) {
                arrow2FadeIn.cancel();
                arrow2FadeIn.removeAllListeners();
                arrow2FadeIn = null;
            }

            // 箭头2动画
            if (arrow2FadeOut != null) {
                arrow2FadeOut.cancel();
                arrow2FadeOut.removeAllListeners();
                arrow2FadeOut = null;
            }
            if (arrow2Slide != null) {
                arrow2Slide.cancel();
                arrow2Slide.removeAllListeners();
                arrow2Slide = null;
            }
            if (arrow2Animator != null) {
                arrow2Animator.cancel();
                arrow2Animator.removeAllListeners();
                arrow2Animator = null;
            }

            // 释放动画资源
            if (phoneAnimator != null) {
                phoneAnimator.cancel();
                phoneAnimator.removeAllListeners();
                phoneAnimator = null;
            }

            if (phoneRotation != null) {
                phoneRotation.cancel();
                phoneRotation.removeAllListeners();
                phoneRotation = null;
            }
            // The arrow and phone image fields are dropped after their view animations are
            // cleared; the views themselves stay in the layout.
            if (arrowImage1 != null) {
                arrowImage1.clearAnimation();
                arrowImage1 = null;
            }
            if (arrowImage2 != null) {
                arrowImage2.clearAnimation();
                arrowImage2 = null;
            }
            if (phoneIcon != null) {
                phoneIcon.clearAnimation();
                phoneIcon = null;
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Only defers to the superclass; animators are released in destroy, not on detach.
        super.onDetachedFromWindow();
    }

    @Override
    public void setAppinfo(EvvitraCustomAdData.SeatbidBean.BidBean.AppInfoBean app_info) {
        try {
            // Returns before touching any view when there is no app info or no context.
            if (app_info == null || getContext() == null) {
                return;
            }
            // The download-info views are looked up on each call rather than kept in fields.
            LinearLayout linearLayout = findViewById(R.id.evvitra_ad_down_info);
            TextView textViewName = findViewById(R.id.evvitra_down_bottom_tv_name);
            TextView textViewCompany = findViewById(R.id.evvitra_down_bottom_tv_company);
            TextView tvVersion = findViewById(R.id.evvitra_down_bottom_tv_version);
            TextView tvPrivacy = findViewById(R.id.evvitra_down_bottom_tv_privacy);
            TextView tvPermissions = findViewById(R.id.evvitra_down_bottom_tv_permission);
            TextView tvIntro = findViewById(R.id.evvitra_down_bottom_tv_intro);
            // The info row is shown before its texts are filled, so it stays visible even if
            // filling them fails below.
            if (null != linearLayout) linearLayout.setVisibility(VISIBLE);
            Context context = getContext();
            if (null == context) return;
            //开发者
            try {
                // One try covers all texts and links: the first failure skips the remaining
                // setText and setOnClickListener calls, while the underline blocks below still
                // run.
                textViewName.setText(String.valueOf(app_info.getApp_name()));
                // The developer and version lines are each a string resource label followed by the
                // value read from app_info.
                String developStr = context.getResources().getString(R.string.evvitra_custom_ad_splash_text_developer) + app_info.getDeveloper_name();
                textViewCompany.setText(developStr);
                String codeStr = context.getResources().getString(R.string.evvitra_custom_ad_splash_text_code) + app_info.getVersion_code();
                tvVersion.setText(codeStr);
                String privacyStr = context.getResources().getString(R.string.evvitra_custom_ad_splash_text_privacy);
                tvPrivacy.setText(privacyStr);
                String permissionStr = context.getResources().getString(R.string.evvitra_custom_ad_splash_text_permission);
                tvPermissions.setText(permissionStr);
                String introStr = context.getResources().getString(R.string.evvitra_custom_ad_splash_text_intro);
                tvIntro.setText(introStr);

                // Each link gets its own listener, built from the context and app_info.
                tvPrivacy.setOnClickListener(new PrivacyClickListener(context, app_info));
                tvPermissions.setOnClickListener(new PermissionClickListener(context, app_info));
                tvIntro.setOnClickListener(new IntroClickListener(context, app_info));
            } catch (Throwable throwable) {
                EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
            }
            try {
                // setFlags replaces the paint's whole flag set with underline only, so
                // setAntiAlias has to come after it to add anti-aliasing back. Each view has its
                // own try so that a failure on one does not skip the others.
                tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tvPrivacy.getPaint().setAntiAlias(true);//抗锯齿
            } catch (Throwable throwable) {
                EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
            }
            try {
                tvPermissions.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tvPermissions.getPaint().setAntiAlias(true);//抗锯齿
            } catch (Throwable throwable) {
                EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
            }
            try {
                tvIntro.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tvIntro.getPaint().setAntiAlias(true);//抗锯齿
            } catch (Throwable throwable) {
                EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
            }
        } catch (Throwable t) {
            EvvitraSDkManager.getInstance().upLoadCatchException(t);
        }
    }

    /**
     * Forwards to the volume view when it was found; otherwise the listener is not kept.
     */
    @Override
    public void setVolumeControlListener(VolumeControlView.VolumeControlListener listener) {
        try {
            if (volumeView != null) {
                volumeView.setVolumeControlListener(listener);
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * Passes the touch data provider on to the half circle when it was found.
     */
    @Override
    public void settingEvvitraViewTouch(TouchDataProvider touchUtils) {
        try {
            if (halfCircleView != null) {
                halfCircleView.settingEvvitraViewTouch(touchUtils);
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }
}
