/*
 * Renders the body of an energy reward bottom sheet as Compose content for a column scope. It
 * shows a circular icon badge, a title and subtitle, an optional daily ad quota line and a reward
 * pill with the energy amount. Below those come a main watch-ad button and, for non-members, a
 * hint line plus a secondary bottom button. All data comes in through the constructor fields, and
 * invoke turns them into a nested node tree on each composition. Every layout node is opened with
 * startReusableNode and must be closed by a matching endNode in the same nesting order, while
 * conditional parts sit in replace groups with distinct keys.
 */
package braneno.app.ui.common

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.ga_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import helpers.ComposeNodeHelper
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ImageResourcesKt
import app.resources.Resources2
import theme.Dimens
import theme.ThemeColors
import braneno.catalog.app.data.local.db.ComposeExtKt

/**
 * Holds everything the sheet shows as plain fields and acts as a (ColumnScope, Composer, Int) ->
 * Unit content lambda. isMember and canWatchNow together pick the button label, color and hint.
 * adQuota and adsUsed drive the quota line. countdownSeconds is a state object read during
 * composition, so its changes make this content recompose. watchEnabled, onWatchAdClick and
 * onClaimClick feed the main button's click handler, while onBottomClick and buttonText feed the
 * bottom button shown only to non-members.
 */
