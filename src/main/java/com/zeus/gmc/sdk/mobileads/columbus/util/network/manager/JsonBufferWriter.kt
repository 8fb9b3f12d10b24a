/*
 * Keeps one of several growable buffers in the untyped data field, picked by the constructor and
 * tagged by type, with size counting its used entries. With a CharArray, the methods i, g,
 * writeLong and h append raw text, one char, a decimal long or a quoted, escaped string, and each
 * grows the array through ensureCharCapacity before writing. toString returns the text only when
 * type is 4. Other modes hold a LongArray, decode length-prefixed longs from a StreamInput, or
 * lazily load MediaCodecList entries. The singleton uses size as a network flag that
 * NetworkCallbackHandler sets to -1, 0 or 1.
 */
package com.zeus.gmc.sdk.mobileads.columbus.util.network.manager

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import buffer.ByteArrayHolder
import codec.CodecListSource
import input.StreamInput
import kotlinx.serialization.json.internal.g0_2
import kotlinx.serialization.json.internal.l
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

class JsonBufferWriter : l, CodecListSource {
    var type = 0
    /**
     * Used entry count, except that codec mode stores the MediaCodecList kind here and the
     * singleton stores a network flag.
     */
    var size = 0
    var data: Any? = null

    constructor(allCodecs: Boolean, useFeatures: Boolean) {
        type = 5
        // Either flag gives 1, which is MediaCodecList.ALL_CODECS; only both false gives 0,
        // REGULAR_CODECS.
        size = if (allCodecs || useFeatures) 1 else 0
    }

    constructor(marker: Char, kind: Int) {
        type = kind
        data = CharArray(0)
    }

    constructor(kind: Int, marker: Byte) {
        type = kind
        when (kind) {
            6 -> data = ByteArrayHolder(8)
            else -> {
                // 其他类型与容量为 32 的 long 数组构造相同
                type = 3
                data = LongArray(32)
            }
        }
    }

    constructor(capacity: Int) {
        type = 3
        data = LongArray(capacity)
    }

    /**
     * 获取单例实例
     *
     * @return 线程安全的单例实例
     */
    companion object {
        @Volatile
        @JvmField
        var instance: JsonBufferWriter? = null

        @JvmStatic
        fun getInstance(): JsonBufferWriter {
            // Double-checked locking: the volatile read skips the lock once the field is set, and
            // the inner check stops a second instance when two threads both saw null.
            instance ?: synchronized(JsonBufferWriter::class.java) {
                if (instance == null) {
                    instance = JsonBufferWriter('\u0000', 0).apply {
                        HashMap<Any, Any>()
                        ArrayList<Any>()
                        // -1 matches neither transport value, so the first Wi-Fi or cellular
                        // report in NetworkCallbackHandler triggers work.
                        size = -1
                        data = Collections.synchronizedList(ArrayList<Any>())
                        NetworkCallbackHandler(this, 0)
                    }
                }
            }
            return instance!!
        }
    }

    override fun secureListExplicit() = true

    override fun writeLong(value: Long) {
        i(value.toString())
    }

    override fun codecInfoAt(index: Int): MediaCodecInfo {
        // Loaded on the first call to either codec method and reused afterwards, since data is
        // then non-null.
        data ?: run { data = MediaCodecList(size).codecInfos }
        return (data as Array<MediaCodecInfo>)[index]
    }

    override fun codecCount(): Int {
        data ?: run { data = MediaCodecList(size).codecInfos }
        return (data as Array<MediaCodecInfo>).size
    }

