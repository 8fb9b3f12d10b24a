/*
 * Converts AvatarUploadTokenRequest to and from a structure of two required strings: file_name at
 * index 0 and mime_type at index 1. serialize writes them in index order. deserialize fills
 * nullable locals either in one sequential pass or in an index-driven loop, and records each field
 * it reads as a bit in seen1. Both bits must be set before the request is built.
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
public object AvatarUploadTokenRequestSerializer : GeneratedSerializer<AvatarUploadTokenRequest> {
    /**
     * The order of these elements fixes the indices used by serialize, childSerializers and
     * deserialize, so any reordering must change all three together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("braneno.fu.app.data.remote.api.AvatarUploadTokenRequest", this, 2).apply {
        addElement("file_name", false)
        addElement("mime_type", false)
    }

    override fun serialize(encoder: Encoder, `value`: AvatarUploadTokenRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.fileName)
        compositeEncoder.encodeStringElement(descriptor, 1, value.mimeType)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
	    String.serializer())

    override fun deserialize(decoder: Decoder): AvatarUploadTokenRequest {
        var `field$fileName`: String? = null
        var `field$mimeType`: String? = null
        // Bit mask of the fields read so far, checked for missing required ones.
        var seen1 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            `field$fileName` = compositeDecoder.decodeStringElement(descriptor, 0)
            `field$mimeType` = compositeDecoder.decodeStringElement(descriptor, 1)
            // The value 3 is binary 11, meaning bit 1 for file_name plus bit 2 for mime_type,
            // since both were read in this branch.
            seen1 = 3
        } else {
            do {
                val index = compositeDecoder.decodeElementIndex(descriptor)
	when (index) {
		CompositeDecoder.DECODE_DONE -> break
		0-> {
			`field$fileName` = compositeDecoder.decodeStringElement(descriptor, 0)
			// OR-ing keeps the bits set by earlier elements, so the fields may arrive in either
			// order. For example, mime_type first gives 2, and file_name after it makes 3.
			seen1 = seen1 or 1
		}
		1-> {
			`field$mimeType` = compositeDecoder.decodeStringElement(descriptor, 1)
			seen1 = seen1 or 2
		}
		else -> throw UnknownFieldException(index)
	}
            } while (true)
        }
        compositeDecoder.endStructure(descriptor)
        // If only file_name arrived, seen1 is 1 and (1 and 3) gives 1, not 3, so the missing-field
        // exception is thrown before any !! runs.
        if ((seen1 and 3) != 3) throwMissingFieldException(seen1, 3, descriptor)
        return AvatarUploadTokenRequest(
	fileName = `field$fileName`!!,
	mimeType = `field$mimeType`!!
        )
    }
}
