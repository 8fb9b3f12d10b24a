/*
 * Builds the phone-and-code login screen in Compose, together with the agreement texts, an inline
 * consent row, a consent dialog and a full-page reader for either agreement. LoginScreen is the
 * entry point. It collects LoginViewModel's ui state and one-shot effects, keeps a local page
 * switch and a dialog flag, and passes state and callbacks down to LoginMainExperience, which
 * draws the fields, the buttons and the consent row. Sending a code, and submitting while
 * isWechatBindMode is set, first checks consent; without it the dialog opens, and confirming
 * records consent and then either logs in or sends a code. Error strings and toast effects go to
 * ToastBus, and both navigation effects end in onLoginSuccess.
 */
package braneno.fu.app.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import resources.Drawables
import theme.borderColor
import theme.cardSurface
import theme.disabledColor
import theme.isDark
import theme.linkColor
import theme.pageBackground
import theme.primaryText
import theme.secondaryText
import braneno.app.ui.common.PageTopBarWithBack
import braneno.fu.app.ui.theme.rememberAdaptiveLayout
import braneno.app.ui.common.ToastBus
import braneno.app.ui.main.LoginEffect
import braneno.app.ui.main.LoginUiState
import braneno.app.ui.main.LoginViewModel

/**
 * Shared sizes for the login card. buttonCornerRadius shapes both the submit button and the filled
 * box inside it, so the two corners match.
 */
val buttonCornerRadius = 14.dp
val logoSize = 80.dp
/**
 * logoRadius is applied minus 4.dp where the logo is clipped, so the visible corner is 16.dp
 * rather than 20.dp.
 */
val logoRadius = 20.dp
val wordmarkWidth = 80.dp
val logoSpacing = 14.dp
val sectionSpacing = 10.dp
val cardCornerRadius = 20.dp
val cardPadding = 20.dp
/**
 * The text fields and the submit button both use 50.dp, so changing one of these values and not
 * the other breaks their equal heights.
 */
val textFieldHeight = 50.dp
val buttonHeight = 50.dp

/**
 * Lead paragraph of the user-agreement page, shown above the sections of userAgreementSections.
 */
const val welcomeAgreementText =
    "欢迎使用“嗞啦单词 Braneno”。本应用由示例开发商开发并运营。请您在注册、登录、购买会员或使用本应用前认真阅读并充分理解本协议。本协议更新日期：2026年6月16日，生效日期：2026年6月16日。您点击同意、注册登录或继续使用本应用，即表示您已阅读、理解并同意本协议全部内容。"

/**
 * Heading-to-text pairs that AgreementPage renders in list order, so the order here is the order
 * the reader sees.
 */
