/*
 * Runs one of three small network jobs picked by type on a single string value: fetching config
 * for one app id, sending a GET to a tracking URL, or saving the monitored cookie from a
 * Set-Cookie header. Every type other than 0 and 1 takes the cookie branch, which writes into the
 * shared IoUtils.cookieRecord that MultiTask's type 5 branch later checks request cookie headers
 * against.
 */
package app.config;

import anet.channel.util.ALog;

import common.CookieRecord;
import common.IoUtils;
import db.AdLogger;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public final class NetworkTask implements Runnable
{
    public final int type;
    public String value;

    /**
     * Type 1 with a null value, so value must be set before run.
     */
    public NetworkTask()
    {
        this.type = 1;
    }

    public NetworkTask(String value, int type)
    {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
            case 0:
                String appId = value;
                AppConfigUpdater.fetchConfigs(Arrays.asList(appId));
                // The pending entry is set to FALSE only after fetchConfigs returns.
                AppConfigUpdater.pending.put(appId, Boolean.FALSE);
                return;
            case 1:
                rawTrack(value);
                return;
            default:
                String cookieHeader = value;
                CookieRecord saved = IoUtils.cookieRecord;
                if (saved == null)
                {
                    return;
                }
                try
                {
                    // remember the first cookie that carries the monitored name
                    for (HttpCookie cookie : HttpCookie.parse(cookieHeader))
                    {
                        if (cookie.getName().equals((String) IoUtils.cookieRecord.name))
                        {
                            IoUtils.cookieRecord.text = cookie.toString();
                            IoUtils.cookieRecord.domain = cookie.getDomain();
                            CookieRecord record = IoUtils.cookieRecord;
                            record.setCookie = cookieHeader;
                            record.save();
                            return;
                        }
                    }
                } catch (Exception e1)
                {
                    ALog.e("anet.CookieManager", "cookieMonitorSave error.", null, e1, new Object[0]);
                }
                return;
        }
    }

    /**
     * Sends a GET and reads only the status code, which waits for the response; the body is never
     * read. Timeouts are 10 s to read and 15 s to connect, and I/O errors are logged rather than
     * thrown.
     */
    static void rawTrack(String url)
    {
        HttpURLConnection connection = null;
        try
        {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(10_000);
            connection.setConnectTimeout(15_000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.connect();
            connection.getResponseCode();
        } catch (IOException e)
        {
            AdLogger.error("PlayerUtils", "Tracking exception for: " + url, e);
        } finally
        {
            if (connection != null)
            {
                // Disconnects whether or not the request succeeded.
                connection.disconnect();
            }
        }
    }
}
