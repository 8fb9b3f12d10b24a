/*
 * Maps RootFamilyGraphNode to and from kotlinx.serialization formats with an eight-element
 * descriptor. The wire names use snake_case for word_id, exam_types, book_ids and word_levels. id,
 * word and meaning are required; type defaults to "word", word_id to null and the three lists to
 * empty. deserialize gathers values into locals by element index and builds the node only after
 * the structure is finished. serialize uses the same indices and skips any optional element that
 * holds its default. RootFamilyGraphDataSerializer uses this object for each entry of its nodes
 * list.
 */
package braneno.fu.app.domain.model

import app.model.RootFamilyGraphNode
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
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
object RootFamilyGraphNodeSerializer : GeneratedSerializer<RootFamilyGraphNode> {
    /**
     * Indices 0 to 7 follow this declaration order. The snake_case strings are the names keyed
     * formats read and write, while the constructor below takes camelCase properties.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("braneno.fu.app.domain.model.RootFamilyGraphNode") {
        element<String>("id")
        element<String>("type", isOptional = true)
        element<Long?>("word_id", isOptional = true)
        element<String>("word")
        element<String>("meaning")
        element("exam_types", ListSerializer(String.serializer()).descriptor, isOptional = true)
        element("book_ids", ListSerializer(String.serializer()).descriptor, isOptional = true)
        element("word_levels", ListSerializer(Int.serializer()).descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): RootFamilyGraphNode = decoder.decodeStructure(descriptor) {
        var id: String? = null
        // The defaults for optional elements live in these starting values, so an input missing
        // type, word_id or any list keeps them.
        var type: String = "word"
        var wordId: Long? = null
        var word: String? = null
        var meaning: String? = null
        var examTypes: List<String> = emptyList()
        var bookIds: List<String> = emptyList()
        var wordLevels: List<Int> = emptyList()
        if (decodeSequentially()) {
            // Sequential formats deliver every element in declaration order.
            id = decodeStringElement(descriptor, 0)
            type = decodeStringElement(descriptor, 1)
            // word_id is a nullable Long, so an explicit null and an absent key both end as null.
            wordId = decodeNullableSerializableElement(descriptor, 2, Long.serializer())
            word = decodeStringElement(descriptor, 3)
            meaning = decodeStringElement(descriptor, 4)
            examTypes = decodeSerializableElement(descriptor, 5, ListSerializer(String.serializer()))
            bookIds = decodeSerializableElement(descriptor, 6, ListSerializer(String.serializer()))
            wordLevels = decodeSerializableElement(descriptor, 7, ListSerializer(Int.serializer()))
        } else {
            // This loop handles out-of-order keyed input. A scalar field seen twice keeps its last
            // value, while lists and word_id receive the value read so far as the previous value.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> type = decodeStringElement(descriptor, 1)
                    2 -> wordId = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), wordId)
                    3 -> word = decodeStringElement(descriptor, 3)
                    4 -> meaning = decodeStringElement(descriptor, 4)
                    5 -> examTypes = decodeSerializableElement(descriptor, 5, ListSerializer(String.serializer()), examTypes)
                    6 -> bookIds = decodeSerializableElement(descriptor, 6, ListSerializer(String.serializer()), bookIds)
                    7 -> wordLevels = decodeSerializableElement(descriptor, 7, ListSerializer(Int.serializer()), wordLevels)
                    else -> throw SerializationException("Unknown field index $index")
                }
            }
        }
        // The required checks run in argument order id, word, meaning, so when both id and word
        // are absent the exception names id.
        RootFamilyGraphNode(
            id = id ?: throw MissingFieldException("id", descriptor.serialName),
            type = type,
            wordId = wordId,
            word = word ?: throw MissingFieldException("word", descriptor.serialName),
            meaning = meaning ?: throw MissingFieldException("meaning", descriptor.serialName),
            examTypes = examTypes,
            bookIds = bookIds,
            wordLevels = wordLevels,
        )
    }

    override fun serialize(encoder: Encoder, value: RootFamilyGraphNode) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        // type is written only when it differs from "word" or the format encodes defaults, so this
        // literal must stay equal to the decode default.
        if (shouldEncodeElementDefault(descriptor, 1) || value.type != "word") {
            encodeStringElement(descriptor, 1, value.type)
        }
        // For example, a wordId of 42 is written at index 2, while a null wordId is skipped unless
        // defaults are forced.
        if (shouldEncodeElementDefault(descriptor, 2) || value.wordId != null) {
            encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.wordId)
        }
        encodeStringElement(descriptor, 3, value.word)
        encodeStringElement(descriptor, 4, value.meaning)
        // Each list is compared with an empty list, so by default only non-empty lists reach the
        // output.
        if (shouldEncodeElementDefault(descriptor, 5) || value.examTypes != emptyList<String>()) {
            encodeSerializableElement(descriptor, 5, ListSerializer(String.serializer()), value.examTypes)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.bookIds != emptyList<String>()) {
            encodeSerializableElement(descriptor, 6, ListSerializer(String.serializer()), value.bookIds)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || value.wordLevels != emptyList<Int>()) {
            encodeSerializableElement(descriptor, 7, ListSerializer(Int.serializer()), value.wordLevels)
        }
    }

    /**
     * Element serializers are listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Long.serializer().nullable,
        String.serializer(),
        String.serializer(),
        ListSerializer(String.serializer()),
        ListSerializer(String.serializer()),
        ListSerializer(String.serializer()),
    )

    /**
     * The type has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
