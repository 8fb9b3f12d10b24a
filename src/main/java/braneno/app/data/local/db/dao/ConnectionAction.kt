/*
 * Packs many unrelated callbacks into one function type: each instance carries an `id`, a
 * `receiver` and an `argument`, and invoke() casts those two captured values and its own input to
 * the types that `id`'s branch expects before running it. Ids 0 to 17 write entities through a DAO
 * adapter on the SQLiteConnection passed in, 18 fills a Koin module with key-value stores, 19 and
 * 20 shape a Ktor request and client, 21 feeds a graph builder, 22 and 23 forward a tapped link,
 * 24 yields an offset, and 25 and the default branch draw on a DrawScope. Instances share no
 * state, but the caller must pair each id with values of exactly the types its branch casts to, or
 * the cast throws ClassCastException.
 */
package braneno.app.data.local.db.dao

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import com.dk.pelsaza.model.PelsazaBuilder
import io.ktor.client.HttpClientConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import java.net.URI
import java.util.Locale
import kotlin.math.roundToInt
import motion.MotionMath
import okhttp3.CertificatePinner
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import theme.TextColors
import theme.track
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity
import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity
import braneno.fu.app.data.local.db.dao.DictDatabaseDao_Impl
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import braneno.fu.app.data.local.db.entity.ProgressChangeOutboxEntity
import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity
import braneno.fu.app.data.local.db.entity.RootAffixVariantEntity
import braneno.fu.app.data.local.db.entity.RootFamilyGraphEntity
import braneno.fu.app.data.local.db.entity.SyncQueueEntity
import braneno.fu.app.data.local.db.entity.TestRecordEntity
import braneno.fu.app.data.local.db.entity.UserBadgeEntity
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity
import braneno.fu.app.data.local.db.entity.WordAffixEntity
import braneno.fu.app.data.local.db.entity.WordContentEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity
import braneno.fu.app.data.local.keyvalue.ContentSessionKeyManager
import braneno.fu.app.data.local.keyvalue.KvStore
import braneno.fu.app.data.local.keyvalue.MmkvStore
import braneno.fu.app.data.local.keyvalue.RootReviewProgressStore
import braneno.fu.app.data.local.keyvalue.SecureKvStore
import braneno.fu.app.data.local.keyvalue.SettingsFactory
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore
import braneno.fu.app.data.local.keyvalue.TokenManager
import braneno.fu.app.data.remote.http.CertificatePinnerConfigurer
import braneno.fu.app.data.remote.http.ClientConfigurer
import braneno.fu.app.data.remote.http.HttpDefaults
import braneno.fu.app.data.remote.http.NetworkConfig
import braneno.app.domain.usecase.WordLookupPayload
import braneno.app.ui.feature_study.sub_study.RootTreeMapNode
import braneno.app.ui.feature_word_detail.WordDetailViewModel
import braneno.app.ui.main.PageColors

