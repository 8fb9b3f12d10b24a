/*
 * Supplies Compose screens with platform services and implements the sharing, image, notification
 * and system-bar helpers behind them. ProvidePlatformUi gathers remembered helpers (sound,
 * permission, speech, image picking) and local lambdas into one PlatformUiBridge and publishes it
 * through LocalPlatformUi, so screens call bridge members instead of holding a Context or
 * Activity. WeChat sharing goes through shareToWeChat, which falls back to shareAsText and
 * buildShareText whenever WeChat can't be used. createSharePoster paints a fixed 1080x1920 poster
 * with drawWrappedText and ellipsizeText and writes it to the cache, while downscaleImageBytes and
 * encodeJpeg shrink image bytes.
 */
@file:JvmName("PlatformUiKt")

package braneno.ads.app.platform

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File

import braneno.app.R
import braneno.app.ui.common.ToastBus

/** What the platform offers the screens below [ProvidePlatformUi], in the provider's order. */
class PlatformUiBridge(
    val playEnergySound: () -> Unit,
    val requestNotificationPermission: ((Boolean) -> Unit) -> Unit,
    val speakWord: (String) -> Unit,
    val emitToast: (String) -> Unit,
    val showShareSheet: (PageShareRequest) -> Unit,
    val showNotification: (String, String, Boolean) -> Unit,
    val lightStatusBarEffect: @Composable (Boolean) -> Unit,
    val timePicker: @Composable (Int, Int, (Int, Int) -> Unit) -> Unit,
    val setBottomNavigationVisible: (Boolean) -> Unit,
    val pickImage: ((ByteArray?) -> Unit) -> Unit,
    val shareToWeChatFriend: (PageShareRequest) -> Unit,
    val shareToWeChatMoments: (PageShareRequest) -> Unit,
    val openAppSettings: () -> Unit,
)

/**
 * The default factory throws, so reading this local anywhere outside ProvidePlatformUi's content
 * fails at composition time instead of returning a fallback bridge.
 */
val LocalPlatformUi = staticCompositionLocalOf<PlatformUiBridge> { error("No PlatformUiBridge provided") }

/**
 * Must wrap every screen that reads LocalPlatformUi. A new PlatformUiBridge is built on each
 * recomposition of this function, and because the local is static and the class has no equals
 * override, each new instance recomposes all of content.
 */