val userAgreementSections = listOf(
    "一、服务主体与适用范围" to "服务提供者、开发主体及运营主体均为示例开发商。产品名称：嗞啦单词 Braneno。本协议适用于本应用及我们通过 www.app.example、app.example 提供的相关服务。",
    "二、服务内容" to "本应用是一款英语词汇学习工具，提供词根词缀记忆、单词详情、词根树/词根轮盘、每日学习计划、复习计划、学习进度同步、排行榜、站内消息、会员权益、广告补能和内容更新等功能。具体功能以应用内实际提供为准。本应用不提供学科类培训、直播课、录播课、考试报名、学费缴纳或教师授课服务。",
    "三、账号注册与安全" to "您可以使用手机号验证码、微信授权或应用实际提供的方式登录。使用手机号登录时，系统可能为新手机号自动创建账号。请妥善保管账号、验证码和设备安全，不得转让、出租、出借账号，不得使用脚本、外挂、模拟器批量请求或其他方式破坏服务秩序。因您主动泄露验证码、设备或账号信息导致的损失，由您自行承担。",
    "四、会员服务与支付" to "本应用提供会员权益，可能包括免广告、学习功能增强、学习资料展示、权益有效期延长等，具体价格、权益、有效期以购买页面展示为准。当前版本会员购买仅使用微信支付。支付成功后，系统会通过服务端验单开通或续费会员。虚拟会员权益一经开通，如无法律法规或微信支付相关规则另有规定，原则上不支持无理由退款。",
    "五、广告、推送与奖励" to "为支持免费学习功能，本应用可能展示开屏广告、信息流广告、激励视频广告等。用户可通过观看激励广告获取能量、学习次数或其他应用内权益。广告由 GroMore/穿山甲聚合广告 SDK 及其广告源提供，当前调用栈可能包括穿山甲、优量汇/GDT、百度联盟 mobads、Sigmob、快手广告、小米广告/米盟、华为广告/鲸鸿动能、贝兹/AdScope、友盟广告 union 等，具体信息处理规则请以《隐私政策》“第三方 SDK 与共享”章节为准。我们可能通过友盟推送及其推送通道能力或系统通知发送学习提醒、活动公告、会员到期提醒、服务通知和召回信息，您可以在系统或应用设置中关闭相关通知。",
    "六、用户行为规范" to "您不得利用本应用从事违法违规活动，不得上传、发布或传播违法、侵权、欺诈、骚扰、恶意营销内容，不得攻击、破解、反编译、干扰本应用或服务器，不得通过作弊、脚本、批量请求等方式刷取广告奖励、会员权益、学习数据或排行榜。若发现违规行为，我们有权限制、暂停或终止相关账号服务，并保留依法追究责任的权利。",
    "七、知识产权与内容" to "本应用中的界面设计、功能、程序、文字、图片、音频、词汇结构化数据、词根树关系、学习内容和相关素材受法律保护。未经我们或相关权利人授权，您不得复制、抓取、传播、改编、出售或用于商业用途。您仅可在个人学习目的范围内合理使用应用内容。",
    "八、服务变更、中断与终止" to "我们可能根据运营、安全、合规、第三方服务或产品迭代需要调整功能、会员权益、价格、广告形式或服务规则，并通过应用内公告、站内消息、版本更新或其他合理方式告知。因网络、设备、系统、第三方服务、不可抗力或安全维护导致的服务中断，我们会尽力恢复，但不对超出合理控制范围的损失承担责任。",
    "九、隐私保护" to "我们重视您的个人信息保护。关于信息收集、使用、共享、存储、删除、权限使用和第三方 SDK 情况，请阅读《隐私政策》。",
    "十、未成年人保护" to "未成年人使用本应用应取得监护人同意。监护人应合理引导未成年人使用网络产品、广告奖励和付费服务。若监护人发现未成年人未经同意使用或付费，可通过本协议列明方式联系我们处理。",
    "十一、联系我们" to "如您对本协议或服务有疑问、投诉或建议，可通过应用内反馈或发送邮件至 support@app.example 联系我们。公司名称：示例开发商。官方网址：https://app.example。"
)

/**
 * Lead paragraph of the privacy page, paired with privacySections in the same way as the user
 * agreement.
 */
const val privacyIntro =
    "本政策说明“嗞啦单词 Braneno”如何收集、使用、存储、共享和保护您的个人信息。本应用由示例开发商开发并运营。本政策更新日期：2026年6月25日，生效日期：2026年6月25日。请您在使用前认真阅读并充分理解。"

/**
 * Same pair shape as userAgreementSections; LoginScreen passes it to AgreementPage when
 * agreementPage is "privacy".
 */