class EnergyRewardBottomDialogContent(@JvmField val colorScheme: ColorScheme,
                                      @JvmField val title: String,
                                      @JvmField val subtitle: String,
                                      @JvmField val adQuota: Int,
                                      @JvmField val adsUsed: Int?,
                                      @JvmField val watchEnabled: Boolean,
                                      @JvmField val onWatchAdClick: () -> Unit,
                                      @JvmField val onClaimClick: () -> Unit,
                                      @JvmField val canWatchNow: Boolean,
                                      @JvmField val isMember: Boolean,
                                      @JvmField val onBottomClick: () -> Unit,
                                      @JvmField val energyReward: Int,
                                      @JvmField val countdownSeconds: MutableIntState,
                                      @JvmField val buttonText: String) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Emits the whole sheet body into the composer. changed carries the caller's change flags;
     * when shouldExecute reports nothing to redraw, the body is skipped instead of re-emitting
     * nodes.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When this is false, the else branch at the end jumps over the group, so the tree
        // composed before stays as it is.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Tracing calls are paired: the matching traceEventEnd runs only after the outer
            // column has been closed.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-966802535, changed, -1,
                        "braneno.fu.app.ui.common.EnergyRewardBottomDialog.<anonymous> (EnergyGateBottomDialogs.kt:131)")
            }

            val companion = Modifier.Companion
            // The column fills the available width, then gets 18dp horizontal and 14dp vertical
            // padding; the 14 is reused later as the gap above the main button.
            val modifierFillMaxWidth = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
            val horizontalPadding = Dp.constructor_impl(18f)
            val verticalPadding = 14f
            val columnModifier = PaddingKt.padding_VpY3zN4(modifierFillMaxWidth, horizontalPadding, Dp.constructor_impl(verticalPadding))
            val companion2 = Alignment.Companion
            val centerHorizontally = companion2.getCenterHorizontally()
            val arrangement = Arrangement.INSTANCE
            // Children are stacked from the top and centered horizontally.
            val columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, composer, 48)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.getCurrentCompositionLocalMap()
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
            val companion3 = ComposeUiNode.Companion
            val constructor = companion3.getConstructor()

            // Emitting a node needs an applier; without one, invalidApplier is called before any
            // node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }

            // On the first composition a new layout node is created; on later passes the existing
            // node is reused, and only its policy, locals and modifier are updated below.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }

            // The Updater steps write the measure policy, composition locals, modifier and key
            // hash into the current node. This node stays open until the final endNode, so
            // everything emitted up to there becomes a child of the column.
            val columnComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.b_2.x(companion3, columnComposer, columnPolicy, columnComposer, localMap)
            Updater.set_impl(columnComposer, materializedModifier,
                    ComposeNodeHelper.updateCompositeKeyHash(companion3, columnComposer, compositeKeyHash, columnComposer))
            val columnScopeInstance = ColumnScopeInstance.INSTANCE

            // Round icon badge
            val circleModifier = ClipKt.clip(SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(48f)),
                    RoundedCornerShapeKt.getCircleShape())
            val colorScheme = this.colorScheme
            // 48dp circle: clipped first, then filled with iconBackground, then outlined with a
            // 1dp iconBorder at 80% alpha, all on the circle shape so the border follows the clip.
            val badgeModifier = BorderKt.border_xT4_qwU(BackgroundKt.`background_bw27NRU$default`(circleModifier,
                    ThemeColors.iconBackground(colorScheme), null, 2, null), Dp.constructor_impl(1f),
                    Color.`copy_wmQWz5c$default`(ThemeColors.iconBorder(colorScheme), 0.8f, 0.0f, 0.0f, 0.0f, 14, null),
                    RoundedCornerShapeKt.getCircleShape())
            // Centers the single icon inside the badge.
            val badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion2.getCenter(), false)
            val compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap2 = composer.getCurrentCompositionLocalMap()
            val materializedModifier2 = ComposedModifierKt.materializeModifier(composer, badgeModifier)
            val constructor2 = companion3.getConstructor()

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }

            // Same open sequence as the column; this badge box is closed right after its icon.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }

            val badgeComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.b_2.x(companion3, badgeComposer, badgePolicy, badgeComposer, localMap2)
            Updater.set_impl(badgeComposer, materializedModifier2,
                    ComposeNodeHelper.updateCompositeKeyHash(companion3, badgeComposer, compositeKeyHash2, badgeComposer))
            val boxScopeInstance = BoxScopeInstance.INSTANCE
            val painter = ImageResourcesKt.painterResource(Resources2.getImage(), composer, 0)
            val unspecified = Color.Companion.getUnspecified_0d7_KjU()
            val iconModifier = SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(24f))
            val painterStable = Painter.`$stable`
            // An unspecified tint leaves the painter's own colors untouched; the 24dp icon sits
            // centered in the 48dp badge.
            IconKt.Icon_ww6aTOc(painter, null, iconModifier, unspecified, composer, painterStable or 0xdb0, 0)
            // Closes the badge box, so the texts that follow are children of the column again.
            composer.endNode()

            val spacing12 = 12f
            // The value returned here is used as the title's font size.
            val titleFontSize = ComposeExtKt.spacerSp(spacing12, companion, composer, 6, 15)
            val fontWeightCompanion = FontWeight.Companion
            val semiBold = fontWeightCompanion.getSemiBold()
            val titleColor = ThemeColors.titleText(colorScheme)
            TextKt.Text_Nvy7gAk(title, null, titleColor, null, titleFontSize, null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1597440, 0, 262058)
            val subtitleFontSize = ComposeExtKt.spacerSp(4f, companion, composer, 6, 11)
            val subtitleColor = ThemeColors.secondaryText(colorScheme)
            val subtitleLineHeight = TextUnitKt.getSp(16)
            val textAlignCompanion = TextAlign.Companion
            val centerAlign = TextAlign.box_impl(textAlignCompanion.getCenter_e0LSkKk())
            // The subtitle is centered and has a 16sp line height, so wrapped lines keep even
            // spacing.
            TextKt.Text_Nvy7gAk(subtitle, null, subtitleColor, null, subtitleFontSize, null, null, null, 0L, null,
                    centerAlign, subtitleLineHeight, 0, false, 0, 0, null, null, composer, 24576, 48, 259050)

            val adQuota = this.adQuota
            val isMember = this.isMember
            // The quota line appears only for a positive quota. With 0 or a negative value, only
            // an empty group is emitted, with no spacer and no text.
            if (adQuota > 0) {
                // Each branch uses its own group key, so the composer can tell which branch was
                // composed before and replace it cleanly when adQuota crosses zero.
                composer.startReplaceGroup(-1184044146)
                ComposeExtKt.spacer(6f, companion, composer, 6)

                // While adsUsed is null, s_1 stays null and the fallback text below is shown. Once
                // adsUsed is set, j_2.j receives it together with adQuota, two fixed fragments and
                // a suffix that differs between members and non-members.
                val s_1 = adsUsed?.let {
                    androidx.compose.foundation.text.selection.j_2.j(it, adQuota, "今日还可看 ", "/",
                            if (isMember) " 次广告；你已是会员，可直接免广告学习。" else " 次广告，超过后需开通会员或等第二天自动补能。")
                }

                val quotaFontSize = TextUnitKt.getSp(10)
                val quotaColor = ThemeColors.accent(colorScheme)
                val quotaLineHeight = TextUnitKt.getSp(14)
                // The fallback text is used only while s_1 is null.
                TextKt.Text_Nvy7gAk(s_1 ?: "正在获取今日广告剩余次数...", null, quotaColor, null, quotaFontSize, null, null,
                        null, 0L, null, TextAlign.box_impl(textAlignCompanion.getCenter_e0LSkKk()), quotaLineHeight, 0,
                        false, 0, 0, null, null, composer, 24576, 48, 259050)
                composer.endReplaceGroup()
            } else {
                // The empty group keeps the slot structure consistent for the no-quota case.
                composer.startReplaceGroup(-1183424301)
                composer.endReplaceGroup()
            }

            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(spacing12)), composer, 6)

            // Reward row
            val centerVertically = companion2.getCenterVertically()
            // The reward row centers its children both horizontally and vertically.
            val rowArrangeCenter = RowKt.rowMeasurePolicy(arrangement.getCenter(), centerVertically, composer, 54)
            val compositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap3 = composer.getCurrentCompositionLocalMap()
            // The row has no modifier of its own, so it wraps its content.
            val materializedModifier3 = ComposedModifierKt.materializeModifier(composer, companion)
            val constructor3 = companion3.getConstructor()

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }

            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor3)
            } else {
                composer.useNode()
            }
            val rowComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.b_2.x(companion3, rowComposer, rowArrangeCenter, rowComposer, localMap3)
            Updater.set_impl(rowComposer, materializedModifier3,
                    ComposeNodeHelper.updateCompositeKeyHash(companion3, rowComposer, compositeKeyHash3, rowComposer))
            val rowScopeInstance = RowScopeInstance.INSTANCE

            val rewardLabelFontSize = TextUnitKt.getSp(11)
            TextKt.Text_Nvy7gAk("本次奖励", null, ThemeColors.secondaryText(colorScheme), null, rewardLabelFontSize, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122)

            val spacing8 = 8f
            androidx.compose.foundation.text.selection.j_2.x(spacing8, companion, composer, 6)
            // Pill: a rounded background from roundedBackground(999f), then an accent fill at 14%
            // alpha. The 10dp horizontal and 5dp vertical padding is applied after the fill, so it
            // sits inside it.
            val pillModifier = PaddingKt.padding_VpY3zN4(BackgroundKt.`background_bw27NRU$default`(
                    ComposeExtKt.roundedBackground(999f, companion),
                    Color.`copy_wmQWz5c$default`(ThemeColors.accent(colorScheme), 0.14f, 0.0f, 0.0f, 0.0f, 14, null), null, 2,
                    null), Dp.constructor_impl(10f), Dp.constructor_impl(5f))
            // The pill box centers an inner row, which lays out icon, gap and text from the start.
            val pillPolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion2.getCenter(), false)
            val compositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap4 = composer.getCurrentCompositionLocalMap()
            val materializedModifier4 = ComposedModifierKt.materializeModifier(composer, pillModifier)
            val constructor4 = companion3.getConstructor()

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }

            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor4)
            } else {
                composer.useNode()
            }
            val pillComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.b_2.x(companion3, pillComposer, pillPolicy, pillComposer, localMap4)
            Updater.set_impl(pillComposer, materializedModifier4,
                    ComposeNodeHelper.updateCompositeKeyHash(companion3, pillComposer, compositeKeyHash4, pillComposer))

            val centerVertically2 = companion2.getCenterVertically()
            val rowArrangeStart = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically2, composer, 48)
            val compositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap5 = composer.getCurrentCompositionLocalMap()
            val materializedModifier5 = ComposedModifierKt.materializeModifier(composer, companion)
            val constructor5 = companion3.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor5)
            } else {
                composer.useNode()
            }
            val pillRowComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.b_2.x(companion3, pillRowComposer, rowArrangeStart, pillRowComposer, localMap5)
            Updater.set_impl(pillRowComposer, materializedModifier5,
                    ComposeNodeHelper.updateCompositeKeyHash(companion3, pillRowComposer, compositeKeyHash5, pillRowComposer))

            // energyIcon's value is cast to DrawableResource before its painter is loaded; the
            // icon is 12dp and tinted with the accent color.
            val energyPainter = ImageResourcesKt.painterResource(Resources2.energyIcon.getValue() as DrawableResource,
                    composer, 0)
            val accentColor = ThemeColors.accent(colorScheme)
            IconKt.Icon_ww6aTOc(energyPainter, null, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(spacing12)),
                    accentColor, composer, painterStable or 0x1b0, 0)
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(3f)), composer, 6)
            val builder = StringBuilder("+")
            // The text starts with the "+" already in the builder; energyReward and the energy
            // suffix are passed to appendAndBuild to finish it.
            val energyText = ComposeNodeHelper.appendAndBuild(energyReward, " 能量", builder)
            val energyFontSize = TextUnitKt.getSp(11)
            val semiBold1 = fontWeightCompanion.getSemiBold()
            TextKt.Text_Nvy7gAk(energyText, null, ThemeColors.accent(colorScheme), null, energyFontSize, null, semiBold1,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
            // These three endNode calls close, in order, the pill's inner row, the pill box and
            // the reward row. Dropping or reordering one would attach later nodes to the wrong
            // parent.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            // A 14dp gap above the main button, the same value as the column's vertical padding.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(verticalPadding)), composer, 6)

            // Main "watch ad" button
            val buttonWidth = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
            // The width fills the column and the height comes from Dimens.buttonHeight; both
            // buttons share this height and the same corner radius.
            val buttonHeight = Dimens.buttonHeight
            val buttonModifier = SizeKt.height_3ABfNKs(buttonWidth, buttonHeight)
            val cornerRadius = Dimens.buttonCornerRadius
            val shape5 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
            val watchEnabled = this.watchEnabled
            // The non-short-circuit or makes all three changed() calls run on every pass, so the
            // slots they compare against stay aligned between compositions.
            val changedWatch = composer.changed(watchEnabled)
            val onWatchAdClick = this.onWatchAdClick
            val changedWatchClick = changedWatch or composer.changed(onWatchAdClick)
            val onClaimClick = this.onClaimClick
            val changedClaimClick = changedWatchClick or composer.changed(onClaimClick)
            // The remembered handler is rebuilt only if one of the three inputs changed or nothing
            // has been stored yet. Otherwise the same instance goes to clickEffect, so the
            // modifier does not get a new lambda on each pass.
            var shapeOnClick = composer.rememberedValue()
            if (changedClaimClick || shapeOnClick === Composer.Companion.getEmpty()) {
                // ga_2 receives watchEnabled and both callbacks; its result is cast to () -> Unit
                // below.
                shapeOnClick = ga_2(watchEnabled, onWatchAdClick, onClaimClick, 2)
                composer.updateRememberedValue(shapeOnClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickEffect2 = ClickEffectKt.clickEffect(buttonModifier, shape5, shapeOnClick as () -> Unit)
            val canWatchNow = this.canWatchNow
            // The background dims only when canWatchNow and isMember are both false. For example,
            // a non-member who has used all ads gets secondaryText at 18% alpha, while a member
            // always gets primaryButton even when canWatchNow is false.
            val watchButtonModifier = BackgroundKt.background_bw27NRU(clickEffect2,
                    if (!canWatchNow && !isMember) Color.`copy_wmQWz5c$default`(ThemeColors.secondaryText(colorScheme), 0.18f, 0.0f, 0.0f, 0.0f, 14, null) else ThemeColors.primaryButton(colorScheme),
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius))
            val watchButtonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion2.getCenter(), false)
            val compositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap6 = composer.getCurrentCompositionLocalMap()
            val materializedModifier6 = ComposedModifierKt.materializeModifier(composer, watchButtonModifier)
            val constructor6 = companion3.getConstructor()

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }

            composer.startReusableNode()

            if (composer.getInserting()) {
                composer.createNode(constructor6)
            } else {
                composer.useNode()
            }

            val watchButtonComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.b_2.x(companion3, watchButtonComposer, watchButtonPolicy, watchButtonComposer, localMap6)
            Updater.set_impl(watchButtonComposer, materializedModifier6,
                    ComposeNodeHelper.updateCompositeKeyHash(companion3, watchButtonComposer, compositeKeyHash6, watchButtonComposer))
            // Members always see the member label. Non-members see the watch-now label when
            // canWatchNow is true and the used-up label otherwise. The text color in the next call
            // follows the same dimming rule as the background.
            val str5 = if (isMember) "会员已免广告" else if (canWatchNow) "立即看广告" else "今日广告次数已用完"
            val watchButtonFontSize = TextUnitKt.getSp(13)
            val semiBold2 = fontWeightCompanion.getSemiBold()
            TextKt.Text_Nvy7gAk(str5, null,
                    if (!canWatchNow && !isMember) ThemeColors.secondaryText(colorScheme) else ThemeColors.onButton(colorScheme),
                    null, watchButtonFontSize, null, semiBold2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1597440, 0, 262058)
            // Closes the main button box.
            composer.endNode()

            // The hint line is shown only to non-members; members get an empty group with its own
            // key.
            if (!isMember) {
                composer.startReplaceGroup(-1180917114)
                SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(spacing8)), composer, 6)
                // The three cases are checked in order. If watching is not allowed, the
                // membership-or-tomorrow text is shown. Otherwise a positive countdown, say 3,
                // goes to b_2.e with the seconds suffix. A countdown of 0 or below shows the
                // opening text. Reading getIntValue here subscribes this content to
                // countdownSeconds, so each tick recomposes it.
                val str7 = if (!canWatchNow) {
                    "请开通会员或明天再来"
                } else if (countdownSeconds.getIntValue() > 0) {
                    androidx.core.content.b_2.e(countdownSeconds.getIntValue(), " 秒后自动观看")
                } else {
                    "正在打开广告..."
                }
                val hintFontSize = TextUnitKt.getSp(10)
                TextKt.Text_Nvy7gAk(str7, null, ThemeColors.secondaryText(colorScheme), null, hintFontSize, null, null, null,
                        0L, null, TextAlign.box_impl(textAlignCompanion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null,
                        null, composer, 24576, 0, 261098)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1180504845)
                composer.endReplaceGroup()
            }
            // The bottom button is also shown only to non-members, in a separate group from the
            // hint.
            if (!isMember) {
                composer.startReplaceGroup(-1180456919)
                SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(spacing8)), composer, 6)
                val bottomButtonModifier = SizeKt.height_3ABfNKs(SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                        buttonHeight)
                val shape7 = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                val onBottomClick = this.onBottomClick
                // Only onBottomClick is tracked, so the handler built by okhttp3.a_2 is rebuilt
                // only when that callback changes or nothing is stored yet.
                val changedBottomClick = composer.changed(onBottomClick)
                var bottomOnClick = composer.rememberedValue()
                if (changedBottomClick || bottomOnClick === Composer.Companion.getEmpty()) {
                    bottomOnClick = okhttp3.a_2(3, onBottomClick)
                    composer.updateRememberedValue(bottomOnClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickEffect3 = ClickEffectKt.clickEffect(bottomButtonModifier, shape7, bottomOnClick as () -> Unit)
                // Uses secondaryButton for the fill, with the same shape and height as the main
                // button.
                val modifierBackground = BackgroundKt.background_bw27NRU(clickEffect3,
                        ThemeColors.secondaryButton(colorScheme), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius))
                val bottomButtonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion2.getCenter(), false)
                val compositeKeyHash7 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap7 = composer.getCurrentCompositionLocalMap()
                val materializedModifier7 = ComposedModifierKt.materializeModifier(composer, modifierBackground)
                val constructor7 = companion3.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(constructor7)
                } else {
                    composer.useNode()
                }
                val bottomButtonComposer = Updater.constructor_impl(composer)
                androidx.compose.animation.b_2.x(companion3, bottomButtonComposer, bottomButtonPolicy, bottomButtonComposer,
                        localMap7)
                Updater.set_impl(bottomButtonComposer, materializedModifier7,
                        ComposeNodeHelper.updateCompositeKeyHash(companion3, bottomButtonComposer, compositeKeyHash7, bottomButtonComposer))

                val bottomButtonFontSize = TextUnitKt.getSp(13)
                val semiBold3 = fontWeightCompanion.getSemiBold()
                val bottomButtonTextColor = ThemeColors.onButton(colorScheme)
                // The label comes straight from buttonText.
                TextKt.Text_Nvy7gAk(buttonText, null, bottomButtonTextColor, null, bottomButtonFontSize, null, semiBold3,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                // Closes the bottom button box before its replace group ends, so node and group
                // nesting stay matched.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1179740013)
                composer.endReplaceGroup()
            }

            // Closes the outer column opened at the start; this must be the last endNode in the
            // body.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Leaves the composed subtree unchanged when this content is skipped.
            composer.skipToGroupEnd()
        }
    }

}