@Composable
fun ProvidePlatformUi(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val view = LocalView.current
    // These remember-helpers are tied to this composition, so the lambdas below must not be used
    // after ProvidePlatformUi leaves the tree.
    val energySoundPlayer = rememberEnergySoundPlayer()
    val permissionRequester = rememberNotificationPermissionRequester()
    val wordSpeaker = rememberWordSpeaker()
    val imagePicker = rememberPlatformImagePicker()

    val playEnergySound: () -> Unit = {
        energySoundPlayer.play()
    }
    // Forwards the requester's granted flag to the caller unchanged.
    val requestNotificationPermission: ((Boolean) -> Unit) -> Unit = { onResult ->
        permissionRequester.dispatch { granted ->
            onResult(granted)
        }
    }
    // Blank or whitespace-only words are dropped here, so the speaker is never asked to speak
    // them.
    val speakWord: (String) -> Unit = { word ->
        if (word.isNotBlank()) {
            wordSpeaker.speak(word)
        }
    }
    // The Boolean returned by ToastBus is ignored here, unlike showToast, so there is no system
    // Toast fallback on this path.
    val emitToast: (String) -> Unit = { message ->
        ToastBus.emitMessage(message)
    }
    // The handler is rebuilt from the current context on every call rather than being cached.
    val showShareSheet: (PageShareRequest) -> Unit = { request ->
        shareImageHandler(context)(request)
    }
    val showNotification: (String, String, Boolean) -> Unit = { title, text, persist ->
        showPlainNotification(context, title, text, persist)
    }

    // SideEffect reapplies the appearance after every successful composition of the caller. Only
    // the status bar follows enabled; the navigation bar is always set to the non-light
    // appearance.
    val lightStatusBarEffect: @Composable (Boolean) -> Unit = { enabled ->
        val hostView = LocalView.current
        SideEffect {
            // With no Activity behind the view there is no window to change, so the effect does
            // nothing.
            val window = findActivityFromContext(hostView.context)?.window ?: return@SideEffect
            WindowInsetsControllerCompat(window, hostView).apply {
                isAppearanceLightStatusBars = enabled
                isAppearanceLightNavigationBars = false
            }
        }
    }
    // The dialog opens when the caller first composes and again whenever initialHour or
    // initialMinute changes. onPicked is not a key, so a new callback alone does not reopen it.
    // The final true selects 24-hour mode.
    val timePicker: @Composable (Int, Int, (Int, Int) -> Unit) -> Unit = { initialHour, initialMinute, onPicked ->
        val hostContext = LocalContext.current
        val hostView = LocalView.current
        LaunchedEffect(initialHour, initialMinute) {
            val activity = resolveHostActivity(hostView, hostContext) ?: return@LaunchedEffect
            TimePickerDialog(activity, { _, hour, minute -> onPicked(hour, minute) }, initialHour, initialMinute, true).show()
        }
    }

    // Remembered per view, so the lambda keeps a stable identity across recompositions. Both the
    // status and navigation bars are shown or hidden together.
    val setBottomNavigationVisible: (Boolean) -> Unit = remember(view) {
        { enabled: Boolean ->
            val activity = findActivityFromContext(view.context)
            val window = activity?.window
            if (window != null) {
                setSystemBarsVisible(window = window, view = view, visible = enabled)
            }
        }
    }

    // When no Activity can be found, callback(null) is called immediately; otherwise the picker's
    // result bytes, or null if nothing was picked, are passed on.
    val pickImage: ((ByteArray?) -> Unit) -> Unit = remember(context) {
        { callback: (ByteArray?) -> Unit ->
            val activity = resolveHostActivity(null, context)
            if (activity != null) {
                imagePicker.pickImage { picked -> callback(picked?.bytes) }
            } else {
                callback(null)
            }
        }
    }
    // Friend and Moments sharing differ only in the scene constant. Without an Activity, the
    // request goes straight to the system text chooser.
    val shareToWeChatFriend: (PageShareRequest) -> Unit = remember(context) {
        { request: PageShareRequest ->
            val activity = resolveHostActivity(view = null, context = context)
            if (activity != null) {
                shareToWeChat(
                    activity = activity,
                    request = request,
                    scene = SendMessageToWX.Req.WXSceneSession,
                )
            } else {
                shareAsText(context = context, request = request)
            }
        }
    }
    val shareToWeChatMoments: (PageShareRequest) -> Unit = remember(context) {
        { request: PageShareRequest ->
            val activity = resolveHostActivity(view = null, context = context)
            if (activity != null) {
                shareToWeChat(
                    activity = activity,
                    request = request,
                    scene = SendMessageToWX.Req.WXSceneTimeline,
                )
            } else {
                shareAsText(context = context, request = request)
            }
        }
    }
    // Opens this app's system details page, addressed by a package: URI built from packageName.
    val openAppSettings: () -> Unit = remember(context) {
        {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null),
            )
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // makes Android throw, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    CompositionLocalProvider(
        LocalPlatformUi provides PlatformUiBridge(
            playEnergySound,
            requestNotificationPermission,
            speakWord,
            emitToast,
            showShareSheet,
            showNotification,
            lightStatusBarEffect,
            timePicker,
            setBottomNavigationVisible,
            pickImage,
            shareToWeChatFriend,
            shareToWeChatMoments,
            openAppSettings,
        ),
        content = content,
    )
}

/**
 * Prefers the Activity behind the view's context and falls back to the given context. Returns null
 * when neither one unwraps to an Activity.
 */
private fun resolveHostActivity(view: View?, context: Context): Activity? =
    view?.let { findActivityFromContext(it.context) } ?: findActivityFromContext(context)

/** Posts [title]/[text] on the learning reminder channel; [persist] keeps it until the user clears it. */
private fun showPlainNotification(context: Context, title: String, text: String, persist: Boolean) {
    val manager = NotificationManagerCompat.from(context)
    // The channel is created on every post, before the enabled check. Creating a channel with an
    // existing id does not reset settings the user has changed.
    manager.createNotificationChannel(
        NotificationChannel(NOTIFICATION_CHANNEL, context.getString(R.string.notification_channel_learning_reminder), NotificationManager.IMPORTANCE_DEFAULT),
    )
    // Returns silently when the user has turned off notifications for the app, so callers get no
    // signal that nothing was shown.
    if (!manager.areNotificationsEnabled()) return
    // A persistent notification is ongoing and does not clear when tapped. A non-persistent one
    // auto-cancels when tapped.
    val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
        .setSmallIcon(R.drawable.ic_notification_start)
        .setContentTitle(title)
        .setContentText(text)
        .setOngoing(persist)
        .setAutoCancel(!persist)
        .build()
    // The id is derived from title plus text, so reposting the same pair replaces the earlier
    // notification, while a different pair posts a separate one (unless the hashes happen to
    // collide).
    manager.notify((title + text).hashCode(), notification)
}

