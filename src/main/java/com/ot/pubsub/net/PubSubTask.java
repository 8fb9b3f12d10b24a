/*
 * Runs one of four jobs picked by kind, reusing the six Object fields with a different meaning for
 * each. Kind 0 tags a track message with region and area attributes and queues it through
 * EventManager. Kind 2 asks SessionCenter for a session with a 3000 ms wait, records the wait and
 * outcome in a RequestStatistic, then sends the request. Kind 1 appends one encrypted JSON record
 * as a line to a per-date file, serialized on the NetworkAccessManager class lock. Any other kind
 * publishes through PubSubTracker. Any throwable escaping a job leaves run unchanged, without
 * wrapping.
 */
package com.ot.pubsub.net;

import android.text.TextUtils;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

import com.google.common.reflect.y;

import crypto.Encryptor;
import crypto.KeyUtils;
import db.AdLogger;
import logging.IoUtils;
import region.RegionConstants;
import region.RegionProvider;
import request.RequestTask;
import state.ScreenStateManager;
import track.PubSubTracker;
import util.AdLoggerPlaceholder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public final class PubSubTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object projectId;
    public final Serializable topic;
    public final Object eventName;
    public final Object attributes;
    public final boolean needGzipAndEncrypt;

    /**
     * Arguments are stored crosswise: the first into target, second into attributes, third into
     * projectId, fourth into topic and fifth into eventName. run reads them by field, so kind 0
     * needs the EventManager first and the attribute map second, and kind 2 needs the request
     * task, session center, statistic and URLs placed to match.
     */
    public PubSubTask(Object projectId, Object topic, Object eventName, Serializable data, Object attributes,
        boolean needGzipAndEncrypt, int kind) {
        this.kind = kind;
        this.target = projectId;
        this.attributes = topic;
        this.projectId = eventName;
        this.topic = data;
        this.eventName = attributes;
        this.needGzipAndEncrypt = needGzipAndEncrypt;
    }

    /**
     * Fixes kind 3, which run routes to the publish branch through the tracker's b field.
     */
    public PubSubTask(y tracker, String topic, String data, String attrs, Map attrsMap,
        boolean needGzipAndEncrypt) {
        this.kind = 3;
        this.target = tracker;
        this.projectId = topic;
        this.topic = data;
        this.eventName = attrs;
        this.attributes = attrsMap;
        this.needGzipAndEncrypt = needGzipAndEncrypt;
    }

    /**
     * Fixes kind 1; the payload string goes into target, which the save branch reads as data.
     */
    public PubSubTask(String projectId, String topic, String eventName, String data, Map map,
        boolean z) {
        this.kind = 1;
        this.projectId = projectId;
        this.topic = topic;
        this.eventName = eventName;
        this.target = data;
        this.attributes = map;
        this.needGzipAndEncrypt = z;
    }

    @Override
    public final void run() {
        try {
            int i = this.kind;
            if (i == 0) {
                EventManager eventManager = (EventManager) this.target;
                String projectId = (String) this.projectId;
                String topic = (String) this.topic;
                String eventName = (String) this.eventName;
                Map<String, String> attributeMap = (Map) this.attributes;
                boolean needGzip = this.needGzipAndEncrypt;
                Map<String, String> attributes = attributeMap;
                try {
                    String regionCode = RegionProvider.getRegion();
                    // The attribute map is changed in place: region is added only when absent, so
                    // a caller's value wins.
                    if (attributes.get("region") == null) {
                        attributes.put("region", regionCode);
                    }
                    // area becomes "EU" only if it is absent, the region code is non-empty and its
                    // uppercase form is in euRegions; a lowercase code therefore still matches.
                    if (attributes.get("area") == null && !TextUtils.isEmpty(regionCode) && RegionConstants.euRegions.contains(regionCode.toUpperCase())) {
                        attributes.put("area", "EU");
                    }
                    EventManager.addTrackMessage(eventManager, projectId, topic, eventName, attributes, needGzip);
                    ScreenStateManager.getInstance().onEventAdded(false);
                } catch (Exception e) {
                    IoUtils.logException("MessageManager", "EventManager.addTrackMessage exception: ", e);
                }
            } else if (i == 2) {
                long currentTimeMillis = System.currentTimeMillis();
                // The elapsed time around this lookup becomes connWaitTime, and spdyRequestSend
                // records whether a session came back; a null session is still passed to
                // resolveSession.
                Session session = ((SessionCenter) this.attributes).get((HttpUrl) this.projectId, anet.channel.entity.c.a, 3000L);
                ((RequestStatistic) this.topic).connWaitTime = System.currentTimeMillis() - currentTimeMillis;
                ((RequestStatistic) this.topic).spdyRequestSend = session != null;
                RequestTask requestTask = (RequestTask) this.target;
                requestTask.sendRequest(((RequestTask) this.target).resolveSession(session, (SessionCenter) this.attributes, (HttpUrl) this.eventName,
                    this.needGzipAndEncrypt), requestTask.context.config.request);
            } else if (i != 1) {
                try {
                    ((PubSubTracker) ((y) this.target).b)
                        .publish((String) this.projectId, (String) this.topic, (String) this.eventName,
                            (Map) this.attributes, this.needGzipAndEncrypt);
                } catch (Exception e) {
                    IoUtils.logError("PubSubTrackImp", "publish pb data error: " + e.toString());
                }
            } else {
                String projectId = (String) this.projectId;
                String topic = (String) this.topic;
                String eventName = (String) this.eventName;
                String data = (String) this.target;
                Map attributeMap = (Map) this.attributes;
                boolean needGzip = this.needGzipAndEncrypt;
                synchronized (NetworkAccessManager.class) {
                    // The file name changes with the formatted current date, so records from one
                    // date collect in one file; the class lock keeps concurrent tasks in this
                    // process from interleaving lines.
                    String fileName = "ot_pubsub_netaccess_" + NetworkAccessManager.dateFormat.format(new Date());
                    File file = new File(NetworkAccessManager.getDataDir(), fileName);
                    BufferedWriter bufferedWriter = null;
                    FileWriter fileWriter = null;
                    try {
                        if (!file.exists()) {
                            if (file.getParentFile().exists()) {
                                file.createNewFile();
                            } else {
                                new File(file.getParentFile().getAbsolutePath()).mkdirs();
                                file.createNewFile();
                            }
                        }
                        JSONObject json = new JSONObject();
                        json.put("projectid", projectId);
                        json.put("topic", topic);
                        json.put("eventName", eventName);
                        json.put("data", data);
                        json.put("attributes", AdLogger.toJson(attributeMap));
                        json.put("needGzipAndEncrypt", needGzip);
                        String jsonText = json.toString();
                        // Each record is serialized to JSON, encrypted with a freshly derived key,
                        // encoded to text and written as one line, so the file holds one record
                        // per line.
                        String key = KeyUtils.deriveKey(KeyUtils.generateSeed());
                        byte[] encrypted = Encryptor.encrypt(jsonText.getBytes(), key.getBytes());
                        fileWriter = new FileWriter(file, true);
                        bufferedWriter = new BufferedWriter(fileWriter);
                        bufferedWriter.write(KeyUtils.encode(encrypted));
                        bufferedWriter.newLine();
                        // Set only after the line is written; on failure the flag is left
                        // untouched.
                        NetworkAccessManager.hasSavedData = true;
                    } catch (Exception e) {
                        IoUtils.logError("NetworkAccessManager", "cta doSaveData error: " + e.toString());
                        e.printStackTrace();
                    } finally {
                        // The buffered writer is closed first so its buffer is flushed into the
                        // file before the underlying writer closes.
                        AdLoggerPlaceholder.closeQuietly(bufferedWriter);
                        AdLoggerPlaceholder.closeQuietly(fileWriter);
                    }
                }
                IoUtils.logInfo("NetworkAccessManager", "save data successfully");
            }
        } catch (Throwable th) {
            // Checked and unchecked throwables alike leave run as thrown; writing it as a throw
            // lets the compiler see that run ends here.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and the original throwable propagates as is.
        throw (T) thrown;
    }
}
