/*
 * Paints alternate rows of a pixel array from a bit stream of run-length codes whose two low bits
 * select one of four palette colors.
 */
package app.image.decode;

import androidx.media3.common.util.ParsableBitArray;

import android.graphics.Rect;

import java.util.Arrays;

public final class PixelRowDecoder {
    public final int[] palette = new int[4];

    public int lastColor = -1;

    public int lastRun = -1;

    public int[] pixels;

    public Rect bounds;

    public int rowStride;

    public int rowCount;

    public boolean hasPalette;

    public boolean compressed;

    // Fills every second row with run-length coded 2-bit palette indices.
    public final void decodeRows(ParsableBitArray stream, boolean includePadding, Rect rect, int[] pixels) {
        final int width = rect.width();
        final int rowCount = rect.height();
        // Starting at row 0 or 1 and stepping by 2, two calls with opposite flags together cover
        // every row.
        int top = includePadding ? 0 : 1;
        int row = top;
        int pos = top*width;

        while(true) {
            int x = 0;
            while(true) {
                int value = 0;
                int limit = 1;
                int color;
                int count;
                while(true) {
                    // Nibbles are read until the value reaches 4, 16 or 64 or four have been read;
                    // nibbles 1 then 2 give 0x12 = 18, color 18 & 3 = 2 and run 18 >> 2 = 4.
                    if (value >= limit || limit > 64) {
                        color = value & 3;
                        // a zero run length means "up to the end of the row"
                        count = value < 4 ? width : value >> 2;
                        break;
                    }

                    // A code cut short by the stream's end stops decoding and leaves later pixels
                    // unchanged.
                    if (stream.bitsLeft() < 4) {
                        color = -1;
                        count = 0;
                        break;
                    }

                    value = (value << 4) | stream.readBits(4);
                    limit <<= 2;
                }

                if (color < 0) {
                    return;
                }

                // Runs are clipped to the row: width 10, x 8 and count 5 write only 2 pixels.
                int wt = Math.min(count, width - x);
                if (wt > 0) {
                    Arrays.fill(pixels, pos, pos+wt, palette[color]);
                    x += wt;
                    pos += wt;
                }

                if (x >= width) {
                    row += 2;
                    if (row >= rowCount) {
                        return;
                    }

                    pos = row*width;
                    // Each row's codes start on a byte boundary, so leftover bits are skipped.
                    stream.byteAlign();
                    break;
                }
            }
        }
    }
}