val privacySections = listOf(
    "一、我们收集的信息" to "账号信息：手机号、验证码校验结果、微信 openid/unionid 或授权信息、用户 ID、昵称、头像等。学习数据：当前词书、学习计划、单词进度、复习记录、词根闯关记录、连续学习天数、能量、会员状态、收藏、笔记和设置等。设备与日志：设备型号、系统版本、应用版本、渠道信息、网络状态、网络类型或 SSID、崩溃日志、操作日志、OAID、ANDROID ID、推送标识、广告标识或匿名设备标识等。支付信息：订单号、商品 ID、支付渠道、交易号、支付凭证校验结果、会员开通或续费结果。广告信息：广告请求、展示、点击、关闭、激励广告观看结果、广告回调参数、广告反作弊校验信息，以及广告 SDK 为广告投放、归因、监测、反作弊或交互识别所需的基础传感器信息（如加速度传感器）。我们不收集银行卡完整账号、支付密码、通讯录、短信内容或与学习服务无关的精确定位信息。",
    "二、我们如何使用信息" to "我们使用上述信息用于账号注册登录、手机号绑定和账号找回；同步学习进度、展示学习记录、发放能量、开通会员和恢复会员权益；发送学习提醒、活动公告、会员到期提醒和服务通知；加载广告、发放激励广告奖励、广告反作弊和服务安全；处理支付、退款、客服和争议；排查故障、统计分析、产品优化、内容更新及履行法律法规要求。",
    "三、第三方 SDK 与共享" to "为实现微信登录、微信支付、推送、广告、统计分析、崩溃诊断和内容服务，本应用当前可能接入微信 OpenSDK/微信支付、友盟基础组件 common/asms、友盟 Push、友盟推送相关通道组件（含阿里云 HTTPDNS、agoo/accs、umdid 等）、友盟广告 union、GroMore/穿山甲聚合广告 SDK、优量汇/GDT、百度联盟 mobads、Sigmob、快手广告、小米广告/米盟、华为广告/鲸鸿动能 SDK、贝兹/AdScope SDK 等第三方 SDK。当前版本支付能力仅使用微信支付。第三方 SDK 可能根据其功能需要通过 SDK 本地接口、系统接口或网络请求处理设备信息、网络信息（含网络类型、SSID）、应用信息、OAID、ANDROID ID、广告标识、推送标识、传感器基础信息、广告交互数据或微信支付结果等。我们仅在实现相关功能所必需的范围内共享必要信息，并要求第三方依法保护您的信息安全。关于广告 SDK：GroMore/穿山甲聚合广告 SDK 及穿山甲、优量汇/GDT、百度联盟、Sigmob、快手广告、小米广告/米盟、华为广告/鲸鸿动能、贝兹/AdScope 等广告源可能为广告投放、广告归因、广告监测、广告反作弊、广告展示、激励奖励发放和下载类广告落地处理粗略位置信息、设备标识（包括 OAID、ANDROID ID）、应用安装状态、应用列表、网络信息（包括 SSID）和传感器基础信息（包括加速度传感器）等。其中，本应用可能处理 OAID、ANDROID ID、SSID；优量汇/GDT Android SDK 如启用，可能处理加速度传感器等传感器基础信息；穿山甲广告 SDK 可能处理 ANDROID ID；快手广告 SDK 可能处理设备标识、网络信息和广告交互数据；小米广告/米盟 SDK 可能处理设备标识、网络信息和广告交互数据；华为广告/鲸鸿动能 SDK 可能处理 OAID；贝兹/AdScope SDK 可能处理设备标识、网络信息、广告交互数据和下载类广告必要信息。上述信息主要用于广告投放、广告归因、广告监测、广告反作弊、广告展示、激励奖励发放、设备识别和服务安全。我们已根据当前 SDK 能力和平台合规要求，在初始化前关闭或限制非必要的信息采集能力，包括粗略位置、应用安装状态、非必要设备标识读取以及基于传感器的摇一摇交互能力；但第三方 SDK 在必要广告展示、归因、监测、反作弊或平台检测场景下仍可能处理上述信息。第三方 SDK 的具体收集和处理规则以其官方隐私政策为准。",
    "四、权限使用说明" to "通知权限用于学习提醒、活动公告、会员到期提醒、奖励到账提醒和服务通知；网络权限用于账号登录、学习数据同步、内容更新、广告加载、支付校验和故障诊断；存储或媒体相关权限仅在系统版本或功能需要时用于缓存、下载、分享图片或用户主动上传内容；剪贴板仅在用户主动复制、粘贴或分享时使用；相机、相册、定位、通讯录、短信等敏感权限如非功能必要不会主动申请，实际权限以系统弹窗和应用功能触发为准。",
    "五、信息存储与保护" to "我们会采取合理的技术和管理措施保护您的个人信息，包括访问控制、传输加密、权限隔离和日志审计等。账号、学习数据、订单数据和会员权益数据会在服务运营期间保存，以便您使用同步、权益恢复、客服核验和合规审计等功能。超过实现目的所需期限或法律法规要求期限后，我们会依法删除或匿名化处理。",
    "六、您的权利" to "您可以在应用内查看、修改部分账号资料和学习设置；可以在系统设置中关闭通知权限，或在应用内调整学习提醒；可以申请查询、更正、删除个人信息、撤回授权、注销账号或投诉。您申请注销账号时，我们将在收到申请并完成身份核验后 15 个工作日内完成处理或向您反馈处理结果。账号注销后，相关学习数据、会员权益和订单关联数据可能无法恢复；为满足法律法规、交易安全和争议处理要求，部分订单、日志或风控记录可能在必要期限内保留。",
    "七、未成年人信息保护" to "未成年人应在监护人同意和指导下使用本应用。我们不会主动面向未成年人提供超出学习工具必要范围的服务。若监护人发现未成年人未经同意使用、登录或付费，可通过本政策列明方式联系我们，我们会依法核验并处理。",
    "八、政策更新" to "我们可能根据功能变化、广告 SDK 调整、支付渠道变化、法律法规或平台审核要求更新本政策。重大变更会通过应用内提示、站内消息、版本更新说明或网页公告等合理方式告知。若您不同意更新后的政策，可停止使用相关功能或服务。",
    "九、联系我们" to "如您对个人信息保护有疑问、投诉、建议，或需要行使查询、更正、删除、注销等权利，可通过应用内反馈或邮件联系我们。联系邮箱：support@app.example。公司名称：示例开发商。产品名称：嗞啦单词 Braneno。官方网址：https://app.example。"
)

