// Stand-in for the ad SDK's base of its ad presenters: whether the ad showed and was clicked, and the steps
// the SDK's ads take a presenter through. The presenters themselves are the vendored SDK code built with the
// app, so the stand-in ads create them by class name and hand them their ad and listener by field name.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

public abstract class BaseAdPresenter {
    public boolean exposed, clicked;

    public static BaseAdPresenter create(String className, Context context, EvvitraAdapterADConfig config) throws ReflectiveOperationException {
        return (BaseAdPresenter) Class.forName(className).getConstructor(Context.class, EvvitraAdapterADConfig.class)
                .newInstance(context, config);
    }

    public void set(String field, Object value) throws ReflectiveOperationException {
        getClass().getField(field).set(this, value);
    }

    public abstract void load(EvvitraCustomParseAdData adData);

    public abstract void reportMaterial();

    public abstract void show(Context context, ViewGroup container);

    public abstract void release();
}
