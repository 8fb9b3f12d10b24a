/*
 * Converts ConfirmAvatarUploadRequest to and from a structure of two required strings: avatar_url
 * at index 0 and key at index 1. serialize emits both in index order inside one structure.
 * deserialize accepts them either sequentially or in any order through decodeElementIndex, and
 * tracks each arrival as a bit in seen1. It builds the request only once both bits are present.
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
public object ConfirmAvatarUploadRequestSerializer : GeneratedSerializer<ConfirmAvatarUploadRequest> {
    /**
     * These names are the keys written to and expected in the encoded form. Passing false makes
     * both elements required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("braneno.fu.app.data.remote.api.ConfirmAvatarUploadRequest", this, 2).apply {
        addElement("avatar_url", false)
        addElement("key", false)
    }

    override fun serialize(encoder: Encoder, `value`: ConfirmAvatarUploadRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.avatarUrl)
        // endStructure follows the last element and closes the structure that beginStructure
        // opened.
        compositeEncoder.encodeStringElement(descriptor, 1, value.key)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
	    String.serializer())

    override fun deserialize(decoder: Decoder): ConfirmAvatarUploadRequest {
        var `field$avatarUrl`: String? = null
        var `field$key`: String? = null
        // Bit mask of the fields read so far, checked for missing required ones.
        var seen1 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            `field$avatarUrl` = compositeDecoder.decodeStringElement(descriptor, 0)
            `field$key` = compositeDecoder.decodeStringElement(descriptor, 1)
            // The value 3 means both bits are set after the sequential read: 1 for avatar_url and
            // 2 for key.
            seen1 = 3
        } else {
            do {
                val index = compositeDecoder.decodeElementIndex(descriptor)
	when (index) {
		CompositeDecoder.DECODE_DONE -> break
		0-> {
			`field$avatarUrl` = compositeDecoder.decodeStringElement(descriptor, 0)
			seen1 = seen1 or 1
		}
		1-> {
			`field$key` = compositeDecoder.decodeStringElement(descriptor, 1)
			// A second key element overwrites the first one and leaves seen1 unchanged, because
			// bit 2 is already set.
			seen1 = seen1 or 2
		}
		else -> throw UnknownFieldException(index)
	}
            } while (true)
        }
        compositeDecoder.endStructure(descriptor)
        // If only avatar_url was read, seen1 is 1 and (1 and 3) is 1, so the check fails and the
        // exception is thrown before the !! below runs.
        if ((seen1 and 3) != 3) throwMissingFieldException(seen1, 3, descriptor)
        return ConfirmAvatarUploadRequest(
	avatarUrl = `field$avatarUrl`!!,
	key = `field$key`!!
        )
    }
}