/**
 * Stateless consent row: a checkbox and one line of text with two tappable links. The checked
 * state comes from the caller, and toggles go back out through onAgreedChange.
 */
@Composable
fun AgreementRow(
    isAgreed: Boolean,
    onAgreedChange: (Boolean) -> Unit,
    onUserAgreementClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme

    // The annotated string is cached with the dark/light result as its key, so it is rebuilt when
    // the theme switches between dark and light.
    val agreementText = remember(isDark(colorScheme)) {
        buildAnnotatedString {
            append("我已阅读并同意 ")
            // The tag string must match the one used in the onClick lookup below. The prefix
            // "我已阅读并同意 " is 8 characters (seven plus a space), so this link covers offsets 8
            // through 13.
            pushStringAnnotation("ua", "ua")
            withStyle(SpanStyle(color = linkColor(colorScheme), fontWeight = FontWeight.SemiBold)) {
                append("《用户协议》")
            }
            // pop closes the "ua" annotation. Without it the following text would stay inside the
            // "ua" range, and because "ua" is checked first, taps on the privacy link would open
            // the user agreement.
            pop()
            append(" 和 ")
            // After " 和 " (offsets 14 to 16), the "pp" link covers offsets 17 through 22.
            pushStringAnnotation("pp", "pp")
            withStyle(SpanStyle(color = linkColor(colorScheme), fontWeight = FontWeight.SemiBold)) {
                append("《隐私政策》")
            }
            pop()
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The checkbox is the only control that changes consent. Tapping the plain words of the
        // sentence does nothing, because only the two tagged ranges react.
        Checkbox(
            checked = isAgreed,
            onCheckedChange = onAgreedChange,
            modifier = Modifier.size(16.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = linkColor(colorScheme),
                uncheckedColor = borderColor(colorScheme),
                checkmarkColor = disabledColor(colorScheme)
            )
        )
        // Small gap between the checkbox and the sentence.
        Spacer(modifier = Modifier.width(4.dp))
        // ClickableText reports the character offset of the tap, and the handler checks which
        // tagged range contains it.
        ClickableText(
            text = agreementText,
            style = TextStyle(
                color = secondaryText(colorScheme),
                fontSize = 11.sp,
                textAlign = TextAlign.Start
            ),
            onClick = { offset ->
                agreementText.getStringAnnotations("ua", offset, offset).firstOrNull()?.let {
                    // Example: offset 10 falls in "ua" (8 to 13), so only the user agreement
                    // opens. Offset 15, the "和", matches neither tag and the tap is ignored.
                    onUserAgreementClick()
                    // Returning from the lambda here skips the "pp" check, so at most one callback
                    // fires per tap.
                    return@ClickableText
                }
                agreementText.getStringAnnotations("pp", offset, offset).firstOrNull()?.let {
                    onPrivacyPolicyClick()
                    return@ClickableText
                }
            }
        )
    }
}

/**
 * Full-screen consent overlay drawn inside the composition rather than in a separate window. It
 * covers the screen only when its parent fills the screen and it is drawn after the content it
 * should hide. Consent is recorded only through onConfirm; the × and the 拒绝 action both call
 * onDismiss.
 */
@Composable
fun AgreementConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onUserAgreementClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    // Computed once per composition. It drives the scrim alpha, the card background and the
    // remember key of the text below.
    val isDark = isDark(colorScheme)
    // Uses the same tags as AgreementRow. Here the prefix "请阅读并同意" is 6 characters, so "ua" covers
    // offsets 6 to 11, "和" sits at 12, "pp" covers 13 to 18, and the closing sentence starts at
    // 19.
    val agreementText = remember(isDark) {
        buildAnnotatedString {
            append("请阅读并同意")
            pushStringAnnotation("ua", "ua")
            withStyle(SpanStyle(color = linkColor(colorScheme), fontWeight = FontWeight.SemiBold)) {
                append("《用户协议》")
            }
            pop()
            append("和")
            pushStringAnnotation("pp", "pp")
            withStyle(SpanStyle(color = linkColor(colorScheme), fontWeight = FontWeight.SemiBold)) {
                append("《隐私政策》")
            }
            pop()
            append("后继续登录。")
        }
    }

    // The scrim is darker in the dark theme (0.44 alpha) than in the light theme (0.32). Because
    // its click handler is empty, taps outside the card never close the dialog.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.Black.copy(alpha = if (isDark) 0.44f else 0.32f)
            )
            // Swallows taps on the scrim so they do not reach the content behind the dialog
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        // The card is inset 44.dp from each side and clipped to an 18.dp rounded shape, so the
        // background and the children share the same corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 44.dp)
                .widthIn(max = 360.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(
                    color = if (isDark) cardSurface(colorScheme).copy(alpha = 0.96f) else Color.White.copy(
                        alpha = 0.98f
                    )
                )
        ) {
            // The close glyph sits in the top-end corner with a 28.dp tap area and calls
            // onDismiss.
            Text(
                text = "×",
                color = secondaryText(colorScheme),
                fontSize = 24.sp,
                lineHeight = 24.sp,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 10.dp)
                    .size(28.dp)
                    .clickable(onClick = onDismiss),
                textAlign = TextAlign.Center
            )
            // The 44.dp top padding pushes the title below the close glyph, so the two do not
            // overlap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 44.dp, end = 24.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "服务协议以及隐私政策",
                    color = primaryText(colorScheme),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(14.dp))
                // The handler works the same way as in AgreementRow, but uses the offsets of this
                // string.
                ClickableText(
                    text = agreementText,
                    style = TextStyle(
                        color = secondaryText(colorScheme),
                        fontSize = 13.5.sp,
                        lineHeight = 21.sp,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { offset ->
                        agreementText.getStringAnnotations("ua", offset, offset).firstOrNull()?.let {
                            // Example: offset 8 is inside "ua" (6 to 11) and opens the user
                            // agreement. Offset 12, the "和", matches nothing.
                            onUserAgreementClick()
                            return@ClickableText
                        }
                        agreementText.getStringAnnotations("pp", offset, offset).firstOrNull()?.let {
                            onPrivacyPolicyClick()
                            return@ClickableText
                        }
                    }
                )
                Spacer(modifier = Modifier.height(14.dp))
                // Declining only closes the dialog. Consent stays unchanged and no code is sent.
                Text(
                    text = "拒绝",
                    color = secondaryText(colorScheme),
                    fontSize = 13.5.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = onDismiss)
                        .padding(horizontal = 18.dp, vertical = 8.dp),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Same pattern as the login button. The container is transparent and the content
                // padding is zero, so the inner Box paints the full 44.dp-high fill, and the
                // button takes 72% of the column width.
                Button(
                    onClick = onConfirm,
                    modifier = Modifier
                        .fillMaxWidth(0.72f)
                        .height(44.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(44.dp).background(
                            color = linkColor(colorScheme),
                            shape = RoundedCornerShape(14.dp)
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Fixed white label on the link-colored fill, in both themes.
                        Text(
                            text = "同意",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stateless reader for either agreement: a top bar with the title and back action, a lead
 * paragraph, then each pair as a heading followed by its text.
 */
@Composable
fun AgreementPage(
    title: String,
    body: String,
    items: List<Pair<String, String>>,
    onBack: () -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(pageBackground(colorScheme))
    ) {
        PageTopBarWithBack(
            title = title,
            onBackClick = onBack,
            titleColor = primaryText(colorScheme),
            actionColor = primaryText(colorScheme)
        )
        // weight(1f) gives the scroll area all the height left below the top bar. verticalScroll
        // comes before padding, so the 20.dp padding scrolls along with the text.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(20.dp)
        ) {
            Text(
                text = body,
                color = secondaryText(colorScheme),
                fontSize = 12.sp,
                lineHeight = 20.sp
            )
            // Each section gets a 20.dp gap, its heading, a 4.dp gap and its text. An empty list
            // leaves only the body and the trailing spacer.
            for ((heading, content) in items) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = heading,
                    color = primaryText(colorScheme),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = content,
                    color = secondaryText(colorScheme),
                    fontSize = 12.sp,
                    lineHeight = 20.sp
                )
            }
            // Bottom spacer so the last section does not end flush against the scroll edge.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Owns the screen's local UI state and connects the view model to the stateless pieces. Both local
 * values use plain remember, so they are not saved across recreation.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    onBack: () -> Unit,
    onLoginSuccess: () -> Unit
) {
    // "main" shows the login content and "user" or "privacy" shows the reader. Any other string
    // also falls to the else branch and shows the login content.
    var agreementPage by remember { mutableStateOf("main") }
    // Each new state value recomposes the screen, and the callbacks below read the state at the
    // moment they run.
    val uiState by viewModel.uiState.collectAsState()
    var showAgreementConfirmDialog by remember { mutableStateOf(false) }

    // Keyed on viewModel, so collection lasts while this composable is shown and restarts only
    // when a different view model instance is passed. Each effect is handled once, as it arrives.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is LoginEffect.ShowToast -> ToastBus.emitMessage(effect.message)
                // Besides the local checks below, the view model can open the same consent dialog
                // through this effect.
                LoginEffect.ShowPrivacyDialog -> showAgreementConfirmDialog = true
                // Both navigation effects end in the same callback, and LoginCompleted is
                // deliberately ignored.
                LoginEffect.NavigateToHome, LoginEffect.NavigateToOnboarding -> onLoginSuccess()
                LoginEffect.LoginCompleted -> Unit
            }
        }
    }

    // This re-runs only when the error text changes. The same message arriving twice in a row does
    // not show it again, and a blank message clears the key without showing anything.
    LaunchedEffect(uiState.phoneError) {
        if (uiState.phoneError.isNotBlank()) {
            ToastBus.emitMessage(uiState.phoneError)
        }
    }

    // Same rule as the phone error: a message only for a new, non-blank code error.
    LaunchedEffect(uiState.codeError) {
        if (uiState.codeError.isNotBlank()) {
            ToastBus.emitMessage(uiState.codeError)
        }
    }

    // The Surface holds the current page, and the dialog is drawn after it so that it overlays
    // that page.
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        // Either the reader or the login content is shown, never both. Going back from the reader
        // resets agreementPage to "main".
        when (agreementPage) {
            "user", "privacy" -> AgreementPage(
                title = if (agreementPage == "user") "用户协议" else "隐私政策",
                body = if (agreementPage == "user") welcomeAgreementText else privacyIntro,
                items = if (agreementPage == "user") userAgreementSections else privacySections,
                onBack = { agreementPage = "main" }
            )

            else -> LoginMainExperience(
                uiState = uiState,
                onPhoneChanged = { viewModel.onPhoneChanged(it) },
                onCodeChanged = { viewModel.onCodeChanged(it) },
                onSendCode = {
                    if (!uiState.isAgreed) {
                        // Without consent, tapping send opens the dialog instead. The send control
                        // is disabled while countdown is above zero, so this path runs with
                        // countdown 0, and confirming then calls sendCode.
                        showAgreementConfirmDialog = true
                    } else {
                        viewModel.sendCode()
                    }
                },
                onSubmit = {
                    if (uiState.isWechatBindMode) {
                        // In bind mode, submitting without consent opens the dialog instead of
                        // logging in.
                        if (!uiState.isAgreed) {
                            showAgreementConfirmDialog = true
                        } else {
                            viewModel.login()
                        }
                    } else {
                        // Outside bind mode, login is called even when isAgreed is false. The
                        // consent prompt for this path can only come from the view model through
                        // ShowPrivacyDialog.
                        viewModel.login()
                    }
                },
                onAgreedChange = { viewModel.setPrivacyConsentAccepted(it) },
                onUserAgreementClick = { agreementPage = "user" },
                onPrivacyPolicyClick = { agreementPage = "privacy" },
                onWechatLogin = { viewModel.loginWithWechat() }
            )
        }

        // Opening either agreement from the dialog hides the dialog, and coming back from the
        // reader does not reopen it; the user has to trigger it again.
        if (showAgreementConfirmDialog) {
            AgreementConfirmDialog(
                onDismiss = { showAgreementConfirmDialog = false },
                onConfirm = {
                    viewModel.setPrivacyConsentAccepted(true)
                    showAgreementConfirmDialog = false
                    if (uiState.countdown > 0) {
                        // Consent is set before either call. A countdown above zero means a code
                        // is already out, so confirming goes on to login; for example, a countdown
                        // of 37 calls login, and a countdown of 0 calls sendCode.
                        viewModel.login()
                    } else {
                        viewModel.sendCode()
                    }
                },
                onUserAgreementClick = {
                    agreementPage = "user"
                    showAgreementConfirmDialog = false
                },
                onPrivacyPolicyClick = {
                    agreementPage = "privacy"
                    showAgreementConfirmDialog = false
                }
            )
        }
    }
}

