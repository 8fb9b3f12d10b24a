/*
 * Converts Room column values to and from JSON text for the app's model objects, using
 * kotlinx.serialization. Each list type has a pair of converters, and both sides go through
 * encodeList and decodeList, which share one Json instance. Only the MnemonicData pair handles a
 * single object, and it keeps null as null. Because encodeList writes a null list as "[]", a null
 * list column is read back as an empty list, so null does not survive the round trip. Each "to"
 * converter must read what its matching "from" converter wrote, so both halves of a pair must keep
 * the same serializer.
 */
package app.converters

import androidx.room.TypeConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.model.AudioResource
import app.model.CommonMistake
import app.model.MeaningEvolution
import app.model.MnemonicData
import app.model.WordDerivative
import app.model.WordRootFamily
import app.model.WordRootInfo
import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.WordCollocation
import braneno.fu.app.domain.model.WordExampleSentence
import braneno.fu.app.domain.model.WordPastExamExample
import braneno.fu.app.domain.model.WordSynonym

/**
 * jsonCache is built once per converter instance and reused by every method. With
 * ignoreUnknownKeys, rows that hold fields the model classes no longer declare still decode.
 */
class RoomTypeConverters {

    // 共用的 Json 實例
    private val jsonCache = Json { ignoreUnknownKeys = true }

    // Helper: 通用的反序列化函式
    private fun <T> decodeList(json: String, serializer: KSerializer<List<T>>): List<T> {
        // Malformed JSON makes decodeFromString throw, and so does an object missing a property
        // that has no default. Nothing here catches the error.
        return jsonCache.decodeFromString(serializer, json)
    }

    // Helper: 通用的序列化函式，null 時存成空列表
    private fun <T> encodeList(list: List<T>?, serializer: KSerializer<List<T>>): String {
        // A null list is written as "[]". For example, fromStringList(null) gives "[]" and
        // fromStringList(listOf("a", "b")) gives ["a","b"], so these list converters never produce
        // NULL.
        return jsonCache.encodeToString(serializer, list ?: emptyList())
    }

    // ==========================================
    // 邏輯：List<Root> (List<WordRootFamily>)
    // ==========================================
    @TypeConverter
    fun fromRootFamilyList(data: List<WordRootFamily>?): String =
        encodeList(data, ListSerializer(WordRootFamily.serializer()))

    /**
     * Reads what fromRootFamilyList wrote. "[]" gives an empty list, and a list saved as null also
     * comes back empty, not null.
     */
    @TypeConverter
    fun toRootFamilyList(value: String): List<WordRootFamily> =
        decodeList(value, ListSerializer(WordRootFamily.serializer()))


    // ==========================================
    // 邏輯：List<Archives> (List<WordExampleSentence>)
    // ==========================================
    @TypeConverter
    fun fromExampleList(data: List<WordExampleSentence>?): String =
        encodeList(data, ListSerializer(WordExampleSentence.serializer()))

    /**
     * Inverse of fromExampleList, and it must use the same element serializer for stored rows to
     * decode.
     */
    @TypeConverter
    fun toExampleList(value: String): List<WordExampleSentence> =
        decodeList(value, ListSerializer(WordExampleSentence.serializer()))


    // ==========================================
    // 邏輯：List<Past Exam> (List<WordPastExamExample>)
    // ==========================================
    @TypeConverter
    fun fromPastExamList(data: List<WordPastExamExample>?): String =
        encodeList(data, ListSerializer(WordPastExamExample.serializer()))

    /**
     * Inverse of fromPastExamList. Any element that does not match WordPastExamExample makes the
     * whole list fail to decode.
     */
    @TypeConverter
    fun toPastExamList(value: String): List<WordPastExamExample> =
        decodeList(value, ListSerializer(WordPastExamExample.serializer()))


    // ==========================================
    // 邏輯：List<Synonyms> (List<WordSynonym>)
    // ==========================================
    @TypeConverter
    fun fromSynonymList(data: List<WordSynonym>?): String =
        encodeList(data, ListSerializer(WordSynonym.serializer()))

    /**
     * Inverse of fromSynonymList, following the same empty-list rule for stored "[]".
     */
    @TypeConverter
    fun toSynonymList(value: String): List<WordSynonym> =
        decodeList(value, ListSerializer(WordSynonym.serializer()))


    // ==========================================
    // 邏輯：List<Collocations> (List<WordCollocation>)
    // ==========================================
    @TypeConverter
    fun fromCollocationList(data: List<WordCollocation>?): String =
        encodeList(data, ListSerializer(WordCollocation.serializer()))

