package coil3.network

import android.content.ContentValues
import android.content.Context
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlin.time.Clock
import org.json.JSONObject
import upload.PublishResponse
import app.model.RootFamilyGraph
import app.model.RootFamilyGraphNode
import braneno.app.ui.feature_study.sub_study.RootTreeMapNode
import braneno.app.ui.feature_study.sub_study.RootTreeRelation
import braneno.app.ui.feature_study.sub_study.RootTreeRelationBranch
import braneno.app.ui.feature_study.sub_study.RootTreeTone

/** Json builder, compressed-payload inflate and date helpers. */
object g {
    @JvmStatic
    fun c(configure: (JsonBuilder) -> Any?): Json = Json { configure(this) }

    /** Inflates a gzip (by its magic bytes) or zlib payload into its UTF-8 text; null if it is neither. */
    @JvmStatic
    fun w(bytes: ByteArray): String? = runCatching {
        val input = ByteArrayInputStream(bytes)
        // Only the gzip magic bytes 0x1f 0x8b select gzip. Everything else, including payloads
        // under two bytes, is read as zlib, and anything that does not inflate gives null.
        val stream = if (bytes.size > 1 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()) GZIPInputStream(input) else InflaterInputStream(input)
        stream.use { it.readBytes().toString(Charsets.UTF_8) }
    }.getOrNull()

    /** Today's local date as yyyyMMdd. */
    @JvmStatic
    fun M(): Int {
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        // Month ordinals start at zero, hence the plus one. Month 3, day 5 adds 305 to year times
        // 10000.
        return today.year * 10000 + today.month.ordinal.plus(1) * 100 + today.day
    }

