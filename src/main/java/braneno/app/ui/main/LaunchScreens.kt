/*
 * Holds a centered, text-only status screen and three fixed, top-level data lists: sample
 * vocabulary books, plus the user agreement and privacy policy as ordered heading-and-body pairs.
 * The composable only lays out the strings it is given and keeps no state. The lists are plain
 * immutable values built when the file's top-level properties are first initialized, with nothing
 * here reading or changing them.
 */
package braneno.app.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders the title, then the subtitle, then an optional note, stacked top to bottom; the note's
 * default of null means callers with no extra detail can pass just the two required strings.
 */
@Composable
fun LaunchStateInfoScreen(
    title: String,
    subtitle: String,
    note: String? = null
) {
    // Takes the whole available space minus 24dp of padding on every side and centers the children
    // on both axes, so a short message sits in the middle of the screen instead of at the top.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.headlineMedium
        )
        // The 12dp top gap separates the subtitle from the title; the note below uses a smaller
        // 8dp gap and a muted color, so it reads as secondary to the subtitle.
        Text(
            text = subtitle,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(top = 12.dp)
        )
        // A null, empty or whitespace-only note draws nothing, so a note of "  " adds no empty
        // text or stray gap; the null check also lets the compiler treat note as a non-null String
        // inside the block.
        if (!note.isNullOrBlank()) {
            Text(
                text = note,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

/**
 * Each entry's counts add up to its total: 800 + 1800 + 600 = 3200, 900 + 1500 + 400 = 2800, and
 * 700 + 1300 + 500 = 2500. Keep that sum when editing a number. All three entries are marked
 * selected and start at level 1.
 */
val wordBooks = listOf(
    VocabularyBook(
        id = "NPEE",
        name = "考研核心词",
        description = "适合准备考研英语的用户，优先覆盖高频核心词。",
        totalWords = 3200,
        mastered = 800,
        toReview = 1800,
        unseen = 600,
        currentLevel = 1,
        selected = true,
        updatedAt = 0L
    ),
    VocabularyBook(
        id = "CET4",
        name = "四六级高频词",
        description = "适合大学英语四、六级备考。",
        totalWords = 2800,
        mastered = 900,
        toReview = 1500,
        unseen = 400,
        currentLevel = 1,
        selected = true,
        updatedAt = 0L
    ),
    VocabularyBook(
        id = "IELTS",
        name = "雅思场景词汇",
        description = "适合以场景表达和阅读理解为主的学习者。",
        totalWords = 2500,
        mastered = 700,
        toReview = 1300,
        unseen = 500,
        currentLevel = 1,
        selected = true,
        updatedAt = 0L
    )
)

/**
 * Each pair is a section heading followed by its body text, in the order of the numbered headings
 * (one to eleven). The numerals are part of the heading strings, so adding or removing a section
 * means renumbering the later headings by hand. The contact section repeats details that also
 * appear in the privacy policy list, so change both together.
 */
val displayUserAgreementSections: List<Pair<String, String>> = listOf(
    "一、服务主体与适用范围" to "服务提供者、开发主体及运营主体均为示例网络工作室。产品名称：示例背词 Lexio。本协议适用于本应用及我们通过 www.lexio.example、lexio.example 提供的相关服务。",
    "二、服务内容" to "本应用是一款英语词汇学习工具，提供词根词缀记忆、单词详情、词根树/词根轮盘、每日学习计划、复习计划、学习进度同步、排行榜、站内消息、会员权益、广告补能和内容更新等功能。具体功能以应用内实际提供为准。本应用不提供学科类培训、直播课、录播课、考试报名、学费缴纳或教师授课服务。",
    "三、账号注册与安全" to "您可以使用手机号验证码、微信授权或应用实际提供的方式登录。使用手机号登录时，系统可能为新手机号自动创建账号。请妥善保管账号、验证码和设备安全，不得转让、出租、出借账号，不得使用脚本、外挂、模拟器批量请求或其他方式破坏服务秩序。因您主动泄露验证码、设备或账号信息导致的损失，由您自行承担。",
    "四、会员服务与支付" to "本应用提供会员权益，可能包括免广告、学习功能增强、学习资料展示、权益有效期延长等，具体价格、权益、有效期以购买页面展示为准。当前版本会员购买仅使用微信支付。支付成功后，系统会通过服务端验单开通或续费会员。虚拟会员权益一经开通，如无法律法规或微信支付相关规则另有规定，原则上不支持无理由退款。",
    "五、广告、推送与奖励" to "为支持免费学习功能，本应用可能展示开屏广告、信息流广告、激励视频广告等。用户可通过观看激励广告获取能量、学习次数或其他应用内权益。广告由 GroMore/穿山甲聚合广告 SDK 及其广告源提供，当前调用栈可能包括穿山甲、优量汇/GDT、百度联盟 mobads、Sigmob、快手广告、小米广告/米盟、华为广告/鲸鸿动能、贝兹/AdScope、友盟广告 union 等，具体信息处理规则请以《隐私政策》“第三方 SDK 与共享”章节为准。我们可能通过友盟推送及其推送通道能力或系统通知发送学习提醒、活动公告、会员到期提醒、服务通知和召回信息，您可以在系统或应用设置中关闭相关通知。",
    "六、用户行为规范" to "您不得利用本应用从事违法违规活动，不得上传、发布或传播违法、侵权、欺诈、骚扰、恶意营销内容，不得攻击、破解、反编译、干扰本应用或服务器，不得通过作弊、脚本、批量请求等方式刷取广告奖励、会员权益、学习数据或排行榜。若发现违规行为，我们有权限制、暂停或终止相关账号服务，并保留依法追究责任的权利。",
    "七、知识产权与内容" to "本应用中的界面设计、功能、程序、文字、图片、音频、词汇结构化数据、词根树关系、学习内容和相关素材受法律保护。未经我们或相关权利人授权，您不得复制、抓取、传播、改编、出售或用于商业用途。您仅可在个人学习目的范围内合理使用应用内容。",
    "八、服务变更、中断与终止" to "我们可能根据运营、安全、合规、第三方服务或产品迭代需要调整功能、会员权益、价格、广告形式或服务规则，并通过应用内公告、站内消息、版本更新或其他合理方式告知。因网络、设备、系统、第三方服务、不可抗力或安全维护导致的服务中断，我们会尽力恢复，但不对超出合理控制范围的损失承担责任。",
    "九、隐私保护" to "我们重视您的个人信息保护。关于信息收集、使用、共享、存储、删除、权限使用和第三方 SDK 情况，请阅读《隐私政策》。",
    "十、未成年人保护" to "未成年人使用本应用应取得监护人同意。监护人应合理引导未成年人使用网络产品、广告奖励和付费服务。若监护人发现未成年人未经同意使用或付费，可通过本协议列明方式联系我们处理。",
    "十一、联系我们" to "如您对本协议或服务有疑问、投诉或建议，可通过应用内反馈或发送邮件至 support@lexio.example 联系我们。公司名称：示例网络工作室。官方网址：https://lexio.example。"
)

/**
 * Same heading-and-body pair shape as the agreement list, with nine numbered sections. The third
 * section's title is quoted by name in the agreement's advertising section, so renaming it leaves
 * that reference stale.
 */
val displayPrivacyPolicySections: List<Pair<String, String>> = listOf(
    "一、我们收集的信息" to "账号信息：手机号、验证码校验结果、微信 openid/unionid 或授权信息、用户 ID、昵称、头像等。学习数据：当前词书、学习计划、单词进度、复习记录、词根闯关记录、连续学习天数、能量、会员状态、收藏、笔记和设置等。设备与日志：设备型号、系统版本、应用版本、渠道信息、网络状态、网络类型或 SSID、崩溃日志、操作日志、OAID、ANDROID ID、推送标识、广告标识或匿名设备标识等。支付信息：订单号、商品 ID、支付渠道、交易号、支付凭证校验结果、会员开通或续费结果。广告信息：广告请求、展示、点击、关闭、激励广告观看结果、广告回调参数、广告反作弊校验信息，以及广告 SDK 为广告投放、归因、监测、反作弊或交互识别所需的基础传感器信息（如加速度传感器）。我们不收集银行卡完整账号、支付密码、通讯录、短信内容或与学习服务无关的精确定位信息。",
    "二、我们如何使用信息" to "我们使用上述信息用于账号注册登录、手机号绑定和账号找回；同步学习进度、展示学习记录、发放能量、开通会员和恢复会员权益；发送学习提醒、活动公告、会员到期提醒和服务通知；加载广告、发放激励广告奖励、广告反作弊和服务安全；处理支付、退款、客服和争议；排查故障、统计分析、产品优化、内容更新及履行法律法规要求。",
    "三、第三方 SDK 与共享" to "为实现微信登录、微信支付、推送、广告、统计分析、崩溃诊断和内容服务，本应用当前可能接入微信 OpenSDK/微信支付、友盟基础组件 common/asms、友盟 Push、友盟推送相关通道组件（含阿里云 HTTPDNS、agoo/accs、umdid 等）、友盟广告 union、GroMore/穿山甲聚合广告 SDK、优量汇/GDT、百度联盟 mobads、Sigmob、快手广告、小米广告/米盟、华为广告/鲸鸿动能 SDK、贝兹/AdScope SDK 等第三方 SDK。当前版本支付能力仅使用微信支付。第三方 SDK 可能根据其功能需要通过 SDK 本地接口、系统接口或网络请求处理设备信息、网络信息（含网络类型、SSID）、应用信息、OAID、ANDROID ID、广告标识、推送标识、传感器基础信息、广告交互数据或微信支付结果等。我们仅在实现相关功能所必需的范围内共享必要信息，并要求第三方依法保护您的信息安全。关于广告 SDK：GroMore/穿山甲聚合广告 SDK 及穿山甲、优量汇/GDT、百度联盟、Sigmob、快手广告、小米广告/米盟、华为广告/鲸鸿动能、贝兹/AdScope 等广告源可能为广告投放、广告归因、广告监测、广告反作弊、广告展示、激励奖励发放和下载类广告落地处理粗略位置信息、设备标识（包括 OAID、ANDROID ID）、应用安装状态、应用列表、网络信息（包括 SSID）和传感器基础信息（包括加速度传感器）等。其中，本应用可能处理 OAID、ANDROID ID、SSID；优量汇/GDT Android SDK 如启用，可能处理加速度传感器等传感器基础信息；穿山甲广告 SDK 可能处理 ANDROID ID；快手广告 SDK 可能处理设备标识、网络信息和广告交互数据；小米广告/米盟 SDK 可能处理设备标识、网络信息和广告交互数据；华为广告/鲸鸿动能 SDK 可能处理 OAID；贝兹/AdScope SDK 可能处理设备标识、网络信息、广告交互数据和下载类广告必要信息。上述信息主要用于广告投放、广告归因、广告监测、广告反作弊、广告展示、激励奖励发放、设备识别和服务安全。我们已根据当前 SDK 能力和平台合规要求，在初始化前关闭或限制非必要的信息采集能力，包括粗略位置、应用安装状态、非必要设备标识读取以及基于传感器的摇一摇交互能力；但第三方 SDK 在必要广告展示、归因、监测、反作弊或平台检测场景下仍可能处理上述信息。第三方 SDK 的具体收集和处理规则以其官方隐私政策为准。",
    "四、权限使用说明" to "通知权限用于学习提醒、活动公告、会员到期提醒、奖励到账提醒和服务通知；网络权限用于账号登录、学习数据同步、内容更新、广告加载、支付校验和故障诊断；存储或媒体相关权限仅在系统版本或功能需要时用于缓存、下载、分享图片或用户主动上传内容；剪贴板仅在用户主动复制、粘贴或分享时使用；相机、相册、定位、通讯录、短信等敏感权限如非功能必要不会主动申请，实际权限以系统弹窗和应用功能触发为准。",
    "五、信息存储与保护" to "我们会采取合理的技术和管理措施保护您的个人信息，包括访问控制、传输加密、权限隔离和日志审计等。账号、学习数据、订单数据和会员权益数据会在服务运营期间保存，以便您使用同步、权益恢复、客服核验和合规审计等功能。超过实现目的所需期限或法律法规要求期限后，我们会依法删除或匿名化处理。",
    "六、您的权利" to "您可以在应用内查看、修改部分账号资料和学习设置；可以在系统设置中关闭通知权限，或在应用内调整学习提醒；可以申请查询、更正、删除个人信息、撤回授权、注销账号或投诉。您申请注销账号时，我们将在收到申请并完成身份核验后 15 个工作日内完成处理或向您反馈处理结果。账号注销后，相关学习数据、会员权益和订单关联数据可能无法恢复；为满足法律法规、交易安全和争议处理要求，部分订单、日志或风控记录可能在必要期限内保留。",
    "七、未成年人信息保护" to "未成年人应在监护人同意和指导下使用本应用。我们不会主动面向未成年人提供超出学习工具必要范围的服务。若监护人发现未成年人未经同意使用、登录或付费，可通过本政策列明方式联系我们，我们会依法核验并处理。",
    "八、政策更新" to "我们可能根据功能变化、广告 SDK 调整、支付渠道变化、法律法规或平台审核要求更新本政策。重大变更会通过应用内提示、站内消息、版本更新说明或网页公告等合理方式告知。若您不同意更新后的政策，可停止使用相关功能或服务。",
    "九、联系我们" to "如您对个人信息保护有疑问、投诉、建议，或需要行使查询、更正、删除、注销等权利，可通过应用内反馈或邮件联系我们。联系邮箱：support@lexio.example。公司名称：示例网络工作室。产品名称：示例背词 Lexio。官方网址：https://lexio.example。"
)