// `id` selects which action invoke() performs with `receiver` and `argument`.
class ConnectionAction(
    val id: Int,
    val receiver: Any?,
    val argument: Any?,
) : (Any?) -> Any {

    /**
     * Fixes the id at 21 and swaps the order: `edges` becomes `receiver` and `nodes` becomes
     * `argument`, which is the order branch 21 reads them back in.
     */
    constructor(nodes: List<*>, edges: List<*>) : this(21, edges, nodes)

    /**
     * The result is typed Any, so branches ending in an explicit Unit return Unit, while the
     * others return whatever their last call produces, such as the id from branch 6 or the
     * IntOffset from branch 24.
     */
    override fun invoke(input: Any?): Any {
        return when (id) {
            0 -> {
                val _this = receiver as DailyReviewWordDaoImpl
                // Casts to a generic List check only that the value is a List, because element
                // types are erased; an element of the wrong type fails later, when the adapter
                // reads it.
                val items = argument as List<DailyReviewWordEntity>
                val db = input as SQLiteConnection
                // The connection comes from the caller, so the insert runs on whatever connection
                // and transaction the caller already holds instead of opening its own.
                _this.__insertAdapterOfDailyReviewWordEntity.insert(db, items)
            }

            1 -> {
                val _this = receiver as DailyStudyWordDaoImpl
                val entity = argument as DailyStudyWordEntity
                val db = input as SQLiteConnection
                _this.__updateAdapterOfDailyStudyWordEntity.handle(db, entity)
                // Ends with Unit so that whatever handle() returns is discarded and the branch
                // yields Unit.
                Unit
            }

            2 -> {
                val _this = receiver as DailyStudyWordDaoImpl
                val items = argument as List<DailyStudyWordEntity>
                val db = input as SQLiteConnection
                _this.__insertAdapterOfDailyStudyWordEntity.insert(db, items)
            }

            3 -> {
                val _this = receiver as DictDatabaseDao_Impl
                val items = argument as List<RootDictionaryEntity>
                val db = input as SQLiteConnection
                // Unlike the other list branches, this one goes through the DAO's upsert adapter,
                // although it calls that adapter's insert method.
                _this.__upsertAdapterOfRootDictionaryEntity.insert(db, items)
            }

            4 -> {
                val _this = receiver as ProgressChangeOutboxDaoImpl
                val entity = argument as ProgressChangeOutboxEntity
                val _connection = input as SQLiteConnection
                // Branches 4 and 5 use the same adapter; 4 inserts one entity and 5 inserts a
                // list.
                _this.__insertAdapterOfProgressChangeOutboxEntity.insert(_connection, entity)
            }

            5 -> {
                val _this = receiver as ProgressChangeOutboxDaoImpl
                val items = argument as List<ProgressChangeOutboxEntity>
                val _connection = input as SQLiteConnection
                _this.__insertAdapterOfProgressChangeOutboxEntity.insert(_connection, items)
            }

            6 -> {
                val _this = receiver as ReceivedMessageDaoImpl
                val entity = argument as ReceivedMessageEntity
                val db = input as SQLiteConnection
                // The only branch that returns the inserted row's id, which becomes invoke()'s
                // result.
                _this.insertionAdapter.insertAndReturnId(db, entity)
            }

            7 -> {
                val _this = receiver as RootAffixVariantDaoImpl
                val items = argument as List<RootAffixVariantEntity>
                val db = input as SQLiteConnection
                _this.__insertAdapterOfRootAffixVariantEntity.insert(db, items)
            }

            8 -> {
                val _this = receiver as RootFamilyGraphDaoImpl
                val items = argument as List<RootFamilyGraphEntity>
                val db = input as SQLiteConnection
                _this.__insertAdapterOfRootFamilyGraphEntity.insert(db, items)
            }

            9 -> {
                val _this = receiver as SyncQueueDaoImpl
                val items = argument as List<SyncQueueEntity>
                val db = input as SQLiteConnection
                _this.__insertAdapterOfSyncQueueEntity.insert(db, items)
            }

            10 -> {
                val _this = receiver as TestRecordDaoImpl
                val items = argument as List<TestRecordEntity>
                val db = input as SQLiteConnection
                _this.__insertAdapterOfTestRecordEntity.insert(db, items)
            }

            11 -> {
                val _this = receiver as UserBadgeDaoImpl
                val items = argument as List<UserBadgeEntity>
                val db = input as SQLiteConnection
                _this.__insertAdapterOfUserBadgeEntity.insert(db, items)
            }

            12 -> {
                val _this = receiver as UserProfileDaoImpl
                val entity = argument as UserProfileEntity
                val db = input as SQLiteConnection
                // Takes a single profile entity rather than a list.
                _this.__insertAdapterOfUserProfileEntity.insert(db, entity)
            }

            13 -> {
                val _this = receiver as UserWordProgressDaoImpl
                val entity = argument as UserWordProgressEntity
                val _connection = input as SQLiteConnection
                _this.__insertAdapterOfUserWordProgressEntity.insert(_connection, entity)
            }

            14 -> {
                val _this = receiver as VocabularyBookDaoImpl
                val items = argument as List<VocabularyBookEntity>
                val db = input as SQLiteConnection
                // This DAO exposes its adapter as `insertAdapter`; branch 16 does the same for
                // WordContentDaoImpl.
                _this.insertAdapter.insert(db, items)
            }

            15 -> {
                val _this = receiver as WordAffixDaoImpl
                val items = argument as List<WordAffixEntity>
                val db = input as SQLiteConnection
                _this.__insertAdapterOfWordAffixEntity.insert(db, items)
            }

            16 -> {
                val _this = receiver as WordContentDaoImpl
                val items = argument as List<WordContentEntity>
                val db = input as SQLiteConnection
                _this.insertAdapter.insert(db, items)
            }

            17 -> {
                val _this = receiver as WordDictionaryDaoImpl
                val items = argument as List<WordDictionaryEntity>
                val db = input as SQLiteConnection
                _this.__insertAdapterOfWordDictionaryEntity.insert(db, items)
            }

            18 -> {
                val settingsFactory = receiver as SettingsFactory
                val storeName = argument as String
                val module = input as Module
                // Every definition below is added to the Module passed in as input; the factory
                // and the store name both come from the values this instance captured.
                module.run {
                    // Registers the captured factory object itself, so every lookup of
                    // SettingsFactory returns that same instance.
                    single<SettingsFactory> { settingsFactory }
                    // The plain and secure stores are both built from the same storeName; only
                    // their qualifiers tell them apart when they are looked up.
                    single<MmkvStore>(qualifier = named("app_kv_store")) {
                        MmkvStore(storeName)
                    }
                    // Bound as KvStore rather than SecureKvStore, so a lookup has to ask for
                    // KvStore with this qualifier to receive it.
                    single<KvStore>(qualifier = named("app_secure_kv_store")) {
                        SecureKvStore(storeName)
                    }
                    // ModuleDefinitions registers SharedAppKVManager as well; whichever module loads last wins.
                    single {
                        SharedAppKVManager(
                            get(named("app_kv_store")),
                            get(named("app_secure_kv_store")),
                        )
                    }
                    // Reads only from the plain store, not the secure one.
                    single { SharedWordPositionStore(get(named("app_kv_store"))) }
                    // These unqualified get() calls resolve by each constructor's parameter type.
                    single { RootReviewProgressStore(get()) }
                    // TokenManager keeps its tokens in the secure store through SharedAppKVManager.
                    single { TokenManager(get()) }
                    single { ContentSessionKeyManager(get()) }
                }
                // The single blocks above are lambdas that Koin runs on the first lookup of each
                // type, not while this branch runs.
                Unit
            }

            19 -> {
                // Receiver is the limit, argument the offset, and input the request builder.
                val limit = receiver as Int?
                val offset = argument as Int?
                val _this = input as HttpRequestBuilder
                // A null value leaves its parameter out entirely; for example, limit 20 with a
                // null offset adds only limit=20 to the request.
                if (limit != null) {
                    _this.parameter("limit", limit)
                }
                if (offset != null) {
                    _this.parameter("offset", offset)
                }
                Unit
            }

            20 -> {
                val networkConfig = receiver as NetworkConfig
                val configure = argument as ClientConfigurer
                val config = input as HttpClientConfig<*>
                // runCatching turns a malformed baseUrl into null instead of throwing, and a URI
                // without a host also yields null, so in both cases no pinning happens.
                // Lowercasing with Locale.ROOT makes the map lookup independent of the device's
                // language settings.
                val host = runCatching {
                    URI(networkConfig.baseUrl).host?.lowercase(Locale.ROOT)
                }.getOrNull()
                var pinner: CertificatePinner? = null
                // Pin the base URL's host when pins are configured for it.
                if (host != null) {
                    // A host with no entry in certificatePins is treated the same as a host with
                    // an empty pin set.
                    val pins = HttpDefaults.certificatePins[host] ?: emptySet()
                    if (pins.isNotEmpty()) {
                        val builder = CertificatePinner.Builder()
                        for (pin in pins) {
                            // Every configured pin is registered for the same host, so a
                            // connection is accepted if it matches any one of them.
                            builder.add(host, pin)
                        }
                        pinner = builder.build()
                    }
                }
                // The engine is only reconfigured when a pinner was built; otherwise the engine
                // keeps its defaults.
                pinner?.let { p ->
                    config.engine(CertificatePinnerConfigurer(p))
                }
                // The caller's configurer runs after pinning, so it sees the pinned engine setup
                // and can change the config further.
                configure.invoke(config)
                Unit
            }

            21 -> {
                val labelMap = argument as List<RootTreeMapNode>
                val edges = receiver as List<Pair<String, String>>
                val pelsaza = input as PelsazaBuilder
                val ids = labelMap.map { n -> n.id }
                // Node ids are deduplicated while keeping their first order; for example, ids a,
                // b, a become a, b.
                pelsaza.nodes(ids.distinct())
                // Edges are spread into the vararg in list order and are not deduplicated.
                pelsaza.edges(*edges.toTypedArray())
                Unit
            }

            22 -> {
                val onRequestStudy = receiver as ((String, String) -> Unit)
                val payload = argument as WordLookupPayload
                val href = input as String
                // Passes the link first and the word name from the payload second.
                onRequestStudy(href, payload.wordName)
            }

            23 -> {
                val viewModel = receiver as WordDetailViewModel
                val payload = argument as WordLookupPayload
                val href = input as String
                // Same input shape as branch 22, but the link goes to the view model's audio
                // playback instead of a callback.
                viewModel.playAudio(href, payload.wordName)
                Unit
            }

            24 -> {
                // The input is ignored; the offset depends only on the two captured states, read
                // at the moment invoke() runs. For example, 12.6 and NaN become IntOffset(13, 0).
                val offsetX = receiver as MutableFloatState
                val offsetY = argument as MutableFloatState
                // roundToInt() cannot take NaN, so it falls back to 0.
                IntOffset(
                    (if (offsetX.floatValue.isNaN()) 0f else offsetX.floatValue).roundToInt(),
                    (if (offsetY.floatValue.isNaN()) 0f else offsetY.floatValue).roundToInt(),
                )
            }

            25 -> {
                val colorScheme = receiver as ColorScheme
                val displayMsToClick = argument as State<Number>
                val scope = input as DrawScope
                // The stroke width in pixels depends on the scope's density; at density 2, 4.dp is
                // 8 px.
                val strokePx = with(scope) { 4.dp.toPx() }
                // The arc's box is inset by one stroke width on each side; on a 100 by 100 px
                // canvas with an 8 px stroke, the box starts at (8, 8) and measures 84 by 84.
                val size = Size(
                    scope.size.width - strokePx * 2f,
                    scope.size.height - strokePx * 2f,
                )
                // Draws a full 360° background track at 35% alpha, underneath the accent arc.
                scope.drawArc(
                    color = colorScheme.track.copy(alpha = 0.35f),
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = Offset(strokePx, strokePx),
                    size = size,
                    style = Stroke(width = strokePx, cap = StrokeCap.Round),
                )
                // A fixed 270° accent arc whose start angle comes from the state, read as degrees,
                // so the arc turns as that value changes.
                scope.drawArc(
                    color = TextColors.accent,
                    startAngle = displayMsToClick.value.toFloat(),
                    sweepAngle = 270f,
                    useCenter = false,
                    topLeft = Offset(strokePx, strokePx),
                    size = size,
                    style = Stroke(width = strokePx, cap = StrokeCap.Round),
                )
            }

            else -> {
                // Receiver is the animation, argument the page colors, and input the DrawScope
                // being drawn on.
                val animatable = receiver as Animatable<Float, AnimationVector1D>
                val pageColor = argument as PageColors
                val scope = input as DrawScope
                // p below 1 picks the animated layout and any value of 1 or more picks the resting
                // layout.
                val p = animatable.value
                // Darkens the core color by scaling each channel to 90% at full alpha; a red
                // channel of 0.8 becomes 0.72.
                val coreColor = Color(
                    (pageColor.core.red * 0.9f).coerceIn(0f, 1f),
                    (pageColor.core.green * 0.9f).coerceIn(0f, 1f),
                    (pageColor.core.blue * 0.9f).coerceIn(0f, 1f),
                    1f,
                )

                if (p < 1f) {
                    val cx = scope.size.width * 0.5f
                    val cy = MotionMath.centerY(p, 1.15f, 1.1f, scope.size.height)
                    val radius = androidx.compose.animation.b_2.z(p, 0.85f, 0.3f, scope.size.height)
                    // The inner core circle is 56% of the outer radius.
                    val coreR = radius * 0.56f
                    // p is clamped into 0..1 before easing, so a value below 0 eases as 0.
                    val easeOut = EaseOutCubic.transform(p.coerceIn(0f, 1f))
                    // Each inner stop fades from a whitish tint of the mid color toward the core
                    // colors as easing goes from 0 to 1; at 0 this stop is a 72% mix of white and
                    // mid at alpha 0.68, and at 1 it is coreColor at alpha 0.96.
                    val innerStart = lerp(
                        lerp(Color.White, pageColor.mid, 0.72f).copy(alpha = 0.68f),
                        coreColor.copy(alpha = 0.96f),
                        easeOut,
                    )
                    val innerMid = lerp(
                        lerp(Color.White, pageColor.mid, 0.82f).copy(alpha = 0.24f),
                        pageColor.core.copy(alpha = 0.52f),
                        easeOut,
                    )
                    val innerEdge = lerp(
                        lerp(Color.White, pageColor.mid, 0.88f).copy(alpha = 0.03f),
                        pageColor.mid.copy(alpha = 0.14f),
                        easeOut,
                    )
                    // The outer glow is drawn first so that the inner core circle paints over its
                    // center.
                    scope.drawCircle(
                        brush = Brush.radialGradient(
                            colors = listOf(
                                pageColor.mid,
                                pageColor.core,
                                pageColor.core.copy(alpha = 0.55f),
                                Color.Transparent,
                            ),
                            center = Offset(cx, cy),
                            radius = radius,
                        ),
                        radius = radius,
                        center = Offset(cx, cy),
                    )
                    // The inner gradient fades through the eased stops to transparent at coreR, so
                    // it has no hard edge.
                    scope.drawCircle(
                        brush = Brush.radialGradient(
                            0.00f to innerStart,
                            0.24f to innerStart.copy(alpha = 0.82f),
                            0.52f to innerMid,
                            0.78f to innerEdge,
                            1.00f to Color.Transparent,
                            center = Offset(cx, cy),
                            radius = coreR,
                        ),
                        radius = coreR,
                        center = Offset(cx, cy),
                    )
                } else {
                    // At rest the glow is centered horizontally and 5% of the height above the top
                    // edge, so part of it falls outside the canvas.
                    val cx = scope.size.width * 0.5f
                    val cy = scope.size.height * -0.05f
                    // Both radii scale with height alone; at a height of 1000 px, maxR is 800 and
                    // coreR is 464.
                    val maxR = scope.size.height * 0.80f
                    val coreR = maxR * 0.58f
                    scope.drawCircle(
                        brush = Brush.radialGradient(
                            0.00f to pageColor.mid,
                            0.28f to pageColor.core,
                            0.52f to pageColor.core.copy(alpha = 0.6f),
                            0.75f to pageColor.mid.copy(alpha = 0.15f),
                            1.00f to Color.Transparent,
                            center = Offset(cx, cy),
                            radius = maxR,
                        ),
                        radius = maxR,
                        center = Offset(cx, cy),
                    )
                    // Drawn after the outer circle so the darker core sits on top of it, mirroring
                    // the animated layout's order.
                    scope.drawCircle(
                        brush = Brush.radialGradient(
                            0.00f to coreColor.copy(alpha = 0.98f),
                            0.22f to coreColor.copy(alpha = 0.86f),
                            0.50f to pageColor.core.copy(alpha = 0.56f),
                            0.76f to pageColor.mid.copy(alpha = 0.16f),
                            1.00f to Color.Transparent,
                            center = Offset(cx, cy),
                            radius = coreR,
                        ),
                        radius = coreR,
                        center = Offset(cx, cy),
                    )
                }
                // Ends with Unit so the branch returns Unit rather than the result of the last
                // draw call.
                Unit
            }
        }
    }
}
