/*
 * Maps root-family graphs between the remote DTO, the stored entity and the RootFamilyGraph model.
 * toEntity stores the graph as JSON text and parseGraph reads it back. decryptGraph either uses
 * the entity's plain columns or decodes an encrypted whole DTO, which it runs through toEntity and
 * then parseGraph.
 */
package app.graph

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.model.RootFamilyGraph
import app.model.RootFamilyGraphData
import app.remote.dto.RootFamilyGraphDto
import coil3.network.g
import org.slf4j.helpers.i_2
import braneno.fu.app.data.local.db.entity.RootFamilyGraphEntity
import braneno.ads.app.platform.AndroidPlatformCrypto
import braneno.ads.app.platform.PlatformCrypto
import java.util.Locale

object RootFamilyGraphMapper {
    /**
     * Root is trimmed, but a missing graph becomes a skeleton built with the untrimmed root: root
     * " spect " gives entity root "spect" and graph root " spect ".
     */
    fun toEntity(dto: RootFamilyGraphDto): RootFamilyGraphEntity =
        RootFamilyGraphEntity(
            root = dto.root.trim(),
            rootMeaning = dto.rootMeaning,
            rootExplanation = dto.rootExplanation,
            graphJson = json.encodeToString(
                JsonElement.serializer(),
                dto.graphJson ?: JsonObject(
                    linkedMapOf(
                        "root" to JsonPrimitive(dto.root),
                        "nodes" to JsonArray(emptyList()),
                        "edges" to JsonArray(emptyList()),
                    ),
                ),
            ),
            contentVersion = dto.contentVersion,
            lastUpdated = dto.lastUpdated,
            isDeleted = dto.isDeleted,
        )

    fun decryptGraph(
        entity: RootFamilyGraphEntity,
        crypto: PlatformCrypto?,
    ): RootFamilyGraph? {
        val encryptedPayload = entity.encryptedPayload
        val payloadChecksum = entity.payloadChecksum
        // No payload, a null or blank checksum, or any other key id sends the entity down the
        // plain-column path, so only "local-platform-crypto-v1" entities are ever decrypted.
        if (encryptedPayload == null || payloadChecksum.isNullOrBlank() ||
            entity.payloadKeyId != "local-platform-crypto-v1"
        ) {
            return parseGraph(entity)
        }
        // From here on, a null crypto, failed decryption, checksum mismatch, null g.w result or
        // undecodable JSON all give null rather than the plain fields.
        if (crypto == null) return null
        val decrypted = (crypto as AndroidPlatformCrypto).decrypt(encryptedPayload).getOrNull() ?: return null
        // The decrypted bytes must match the stored checksum.
        if (payloadChecksum.isNotBlank() && i_2.X(decrypted) != payloadChecksum.lowercase(Locale.ROOT)) {
            return null
        }
        val jsonStr = g.w(decrypted) ?: return null
        return runCatching {
            // The decrypted DTO replaces every plain column of the entity, because only its fields
            // pass through toEntity.
            parseGraph(toEntity(json.decodeFromString(RootFamilyGraphDto.serializer(), jsonStr)))
        }.getOrNull()
    }

    fun parseGraph(entity: RootFamilyGraphEntity): RootFamilyGraph =
        RootFamilyGraph(
            root = entity.root,
            rootMeaning = entity.rootMeaning,
            rootExplanation = entity.rootExplanation,
            graph = runCatching {
                // Unreadable graphJson yields a RootFamilyGraphData built from the root alone, so
                // a bad graph never makes parseGraph fail.
                json.decodeFromString(RootFamilyGraphData.serializer(), entity.graphJson)
            }.getOrElse { RootFamilyGraphData(root = entity.root) },
            contentVersion = entity.contentVersion,
            lastUpdated = entity.lastUpdated,
            isDeleted = entity.isDeleted,
        )

    /**
     * Unknown keys are ignored and lenient parsing is on, so extra fields in stored or decrypted
     * JSON don't fail decoding.
     */
    val json = g.c {
        it.ignoreUnknownKeys = true
        it.isLenient = true
    }
}