/**
 * Stateless login content. Everything it shows comes from uiState, and every action goes out
 * through the callbacks, so it holds no decisions about consent or navigation.
 */
@Composable
fun LoginMainExperience(
    uiState: LoginUiState,
    onPhoneChanged: (String) -> Unit,
    onCodeChanged: (String) -> Unit,
    onSendCode: () -> Unit,
    onSubmit: () -> Unit,
    onAgreedChange: (Boolean) -> Unit,
    onUserAgreementClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onWechatLogin: () -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme

    // Supplies the maximum content width, the horizontal padding and the block spacing used below.
    val layout = rememberAdaptiveLayout()
    // Two translucent layers sit over the background photo: the scrim (0.48 alpha dark, 0.22
    // light) and the card (0.76 dark, 0.9 light).
    val loginScrimColor = pageBackground(colorScheme).copy(alpha = if (isDark(colorScheme)) 0.48f else 0.22f)
    val cardColor = cardSurface(colorScheme).copy(alpha = if (isDark(colorScheme)) 0.76f else 0.9f)

    // imePadding shrinks this Box by the keyboard height, and the scrolling column inside lets the
    // card be scrolled into view above the keyboard.
    Box(modifier = Modifier.fillMaxSize().imePadding()) {
        Image(
            painter = painterResource(Drawables.loginBackground),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Full-size tint between the photo and the content, so text stays readable over the image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(loginScrimColor)
        )

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The column is width-capped and scrollable, and its padding is applied inside the
            // scroll area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(max = layout.maxContentWidth)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = layout.horizontalPadding, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Fixed 80.dp logo, clipped to a 16.dp corner (logoRadius minus 4.dp).
                Image(
                    painter = painterResource(Drawables.appLogo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(logoSize)
                        .clip(RoundedCornerShape(logoRadius - 4.dp)),
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.height(logoSpacing))

                // Tinted with primaryText so the wordmark follows the theme. FillWidth scales the
                // height to keep the aspect ratio at 80.dp wide.
                Image(
                    painter = painterResource(Drawables.wordmark),
                    contentDescription = "braneno",
                    modifier = Modifier.width(wordmarkWidth),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(primaryText(colorScheme))
                )

                Spacer(modifier = Modifier.height(sectionSpacing))

                Text(
                    text = "词根词缀，科学速成背单词",
                    color = secondaryText(colorScheme),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )

                // The gap before the card grows with the adaptive block spacing, on top of a fixed
                // 8.dp.
                Spacer(modifier = Modifier.height(8.dp + layout.blockSpacing))

                // Remembered so the card's no-op click keeps one interaction source across
                // recompositions.
                val cardInteractionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = cardColor,
                            shape = RoundedCornerShape(cardCornerRadius)
                        )
                        // Swallows taps on the card so they do not reach the background
                        .clickable(
                            interactionSource = cardInteractionSource,
                            indication = null,
                            onClick = {}
                        )
                        .padding(cardPadding)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Read once and used for the submit button's enabled state and fill, and
                        // for the other login button's enabled state.
                        val isLoading = uiState.isLoading

                        // Bind mode changes the title, the subtitle and the submit label, and
                        // hides the other login option.
                        val title = if (uiState.isWechatBindMode) "绑定手机号" else "手机号登录"

                        Text(
                            text = title,
                            color = primaryText(colorScheme),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold
                        )

                        Spacer(modifier = Modifier.height(6.dp))

                        val subtitle =
                            if (uiState.isWechatBindMode) "账号绑定需要验证手机号，用于账号安全与找回" else "验证码登录后可同步学习记录与词书进度"

                        Text(
                            text = subtitle,
                            color = secondaryText(colorScheme),
                            fontSize = 12.sp
                        )

                        Spacer(modifier = Modifier.height(18.dp))

                        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                            // A field shows its error border when the matching error string is
                            // non-blank. The same strings also trigger toasts in LoginScreen.
                            LoginTextField(
                                value = uiState.phone,
                                onValueChange = onPhoneChanged,
                                keyboardType = KeyboardType.Phone,
                                hasError = uiState.phoneError.isNotBlank()
                            )

                            // countdown and isCodeSending are passed through to drive the trailing
                            // send control.
                            LoginCodeTextField(
                                value = uiState.code,
                                onValueChange = onCodeChanged,
                                keyboardType = KeyboardType.Number,
                                hasError = uiState.codeError.isNotBlank(),
                                countdown = uiState.countdown,
                                isCodeSending = uiState.isCodeSending,
                                onSendCode = onSendCode
                            )
                        }

                        Spacer(modifier = Modifier.height(20.dp))

                        // Disabled while loading. The container colors are transparent, so the
                        // inner box's switch to borderColor is what makes the button look
                        // disabled.
                        Button(
                            onClick = onSubmit,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(buttonHeight),
                            enabled = !isLoading,
                            shape = RoundedCornerShape(buttonCornerRadius),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Transparent,
                                disabledContainerColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            // The colored box fills the whole button because the button's content
                            // padding is zero.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(buttonHeight)
                                    .background(
                                        color = if (!isLoading) linkColor(colorScheme) else borderColor(colorScheme),
                                        shape = RoundedCornerShape(buttonCornerRadius)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = if (uiState.isWechatBindMode) "绑定并进入" else "登录 / 注册",
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(18.dp))

                        // The consent row is shown in both modes, and its links switch LoginScreen
                        // to the reader.
                        AgreementRow(
                            isAgreed = uiState.isAgreed,
                            onAgreedChange = onAgreedChange,
                            onUserAgreementClick = onUserAgreementClick,
                            onPrivacyPolicyClick = onPrivacyPolicyClick
                        )

                        // Hidden in bind mode and disabled while loading.
                        if (!uiState.isWechatBindMode) {
                            TextButton(onClick = onWechatLogin, enabled = !isLoading, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                                Text(text = "微信登录", color = linkColor(colorScheme), fontSize = 14.sp)
                            }
                        }
                    }
                }
            }
        }

        // Drawn last in the outer Box, so it sits above the background, the scrim and the card.
        if (uiState.isLoading) {
            PageLoadingOverlay(uiState.loadingMessage)
        }
    }
}

