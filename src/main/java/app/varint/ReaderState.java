/*
 * Mutable reading state kept in plain public fields without locking: a pending queue, an 8-byte
 * header buffer, counters, a position and its own VarIntReader.
 */
package app.varint;

import java.util.ArrayDeque;

import androidx.media3.extractor.mkv.EbmlProcessor;

public final class ReaderState {
   public final ArrayDeque pending = new ArrayDeque<>();
   public final byte[] header = new byte[8];
   public EbmlProcessor currentSegment;
   public int pendingLength;
   public int bytesRead;
   public long position;
   public final VarIntReader varIntReader = new VarIntReader();
}
