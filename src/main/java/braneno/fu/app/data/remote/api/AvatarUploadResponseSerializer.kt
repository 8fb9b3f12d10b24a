/*
 * Converts AvatarUploadResponse to and from a structure holding one required string element named
 * avatar_url, using the kotlinx.serialization encoder and decoder. serialize writes that element
 * at index 0. deserialize reads it either in one sequential pass or by looping over element
 * indices until DECODE_DONE. It then rejects input that lacks the element before it builds the
 * object.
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
public object AvatarUploadResponseSerializer : GeneratedSerializer<AvatarUploadResponse> {
    /**
     * Declares a single element at index 0 with the key avatar_url. Passing false marks it
     * non-optional, so decoding fails when it is absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("braneno.fu.app.data.remote.api.AvatarUploadResponse", this, 1).apply {
        addElement("avatar_url", false)
    }

    override fun serialize(encoder: Encoder, `value`: AvatarUploadResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.avatarUrl)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): AvatarUploadResponse {
        var `field$avatarUrl`: String? = null
        // Bit mask of the fields read so far, checked for missing required ones.
        var seen1 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        // When the decoder says elements arrive in declared order, the single element is read
        // directly without asking for indices.
        if (compositeDecoder.decodeSequentially()) {
            `field$avatarUrl` = compositeDecoder.decodeStringElement(descriptor, 0)
            seen1 = 1
        } else {
            do {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException. A repeated
                // avatar_url overwrites the earlier value.
                val index = compositeDecoder.decodeElementIndex(descriptor)
	when (index) {
		CompositeDecoder.DECODE_DONE -> break
		0-> {
			`field$avatarUrl` = compositeDecoder.decodeStringElement(descriptor, 0)
			seen1 = 1
		}
		else -> throw UnknownFieldException(index)
	}
            } while (true)
        }
        compositeDecoder.endStructure(descriptor)
        // If avatar_url never arrived, seen1 is still 0 and the check fails, so the !! below never
        // meets a null.
        if ((seen1 and 1) != 1) throwMissingFieldException(seen1, 1, descriptor)
        return AvatarUploadResponse(
	avatarUrl = `field$avatarUrl`!!
        )
    }
}
