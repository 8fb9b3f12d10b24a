/*
 * Converts RootFamilyGraphData to and from kotlinx.serialization formats by hand. The
 * three-element descriptor is the index map that both deserialize and serialize address by
 * position. Decoding collects each element into a local and builds the object once the structure
 * ends. Encoding always writes root, and writes the two lists only when they are non-empty or the
 * format asks for defaults. Node and edge lists are delegated to RootFamilyGraphNodeSerializer and
 * RootFamilyGraphEdgeSerializer, so a change to either element layout carries through here.
 */
package braneno.fu.app.domain.model

import app.model.RootFamilyGraphData
import app.model.RootFamilyGraphEdge
import app.model.RootFamilyGraphNode
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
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
object RootFamilyGraphDataSerializer : GeneratedSerializer<RootFamilyGraphData> {
    /**
     * Indices are 0 for root, 1 for nodes and 2 for edges, fixed by declaration order and matched
     * by every literal index below; only root is required.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("braneno.fu.app.domain.model.RootFamilyGraphData") {
        element<String>("root")
        element("nodes", ListSerializer(RootFamilyGraphNodeSerializer).descriptor, isOptional = true)
        element("edges", ListSerializer(RootFamilyGraphEdgeSerializer).descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): RootFamilyGraphData = decoder.decodeStructure(descriptor) {
        var root: String? = null
        // Empty lists are the defaults, so an input without nodes or edges decodes to empty lists
        // instead of failing.
        var nodes: List<RootFamilyGraphNode> = emptyList()
        var edges: List<RootFamilyGraphEdge> = emptyList()
        if (decodeSequentially()) {
            // Sequential formats deliver every element in declaration order.
            root = decodeStringElement(descriptor, 0)
            nodes = decodeSerializableElement(descriptor, 1, ListSerializer(RootFamilyGraphNodeSerializer))
            edges = decodeSerializableElement(descriptor, 2, ListSerializer(RootFamilyGraphEdgeSerializer))
        } else {
            // Keyed formats may send elements in any order or leave some out; the loop runs until
            // DECODE_DONE, a repeated root keeps its last value, and any other index raises
            // SerializationException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> root = decodeStringElement(descriptor, 0)
                    // The list read so far is passed as the previous value, so a format that
                    // merges repeated keys can build on it.
                    1 -> nodes = decodeSerializableElement(descriptor, 1, ListSerializer(RootFamilyGraphNodeSerializer), nodes)
                    2 -> edges = decodeSerializableElement(descriptor, 2, ListSerializer(RootFamilyGraphEdgeSerializer), edges)
                    else -> throw SerializationException("Unknown field index $index")
                }
            }
        }
        // Only root has no default: if it never appeared, MissingFieldException names the field
        // and this descriptor's serial name.
        RootFamilyGraphData(
            root = root ?: throw MissingFieldException("root", descriptor.serialName),
            nodes = nodes,
            edges = edges,
        )
    }

    override fun serialize(encoder: Encoder, value: RootFamilyGraphData) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.root)
        // For example, a value whose two lists are both empty encodes only root, unless
        // shouldEncodeElementDefault reports that the format writes defaults.
        if (shouldEncodeElementDefault(descriptor, 1) || value.nodes != emptyList<RootFamilyGraphNode>()) {
            encodeSerializableElement(descriptor, 1, ListSerializer(RootFamilyGraphNodeSerializer), value.nodes)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.edges != emptyList<RootFamilyGraphEdge>()) {
            encodeSerializableElement(descriptor, 2, ListSerializer(RootFamilyGraphEdgeSerializer), value.edges)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        ListSerializer(RootFamilyGraphNodeSerializer),
        ListSerializer(RootFamilyGraphEdgeSerializer),
    )

    /**
     * The type is not generic, so it has no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
