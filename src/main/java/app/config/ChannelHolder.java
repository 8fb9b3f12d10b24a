package app.config;

import android.content.Context;

import com.google.common.reflect.y;

import com.ot.pubsub.db.PubSubDbHelper;

import app.mapper.GlobalSettings;

import java.util.concurrent.ConcurrentHashMap;

/** Holds the shared instance built with empty maps and a database helper. */
public abstract class ChannelHolder {

  static {
    // The two maps are concurrent, so the shared instance can take reads and writes from several
    // threads.
    y builder = new y(0x1, false);
    builder.c_3 = new ConcurrentHashMap<>();
    builder.d = new ConcurrentHashMap<>();
    // The helper is built from the global context when this class first loads, so that context
    // must be set before then.
    Context context = GlobalSettings.appContext;
    builder.b = new PubSubDbHelper(context);
    channel = builder;
  }

  public static final y channel;
}