    /**
     * The number of leading zero bits in the first byte is how many bytes follow, and its
     * remaining bits are the value's top bits. Example: bytes 0x41 0x23 stop the loop at mask 0x40
     * with one extra byte, so the value starts as 0x41 & ~0x40 = 1, becomes (1 shl 8) + 0x23 =
     * 291, and size grows by 2.
     */
    fun readVarLong(input: StreamInput): Long {
        val holder = data as ByteArrayHolder
        input.fillBuffer(holder.data, 0, 1, false)
        val first = holder.data[0].toInt() and 0xFF
        // A zero first byte has no marker bit for the loop to find, so Long.MIN_VALUE is returned
        // instead.
        if (first == 0) return Long.MIN_VALUE
        var mask = 128
        var extraBytes = 0
        while ((first and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        var value = (first and mask.inv()).toLong()
        input.fillBuffer(holder.data, 1, extraBytes, false)
        var i = 0
        while (i < extraBytes) {
            value = (value shl 8) + (holder.data[++i].toLong() and 255L)
        }
        size += extraBytes + 1
        return value
    }

    fun getLong(i: Int): Long {
        return when (i) {
            in 0 until size -> (data as LongArray)[i]
            else -> throw IndexOutOfBoundsException("Invalid index $i, size is $size")
        }
    }

    override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    override fun i(text: String) {
        if (text.isEmpty()) {
            return
        }
        val length = text.length
        ensureCharCapacity(this.size, length)
        text.toCharArray(data as CharArray, this.size, 0, text.length)
        this.size += length
    }

    override fun g(c: Char) {
        val length = this.size
        ensureCharCapacity(length, 1)
        this.size = length + 1
        (data as CharArray)[length] = c
    }

    override fun isFeatureSupported(
        feature: String,
        type: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    /**
     * Fast path: copy the text after an opening quote, then scan it; if no char has a nonzero
     * g0_2.b entry, close the quote and return. Otherwise the loop below rewrites from the first
     * such char onward, since escapes lengthen the output.
     */
    override fun h(text: String) {
        val length = text.length + 2
        ensureCharCapacity(this.size, length)
        val start = this.size
        val sizeSnapshot = start + 1
        (data as CharArray)[start] = '\"'
        val textLength = text.length
        text.toCharArray(data as CharArray, sizeSnapshot, 0, textLength)
        val end = textLength + sizeSnapshot
        var pos = sizeSnapshot
        while (true) {
            if (pos >= end) {
                (data as CharArray)[end] = '"'
                this.size = end + 1
                return
            }
            val current = (data as CharArray)[pos]
            if (current.code < g0_2.b.size && g0_2.b[current.code] != 0.toByte()) {
                break
            }
            pos++
        }
        val tmpSizeInner = pos - sizeSnapshot
        val fullLength = text.length
        var tmpSizeOuterMinus = tmpSizeInner
        while (tmpSizeOuterMinus < fullLength) {
            ensureCharCapacity(pos, 2)
            val charAt = text[tmpSizeOuterMinus]
            if (charAt.code < g0_2.b.size) {
                val escape = g0_2.b[charAt.code]
                if (escape != 0.toByte()) {
                    // Entry 1 substitutes the string from g0_2.a; any other nonzero entry is
                    // written as a backslash followed by that entry as a char.
                    if (escape == 1.toByte()) {
                        val str = g0_2.a[charAt.code]!!
                        ensureCharCapacity(pos, str.length)
                        str.toCharArray(data as CharArray, pos, 0, str.length)
                        pos += str.length
                        this.size = pos
                    } else {
                        val next = pos + 1
                        (data as CharArray)[pos] = '\\'
                        this.size = next + 1
                        (data as CharArray)[next] = escape.toInt().toChar()
                        pos = size
                    }
                } else {
                    (data as CharArray)[pos] = charAt
                    pos++
                }
            } else {
                (data as CharArray)[pos] = charAt
                pos++
            }
            ++tmpSizeOuterMinus
        }
        ensureCharCapacity(pos, 1)
        (data as CharArray)[pos] = '\"'
        this.size = pos + 1
    }

    override fun toString(): String {
        return when (type) {
            4 -> String(data as CharArray, 0, size)
            else -> super.toString()
        }
    }

    fun appendLong(value: Long) {
        if (size == (data as LongArray).size) {
            data = Arrays.copyOf(data as LongArray, size * 2)
        }
        (data as LongArray)[size++] = value
    }

    fun appendLongs(values: LongArray) {
        val expectedSize = size + values.size
        if (expectedSize > (data as LongArray).size) {
            // Example: capacity 32, size 30, adding 10 values grows to max(64, 40) = 64, so the
            // whole batch needs one copy.
            data = Arrays.copyOf(data as LongArray, java.lang.Math.max((data as LongArray).size * 2, expectedSize))
        }
        System.arraycopy(values, 0, data as LongArray, size, values.size)
        size = expectedSize
    }

    /**
     * Grows when the array length is at most the needed count, to twice the current count, or to
     * the needed count if that is larger. Example: length 16, count 10, adding 6 needs 16, so the
     * array grows to 20.
     */
    fun ensureCharCapacity(currentCharCount: Int, addCharCount: Int) {
        val size = currentCharCount + addCharCount
        val char = data as CharArray
        if (char.size <= size) {
            data = Arrays.copyOf(char, if (size < currentCharCount * 2) currentCharCount * 2 else size)
        }
    }
}