private const val NOTIFICATION_CHANNEL = "learning_reminder_channel"

/**
 * Hiding also enables FLAG_FULLSCREEN and lets a swipe reveal the bars temporarily. Showing clears
 * the flag but leaves the swipe behaviour as it was set.
 */
fun setSystemBarsVisible(window: Window, view: View, visible: Boolean) {
    val controller = WindowCompat.getInsetsController(window, view)
    if (visible) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        controller.show(
            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars(),
        )
    } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        controller.hide(
            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars(),
        )
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * Returns the original bytes untouched when the longer side is at most 1024 px and the size is at
 * most 1 MiB. Otherwise it re-encodes as JPEG with the longer side capped at 1024. Returns null
 * when the bytes can't be decoded.
 */
fun downscaleImageBytes(bytes: ByteArray): ByteArray? {
    val bounds = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    // Bounds-only decode: no pixels are allocated; only outWidth and outHeight are filled, with
    // non-positive values when the format is unreadable.
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
    val srcWidth = bounds.outWidth
    val srcHeight = bounds.outHeight
    if (srcWidth <= 0 || srcHeight <= 0) return null

    val needResize = maxOf(srcWidth, srcHeight) > 1024 || bytes.size > 1024 * 1024
    if (!needResize) return bytes

    var sampleSize = 1
    // Halves the size until both sides fit in 2048, keeping the full decode cheap. Example:
    // 4000x3000 gives sampleSize 2, so about 2000x1500 is decoded.
    while ((srcWidth / sampleSize) > 2048 || (srcHeight / sampleSize) > 2048) {
        sampleSize *= 2
    }

    val decodeOptions = BitmapFactory.Options().apply {
        inSampleSize = sampleSize
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions) ?: return null

    val sourceMax = maxOf(decoded.width, decoded.height)
    val maxSide = 1024
    // Continuing the example, 1024/2000 = 0.512, so the target is 1024x768. A decoded image
    // already within 1024 keeps ratio 1 and is not rescaled.
    val ratio = if (sourceMax > maxSide) maxSide.toFloat() / sourceMax.toFloat() else 1f
    val targetWidth = (decoded.width * ratio).toInt().coerceAtLeast(1)
    val targetHeight = (decoded.height * ratio).toInt().coerceAtLeast(1)
    val scaled = if (targetWidth == decoded.width && targetHeight == decoded.height) {
        decoded
    } else {
        Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true)
    }
    // The decoded bitmap is freed only when scaling produced a separate bitmap; otherwise it is
    // the same object that is encoded below.
    if (scaled !== decoded) decoded.recycle()

    var quality = 86
    var compressed = encodeJpeg(scaled, quality)
    // Tries at most quality 86, 79 and 72. The last result is returned even if it is still above 1
    // MiB.
    while (compressed.size > 1024 * 1024 && quality > 72) {
        quality -= 7
        compressed = encodeJpeg(scaled, quality)
    }
    scaled.recycle()
    return compressed
}

/**
 * Every call writes a new PNG under cacheDir/share_posters, and none are deleted here. All
 * positions are absolute pixels on a 1080x1920 canvas, drawn back to front in the order below.
 */
