/*
 * Converts AvatarUploadTokenResponse to and from a structure of four required strings:
 * upload_token, key, upload_host and avatar_url, at indices 0 to 3. serialize writes all four in
 * that order. deserialize reads them either sequentially or through an index loop that sets one
 * bit per field in seen1. It requires all four bits before it constructs the response from the
 * non-null locals.
 */
package braneno.fu.app.data.remote.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object AvatarUploadTokenResponseSerializer : GeneratedSerializer<AvatarUploadTokenResponse> {
    /**
     * All four elements are non-optional. Their positions here define the indices and bit
     * positions used throughout this serializer.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("braneno.fu.app.data.remote.api.AvatarUploadTokenResponse", this, 4).apply {
        addElement("upload_token", false)
        addElement("key", false)
        addElement("upload_host", false)
        addElement("avatar_url", false)
    }

    override fun serialize(encoder: Encoder, `value`: AvatarUploadTokenResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.uploadToken)
        compositeEncoder.encodeStringElement(descriptor, 1, value.key)
        compositeEncoder.encodeStringElement(descriptor, 2, value.uploadHost)
        compositeEncoder.encodeStringElement(descriptor, 3, value.avatarUrl)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Supplies one String serializer per element in descriptor order, which gives one entry for
     * each of the four indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
	    String.serializer(),
	    String.serializer(),
	    String.serializer())

    override fun deserialize(decoder: Decoder): AvatarUploadTokenResponse {
        var `field$uploadToken`: String? = null
        var `field$key`: String? = null
        var `field$uploadHost`: String? = null
        var `field$avatarUrl`: String? = null
        // Bit mask of the fields read so far, checked for missing required ones.
        var seen1 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            `field$uploadToken` = compositeDecoder.decodeStringElement(descriptor, 0)
            `field$key` = compositeDecoder.decodeStringElement(descriptor, 1)
            `field$uploadHost` = compositeDecoder.decodeStringElement(descriptor, 2)
            `field$avatarUrl` = compositeDecoder.decodeStringElement(descriptor, 3)
            // The value 15 is binary 1111, with one bit for each of the four fields read just
            // above.
            seen1 = 15
        } else {
            do {
                val index = compositeDecoder.decodeElementIndex(descriptor)
	when (index) {
		CompositeDecoder.DECODE_DONE -> break
		0-> {
			`field$uploadToken` = compositeDecoder.decodeStringElement(descriptor, 0)
			seen1 = seen1 or 1
		}
		1-> {
			`field$key` = compositeDecoder.decodeStringElement(descriptor, 1)
			seen1 = seen1 or 2
		}
		2-> {
			`field$uploadHost` = compositeDecoder.decodeStringElement(descriptor, 2)
			seen1 = seen1 or 4
		}
		3-> {
			`field$avatarUrl` = compositeDecoder.decodeStringElement(descriptor, 3)
			// The bits are 1, 2, 4 and 8 for indices 0 to 3. For example, receiving only
			// upload_token and avatar_url leaves seen1 at 1 or 8, which is 9.
			seen1 = seen1 or 8
		}
		else -> throw UnknownFieldException(index)
	}
            } while (true)
        }
        compositeDecoder.endStructure(descriptor)
        // Each missing field leaves a zero bit. With seen1 at 9, (9 and 15) is 9 rather than 15,
        // so the missing-field exception is thrown and the !! calls below are never reached.
        if ((seen1 and 15) != 15) throwMissingFieldException(seen1, 15, descriptor)
        return AvatarUploadTokenResponse(
	uploadToken = `field$uploadToken`!!,
	key = `field$key`!!,
	uploadHost = `field$uploadHost`!!,
	avatarUrl = `field$avatarUrl`!!
        )
    }
}
