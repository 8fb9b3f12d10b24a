/*
 * Serves two roles depending on the constructor used. The context constructor builds a network
 * status object from a bandwidth meter builder, with every initial bitrate estimate set to 100000,
 * and registers a meter callback on the main looper. The other constructors wrap a delegate and
 * forward read, peek and track calls to it, while position, length and peek offset are shifted
 * down by offset so callers see coordinates starting there. The delegate is cast to ByteInput or
 * StreamSink on each call, so one lacking the needed interface fails only when that method is
 * used.
 */
package media.cache;

import app.bridge.ByteInput;
import app.bridge.SeekIndex;
import app.bridge.StreamSink;
import app.bridge.TrackSink;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.datasource.DataSourceException;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.datasource.cache.CacheDataSink;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import bandwidth.ListenerEntry;
import bandwidth.NetworkStatus;
import common.Checks;
import event.ListenerCollection;
import listener.MeterCallback;
import timeline.OffsetRangeSource;

import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OffsetExtractorInput implements ByteInput, StreamSink {

  public static volatile OffsetExtractorInput instance;
  /**
   * Amount subtracted from the delegate's reported positions; read and skip counts are passed
   * through unadjusted.
   */
  public long offset;
  public final Object delegate;

  public OffsetExtractorInput(Context context) {
    context = context.getApplicationContext();
    DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
    HashMap<Integer, Long> initialBitrateEstimates = builder.initialBitrateEstimates;
    Iterator<Integer> iterator = initialBitrateEstimates.keySet().iterator();
    while (iterator.hasNext()) {
      // Replacing values of existing keys is not a structural change, so the key iterator stays
      // valid.
      initialBitrateEstimates.put(iterator.next(), 100000L);
    }
    Object obj = NetworkStatus.SHARED;
    this.delegate = new NetworkStatus(builder.context, initialBitrateEstimates, builder.slidingWindowMaxWeight, builder.clock, builder.resetOnNetworkTypeChange);
    this.offset = 100000L;

    Looper looper = context.getMainLooper();
    Handler handler = new Handler(looper);

    // Drop any earlier registration of this callback, then register it on the main looper.
    MeterCallback listener = new MeterCallback(this, 18);
    ListenerCollection listenerSet = ((NetworkStatus)this.delegate).listenerCollection;
    CopyOnWriteArrayList<ListenerEntry> listeners = (CopyOnWriteArrayList<ListenerEntry>)listenerSet.listeners;
    // CopyOnWriteArrayList iterates over a snapshot, so removing entries inside the loop does not
    // throw.
    for (ListenerEntry listenerHolder : listeners) {
      if (listenerHolder.listener == listener) {
        listenerHolder.released = true;
        listeners.remove(listenerHolder);
      }
    }
    listeners.add(new ListenerEntry(handler, listener));
  }

  public OffsetExtractorInput(long offset, Object delegate) {
    this.offset = offset;
    this.delegate = delegate;
  }

  public OffsetExtractorInput(ByteInput input, long offset) {
    this.delegate = input;
    // The wrapper's position is the delegate's minus offset, so requiring the delegate to be at or
    // past offset keeps the starting position non-negative.
    Checks.checkArgument(input.getPosition() >= offset);
    this.offset = offset;
  }

  @Override
  public void peekBytes(int i, int i2, byte[] bArr) {
    ((ByteInput) this.delegate).peekBytes(i, i2, bArr);
  }

  @Override
  public int peekAvailable(int i, int i2, byte[] bArr) {
    return ((ByteInput) this.delegate).peekAvailable(i, i2, bArr);
  }

  @Override
  public boolean readBytesFully(byte[] bArr, int i, int i2, boolean z) {
    return ((ByteInput) this.delegate).readBytesFully(bArr, i, i2, z);
  }

  @Override
  public boolean peekBytesFully(byte[] bArr, int i, int i2, boolean z) {
    return ((ByteInput) this.delegate).peekBytesFully(bArr, i, i2, z);
  }

  @Override
  public void resetPeek() {
    ((ByteInput) this.delegate).resetPeek();
  }

  @Override
  public void finishTracks() {
      ((StreamSink)this.delegate).finishTracks();
  }

  @Override
  public long getLength() {
    // Length is shifted by the same offset as position, so length minus position still gives the
    // bytes remaining.
    return ((ByteInput) this.delegate).getLength() - this.offset;
  }

  @Override
  public long getPosition() {
    // Example: a delegate at position 1500 with offset 1000 reports 500.
    return ((ByteInput) this.delegate).getPosition() - this.offset;
  }

  @Override
  public long getPeekOffset() {
    return ((ByteInput) this.delegate).getPeekOffset() - this.offset;
  }

  @Override
  public TrackSink openTrack(int i, int i2) {
    return ((StreamSink)this.delegate).openTrack(i, i2);
  }

  @Override
  public void skipBytes(int i) {
    ((ByteInput) this.delegate).skipBytes(i);
  }

  @Override
  public void advancePeek(int i) {
    ((ByteInput) this.delegate).advancePeek(i);
  }

  @Override
  public int read(byte[] bArr, int i, int i2) throws DataSourceException, CacheDataSink.CacheDataSinkException, InterruptedIOException {
    return ((ByteInput) this.delegate).read(bArr, i, i2);
  }

  @Override
  public void readFully(byte[] bArr, int i, int i2) {
    ((ByteInput) this.delegate).readFully(bArr, i, i2);
  }

  @Override
  public int skip(int i) {
    return ((ByteInput) this.delegate).skip(i);
  }

  @Override
  public void setSeekIndex(SeekIndex seekIndex) {
    ((StreamSink)this.delegate).setSeekIndex(new OffsetRangeSource(this, seekIndex, seekIndex));
  }

}