fun createSharePoster(context: Context, request: PageShareRequest): File {
    val width = 1080
    val height = 1920
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            intArrayOf(
                Color.rgb(229, 244, 255),
                Color.rgb(246, 250, 255),
                Color.rgb(255, 247, 232),
            ),
            floatArrayOf(0f, 0.58f, 1f),
            Shader.TileMode.CLAMP,
        )
    }
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

    val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(42, 41, 151, 255)
    }
    canvas.drawCircle(930f, 180f, 210f, bubblePaint)
    bubblePaint.color = Color.argb(52, 255, 185, 80)
    canvas.drawCircle(120f, 1760f, 260f, bubblePaint)

    val cardLeft = 72f
    val cardTop = 120f
    val cardRight = 1008f
    val cardBottom = 1748f
    val cardRect = RectF(cardLeft, cardTop, cardRight, cardBottom)
    val cardShadow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(34, 28, 78, 128)
    }
    // The shadow is the card's rounded rect shifted down by 18 px, drawn first so the white card
    // covers all of it except the lower edge.
    canvas.drawRoundRect(
        RectF(cardLeft, cardTop + 18f, cardRight, cardBottom + 18f),
        48f,
        48f,
        cardShadow,
    )

    val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    canvas.drawRoundRect(cardRect, 48f, 48f, cardPaint)

    val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(17, 116, 220)
        textSize = 48f
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    canvas.drawText("闪记英语", 140f, 228f, badgePaint)

    val tipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(104, 116, 135)
        textSize = 28f
    }
    canvas.drawText("用词根词缀系统记单词", 140f, 274f, tipPaint)

    // decodeResource returns null when the launcher icon is not a bitmap resource, and then no
    // logo is drawn.
    val iconBitmap = BitmapFactory.decodeResource(context.resources, context.applicationInfo.icon)
    if (iconBitmap != null) {
        val logoSize = 96
        val iconScaled = Bitmap.createScaledBitmap(iconBitmap, logoSize, logoSize, true)
        canvas.drawBitmap(iconScaled, 816f, 174f, null)
        iconScaled.recycle()
        iconBitmap.recycle()
    }

    val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(18, 31, 48)
        textSize = 68f
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    // Falls back from linkTitle to posterTitle, then to a fixed title, so the title block is never
    // empty.
    val linkTitle = request.linkTitle.ifBlank { request.posterTitle }.ifBlank { "闪记英语学习卡片" }
    val summary = request.summaryText
    drawWrappedText(
        canvas = canvas,
        text = linkTitle,
        paint = titlePaint,
        x = 140f,
        y = 430f,
        maxWidth = 800f,
        lineHeight = 84f,
        maxLines = 3,
    )

    val descriptionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(67, 82, 104)
        textSize = 38f
    }
    // When linkDescription is blank, the summary appears twice: here as description and below in
    // the summary box.
    val linkDescription = request.linkDescription.ifBlank { summary }
    drawWrappedText(
        canvas = canvas,
        text = linkDescription,
        paint = descriptionPaint,
        x = 140f,
        y = 705f,
        maxWidth = 800f,
        lineHeight = 58f,
        maxLines = 4,
    )

    val summaryBoxRect = RectF(140f, 980f, 940f, 1288f)
    val summaryBoxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(242, 248, 255)
    }
    canvas.drawRoundRect(summaryBoxRect, 28f, 28f, summaryBoxPaint)
    val summaryLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(17, 116, 220)
    }
    canvas.drawRoundRect(RectF(140f, 980f, 154f, 1288f), 7f, 7f, summaryLinePaint)
    val summaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(31, 45, 64)
        textSize = 31f
    }
    // Keeps at most the first five non-blank lines and joins them with " · " into one paragraph,
    // which drawWrappedText then limits to five lines.
    val condensedSummary = summary
        .lineSequence()
        .filter { it.isNotBlank() }
        .take(5)
        .joinToString(" · ")
    drawWrappedText(
        canvas = canvas,
        text = condensedSummary,
        paint = summaryPaint,
        x = 184f,
        y = 1048f,
        maxWidth = 700f,
        lineHeight = 46f,
        maxLines = 5,
    )

    val qrBase = RectF(140f, 1390f, 360f, 1610f)
    val qrPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    canvas.drawRoundRect(qrBase, 24f, 24f, qrPaint)
    val qrFrame = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(197, 216, 238)
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    canvas.drawRoundRect(qrBase, 24f, 24f, qrFrame)

    // Decorative QR-style pattern on a 13x13 grid; it does not encode the link.
    val qrDark = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(18, 31, 48)
    }
    // The 220 px square divided by 13 gives a cell of about 16.9 px.
    val qrCell = qrBase.width() / 13f
    fun drawQrCell(col: Int, row: Int, span: Int = 1) {
        val left = qrBase.left + col * qrCell
        val top = qrBase.top + row * qrCell
        val right = left + span * qrCell
        val bottom = top + span * qrCell
        canvas.drawRoundRect(RectF(left, top, right, bottom), 3f, 3f, qrDark)
    }

    // Draws a 4x4 dark square, a 2x2 white square inset by one cell, and a single dark cell in the
    // middle. The shared paint's colour must be restored afterwards, or later cells would be drawn
    // white.
    fun drawQrFinder(col: Int, row: Int) {
        drawQrCell(col, row, 4)
        qrDark.color = Color.WHITE
        drawQrCell(col + 1, row + 1, 2)
        qrDark.color = Color.rgb(18, 31, 48)
        drawQrCell(col + 2, row + 2, 1)
    }
    drawQrFinder(1, 1)
    drawQrFinder(8, 1)
    drawQrFinder(1, 8)
    listOf(
        6 to 2,
        6 to 4,
        5 to 6,
        8 to 6,
        10 to 6,
        6 to 8,
        7 to 9,
        9 to 9,
        11 to 10,
        5 to 11,
        8 to 11,
    ).forEach { (col, row) ->
        drawQrCell(col, row)
    }

    val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(31, 45, 64)
        textSize = 34f
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    canvas.drawText("长按识别 / 打开链接", 400f, 1458f, hintPaint)

    val linkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(104, 116, 135)
        textSize = 25f
    }
    drawWrappedText(
        canvas = canvas,
        text = request.linkUrl,
        paint = linkPaint,
        x = 400f,
        y = 1512f,
        maxWidth = 500f,
        lineHeight = 36f,
        maxLines = 2,
    )

    val footerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(144, 156, 176)
        textSize = 26f
    }
    canvas.drawText("© 2026 闪记英语", 140f, 1690f, footerPaint)

    val outputDir = File(context.cacheDir, "share_posters").apply { mkdirs() }
    val outputFile = File(outputDir, "lexi_share_${System.currentTimeMillis()}.png")
    // PNG is lossless, so the quality value 100 has no effect on the output.
    outputFile.outputStream().use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
    bitmap.recycle()
    return outputFile
}