/**
 * Single-line input whose placeholder is fixed to the phone prompt, so it fits only the phone
 * field.
 */
@Composable
fun LoginTextField(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType,
    hasError: Boolean
) {
    val colorScheme = MaterialTheme.colorScheme
    // Remembered per field instance and read in the decoration box for the focus color.
    val interactionSource = remember { MutableInteractionSource() }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .height(textFieldHeight),
        textStyle = TextStyle(
            color = primaryText(colorScheme),
            fontSize = 14.sp
        ),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        decorationBox = { inner ->
            val isFocused by interactionSource.collectIsFocusedAsState()
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12.dp))
                    .background(cardSurface(colorScheme))
                    .border(
                        width = 1.dp,
                        color = when {
                            // The when takes the first match, so an error border outranks the
                            // focus color, which outranks the default border.
                            hasError -> colorScheme.error
                            isFocused -> linkColor(colorScheme)
                            else -> borderColor(colorScheme)
                        },
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The placeholder is drawn first in the same Box and the input after it. The
                // placeholder disappears as soon as value is non-empty.
                if (value.isEmpty()) {
                    Text(
                        text = "请输入手机号",
                        color = secondaryText(colorScheme),
                        fontSize = 14.sp
                    )
                }
                inner()
            }
        }
    )
}

