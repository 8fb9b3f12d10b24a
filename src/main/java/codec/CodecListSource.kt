package codec

import android.media.MediaCodecInfo

/** A list of the device's media codecs, and the feature queries made on their capabilities. */
interface CodecListSource {
    fun codecCount(): Int
    fun codecInfoAt(index: Int): MediaCodecInfo
    fun secureListExplicit(): Boolean
    /**
     * Support is asked per media type. Requirement takes only the feature and the capabilities.
     */
    fun isFeatureSupported(feature: String, type: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
    fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
}