    /**
     * Inverse of fromCollocationList. The input must be non-null text.
     */
    @TypeConverter
    fun toCollocationList(value: String): List<WordCollocation> =
        decodeList(value, ListSerializer(WordCollocation.serializer()))


    // ==========================================
    // 邏輯：List<Definition> (List<ExamSpecificDefinition>)
    // ==========================================
    @TypeConverter
    fun fromDefinitionList(data: List<ExamSpecificDefinition>?): String =
        encodeList(data, ListSerializer(ExamSpecificDefinition.serializer()))

    /**
     * Inverse of fromDefinitionList, decoding each element with ExamSpecificDefinition's
     * serializer.
     */
    @TypeConverter
    fun toDefinitionList(value: String): List<ExamSpecificDefinition> =
        decodeList(value, ListSerializer(ExamSpecificDefinition.serializer()))


    // ==========================================
    // 單一物件：MnemonicData? (可為空)
    // ==========================================
    @TypeConverter
    fun fromMnemonicData(data: MnemonicData?): String? {
        // Unlike the list converters, a null object is stored as NULL, not as an empty JSON value.
        if (data == null) return null
        return jsonCache.encodeToString(MnemonicData.serializer(), data)
    }

    @TypeConverter
    fun toMnemonicData(jsonString: String?): MnemonicData? {
        // Null in gives null out, mirroring fromMnemonicData, so an absent mnemonic stays distinct
        // from a present one.
        if (jsonString == null) return null
        return jsonCache.decodeFromString(MnemonicData.serializer(), jsonString)
    }


    // ==========================================
    // List<Derivative>
    // ==========================================
    @TypeConverter
    fun fromDerivativeList(data: List<WordDerivative>?): String =
        encodeList(data, ListSerializer(WordDerivative.serializer()))

    /**
     * Inverse of fromDerivativeList, turning stored "[]" into an empty list.
     */
    @TypeConverter
    fun toDerivativeList(value: String): List<WordDerivative> =
        decodeList(value, ListSerializer(WordDerivative.serializer()))

    // ==========================================
    // List<Evolution>
    // ==========================================
    @TypeConverter
    fun fromMeaningEvolutionList(data: List<MeaningEvolution>?): String =
        encodeList(data, ListSerializer(MeaningEvolution.serializer()))

    /**
     * Inverse of fromMeaningEvolutionList. Element order is kept as written.
     */
    @TypeConverter
    fun toMeaningEvolutionList(value: String): List<MeaningEvolution> =
        decodeList(value, ListSerializer(MeaningEvolution.serializer()))

    // ==========================================
    // List<Mistakes>
    // ==========================================
    @TypeConverter
    fun fromCommonMistakeList(data: List<CommonMistake>?): String =
        encodeList(data, ListSerializer(CommonMistake.serializer()))

    /**
     * Inverse of fromCommonMistakeList, with the same decoding failure rules as decodeList.
     */
    @TypeConverter
    fun toCommonMistakeList(value: String): List<CommonMistake> =
        decodeList(value, ListSerializer(CommonMistake.serializer()))

    // ==========================================
    // 邏輯：List<String>
    // ==========================================
    @TypeConverter
    fun fromStringList(data: List<String>?): String =
        encodeList(data, ListSerializer(String.serializer()))

    /**
     * Strings are stored as escaped JSON, so entries holding commas or quotes come back intact.
     */
    @TypeConverter
    fun toStringList(value: String): List<String> =
        decodeList(value, ListSerializer(String.serializer()))

    // ==========================================
    // 邏輯：List<RootAnalysis>
    // ==========================================
    @TypeConverter
    fun fromRootAnalysisList(data: List<WordRootInfo>?): String =
        encodeList(data, ListSerializer(WordRootInfo.serializer()))

    /**
     * Decodes the WordRootInfo list written by fromRootAnalysisList.
     */
    @TypeConverter
    fun toRootAnalysisList(value: String): List<WordRootInfo> =
        decodeList(value, ListSerializer(WordRootInfo.serializer()))

    /**
     * Audio resources follow the same rule: a null list is stored as "[]".
     */
    @TypeConverter
    fun fromAudioResourceList(list: List<AudioResource>?): String = encodeList(list, ListSerializer(AudioResource.serializer()))

    /**
     * Inverse of fromAudioResourceList. A list saved as null reads back as an empty list.
     */
    @TypeConverter
    fun toAudioResourceList(value: String): List<AudioResource> = decodeList(value, ListSerializer(AudioResource.serializer()))
}