    /** POSTs [payload] as JSON to [url] with the bearer [token]; null when the request fails. */
    @JvmStatic
    fun d(url: String, payload: String, token: String?): PublishResponse? {
        // A malformed url throws here, outside the try, instead of giving null.
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.outputStream.use { it.write(payload.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            // Only a non-200 reply reads the error stream. A 200 yields a response with null
            // status and message.
            val error = if (code == 200) null else connection.errorStream?.use { it.readBytes().toString(Charsets.UTF_8) }
            // An error body that is not JSON, or has no "error" object, also leaves status and
            // message null.
            val body = error?.let { runCatching { JSONObject(it).optJSONObject("error") }.getOrNull() }
            PublishResponse(code, body?.optString("status"), body?.optString("message"))
        } catch (_: Exception) {
            null
        } finally {
            connection.disconnect()
        }
    }

    /** GETs [baseUrl] + [path] with [params] as the query; the body, or null when the request fails. */
    @JvmStatic
    fun e(baseUrl: String, path: String, params: Map<String, String>): String? {
        // Keys and values are form-encoded, so a space becomes "+".
        val query = params.entries.joinToString("&") { "${java.net.URLEncoder.encode(it.key, "UTF-8")}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" }
        // Trailing slashes on the base are dropped, so base "x/" with path "/y" gives "x/y". With
        // no params, no "?" is added.
        val connection = URL(baseUrl.trimEnd('/') + path + if (query.isEmpty()) "" else "?$query").openConnection() as HttpURLConnection
        return try {
            // A non-200 reply gives null without reading the body.
            if (connection.responseCode == 200) connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) } else null
        } catch (_: Exception) {
            null
        } finally {
            connection.disconnect()
        }
    }

    /** Current time in epoch milliseconds. */
    @JvmStatic
    fun r(): Long = System.currentTimeMillis()

    /** Hands an ad event's params to the pubsub store, whose rows the uploader sends and purges. */
    @JvmStatic
    fun j(context: Context, params: Map<String, Any?>) {
        // The store's context is set once, from the application context, never the caller's own
        // context.
        if (com.ot.pubsub.g.f.context == null) com.ot.pubsub.g.f.context = context.applicationContext
        val store = com.ot.pubsub.g.f.a()
        // The insert and e(false) both run under the lock on store.a, so they do not interleave
        // with other holders of that lock.
        synchronized(store.a) {
            val row = ContentValues()
            // These params must be strings or absent. Any other type throws ClassCastException.
            row.put("project_id", params["_appid_"] as String?)
            row.put("topic_id", params["_config_key_"] as String?)
            row.put("data", JSONObject(params).toString())
            // The row is stored with flag 0 and the insertion time in epoch milliseconds.
            row.put("encrypt_flag", 0)
            row.put("timestamp", System.currentTimeMillis())
            store.a.writableDatabase.insert("othbpubsub", null, row)
            store.e(false)
        }
    }

    /** Logs a failure as a warning under [tag]. */
    @JvmStatic
    fun F(tag: String, message: String, error: Throwable) {
        android.util.Log.w(tag, message, error)
    }

    /** The tone of the [index]-th derived word: the non-core tones in turn. */
    @JvmStatic
    fun N(index: Int): RootTreeTone = RootTreeTone.values().let { it[1 + Math.floorMod(index, it.size - 1)] }

    /** A root family graph's nodes as tree-map nodes; the root node is the core one. */
    @JvmStatic
    fun J(graph: RootFamilyGraph): List<RootTreeMapNode> = graph.graph.nodes.mapIndexed { index, node ->
        val isCore = node.type == "root" || node.word.equals(graph.root, ignoreCase = true)
        // A non-core node's tone depends only on its position. With the root first, the node after
        // it takes tone 1, and a core node still uses up its index.
        RootTreeMapNode(node.id, node.word, node.meaning, if (isCore) RootTreeTone.Core else N(index - 1), node.wordId, node.wordLevels.map { it.toString() }, isCore)
    }

    /** A root family graph's edges as tree relations, in the tone and levels of the node they lead to. */
    @JvmStatic
    fun L(graph: RootFamilyGraph): List<RootTreeRelation> {
        val nodes = J(graph).associateBy { it.id }
        return graph.graph.edges.map { edge ->
            val target = nodes[edge.to]
            // An edge to an unknown node gets the Core tone and no levels. Its explanation is
            // empty unless the edge carries its own.
            RootTreeRelation(edge.from, edge.to, edge.formula, edge.explanation ?: target?.subtitle.orEmpty(), target?.tone ?: RootTreeTone.Core, target?.wordLevels.orEmpty())
        }
    }

    /** The graph's root node, by type or by its word. */
    @JvmStatic
    fun G(graph: RootFamilyGraph): RootFamilyGraphNode? =
        graph.graph.nodes.firstOrNull { it.type == "root" } ?: graph.graph.nodes.firstOrNull { it.word.equals(graph.root, ignoreCase = true) }

    /** The graph's word nodes: every node but the root. */
    @JvmStatic
    fun O(graph: RootFamilyGraph): List<RootFamilyGraphNode> = G(graph).let { root -> graph.graph.nodes.filter { it != root } }

    /** Word levels as the level tags the tree shows. */
    @JvmStatic
    fun C(levels: List<Int>): List<String> = levels.map { it.toString() }

    /** The lowest level among the tags; null when none is a number. */
    @JvmStatic
    fun D(levels: List<String>): Int? = levels.mapNotNull { it.trim().toIntOrNull() }.minOrNull()

    /** Whether a relation leads to a word of [level]; relations without levels always do. */
    @JvmStatic
    fun x(relation: RootTreeRelation, level: Int): Boolean = relation.wordLevels.isEmpty() || level.toString() in relation.wordLevels

    /**
     * The branches growing from [sourceId]: each relation leaving it, followed down through the first
     * relation leaving each next word, read as "root → word → …".
     */
    @JvmStatic
    fun l(relations: List<RootTreeRelation>, labels: Map<String, String>, sourceId: String, rootWord: String): List<RootTreeRelationBranch> {
        val bySource = relations.groupBy { it.from }
        return bySource[sourceId].orEmpty().map { first ->
            val chain = mutableListOf(first)
            var next = bySource[first.to]?.firstOrNull()
            // The walk stops at a relation already in the chain, so a cycle ends the branch
            // instead of looping.
            while (next != null && next !in chain) {
                chain += next
                next = bySource[next.to]?.firstOrNull()
            }
            // Edges r→a and a→b under rootWord "r" give a branch labelled "a" with the path "r → a
            // → b". A missing label falls back to the node id.
            RootTreeRelationBranch(labels[first.to] ?: first.to, (listOf(rootWord) + chain.map { labels[it.to] ?: it.to }).joinToString(" → "), first.tone, chain)
        }
    }
}

/** The local time zone's current offset from UTC, in minutes. */
fun currentTimezoneOffsetMinutes(): Int = java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