/**
 * Code input with a trailing send control. It is stateless: the countdown, the sending flag and
 * the send action all come from the caller.
 */
@Composable
fun LoginCodeTextField(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType,
    hasError: Boolean,
    countdown: Int,
    isCodeSending: Boolean,
    onSendCode: () -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    val interactionSource = remember { MutableInteractionSource() }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .height(textFieldHeight),
        textStyle = TextStyle(
            color = primaryText(colorScheme),
            fontSize = 14.sp
        ),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        decorationBox = { inner ->
            val isFocused by interactionSource.collectIsFocusedAsState()
            val sendText = if (countdown > 0) "${countdown}s" else "获取验证码"
            val btnColor =
                if (countdown > 0 || isCodeSending) secondaryText(colorScheme) else linkColor(
                    colorScheme
                )

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12.dp))
                    .background(cardSurface(colorScheme))
                    .border(
                        width = 1.dp,
                        color = when {
                            // Same precedence as in LoginTextField: error first, then focus, then
                            // the default border.
                            hasError -> colorScheme.error
                            isFocused -> linkColor(colorScheme)
                            else -> borderColor(colorScheme)
                        },
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the input all the width left after the send control, which
                // keeps its own size at the end of the row.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    if (value.isEmpty()) {
                        Text(
                            text = "请输入验证码",
                            color = secondaryText(colorScheme),
                            fontSize = 14.sp
                        )
                    }
                    inner()
                }
                // While a send is in progress, a spinner replaces the label, so it cannot be
                // tapped again.
                if (isCodeSending) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(12.dp),
                        color = linkColor(colorScheme),
                        strokeWidth = 2.dp
                    )
                } else {
                    // The label is enabled only when countdown is at or below zero. For example, a
                    // countdown of 45 shows "45s" in the secondary color with clicks disabled,
                    // while 0 shows "获取验证码" in the link color and can be tapped.
                    Text(
                        text = sendText,
                        color = btnColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.clickable(
                            enabled = countdown <= 0,
                            onClick = onSendCode
                        )
                    )
                }
            }
        },
    )
}

/**
 * Centered progress card over a light dim layer, showing the message passed in.
 */
@Composable
fun PageLoadingOverlay(message: String) {
    // A black layer at 0.14 alpha dims the screen behind the card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.14f)),
        contentAlignment = Alignment.Center
    ) {
        // A near-opaque surface (0.96 alpha) with tonal and shadow elevation lifts the card off
        // the dimmed page.
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colorScheme.surface.copy(alpha = 0.96f),
            tonalElevation = 10.dp,
            shadowElevation = 10.dp
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The message is shown as given; an empty string leaves only the spinner visible.
                Text(
                    text = message,
                    fontSize = 13.sp
                )
            }
        }
    }
}
