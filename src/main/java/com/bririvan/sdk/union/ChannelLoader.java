/*
 * Discovers ad channel implementations listed in the bundled DMChannel.json asset and registers
 * each one whose SDK is present with AdChannelManager. Each name under "channelName" is
 * substituted into a class-name template, loaded by reflection and instantiated through its
 * no-argument constructor.
 */
package com.bririvan.sdk.union;

import android.content.Context;
import android.content.res.AssetManager;

import com.bririvan.sdk.adload.AdChannelManager;
import com.bririvan.sdk.platform.base.AbstractChannel;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;

import ComposeNodeHelpers.ComposeNodeHelper;

public class ChannelLoader {
    /**
     * The ${CHANNEL} placeholder is replaced with each listed name, e.g. "foo" yields
     * com.bririvan.sdk.channel.foo.ChannelImpl; the field is public and mutable, so changing it
     * before loadChannels changes which classes are looked up.
     */
    public String channelClassTemplate = "com.bririvan.sdk.channel.${CHANNEL}.ChannelImpl";
    /**
     * 从内置的JSON文件中获取渠道列表
     */
    public void loadChannels(Context ctx) {
        try {
            AssetManager assets = ctx.getAssets();
            InputStream inputStream = assets.open("DMChannel.json");
            String content = DeviceUtils2.readAsString(inputStream);
            JSONObject channelsJson = new JSONObject(content);
            // A file without this key loads no channels and logs nothing.
            if (channelsJson.has("channelName")) {
                JSONArray channelArray = channelsJson.getJSONArray("channelName");
                if (channelArray == null || channelArray.length() <= 0) {
                    Logger2.logError("配置表中的渠道列表为空");
                    return;
                }
                Logger2.logDebug("配置中的渠道列表: " + channelArray);
                for (int i = 0; i < channelArray.length(); i++) {
                    String total = channelArray.getString(i);
                    // The try is per entry, so a missing class, failed cast or constructor error
                    // skips that channel and the loop continues with the next.
                    try {
                        String chName = channelClassTemplate.replace("${CHANNEL}", total);
                        Class<?> loadCh = Class.forName(chName);
                        AbstractChannel adChannel = (AbstractChannel) loadCh.newInstance();
                        if (adChannel != null && adChannel.sdkExists()) {
                            Logger2.logInfo("存在的三方渠道SDK: " + total);
                            AdChannelManager.getInstance().addChannel(adChannel);
                        }
                    } catch (Throwable th2) {
                        Logger2.logError(total + " 渠道获取异常 : " + th2);
                    }
                }
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("聚合渠道配置异常:", th);
        }
    }
}
