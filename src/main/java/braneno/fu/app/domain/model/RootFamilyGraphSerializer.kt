/*
 * Serializes the top-level RootFamilyGraph record: three root strings, a nested graph payload, an
 * Int contentVersion, a Long lastUpdated and a Boolean isDeleted. Every element is required, so
 * unlike the nested serializers there are no defaults, and serialize writes all seven in index
 * order without conditions. The graph element is delegated to RootFamilyGraphDataSerializer, which
 * in turn uses the node and edge serializers, so one decode walks the whole tree.
 * RootFamilyGraphCompanion hands out this object.
 */
package braneno.fu.app.domain.model

import app.model.RootFamilyGraph
import app.model.RootFamilyGraphData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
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
object RootFamilyGraphSerializer : GeneratedSerializer<RootFamilyGraph> {
    /**
     * None of the seven elements is optional, so a keyed input lacking any of them fails in
     * deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("braneno.fu.app.domain.model.RootFamilyGraph") {
        element<String>("root")
        element<String>("rootMeaning")
        element<String>("rootExplanation")
        // Reuses the nested serializer's descriptor so formats see the graph element's own
        // structure.
        element("graph", RootFamilyGraphDataSerializer.descriptor)
        element<Int>("contentVersion")
        element<Long>("lastUpdated")
        element<Boolean>("isDeleted")
    }

    /**
     * Primitives are held in nullable locals so that an absent element can be told apart from
     * values such as 0, false or an empty string.
     */
    override fun deserialize(decoder: Decoder): RootFamilyGraph = decoder.decodeStructure(descriptor) {
        var root: String? = null
        var rootMeaning: String? = null
        var rootExplanation: String? = null
        var graph: RootFamilyGraphData? = null
        var contentVersion: Int? = null
        var lastUpdated: Long? = null
        var isDeleted: Boolean? = null
        if (decodeSequentially()) {
            // Sequential formats deliver every element in declaration order.
            root = decodeStringElement(descriptor, 0)
            rootMeaning = decodeStringElement(descriptor, 1)
            rootExplanation = decodeStringElement(descriptor, 2)
            // The sequential path reads all seven elements in order, including the nested graph
            // through its own serializer.
            graph = decodeSerializableElement(descriptor, 3, RootFamilyGraphDataSerializer)
            contentVersion = decodeIntElement(descriptor, 4)
            lastUpdated = decodeLongElement(descriptor, 5)
            isDeleted = decodeBooleanElement(descriptor, 6)
        } else {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> root = decodeStringElement(descriptor, 0)
                    1 -> rootMeaning = decodeStringElement(descriptor, 1)
                    2 -> rootExplanation = decodeStringElement(descriptor, 2)
                    // The graph read so far is passed to the nested decoder as the previous value.
                    3 -> graph = decodeSerializableElement(descriptor, 3, RootFamilyGraphDataSerializer, graph)
                    4 -> contentVersion = decodeIntElement(descriptor, 4)
                    5 -> lastUpdated = decodeLongElement(descriptor, 5)
                    6 -> isDeleted = decodeBooleanElement(descriptor, 6)
                    else -> throw SerializationException("Unknown field index $index")
                }
            }
        }
        // Each missing element raises MissingFieldException naming it, checked in constructor
        // argument order starting with root.
        RootFamilyGraph(
            root = root ?: throw MissingFieldException("root", descriptor.serialName),
            rootMeaning = rootMeaning ?: throw MissingFieldException("rootMeaning", descriptor.serialName),
            rootExplanation = rootExplanation ?: throw MissingFieldException("rootExplanation", descriptor.serialName),
            graph = graph ?: throw MissingFieldException("graph", descriptor.serialName),
            contentVersion = contentVersion ?: throw MissingFieldException("contentVersion", descriptor.serialName),
            lastUpdated = lastUpdated ?: throw MissingFieldException("lastUpdated", descriptor.serialName),
            isDeleted = isDeleted ?: throw MissingFieldException("isDeleted", descriptor.serialName),
        )
    }

    /**
     * No element is skipped: for example, an isDeleted of false and a contentVersion of 0 are
     * still written.
     */
    override fun serialize(encoder: Encoder, value: RootFamilyGraph) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.root)
        encodeStringElement(descriptor, 1, value.rootMeaning)
        encodeStringElement(descriptor, 2, value.rootExplanation)
        encodeSerializableElement(descriptor, 3, RootFamilyGraphDataSerializer, value.graph)
        encodeIntElement(descriptor, 4, value.contentVersion)
        encodeLongElement(descriptor, 5, value.lastUpdated)
        encodeBooleanElement(descriptor, 6, value.isDeleted)
    }

    /**
     * Element serializers are listed in descriptor index order, with the nested data serializer at
     * index 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        RootFamilyGraphDataSerializer,
        Int.serializer(),
        Long.serializer(),
        Boolean.serializer(),
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
