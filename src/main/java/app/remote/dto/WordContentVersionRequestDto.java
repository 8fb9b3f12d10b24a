/*
 * Pairs a word identifier with a local version number as an immutable value. wordId is required
 * when the object is built through the mask constructor, while localVersion defaults to 0.
 */
package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.WordContentVersionRequestDto$$serializer;
import braneno.fu.app.data.remote.dto.WordContentVersionRequestDto$Companion;

@SerializableWith
public final class WordContentVersionRequestDto {

    /**
     * Bit 1 marks wordId and bit 2 marks localVersion. With bit 1 clear, construction stops: the
     * helper is called with the descriptor, the mask and the required mask 1, and the following
     * throw ends the constructor if the helper returns. seen0 = 1 gives localVersion 0.
     */
    public WordContentVersionRequestDto(int seen0, long wordId, int localVersion) {
        if ((seen0 & 1) == 0) {
            kotlinx.serialization.internal.b1.h(WordContentVersionRequestDto$$serializer.INSTANCE.getDescriptor(), seen0, 1);
            throw null;
        }
        else this.wordId = wordId;
        if ((seen0 & 2) == 0) this.localVersion = 0;
        else this.localVersion = localVersion;
    }

    /**
     * Sets both values directly, bypassing the mask and its required-field check.
     */
    public WordContentVersionRequestDto(long wordId, int localVersion) {
        this.wordId = wordId;
        this.localVersion = localVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WordContentVersionRequestDto)) return false;
        WordContentVersionRequestDto other = (WordContentVersionRequestDto) obj;
        if (this.wordId != other.wordId) return false;
        return this.localVersion == other.localVersion;
    }

    @Override
    public final int hashCode() {
        int i = Long.hashCode(this.wordId) * 31;
        return Integer.hashCode(this.localVersion) + i;
    }

    @Override
    public final String toString() {
        return "WordContentVersionRequestDto(wordId=" + this.wordId + ", localVersion=" + this.localVersion + ")";
    }
    public static final WordContentVersionRequestDto$Companion Companion = new WordContentVersionRequestDto$Companion();
    public final int localVersion;
    public final long wordId;
}