/**
 * Draws up to maxLines lines with baselines starting at y and stepping by lineHeight. Blank text
 * draws nothing. Newlines are treated as spaces, so paragraph breaks are not kept.
 */
fun drawWrappedText(
    canvas: Canvas,
    text: String,
    paint: Paint,
    x: Float,
    y: Float,
    maxWidth: Float,
    lineHeight: Float,
    maxLines: Int,
) {
    val tokens = text
        .replace("\n", " ")
        .trim()
        .let { normalized ->
            if (normalized.isBlank()) return@let emptyList()
            val chunks = mutableListOf<String>()
            val latin = StringBuilder()
            // Runs of non-whitespace ASCII stay together as one word, and every other character
            // (CJK included) becomes its own token, so wrapping can break between any two CJK
            // characters. Each run of whitespace becomes a single space token, so words stay
            // separated on a line.
            normalized.forEach { ch ->
                if (ch.code < 128 && !ch.isWhitespace()) {
                    latin.append(ch)
                } else {
                    if (latin.isNotEmpty()) {
                        chunks.add(latin.toString())
                        latin.setLength(0)
                    }
                    if (!ch.isWhitespace()) {
                        chunks.add(ch.toString())
                    } else if (chunks.lastOrNull() != " ") {
                        chunks.add(" ")
                    }
                }
            }
            if (latin.isNotEmpty()) chunks.add(latin.toString())
            chunks
        }
    if (tokens.isEmpty()) return

    var line = ""
    var lineCount = 0
    var currentY = y
    val tokenBuffer = tokens

    tokenBuffer.forEach { token ->
        val probe = if (line.isBlank()) token else "$line$token"
        if (paint.measureText(probe) <= maxWidth) {
            line = probe
            return@forEach
        }

        // A token that doesn't fit ends the current line. Its first character starts the next line
        // even if that token alone is wider than maxWidth.
        if (line.isNotBlank()) {
            lineCount += 1
            if (lineCount == maxLines) {
                // The line was built to fit maxWidth, so ellipsizeText returns it unchanged unless
                // a single oversized token made it wider. Drawing stops right after the
                // maxLines-th line.
                line = ellipsizeText(line, paint, maxWidth)
            }
            canvas.drawText(line, x, currentY, paint)
            if (lineCount >= maxLines) return
            currentY += lineHeight
        }
        line = token
    }

    // Draws the leftover line, shortened with an ellipsis if it is a single token wider than
    // maxWidth.
    if (line.isNotBlank() && lineCount < maxLines) {
        canvas.drawText(ellipsizeText(line, paint, maxWidth), x, currentY, paint)
    }
}

/**
 * Drops characters from the end until the text plus "…" fits. If nothing fits, the result is "…"
 * alone, which may itself be wider than maxWidth.
 */
