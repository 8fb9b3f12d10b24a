/*
 * Encodes and decodes RootFamilyGraphEdge through a five-element descriptor. from, to and formula
 * are required strings, explanation is an optional nullable string, and type is an optional string
 * that defaults to "derived". deserialize fills locals either in one sequential pass or through an
 * index-driven loop, then checks the required fields. serialize always writes the required strings
 * and leaves out explanation and type when they hold their defaults. The literal "derived" appears
 * in both methods and must stay identical in each, or a round trip would change type.
 */
package braneno.fu.app.domain.model

import app.model.RootFamilyGraphEdge
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object RootFamilyGraphEdgeSerializer : GeneratedSerializer<RootFamilyGraphEdge> {
    /**
     * Element indices 0 to 4 follow this declaration order and are reused as literals in every
     * decode and encode call below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("braneno.fu.app.domain.model.RootFamilyGraphEdge") {
        element<String>("from")
        element<String>("to")
        element<String>("formula")
        element<String?>("explanation", isOptional = true)
        element<String>("type", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): RootFamilyGraphEdge = decoder.decodeStructure(descriptor) {
        var from: String? = null
        var to: String? = null
        var formula: String? = null
        var explanation: String? = null
        // Starts at "derived", so an input without type yields that value instead of failing.
        var type: String = "derived"
        if (decodeSequentially()) {
            // Sequential formats deliver every element in declaration order.
            from = decodeStringElement(descriptor, 0)
            to = decodeStringElement(descriptor, 1)
            formula = decodeStringElement(descriptor, 2)
            // explanation is read as a nullable element, so an explicit null is accepted as well
            // as a string.
            explanation = decodeNullableSerializableElement(descriptor, 3, String.serializer())
            type = decodeStringElement(descriptor, 4)
        } else {
            // Keyed formats can deliver fields out of order; each branch stores into its local,
            // the loop ends on DECODE_DONE, and an index outside 0 to 4 raises
            // SerializationException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> from = decodeStringElement(descriptor, 0)
                    1 -> to = decodeStringElement(descriptor, 1)
                    2 -> formula = decodeStringElement(descriptor, 2)
                    3 -> explanation = decodeNullableSerializableElement(descriptor, 3, String.serializer(), explanation)
                    4 -> type = decodeStringElement(descriptor, 4)
                    else -> throw SerializationException("Unknown field index $index")
                }
            }
        }
        // from, to and formula have no defaults, so the first absent one in this argument order
        // raises MissingFieldException with its name.
        RootFamilyGraphEdge(
            from = from ?: throw MissingFieldException("from", descriptor.serialName),
            to = to ?: throw MissingFieldException("to", descriptor.serialName),
            formula = formula ?: throw MissingFieldException("formula", descriptor.serialName),
            explanation = explanation,
            type = type,
        )
    }

    override fun serialize(encoder: Encoder, value: RootFamilyGraphEdge) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.from)
        encodeStringElement(descriptor, 1, value.to)
        encodeStringElement(descriptor, 2, value.formula)
        // A null explanation is left out unless the format encodes defaults, while any non-null
        // string is always written.
        if (shouldEncodeElementDefault(descriptor, 3) || value.explanation != null) {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.explanation)
        }
        // For example, type "derived" is left out by default, while any other string such as
        // "compound" is written at index 4.
        if (shouldEncodeElementDefault(descriptor, 4) || value.type != "derived") {
            encodeStringElement(descriptor, 4, value.type)
        }
    }

    /**
     * Element serializers are listed in descriptor index order, and index 3 is nullable to match
     * the explanation element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
