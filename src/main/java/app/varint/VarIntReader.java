/*
 * Reads a variable-length big-endian integer from an ExtractorInput: the lead byte fixes a length
 * of 1 to 8 bytes, then the remaining bytes are read and joined by decodeVarInt. state stays 1
 * while the lead byte is held in buffer, so a call that throws while reading the rest resumes with
 * the stored length.
 */
package app.varint;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class VarIntReader {
   // The position of the highest set bit in the first byte gives the total length.
   public static final long[] masks = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
   public final byte[] buffer = new byte[8];
   public int length;
   public int state;

   /**
    * Expects length 1 to 8 and a buffer holding that many bytes. With {0x41, 0x02} and length 2,
    * masking clears 0x40 to leave 0x01, giving 0x0102 = 258; without masking the result is 0x4102
    * = 16642.
    */
   public static long decodeVarInt(int length, byte[] buffer, boolean maskPrefix) {
      long firstByte = (long)buffer[0] & 255L;
      long masked = firstByte;
      if (maskPrefix) {
         masked = firstByte & ~masks[length - 1];
      }

      long result = masked;

      for(int i = 1; i < length; ++i) {
         result = result << 8 | (long)buffer[i] & 255L;
      }

      return result;
   }

   // Returns -1 at end of input and -2 when the length exceeds maxLength.
   public final long readVarInt(ExtractorInput input, boolean allowEof, boolean isLeadLength, int maxLength) throws IOException {
      if (this.state == 0) {
         if (!input.readFully(this.buffer, 0, 1, allowEof)) {
            return -1L;
         }

         int leadByte = this.buffer[0] & 255;
         int index = -1;

         for(int i = 0; i < 8; ++i) {
            if ((masks[i] & (long)leadByte) != 0L) {
               index = i + 1;
               break;
            }
         }

         this.length = index;
         // Only a zero lead byte has no set bit and reaches this exception.
         if (index == -1) {
            throw new IllegalStateException("No valid varint length mask found");
         }

         this.state = 1;
      }

      // Rejects without reading the remaining bytes, so they stay in the input; state resets,
      // which makes the next byte read a new lead byte.
      if (this.length > maxLength) {
         this.state = 0;
         return -2L;
      } else {
         if (this.length != 1) {
            input.readFully(this.buffer, 1, this.length - 1);
         }

         this.state = 0;
         return decodeVarInt(this.length, this.buffer, isLeadLength);
      }
   }
}