fun ellipsizeText(text: String, paint: Paint, maxWidth: Float): String {
    if (paint.measureText(text) <= maxWidth) return text
    var candidate = text
    // Each step measures the whole candidate again, so the cost grows with the square of the text
    // length for very long inputs.
    while (candidate.isNotEmpty() && paint.measureText("$candidate…") > maxWidth) {
        candidate = candidate.dropLast(1)
    }
    return "$candidate…"
}

fun buildShareText(request: PageShareRequest): String {
    val summary = request.summaryText
    val link = request.linkUrl.trim()
    // The link is appended after a blank line only when it is non-blank and not already in the
    // summary. Example: summary "abc" with link "x" gives "abc\n\nx"; a link already inside the
    // summary leaves the summary as it is.
    return if (link.isBlank() || summary.contains(link)) {
        summary
    } else {
        "$summary\n\n$link"
    }
}

fun shareAsText(context: Context, request: PageShareRequest) {
    // Both the send intent and the chooser get NEW_TASK when the context is not an Activity,
    // because the chooser is what is actually started.
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, buildShareText(request))
        if (context !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
    val chooser = Intent.createChooser(sendIntent, request.chooserTitle).apply {
        if (context !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
    context.startActivity(chooser)
}

fun shareToWeChat(activity: Activity, request: PageShareRequest, scene: Int) {
    // A blank app id skips the SDK entirely and uses the system text share.
    val appId = "YOUR_WECHAT_APP_ID".trim()
    if (appId.isBlank()) {
        showToast(activity, "微信分享未配置")
        shareAsText(activity, request)
        return
    }

    val api = WXAPIFactory.createWXAPI(activity, appId, true)
    // The app is registered with the SDK before the install check and before any request is sent.
    api.registerApp(appId)

    // Without the WeChat app, a toast is shown and the system chooser is opened, so the user still
    // gets a share path.
    if (!api.isWXAppInstalled) {
        showToast(activity, "未安装微信，已为你打开系统分享")
        shareAsText(activity, request)
        return
    }

    val webPage = WXWebpageObject().apply {
        webpageUrl = request.linkUrl.ifBlank { "https://lexi.example" }
    }
    val message = WXMediaMessage(webPage).apply {
        // Title and description are cut to 512 and 1024 characters, counted as UTF-16 chars, with
        // fixed fallbacks when blank.
        title = request.linkTitle.ifBlank { "闪记英语" }.take(512)
        description = request.linkDescription.ifBlank { "用词根词缀系统记单词" }.take(1024)
        // thumbData stays null when the app has no icon id, the icon can't be decoded as a bitmap,
        // or the JPEG is still above 32 KiB at quality 50.
        thumbData = activity.applicationInfo.icon.takeIf { it != 0 }?.let { iconResId ->
            BitmapFactory.decodeResource(activity.resources, iconResId)?.let { iconBitmap ->
                val scaled = Bitmap.createScaledBitmap(
                    iconBitmap,
                    120,
                    120,
                    true,
                )
                // The original is freed only when scaling returned a separate bitmap, so the
                // scaled copy is never recycled twice.
                if (scaled !== iconBitmap) iconBitmap.recycle()
                java.io.ByteArrayOutputStream().use { stream ->
                    var quality = 90
                    // Encodes at quality 90, 80, 70, 60 and 50 at most. Each pass resets the
                    // stream, so only the last encoding remains.
                    do {
                        stream.reset()
                        scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                        quality -= 10
                    } while (stream.size() > 32 * 1024 && quality >= 50)
                    scaled.recycle()
                    stream.toByteArray().takeIf { bytes -> bytes.size <= 32 * 1024 }
                }
            }
        }
    }

    val req = SendMessageToWX.Req().apply {
        // The current time in milliseconds gives each request its own transaction string.
        transaction = "lexi_share_${System.currentTimeMillis()}"
        this.message = message
        this.scene = scene
    }
    val sent = api.sendReq(req)
    // A false return from sendReq shows a toast and falls back to the system text share.
    if (!sent) {
        showToast(activity, "微信分享调起失败，已为你打开系统分享")
        shareAsText(activity, request)
    }
}

/**
 * Encodes the whole bitmap into a fresh in-memory buffer. The caller still owns the bitmap and
 * must recycle it.
 */
fun encodeJpeg(bitmap: Bitmap, quality: Int): ByteArray {
    return java.io.ByteArrayOutputStream().use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        stream.toByteArray()
    }
}

/**
 * When ToastBus.emitMessage returns true, the system Toast is skipped. Otherwise a short Toast is
 * shown with the given context.
 */
fun showToast(context: Context, message: String) {
    if (ToastBus.emitMessage(message)) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
