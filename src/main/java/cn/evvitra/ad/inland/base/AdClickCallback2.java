/*
 * Callback contract for ad clicks, either plain or with a click type.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

/**
 * 点击回调（类型点击）
 */
public interface AdClickCallback2 {

    void onClick();//点击回调

    void onClickWithType(EvvitraADClickType clickType);//回调带有点击类型的 EvvitraADClickType
}
