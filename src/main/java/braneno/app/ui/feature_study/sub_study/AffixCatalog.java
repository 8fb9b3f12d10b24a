/*
 * Builds a fixed, in-memory catalog of English prefixes and suffixes as WordAffixEntity rows,
 * grouped into four lists: core prefixes, core suffixes, extra prefixes and extra suffixes. Each
 * row is made by entry, which passes its arguments straight through as strings. The variants and
 * meanings arguments are JSON array text, so each row stays as plain strings. Two merged lists,
 * allPrefixes and allSuffixes, come from concat, which copies the core list and then appends the
 * extra one. Static fields initialize in textual order, so these merged lists must stay declared
 * after the four lists they read.
 */
package braneno.app.ui.feature_study.sub_study;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import braneno.fu.app.data.local.db.entity.WordAffixEntity;

/**
 * 词根词缀目录（硬编码）：核心前缀表、核心后缀表、补充前缀表、补充后缀表，以及核心与补充合并后的前缀/后缀表。
 *
 * <p>每个条目的 meanings 字段是一个 JSON 数组字符串（释义 → 例词 → 拆分部件 + 构词推导）。
 */
public abstract class AffixCatalog {
    /** 前缀词缀表 */
    public static final List<WordAffixEntity> prefixes = Arrays.asList(
            entry("pre_ad", "ad-", "[\"ad-\",\"ab-\",\"ac-\",\"af-\",\"ag-\",\"al-\",\"an-\",\"ap-\",\"ar-\",\"as-\",\"at-\",\"a-\"]", "prefix", "affirmation",
                    "[{\"meaningId\":1,\"meaning\":\"加强，一再\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"advance\",\"translation\":\"前进\",\"parts\":[{\"text\":\"ad\",\"type\":\"prefix\",\"meaning\":\"朝向\"},{\"text\":\"vance\",\"type\":\"root\",\"meaning\":\"走\"}],\"synthesis\":\"ad（朝向）+ vance（走）→ 朝前走 → 前进\"},{\"word\":\"attract\",\"translation\":\"吸引\",\"parts\":[{\"text\":\"at\",\"type\":\"prefix\",\"meaning\":\"朝向\"},{\"text\":\"tract\",\"type\":\"root\",\"meaning\":\"拉\"}],\"synthesis\":\"at（朝向）+ tract（拉）→ 向自己拉 → 吸引\"}]},"
                            + "{\"meaningId\":2,\"meaning\":\"方位，朝向\",\"isMain\":false,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"approach\",\"translation\":\"接近\",\"parts\":[{\"text\":\"ap\",\"type\":\"prefix\",\"meaning\":\"朝向\"},{\"text\":\"proach\",\"type\":\"root\",\"meaning\":\"近\"}],\"synthesis\":\"ap（朝向）+ proach（近）→ 向近处走 → 接近\"}]}]",
                    "拉丁语", "ad- 遇不同辅音同化变形：b→ab-，f→af-，l→al-"),
            entry("pre_un", "un-", "[\"un-\"]", "prefix", "negation",
                    "[{\"meaningId\":1,\"meaning\":\"否定，不\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"unknown\",\"translation\":\"未知的\",\"parts\":[{\"text\":\"un\",\"type\":\"prefix\",\"meaning\":\"否定\"},{\"text\":\"know\",\"type\":\"root\",\"meaning\":\"知道\"},{\"text\":\"n\",\"type\":\"suffix\",\"meaning\":\"形容词化\"}],\"synthesis\":\"un（否定）+ know（知道）+ n → 不被知道的 → 未知的\"},{\"word\":\"unhappy\",\"translation\":\"不快乐的\",\"parts\":[{\"text\":\"un\",\"type\":\"prefix\",\"meaning\":\"否定\"},{\"text\":\"happy\",\"type\":\"root\",\"meaning\":\"快乐的\"}],\"synthesis\":\"un（否定）+ happy（快乐的）→ 不快乐的\"},{\"word\":\"unpredictable\",\"translation\":\"无法预测的\",\"parts\":[{\"text\":\"un\",\"type\":\"prefix\",\"meaning\":\"否定\"},{\"text\":\"pre\",\"type\":\"prefix\",\"meaning\":\"预先\"},{\"text\":\"dict\",\"type\":\"root\",\"meaning\":\"说\"},{\"text\":\"able\",\"type\":\"suffix\",\"meaning\":\"可以...的\"}],\"synthesis\":\"un（否定）+ pre（预先）+ dict（说）+ able → 无法提前说出来的 → 无法预测的\"}]},"
                            + "{\"meaningId\":2,\"meaning\":\"打开，逆转动作\",\"isMain\":false,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"unlock\",\"translation\":\"开锁\",\"parts\":[{\"text\":\"un\",\"type\":\"prefix\",\"meaning\":\"逆转\"},{\"text\":\"lock\",\"type\":\"root\",\"meaning\":\"锁\"}],\"synthesis\":\"un（逆转）+ lock（锁）→ 把锁的状态逆转 → 开锁\"},{\"word\":\"undo\",\"translation\":\"撤销\",\"parts\":[{\"text\":\"un\",\"type\":\"prefix\",\"meaning\":\"逆转\"},{\"text\":\"do\",\"type\":\"root\",\"meaning\":\"做\"}],\"synthesis\":\"un（逆转）+ do（做）→ 把做过的逆转 → 撤销\"},{\"word\":\"unpack\",\"translation\":\"拆开\",\"parts\":[{\"text\":\"un\",\"type\":\"prefix\",\"meaning\":\"逆转\"},{\"text\":\"pack\",\"type\":\"root\",\"meaning\":\"打包\"}],\"synthesis\":\"un（逆转）+ pack（打包）→ 把打包逆转 → 拆开\"}]}]",
                    "古英语", "遇形容词/名词=否定；遇动词=逆转动作"),
            entry("pre_in", "in-", "[\"in-\",\"il-\",\"im-\",\"ir-\"]", "prefix", "negation",
                    "[{\"meaningId\":1,\"meaning\":\"否定，非，不\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"invisible\",\"translation\":\"看不见的\",\"parts\":[{\"text\":\"in\",\"type\":\"prefix\",\"meaning\":\"否定\"},{\"text\":\"vis\",\"type\":\"root\",\"meaning\":\"看\"},{\"text\":\"ible\",\"type\":\"suffix\",\"meaning\":\"可以...的\"}],\"synthesis\":\"in（否定）+ vis（看）+ ible → 无法被看见的 → 不可见的\"},{\"word\":\"irrational\",\"translation\":\"不合理的\",\"parts\":[{\"text\":\"ir\",\"type\":\"prefix\",\"meaning\":\"否定\"},{\"text\":\"ration\",\"type\":\"root\",\"meaning\":\"理性\"},{\"text\":\"al\",\"type\":\"suffix\",\"meaning\":\"...的\"}],\"synthesis\":\"ir（否定）+ ration（理性）+ al → 没有理性的 → 不合理的\"},{\"word\":\"illegal\",\"translation\":\"不合法的\",\"parts\":[{\"text\":\"il\",\"type\":\"prefix\",\"meaning\":\"否定\"},{\"text\":\"leg\",\"type\":\"root\",\"meaning\":\"法律\"},{\"text\":\"al\",\"type\":\"suffix\",\"meaning\":\"...的\"}],\"synthesis\":\"il（否定）+ leg（法律）+ al → 不符合法律的 → 不合法的\"}]},"
                            + "{\"meaningId\":2,\"meaning\":\"向内，进入\",\"isMain\":false,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"inject\",\"translation\":\"注入\",\"parts\":[{\"text\":\"in\",\"type\":\"prefix\",\"meaning\":\"向内\"},{\"text\":\"ject\",\"type\":\"root\",\"meaning\":\"投，射\"}],\"synthesis\":\"in（向内）+ ject（射）→ 向内射入 → 注入\"},{\"word\":\"income\",\"translation\":\"收入\",\"parts\":[{\"text\":\"in\",\"type\":\"prefix\",\"meaning\":\"向内\"},{\"text\":\"come\",\"type\":\"root\",\"meaning\":\"来\"}],\"synthesis\":\"in（向内）+ come（来）→ 流入的钱 → 收入\"}]}]",
                    "拉丁语", "m/b/p前→im-，r前→ir-，l前→il-，其余→in-"),
            entry("pre_dis", "dis-", "[\"dis-\",\"di-\",\"dif-\"]", "prefix", "negation",
                    "[{\"meaningId\":1,\"meaning\":\"否定，不，没有\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"disagree\",\"translation\":\"不同意\",\"parts\":[{\"text\":\"dis\",\"type\":\"prefix\",\"meaning\":\"否定\"},{\"text\":\"agree\",\"type\":\"root\",\"meaning\":\"同意\"}],\"synthesis\":\"dis（否定）+ agree（同意）→ 不同意\"},{\"word\":\"disappear\",\"translation\":\"消失\",\"parts\":[{\"text\":\"dis\",\"type\":\"prefix\",\"meaning\":\"去除\"},{\"text\":\"appear\",\"type\":\"root\",\"meaning\":\"出现\"}],\"synthesis\":\"dis（去除）+ appear（出现）→ 出现被去除 → 消失\"}]},"
                            + "{\"meaningId\":2,\"meaning\":\"分开，离开，去除\",\"isMain\":false,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"disconnect\",\"translation\":\"断开\",\"parts\":[{\"text\":\"dis\",\"type\":\"prefix\",\"meaning\":\"分开\"},{\"text\":\"connect\",\"type\":\"root\",\"meaning\":\"连接\"}],\"synthesis\":\"dis（分开）+ connect（连接）→ 把连接分开 → 断开\"},{\"word\":\"distribute\",\"translation\":\"分发\",\"parts\":[{\"text\":\"dis\",\"type\":\"prefix\",\"meaning\":\"分开\"},{\"text\":\"tribute\",\"type\":\"root\",\"meaning\":\"给予\"}],\"synthesis\":\"dis（分开）+ tribute（给予）→ 分别给予 → 分发\"}]}]",
                    "拉丁语", "既否定又分离；g/l/m/r/s/v前→di-，f前→dif-"),
            entry("pre_non", "non-", "[\"non-\"]", "prefix", "negation",
                    "[{\"meaningId\":1,\"meaning\":\"非，不（中性否定）\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"nonprofit\",\"translation\":\"非营利\",\"parts\":[{\"text\":\"non\",\"type\":\"prefix\",\"meaning\":\"非\"},{\"text\":\"profit\",\"type\":\"root\",\"meaning\":\"利润\"}],\"synthesis\":\"non（非）+ profit（利润）→ 不以利润为目的 → 非营利\"},{\"word\":\"nonviolent\",\"translation\":\"非暴力的\",\"parts\":[{\"text\":\"non\",\"type\":\"prefix\",\"meaning\":\"非\"},{\"text\":\"violent\",\"type\":\"root\",\"meaning\":\"暴力的\"}],\"synthesis\":\"non（非）+ violent（暴力的）→ 非暴力的\"}]}]",
                    "拉丁语", "non- 语气比 un-/in- 更中性，常用于名词前"),
            entry("pre_mis", "mis-", "[\"mis-\"]", "prefix", "negation",
                    "[{\"meaningId\":1,\"meaning\":\"错，误，恶，不\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"mistake\",\"translation\":\"错误\",\"parts\":[{\"text\":\"mis\",\"type\":\"prefix\",\"meaning\":\"错误地\"},{\"text\":\"take\",\"type\":\"root\",\"meaning\":\"拿，理解\"}],\"synthesis\":\"mis（错误地）+ take（理解）→ 错误地理解 → 错误\"},{\"word\":\"misspell\",\"translation\":\"拼错\",\"parts\":[{\"text\":\"mis\",\"type\":\"prefix\",\"meaning\":\"错误地\"},{\"text\":\"spell\",\"type\":\"root\",\"meaning\":\"拼写\"}],\"synthesis\":\"mis（错误地）+ spell（拼写）→ 拼错\"},{\"word\":\"mistrust\",\"translation\":\"不信任\",\"parts\":[{\"text\":\"mis\",\"type\":\"prefix\",\"meaning\":\"否定\"},{\"text\":\"trust\",\"type\":\"root\",\"meaning\":\"信任\"}],\"synthesis\":\"mis（否定）+ trust（信任）→ 不信任\"}]}]",
                    "古英语", "mis- 强调做错了某件事，区别于 un- 单纯否定状态"),
            entry("pre_mal", "mal-", "[\"mal-\"]", "prefix", "negation",
                    "[{\"meaningId\":1,\"meaning\":\"恶，不良，不正常\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"malfunction\",\"translation\":\"机能失常\",\"parts\":[{\"text\":\"mal\",\"type\":\"prefix\",\"meaning\":\"不良\"},{\"text\":\"function\",\"type\":\"root\",\"meaning\":\"功能\"}],\"synthesis\":\"mal（不良）+ function（功能）→ 功能不良 → 失常\"},{\"word\":\"malnutrition\",\"translation\":\"营养不良\",\"parts\":[{\"text\":\"mal\",\"type\":\"prefix\",\"meaning\":\"不良\"},{\"text\":\"nutrition\",\"type\":\"root\",\"meaning\":\"营养\"}],\"synthesis\":\"mal（不良）+ nutrition（营养）→ 营养不良\"}]}]",
                    "拉丁语", "mal- 来自拉丁 malus（坏），表示质量差或有害"),
            entry("pre_anti", "anti-", "[\"anti-\",\"ant-\"]", "prefix", "negation",
                    "[{\"meaningId\":1,\"meaning\":\"反，抗，对立\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"antisocial\",\"translation\":\"反社会的\",\"parts\":[{\"text\":\"anti\",\"type\":\"prefix\",\"meaning\":\"反对\"},{\"text\":\"social\",\"type\":\"root\",\"meaning\":\"社会的\"}],\"synthesis\":\"anti（反对）+ social（社会的）→ 反社会的\"},{\"word\":\"antiseptic\",\"translation\":\"防腐剂\",\"parts\":[{\"text\":\"anti\",\"type\":\"prefix\",\"meaning\":\"对抗\"},{\"text\":\"sept\",\"type\":\"root\",\"meaning\":\"腐烂\"},{\"text\":\"ic\",\"type\":\"suffix\",\"meaning\":\"...的\"}],\"synthesis\":\"anti（对抗）+ sept（腐烂）+ ic → 对抗腐烂的 → 防腐剂\"}]}]",
                    "希腊语", "anti- 强调主动对抗，区别于 non-（单纯否定）"),
            entry("pre_counter", "counter-", "[\"counter-\",\"contra-\",\"contro-\"]", "prefix", "negation",
                    "[{\"meaningId\":1,\"meaning\":\"反，对应，相对\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"counterattack\",\"translation\":\"反攻\",\"parts\":[{\"text\":\"counter\",\"type\":\"prefix\",\"meaning\":\"相反\"},{\"text\":\"attack\",\"type\":\"root\",\"meaning\":\"进攻\"}],\"synthesis\":\"counter（相反）+ attack（进攻）→ 反方向进攻 → 反攻\"},{\"word\":\"contrast\",\"translation\":\"对比\",\"parts\":[{\"text\":\"contra\",\"type\":\"prefix\",\"meaning\":\"相对\"},{\"text\":\"st\",\"type\":\"root\",\"meaning\":\"站立\"}],\"synthesis\":\"contra（相对）+ st（站）→ 对立地站着 → 对比\"}]}]",
                    "拉丁语", "counter- 常表示针对某个行为的反制行动"),
            entry("pre_de", "de-", "[\"de-\"]", "prefix", "negation",
                    "[{\"meaningId\":1,\"meaning\":\"向下，离开，去除\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"decompose\",\"translation\":\"分解\",\"parts\":[{\"text\":\"de\",\"type\":\"prefix\",\"meaning\":\"去除\"},{\"text\":\"compose\",\"type\":\"root\",\"meaning\":\"组合\"}],\"synthesis\":\"de（去除）+ compose（组合）→ 把组合去除 → 分解\"},{\"word\":\"degrade\",\"translation\":\"降级\",\"parts\":[{\"text\":\"de\",\"type\":\"prefix\",\"meaning\":\"向下\"},{\"text\":\"grade\",\"type\":\"root\",\"meaning\":\"等级\"}],\"synthesis\":\"de（向下）+ grade（等级）→ 等级向下 → 降级\"}]}]",
                    "拉丁语", "de- 和 ad- 方向相反；de- > dis- 有演化关系"),
            entry("pre_with", "with-", "[\"with-\"]", "prefix", "negation",
                    "[{\"meaningId\":1,\"meaning\":\"向后，相反\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"withdraw\",\"translation\":\"撤退\",\"parts\":[{\"text\":\"with\",\"type\":\"prefix\",\"meaning\":\"向后\"},{\"text\":\"draw\",\"type\":\"root\",\"meaning\":\"拉\"}],\"synthesis\":\"with（向后）+ draw（拉）→ 向相反方向拉 → 撤退\"},{\"word\":\"withhold\",\"translation\":\"阻止\",\"parts\":[{\"text\":\"with\",\"type\":\"prefix\",\"meaning\":\"向后\"},{\"text\":\"hold\",\"type\":\"root\",\"meaning\":\"拿住\"}],\"synthesis\":\"with（向后）+ hold（拿住）→ 拿住不让向前 → 阻止\"}]}]",
                    "古英语", "with- 古英语来源，表示向相反方向拉"),
            entry("pre_pre", "pre-", "[\"pre-\"]", "prefix", "time",
                    "[{\"meaningId\":1,\"meaning\":\"之前，预先\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"predict\",\"translation\":\"预测\",\"parts\":[{\"text\":\"pre\",\"type\":\"prefix\",\"meaning\":\"预先\"},{\"text\":\"dict\",\"type\":\"root\",\"meaning\":\"说\"}],\"synthesis\":\"pre（预先）+ dict（说）→ 提前说出来 → 预测\"},{\"word\":\"preview\",\"translation\":\"预览\",\"parts\":[{\"text\":\"pre\",\"type\":\"prefix\",\"meaning\":\"之前\"},{\"text\":\"view\",\"type\":\"root\",\"meaning\":\"看\"}],\"synthesis\":\"pre（之前）+ view（看）→ 正式前先看 → 预览\"},{\"word\":\"prevent\",\"translation\":\"预防\",\"parts\":[{\"text\":\"pre\",\"type\":\"prefix\",\"meaning\":\"预先\"},{\"text\":\"vent\",\"type\":\"root\",\"meaning\":\"来\"}],\"synthesis\":\"pre（预先）+ vent（来）→ 在事情来之前阻止 → 预防\"}]}]",
                    "拉丁语", "pre- = 提前，遇到陌生词先想提前做什么"),
            entry("pre_fore", "fore-", "[\"fore-\"]", "prefix", "time",
                    "[{\"meaningId\":1,\"meaning\":\"在前，预先\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"forecast\",\"translation\":\"预测\",\"parts\":[{\"text\":\"fore\",\"type\":\"prefix\",\"meaning\":\"提前\"},{\"text\":\"cast\",\"type\":\"root\",\"meaning\":\"估算\"}],\"synthesis\":\"fore（提前）+ cast（估算）→ 提前估算 → 预测\"},{\"word\":\"foresee\",\"translation\":\"预见\",\"parts\":[{\"text\":\"fore\",\"type\":\"prefix\",\"meaning\":\"提前\"},{\"text\":\"see\",\"type\":\"root\",\"meaning\":\"看见\"}],\"synthesis\":\"fore（提前）+ see（看见）→ 提前看见 → 预见\"}]}]",
                    "古英语", "fore- 来自古英语，一般放在独立单词前"),
            entry("pre_post", "post-", "[\"post-\"]", "prefix", "time",
                    "[{\"meaningId\":1,\"meaning\":\"之后\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"postwar\",\"translation\":\"战后\",\"parts\":[{\"text\":\"post\",\"type\":\"prefix\",\"meaning\":\"之后\"},{\"text\":\"war\",\"type\":\"root\",\"meaning\":\"战争\"}],\"synthesis\":\"post（之后）+ war（战争）→ 战争之后 → 战后\"},{\"word\":\"postgraduate\",\"translation\":\"研究生\",\"parts\":[{\"text\":\"post\",\"type\":\"prefix\",\"meaning\":\"之后\"},{\"text\":\"graduate\",\"type\":\"root\",\"meaning\":\"毕业\"}],\"synthesis\":\"post（之后）+ graduate（毕业）→ 毕业后继续学习 → 研究生\"}]}]",
                    "拉丁语", "post- vs pre- 一后一前，成对记忆"),
            entry("pre_re", "re-", "[\"re-\",\"retro-\"]", "prefix", "time",
                    "[{\"meaningId\":1,\"meaning\":\"回，向后，相反\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"reflect\",\"translation\":\"反射\",\"parts\":[{\"text\":\"re\",\"type\":\"prefix\",\"meaning\":\"向后\"},{\"text\":\"flect\",\"type\":\"root\",\"meaning\":\"弯曲\"}],\"synthesis\":\"re（向后）+ flect（弯曲）→ 向后弯折 → 反射\"},{\"word\":\"resist\",\"translation\":\"抵抗\",\"parts\":[{\"text\":\"re\",\"type\":\"prefix\",\"meaning\":\"相反\"},{\"text\":\"sist\",\"type\":\"root\",\"meaning\":\"站\"}],\"synthesis\":\"re（相反）+ sist（站）→ 反着站 → 抵抗\"}]},"
                            + "{\"meaningId\":2,\"meaning\":\"一再，重新\",\"isMain\":false,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"reappear\",\"translation\":\"再出现\",\"parts\":[{\"text\":\"re\",\"type\":\"prefix\",\"meaning\":\"再次\"},{\"text\":\"appear\",\"type\":\"root\",\"meaning\":\"出现\"}],\"synthesis\":\"re（再次）+ appear（出现）→ 再次出现\"},{\"word\":\"rearrange\",\"translation\":\"重新安排\",\"parts\":[{\"text\":\"re\",\"type\":\"prefix\",\"meaning\":\"重新\"},{\"text\":\"arrange\",\"type\":\"root\",\"meaning\":\"安排\"}],\"synthesis\":\"re（重新）+ arrange（安排）→ 重新安排\"}]}]",
                    "拉丁语", "re- 类似 de-，但方向偏回；retro- 是更书面的同义变体"),
            entry("pre_inter", "inter-", "[\"inter-\",\"enter-\"]", "prefix", "direction",
                    "[{\"meaningId\":1,\"meaning\":\"在...之间，互相\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"international\",\"translation\":\"国际的\",\"parts\":[{\"text\":\"inter\",\"type\":\"prefix\",\"meaning\":\"之间\"},{\"text\":\"nation\",\"type\":\"root\",\"meaning\":\"国家\"},{\"text\":\"al\",\"type\":\"suffix\",\"meaning\":\"...的\"}],\"synthesis\":\"inter（之间）+ nation（国家）+ al → 国家之间的 → 国际的\"},{\"word\":\"interact\",\"translation\":\"互动\",\"parts\":[{\"text\":\"inter\",\"type\":\"prefix\",\"meaning\":\"互相\"},{\"text\":\"act\",\"type\":\"root\",\"meaning\":\"行动\"}],\"synthesis\":\"inter（互相）+ act（行动）→ 互相行动 → 互动\"},{\"word\":\"interrupt\",\"translation\":\"打断\",\"parts\":[{\"text\":\"inter\",\"type\":\"prefix\",\"meaning\":\"之间\"},{\"text\":\"rupt\",\"type\":\"root\",\"meaning\":\"破裂\"}],\"synthesis\":\"inter（之间）+ rupt（破裂）→ 在中间破开 → 打断\"}]}]",
                    "拉丁语", "inter- 强调两者之间的关联或穿插"),
            entry("pre_sub", "sub-", "[\"sub-\",\"suc-\",\"suf-\",\"sug-\",\"sup-\",\"sus-\",\"sur-\"]", "prefix", "direction",
                    "[{\"meaningId\":1,\"meaning\":\"在下面，低于\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"subway\",\"translation\":\"地铁\",\"parts\":[{\"text\":\"sub\",\"type\":\"prefix\",\"meaning\":\"在下面\"},{\"text\":\"way\",\"type\":\"root\",\"meaning\":\"路\"}],\"synthesis\":\"sub（在下面）+ way（路）→ 在地下的路 → 地铁\"},{\"word\":\"submarine\",\"translation\":\"潜水艇\",\"parts\":[{\"text\":\"sub\",\"type\":\"prefix\",\"meaning\":\"在下面\"},{\"text\":\"marine\",\"type\":\"root\",\"meaning\":\"海洋的\"}],\"synthesis\":\"sub（在下面）+ marine（海洋的）→ 在海洋下面的 → 潜水艇\"}]},"
                            + "{\"meaningId\":2,\"meaning\":\"副，分支，次级\",\"isMain\":false,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"subtitle\",\"translation\":\"副标题\",\"parts\":[{\"text\":\"sub\",\"type\":\"prefix\",\"meaning\":\"次级\"},{\"text\":\"title\",\"type\":\"root\",\"meaning\":\"标题\"}],\"synthesis\":\"sub（次级）+ title（标题）→ 次要的标题 → 副标题\"}]}]",
                    "拉丁语", "sub- 在不同辅音前同化为 suc-/suf-/sug-/sup- 等，但含义一致"),
            entry("pre_trans", "trans-", "[\"trans-\",\"tra-\"]", "prefix", "direction",
                    "[{\"meaningId\":1,\"meaning\":\"横过，越过，穿越\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"transmit\",\"translation\":\"传送\",\"parts\":[{\"text\":\"trans\",\"type\":\"prefix\",\"meaning\":\"穿越\"},{\"text\":\"mit\",\"type\":\"root\",\"meaning\":\"送，发\"}],\"synthesis\":\"trans（穿越）+ mit（发送）→ 穿越发送 → 传送\"},{\"word\":\"transplant\",\"translation\":\"移植\",\"parts\":[{\"text\":\"trans\",\"type\":\"prefix\",\"meaning\":\"转移\"},{\"text\":\"plant\",\"type\":\"root\",\"meaning\":\"植入\"}],\"synthesis\":\"trans（转移）+ plant（植入）→ 转移后植入 → 移植\"}]},"
                            + "{\"meaningId\":2,\"meaning\":\"转换，转移\",\"isMain\":false,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"translate\",\"translation\":\"翻译\",\"parts\":[{\"text\":\"trans\",\"type\":\"prefix\",\"meaning\":\"转换\"},{\"text\":\"late\",\"type\":\"root\",\"meaning\":\"携带\"}],\"synthesis\":\"trans（转换）+ late（携带）→ 把意思转换携带过去 → 翻译\"}]}]",
                    "拉丁语", "trans- 核心含义：从一边到另一边"),
            entry("pre_super", "super-", "[\"super-\",\"supra-\",\"sur-\",\"hyper-\"]", "prefix", "direction",
                    "[{\"meaningId\":1,\"meaning\":\"在...之上，超级\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"surpass\",\"translation\":\"超越\",\"parts\":[{\"text\":\"sur\",\"type\":\"prefix\",\"meaning\":\"超过\"},{\"text\":\"pass\",\"type\":\"root\",\"meaning\":\"经过\"}],\"synthesis\":\"sur（超过）+ pass（经过）→ 超过而过 → 超越\"},{\"word\":\"superhero\",\"translation\":\"超级英雄\",\"parts\":[{\"text\":\"super\",\"type\":\"prefix\",\"meaning\":\"超级\"},{\"text\":\"hero\",\"type\":\"root\",\"meaning\":\"英雄\"}],\"synthesis\":\"super（超级）+ hero（英雄）→ 超级英雄\"}]}]",
                    "拉丁/希腊语", "super-/supra- 拉丁来源，hyper- 希腊来源，含义相近"),
            entry("pre_over", "over-", "[\"over-\"]", "prefix", "direction",
                    "[{\"meaningId\":1,\"meaning\":\"在...之上，凌驾\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"overhead\",\"translation\":\"头顶上方的\",\"parts\":[{\"text\":\"over\",\"type\":\"prefix\",\"meaning\":\"在...之上\"},{\"text\":\"head\",\"type\":\"root\",\"meaning\":\"头\"}],\"synthesis\":\"over（在...之上）+ head（头）→ 在头上方 → 头顶上方的\"}]},"
                            + "{\"meaningId\":2,\"meaning\":\"过度，过分\",\"isMain\":false,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"overload\",\"translation\":\"超载\",\"parts\":[{\"text\":\"over\",\"type\":\"prefix\",\"meaning\":\"过度\"},{\"text\":\"load\",\"type\":\"root\",\"meaning\":\"负载\"}],\"synthesis\":\"over（过度）+ load（负载）→ 超过负载能力 → 超载\"}]}]",
                    "古英语", "over- 类似 out-，但侧重在上方或过度"),
            entry("pre_under", "under-", "[\"under-\",\"hypo-\"]", "prefix", "direction",
                    "[{\"meaningId\":1,\"meaning\":\"在...之下，低于\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"underground\",\"translation\":\"地下的\",\"parts\":[{\"text\":\"under\",\"type\":\"prefix\",\"meaning\":\"在...之下\"},{\"text\":\"ground\",\"type\":\"root\",\"meaning\":\"地面\"}],\"synthesis\":\"under（在...之下）+ ground（地面）→ 在地面之下 → 地下的\"},{\"word\":\"underwear\",\"translation\":\"内衣\",\"parts\":[{\"text\":\"under\",\"type\":\"prefix\",\"meaning\":\"在下面\"},{\"text\":\"wear\",\"type\":\"root\",\"meaning\":\"穿的东西\"}],\"synthesis\":\"under（在下面）+ wear（穿的东西）→ 穿在里层的 → 内衣\"}]},"
                            + "{\"meaningId\":2,\"meaning\":\"不足，不够\",\"isMain\":false,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"underestimate\",\"translation\":\"低估\",\"parts\":[{\"text\":\"under\",\"type\":\"prefix\",\"meaning\":\"不足\"},{\"text\":\"estimate\",\"type\":\"root\",\"meaning\":\"估计\"}],\"synthesis\":\"under（不足）+ estimate（估计）→ 估计不足 → 低估\"}]}]",
                    "古英语", "hypo- 是希腊语版的 under-，多用于医学术语"),
            entry("pre_out", "out-", "[\"out-\"]", "prefix", "degree",
                    "[{\"meaningId\":1,\"meaning\":\"超过，胜过\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"outdo\",\"translation\":\"胜过\",\"parts\":[{\"text\":\"out\",\"type\":\"prefix\",\"meaning\":\"超过\"},{\"text\":\"do\",\"type\":\"root\",\"meaning\":\"做\"}],\"synthesis\":\"out（超过）+ do（做）→ 做得超过别人 → 胜过\"},{\"word\":\"outlive\",\"translation\":\"比...长寿\",\"parts\":[{\"text\":\"out\",\"type\":\"prefix\",\"meaning\":\"超过\"},{\"text\":\"live\",\"type\":\"root\",\"meaning\":\"活\"}],\"synthesis\":\"out（超过）+ live（活）→ 活得比别人久 → 比...长寿\"}]}]",
                    "古英语", "out- 接动词=在某方面胜过；接名词=外部"),
            entry("pre_syn", "syn-", "[\"syn-\",\"sym-\",\"syl-\",\"sys-\",\"com-\",\"con-\",\"cor-\",\"col-\",\"co-\"]", "prefix", "degree",
                    "[{\"meaningId\":1,\"meaning\":\"共同，一起\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"synonym\",\"translation\":\"同义词\",\"parts\":[{\"text\":\"syn\",\"type\":\"prefix\",\"meaning\":\"相同\"},{\"text\":\"onym\",\"type\":\"root\",\"meaning\":\"名称，词\"}],\"synthesis\":\"syn（相同）+ onym（词）→ 意义相同的词 → 同义词\"},{\"word\":\"cooperate\",\"translation\":\"合作\",\"parts\":[{\"text\":\"co\",\"type\":\"prefix\",\"meaning\":\"共同\"},{\"text\":\"operate\",\"type\":\"root\",\"meaning\":\"运作\"}],\"synthesis\":\"co（共同）+ operate（运作）→ 共同运作 → 合作\"}]}]",
                    "希腊/拉丁语", "syn-/sym-/syl- 希腊来源；com-/con-/co- 拉丁来源，含义相同"),
            entry("pre_per", "per-", "[\"per-\"]", "prefix", "degree",
                    "[{\"meaningId\":1,\"meaning\":\"通过，彻底，完全\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"perfect\",\"translation\":\"完美的\",\"parts\":[{\"text\":\"per\",\"type\":\"prefix\",\"meaning\":\"完全\"},{\"text\":\"fect\",\"type\":\"root\",\"meaning\":\"做\"}],\"synthesis\":\"per（完全）+ fect（做）→ 完全做好 → 完美的\"},{\"word\":\"perforate\",\"translation\":\"穿孔\",\"parts\":[{\"text\":\"per\",\"type\":\"prefix\",\"meaning\":\"通过\"},{\"text\":\"fore\",\"type\":\"root\",\"meaning\":\"钻，穿\"}],\"synthesis\":\"per（通过）+ fore（钻）→ 钻穿过去 → 穿孔\"}]}]",
                    "拉丁语", "per- 强调动作贯穿始终，非常彻底"),
            entry("pre_micro", "micro-", "[\"micro-\",\"mini-\"]", "prefix", "attribute",
                    "[{\"meaningId\":1,\"meaning\":\"微小，微观\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"microscope\",\"translation\":\"显微镜\",\"parts\":[{\"text\":\"micro\",\"type\":\"prefix\",\"meaning\":\"微小\"},{\"text\":\"scope\",\"type\":\"root\",\"meaning\":\"观察仪器\"}],\"synthesis\":\"micro（微小）+ scope（观察仪器）→ 观察微小物体的仪器 → 显微镜\"},{\"word\":\"microwave\",\"translation\":\"微波\",\"parts\":[{\"text\":\"micro\",\"type\":\"prefix\",\"meaning\":\"微小\"},{\"text\":\"wave\",\"type\":\"root\",\"meaning\":\"波\"}],\"synthesis\":\"micro（微小）+ wave（波）→ 波长极短的波 → 微波\"}]}]",
                    "希腊语", "micro- 科学术语常用，mini- 日常用语常用"),
            entry("pre_be", "be-", "[\"be-\"]", "prefix", "pos_change",
                    "[{\"meaningId\":1,\"meaning\":\"使动词化\",\"isMain\":true,\"posChange\":\"名词/形容词→动词\","
                            + "\"examples\":[{\"word\":\"belittle\",\"translation\":\"贬低\",\"parts\":[{\"text\":\"be\",\"type\":\"prefix\",\"meaning\":\"使\"},{\"text\":\"little\",\"type\":\"root\",\"meaning\":\"小，不重要\"}],\"synthesis\":\"be（使）+ little（小）→ 使变得渺小 → 贬低\"},{\"word\":\"befriend\",\"translation\":\"友好相待\",\"parts\":[{\"text\":\"be\",\"type\":\"prefix\",\"meaning\":\"以...对待\"},{\"text\":\"friend\",\"type\":\"root\",\"meaning\":\"朋友\"}],\"synthesis\":\"be（以...对待）+ friend（朋友）→ 以朋友方式对待 → 友好相待\"}]}]",
                    "古英语", "be- 接名词/形容词，使其变为动词，表示使成为...状态"),
            entry("pre_en", "en-", "[\"en-\",\"em-\"]", "prefix", "pos_change",
                    "[{\"meaningId\":1,\"meaning\":\"使...化，置于...中\",\"isMain\":true,\"posChange\":\"名词/形容词→动词\","
                            + "\"examples\":[{\"word\":\"enable\",\"translation\":\"使...能\",\"parts\":[{\"text\":\"en\",\"type\":\"prefix\",\"meaning\":\"使\"},{\"text\":\"able\",\"type\":\"root\",\"meaning\":\"有能力的\"}],\"synthesis\":\"en（使）+ able（有能力的）→ 使有能力 → 使...能\"},{\"word\":\"enlarge\",\"translation\":\"扩大\",\"parts\":[{\"text\":\"en\",\"type\":\"prefix\",\"meaning\":\"使\"},{\"text\":\"large\",\"type\":\"root\",\"meaning\":\"大的\"}],\"synthesis\":\"en（使）+ large（大的）→ 使变大 → 扩大\"},{\"word\":\"embed\",\"translation\":\"嵌入\",\"parts\":[{\"text\":\"em\",\"type\":\"prefix\",\"meaning\":\"使置于\"},{\"text\":\"bed\",\"type\":\"root\",\"meaning\":\"基底\"}],\"synthesis\":\"em（使置于）+ bed（基底）→ 使嵌入基底 → 嵌入\"}]}]",
                    "古法语", "b/m/p 前用 em-，其余用 en-")
    );

    /** 后缀词缀表 */
    public static final List<WordAffixEntity> suffixes = Arrays.asList(
            entry("suf_tion", "-tion", "[\"-tion\",\"-sion\",\"-ation\",\"-ition\"]", "suffix", "noun",
                    "[{\"meaningId\":1,\"meaning\":\"动作、状态、结果（名词化）\",\"isMain\":true,\"posChange\":\"动词→名词\","
                            + "\"examples\":[{\"word\":\"education\",\"translation\":\"教育\",\"parts\":[{\"text\":\"educ\",\"type\":\"root\",\"meaning\":\"引导，培养\"},{\"text\":\"ation\",\"type\":\"suffix\",\"meaning\":\"动作/结果\"}],\"synthesis\":\"educ（引导培养）+ ation（动作）→ 引导培养的过程 → 教育\"},{\"word\":\"discussion\",\"translation\":\"讨论\",\"parts\":[{\"text\":\"discuss\",\"type\":\"root\",\"meaning\":\"讨论\"},{\"text\":\"ion\",\"type\":\"suffix\",\"meaning\":\"动作/状态\"}],\"synthesis\":\"discuss（讨论）+ ion → 讨论这件事 → 讨论（名词）\"}]}]",
                    "拉丁语", "-tion/-sion 是最高频名词后缀，动词→名词的核心工具"),
            entry("suf_er", "-er", "[\"-er\",\"-or\",\"-ar\"]", "suffix", "noun",
                    "[{\"meaningId\":1,\"meaning\":\"施动者，做...的人\",\"isMain\":true,\"posChange\":\"动词→名词\","
                            + "\"examples\":[{\"word\":\"teacher\",\"translation\":\"老师\",\"parts\":[{\"text\":\"teach\",\"type\":\"root\",\"meaning\":\"教\"},{\"text\":\"er\",\"type\":\"suffix\",\"meaning\":\"做...的人\"}],\"synthesis\":\"teach（教）+ er（做...的人）→ 教书的人 → 老师\"},{\"word\":\"actor\",\"translation\":\"演员\",\"parts\":[{\"text\":\"act\",\"type\":\"root\",\"meaning\":\"表演\"},{\"text\":\"or\",\"type\":\"suffix\",\"meaning\":\"做...的人\"}],\"synthesis\":\"act（表演）+ or（做...的人）→ 表演的人 → 演员\"}]},"
                            + "{\"meaningId\":2,\"meaning\":\"工具，装置\",\"isMain\":false,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"calculator\",\"translation\":\"计算器\",\"parts\":[{\"text\":\"calculat\",\"type\":\"root\",\"meaning\":\"计算\"},{\"text\":\"or\",\"type\":\"suffix\",\"meaning\":\"工具/装置\"}],\"synthesis\":\"calculat（计算）+ or（工具）→ 用来计算的工具 → 计算器\"}]}]",
                    "古英语/拉丁语", "-er 偏英语词根，-or 偏拉丁词根，含义相同"),
            entry("suf_ness", "-ness", "[\"-ness\"]", "suffix", "noun",
                    "[{\"meaningId\":1,\"meaning\":\"性质、状态（抽象名词）\",\"isMain\":true,\"posChange\":\"形容词→名词\","
                            + "\"examples\":[{\"word\":\"happiness\",\"translation\":\"快乐\",\"parts\":[{\"text\":\"happi\",\"type\":\"root\",\"meaning\":\"快乐的\"},{\"text\":\"ness\",\"type\":\"suffix\",\"meaning\":\"性质/状态\"}],\"synthesis\":\"happi（快乐的）+ ness（性质）→ 快乐的状态 → 快乐（名词）\"},{\"word\":\"darkness\",\"translation\":\"黑暗\",\"parts\":[{\"text\":\"dark\",\"type\":\"root\",\"meaning\":\"黑暗的\"},{\"text\":\"ness\",\"type\":\"suffix\",\"meaning\":\"性质/状态\"}],\"synthesis\":\"dark（黑暗的）+ ness（状态）→ 黑暗的状态 → 黑暗（名词）\"}]}]",
                    "古英语", "-ness 接形容词变名词，规则简单无例外"),
            entry("suf_ment", "-ment", "[\"-ment\"]", "suffix", "noun",
                    "[{\"meaningId\":1,\"meaning\":\"动作结果、状态、手段\",\"isMain\":true,\"posChange\":\"动词→名词\","
                            + "\"examples\":[{\"word\":\"development\",\"translation\":\"发展\",\"parts\":[{\"text\":\"develop\",\"type\":\"root\",\"meaning\":\"发展，展开\"},{\"text\":\"ment\",\"type\":\"suffix\",\"meaning\":\"动作/结果\"}],\"synthesis\":\"develop（发展）+ ment → 发展的过程或结果 → 发展（名词）\"},{\"word\":\"government\",\"translation\":\"政府\",\"parts\":[{\"text\":\"govern\",\"type\":\"root\",\"meaning\":\"管理，统治\"},{\"text\":\"ment\",\"type\":\"suffix\",\"meaning\":\"机构/手段\"}],\"synthesis\":\"govern（统治）+ ment（机构）→ 统治管理的机构 → 政府\"}]}]",
                    "拉丁/法语", "-ment 和 -tion 都是动→名，-ment 后词干改动更少"),
            entry("suf_able", "-able", "[\"-able\",\"-ible\"]", "suffix", "adjective",
                    "[{\"meaningId\":1,\"meaning\":\"可以...的，能...的\",\"isMain\":true,\"posChange\":\"动词→形容词\","
                            + "\"examples\":[{\"word\":\"readable\",\"translation\":\"可读的\",\"parts\":[{\"text\":\"read\",\"type\":\"root\",\"meaning\":\"阅读\"},{\"text\":\"able\",\"type\":\"suffix\",\"meaning\":\"可以...的\"}],\"synthesis\":\"read（阅读）+ able → 可以阅读的 → 可读的\"},{\"word\":\"visible\",\"translation\":\"可见的\",\"parts\":[{\"text\":\"vis\",\"type\":\"root\",\"meaning\":\"看\"},{\"text\":\"ible\",\"type\":\"suffix\",\"meaning\":\"可以...的\"}],\"synthesis\":\"vis（看）+ ible → 可以看见的 → 可见的\"},{\"word\":\"flexible\",\"translation\":\"灵活的\",\"parts\":[{\"text\":\"flex\",\"type\":\"root\",\"meaning\":\"弯曲\"},{\"text\":\"ible\",\"type\":\"suffix\",\"meaning\":\"可以...的\"}],\"synthesis\":\"flex（弯曲）+ ible → 可以弯曲的 → 灵活的\"}]}]",
                    "拉丁语", "-able 接英语词根，-ible 接拉丁词根"),
            entry("suf_ful", "-ful", "[\"-ful\",\"-less\"]", "suffix", "adjective",
                    "[{\"meaningId\":1,\"meaning\":\"充满...的\",\"isMain\":true,\"posChange\":\"名词→形容词\","
                            + "\"examples\":[{\"word\":\"powerful\",\"translation\":\"强大的\",\"parts\":[{\"text\":\"power\",\"type\":\"root\",\"meaning\":\"力量\"},{\"text\":\"ful\",\"type\":\"suffix\",\"meaning\":\"充满...的\"}],\"synthesis\":\"power（力量）+ ful（充满）→ 充满力量的 → 强大的\"},{\"word\":\"careful\",\"translation\":\"小心的\",\"parts\":[{\"text\":\"care\",\"type\":\"root\",\"meaning\":\"谨慎\"},{\"text\":\"ful\",\"type\":\"suffix\",\"meaning\":\"充满...的\"}],\"synthesis\":\"care（谨慎）+ ful（充满）→ 充满谨慎的 → 小心的\"}]},"
                            + "{\"meaningId\":2,\"meaning\":\"缺乏...的（-less）\",\"isMain\":false,\"posChange\":\"名词→形容词\","
                            + "\"examples\":[{\"word\":\"careless\",\"translation\":\"粗心的\",\"parts\":[{\"text\":\"care\",\"type\":\"root\",\"meaning\":\"谨慎\"},{\"text\":\"less\",\"type\":\"suffix\",\"meaning\":\"缺乏...的\"}],\"synthesis\":\"care（谨慎）+ less（缺乏）→ 缺乏谨慎的 → 粗心的\"},{\"word\":\"homeless\",\"translation\":\"无家可归的\",\"parts\":[{\"text\":\"home\",\"type\":\"root\",\"meaning\":\"家\"},{\"text\":\"less\",\"type\":\"suffix\",\"meaning\":\"缺乏...的\"}],\"synthesis\":\"home（家）+ less（缺乏）→ 没有家的 → 无家可归的\"}]}]",
                    "古英语", "-ful vs -less 一充满一缺乏，成对记忆"),
            entry("suf_ous", "-ous", "[\"-ous\",\"-ious\",\"-eous\",\"-uous\"]", "suffix", "adjective",
                    "[{\"meaningId\":1,\"meaning\":\"具有...性质的\",\"isMain\":true,\"posChange\":\"名词→形容词\","
                            + "\"examples\":[{\"word\":\"dangerous\",\"translation\":\"危险的\",\"parts\":[{\"text\":\"danger\",\"type\":\"root\",\"meaning\":\"危险\"},{\"text\":\"ous\",\"type\":\"suffix\",\"meaning\":\"具有...性质的\"}],\"synthesis\":\"danger（危险）+ ous → 具有危险性质的 → 危险的\"},{\"word\":\"obvious\",\"translation\":\"明显的\",\"parts\":[{\"text\":\"ob\",\"type\":\"prefix\",\"meaning\":\"在前面\"},{\"text\":\"vi\",\"type\":\"root\",\"meaning\":\"路\"},{\"text\":\"ous\",\"type\":\"suffix\",\"meaning\":\"具有...性质的\"}],\"synthesis\":\"ob（在前面）+ vi（路）+ ous → 摆在路上挡着的 → 明显的\"}]}]",
                    "拉丁/法语", "-ous 变体多但拼写规律性强，去掉后缀剩名词词根"),
            entry("suf_al", "-al", "[\"-al\",\"-ial\",\"-ical\"]", "suffix", "adjective",
                    "[{\"meaningId\":1,\"meaning\":\"...的，与...有关的\",\"isMain\":true,\"posChange\":\"名词→形容词\","
                            + "\"examples\":[{\"word\":\"national\",\"translation\":\"国家的\",\"parts\":[{\"text\":\"nation\",\"type\":\"root\",\"meaning\":\"国家\"},{\"text\":\"al\",\"type\":\"suffix\",\"meaning\":\"...的\"}],\"synthesis\":\"nation（国家）+ al → 与国家有关的 → 国家的\"},{\"word\":\"logical\",\"translation\":\"逻辑的\",\"parts\":[{\"text\":\"log\",\"type\":\"root\",\"meaning\":\"逻辑，道理\"},{\"text\":\"ic\",\"type\":\"suffix\",\"meaning\":\"...的\"},{\"text\":\"al\",\"type\":\"suffix\",\"meaning\":\"...的\"}],\"synthesis\":\"log（逻辑）+ ic + al → 符合逻辑的 → 逻辑的\"}]}]",
                    "拉丁语", "-ical 常是 -ic + -al 的组合，意义相近"),
            entry("suf_ive", "-ive", "[\"-ive\",\"-ative\",\"-itive\"]", "suffix", "adjective",
                    "[{\"meaningId\":1,\"meaning\":\"有...倾向的，...性质的\",\"isMain\":true,\"posChange\":\"动词/名词→形容词\","
                            + "\"examples\":[{\"word\":\"creative\",\"translation\":\"有创造力的\",\"parts\":[{\"text\":\"creat\",\"type\":\"root\",\"meaning\":\"创造\"},{\"text\":\"ive\",\"type\":\"suffix\",\"meaning\":\"有...倾向的\"}],\"synthesis\":\"creat（创造）+ ive → 有创造倾向的 → 有创造力的\"},{\"word\":\"competitive\",\"translation\":\"竞争性的\",\"parts\":[{\"text\":\"compet\",\"type\":\"root\",\"meaning\":\"竞争\"},{\"text\":\"itive\",\"type\":\"suffix\",\"meaning\":\"有...倾向的\"}],\"synthesis\":\"compet（竞争）+ itive → 有竞争倾向的 → 竞争性的\"}]}]",
                    "拉丁语", "-ative/-itive 是 -ive 的扩展形式，词干不同"),
            entry("suf_proof", "-proof", "[\"-proof\"]", "suffix", "adjective",
                    "[{\"meaningId\":1,\"meaning\":\"防...的，耐...的\",\"isMain\":true,\"posChange\":\"名词→形容词\","
                            + "\"examples\":[{\"word\":\"waterproof\",\"translation\":\"防水的\",\"parts\":[{\"text\":\"water\",\"type\":\"root\",\"meaning\":\"水\"},{\"text\":\"proof\",\"type\":\"suffix\",\"meaning\":\"防...的\"}],\"synthesis\":\"water（水）+ proof（防）→ 能防住水的 → 防水的\"},{\"word\":\"bulletproof\",\"translation\":\"防弹的\",\"parts\":[{\"text\":\"bullet\",\"type\":\"root\",\"meaning\":\"子弹\"},{\"text\":\"proof\",\"type\":\"suffix\",\"meaning\":\"防...的\"}],\"synthesis\":\"bullet（子弹）+ proof（防）→ 能防住子弹的 → 防弹的\"}]}]",
                    "古英语", "X-proof = 能防住X，想象一堵挡住X的墙"),
            entry("suf_ize", "-ize", "[\"-ize\",\"-ise\",\"-ify\",\"-en\"]", "suffix", "verb",
                    "[{\"meaningId\":1,\"meaning\":\"使...化，使成为\",\"isMain\":true,\"posChange\":\"名词/形容词→动词\","
                            + "\"examples\":[{\"word\":\"modernize\",\"translation\":\"使现代化\",\"parts\":[{\"text\":\"modern\",\"type\":\"root\",\"meaning\":\"现代的\"},{\"text\":\"ize\",\"type\":\"suffix\",\"meaning\":\"使...化\"}],\"synthesis\":\"modern（现代的）+ ize → 使变得现代 → 使现代化\"},{\"word\":\"purify\",\"translation\":\"净化\",\"parts\":[{\"text\":\"pur\",\"type\":\"root\",\"meaning\":\"纯净\"},{\"text\":\"ify\",\"type\":\"suffix\",\"meaning\":\"使...化\"}],\"synthesis\":\"pur（纯净）+ ify → 使变纯净 → 净化\"},{\"word\":\"strengthen\",\"translation\":\"加强\",\"parts\":[{\"text\":\"strength\",\"type\":\"root\",\"meaning\":\"力量\"},{\"text\":\"en\",\"type\":\"suffix\",\"meaning\":\"使...化\"}],\"synthesis\":\"strength（力量）+ en → 使力量增加 → 加强\"}]}]",
                    "希腊/拉丁语", "-ize/-ise 美英拼写差异；-ify 拉丁；-en 古英语"),
            entry("suf_ly", "-ly", "[\"-ly\"]", "suffix", "adverb",
                    "[{\"meaningId\":1,\"meaning\":\"以...方式，...地\",\"isMain\":true,\"posChange\":\"形容词→副词\","
                            + "\"examples\":[{\"word\":\"obviously\",\"translation\":\"明显地\",\"parts\":[{\"text\":\"obvious\",\"type\":\"root\",\"meaning\":\"明显的\"},{\"text\":\"ly\",\"type\":\"suffix\",\"meaning\":\"以...方式\"}],\"synthesis\":\"obvious（明显的）+ ly → 以明显的方式 → 明显地\"},{\"word\":\"immediately\",\"translation\":\"立即\",\"parts\":[{\"text\":\"immediate\",\"type\":\"root\",\"meaning\":\"立即的\"},{\"text\":\"ly\",\"type\":\"suffix\",\"meaning\":\"以...方式\"}],\"synthesis\":\"immediate（立即的）+ ly → 以立即的方式 → 立即\"}]}]",
                    "古英语", "-ly 是副词后缀中最高频的，接几乎所有形容词")
    );

    // ==================== 补充 ====================
    /** 补充前缀表 */
    public static final List<WordAffixEntity> extraPrefixes = Arrays.asList(
            entry("pre_ex", "ex-", "[\"ex-\",\"e-\",\"ef-\"]", "prefix", "direction",
                    "[{\"meaningId\":1,\"meaning\":\"出，向外，离开\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"export\",\"translation\":\"出口\",\"parts\":[{\"text\":\"ex\",\"type\":\"prefix\",\"meaning\":\"向外\"},{\"text\":\"port\",\"type\":\"root\",\"meaning\":\"带\"}],\"synthesis\":\"ex（向外）+ port（带）→ 带出去 → 出口\"},{\"word\":\"exclude\",\"translation\":\"排除\",\"parts\":[{\"text\":\"ex\",\"type\":\"prefix\",\"meaning\":\"向外\"},{\"text\":\"clude\",\"type\":\"root\",\"meaning\":\"关闭\"}],\"synthesis\":\"ex（向外）+ clude（关闭）→ 关在外面 → 排除\"}]}]",
                    "拉丁语", "ex- 核心是向外，与 in-（向内）成对记忆"),
            entry("pre_com", "com-", "[\"com-\",\"con-\",\"col-\",\"cor-\",\"co-\"]", "prefix", "direction",
                    "[{\"meaningId\":1,\"meaning\":\"共同，一起，完全\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"combine\",\"translation\":\"结合\",\"parts\":[{\"text\":\"com\",\"type\":\"prefix\",\"meaning\":\"共同\"},{\"text\":\"bine\",\"type\":\"root\",\"meaning\":\"绑\"}],\"synthesis\":\"com（共同）+ bine（绑）→ 绑到一起 → 结合\"},{\"word\":\"collect\",\"translation\":\"收集\",\"parts\":[{\"text\":\"col\",\"type\":\"prefix\",\"meaning\":\"共同\"},{\"text\":\"lect\",\"type\":\"root\",\"meaning\":\"选\"}],\"synthesis\":\"col（共同）+ lect（选）→ 选到一起 → 收集\"}]}]",
                    "拉丁语", "com- 常按首字母同化为 con-/col-/cor-/co-"),
            entry("pre_uni", "uni-", "[\"uni-\",\"mono-\"]", "prefix", "quantity",
                    "[{\"meaningId\":1,\"meaning\":\"一，单一\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"uniform\",\"translation\":\"统一的\",\"parts\":[{\"text\":\"uni\",\"type\":\"prefix\",\"meaning\":\"一\"},{\"text\":\"form\",\"type\":\"root\",\"meaning\":\"形状\"}],\"synthesis\":\"uni（一）+ form（形状）→ 形状一致 → 统一的\"},{\"word\":\"unique\",\"translation\":\"独一无二的\",\"parts\":[{\"text\":\"uni\",\"type\":\"prefix\",\"meaning\":\"一\"},{\"text\":\"que\",\"type\":\"root\",\"meaning\":\"单个\"}],\"synthesis\":\"uni（一）+ que（单个）→ 只有一个 → 独一无二\"}]}]",
                    "拉丁/希腊语", "uni- 和 mono- 都表示一，前者更常见于拉丁系词汇"),
            entry("pre_bi", "bi-", "[\"bi-\",\"di-\",\"du-\"]", "prefix", "quantity",
                    "[{\"meaningId\":1,\"meaning\":\"二，双\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"bicycle\",\"translation\":\"自行车\",\"parts\":[{\"text\":\"bi\",\"type\":\"prefix\",\"meaning\":\"二\"},{\"text\":\"cycle\",\"type\":\"root\",\"meaning\":\"轮\"}],\"synthesis\":\"bi（二）+ cycle（轮）→ 两轮车 → 自行车\"},{\"word\":\"bilingual\",\"translation\":\"双语的\",\"parts\":[{\"text\":\"bi\",\"type\":\"prefix\",\"meaning\":\"双\"},{\"text\":\"lingual\",\"type\":\"root\",\"meaning\":\"语言\"}],\"synthesis\":\"bi（双）+ lingual（语言）→ 双语的\"}]}]",
                    "拉丁语", "bi- 常见于数量和结构类词汇，表示双重或两个"),
            entry("pre_multi", "multi-", "[\"multi-\",\"poly-\"]", "prefix", "quantity",
                    "[{\"meaningId\":1,\"meaning\":\"多，许多\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"multiple\",\"translation\":\"多种的\",\"parts\":[{\"text\":\"multi\",\"type\":\"prefix\",\"meaning\":\"多\"},{\"text\":\"ple\",\"type\":\"root\",\"meaning\":\"重\"}],\"synthesis\":\"multi（多）+ ple（重）→ 多重的 → 多种的\"},{\"word\":\"multiply\",\"translation\":\"增加；乘\",\"parts\":[{\"text\":\"multi\",\"type\":\"prefix\",\"meaning\":\"多\"},{\"text\":\"ply\",\"type\":\"root\",\"meaning\":\"重叠\"}],\"synthesis\":\"multi（多）+ ply（重叠）→ 反复叠加 → 增加/乘\"}]}]",
                    "拉丁/希腊语", "multi- 和 poly- 都表示多，前者更常见于日常词"),
            entry("pre_extra", "extra-", "[\"extra-\"]", "prefix", "degree",
                    "[{\"meaningId\":1,\"meaning\":\"超出，额外，在外\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"extraordinary\",\"translation\":\"非凡的\",\"parts\":[{\"text\":\"extra\",\"type\":\"prefix\",\"meaning\":\"超出\"},{\"text\":\"ordinary\",\"type\":\"root\",\"meaning\":\"普通的\"}],\"synthesis\":\"extra（超出）+ ordinary（普通）→ 超出普通 → 非凡的\"},{\"word\":\"extract\",\"translation\":\"提取\",\"parts\":[{\"text\":\"ex\",\"type\":\"prefix\",\"meaning\":\"向外\"},{\"text\":\"tract\",\"type\":\"root\",\"meaning\":\"拉\"}],\"synthesis\":\"ex（向外）+ tract（拉）→ 向外拉出 → 提取\"}]}]",
                    "拉丁语", "extra- 记成在正常范围之外，就容易推出“额外/超出”"),
            entry("pre_ultra", "ultra-", "[\"ultra-\",\"hyper-\"]", "prefix", "degree",
                    "[{\"meaningId\":1,\"meaning\":\"极度，超越极限\",\"isMain\":true,\"posChange\":null,"
                            + "\"examples\":[{\"word\":\"ultraviolet\",\"translation\":\"紫外线\",\"parts\":[{\"text\":\"ultra\",\"type\":\"prefix\",\"meaning\":\"超出\"},{\"text\":\"violet\",\"type\":\"root\",\"meaning\":\"紫色\"}],\"synthesis\":\"ultra（超出）+ violet（紫色）→ 超出紫色波段 → 紫外线\"},{\"word\":\"hyperactive\",\"translation\":\"过度活跃的\",\"parts\":[{\"text\":\"hyper\",\"type\":\"prefix\",\"meaning\":\"过度\"},{\"text\":\"active\",\"type\":\"root\",\"meaning\":\"活跃的\"}],\"synthesis\":\"hyper（过度）+ active（活跃）→ 过度活跃 → 多动的\"}]}]",
                    "拉丁/希腊语", "ultra- 和 hyper- 都表示超出常态，语气比 super- 更强")
    );

    /** 补充后缀表 */
    public static final List<WordAffixEntity> extraSuffixes = Arrays.asList(
            entry("suf_ity", "-ity", "[\"-ity\",\"-ty\"]", "suffix", "noun",
                    "[{\"meaningId\":1,\"meaning\":\"性质、状态（抽象名词）\",\"isMain\":true,\"posChange\":\"形容词→名词\","
                            + "\"examples\":[{\"word\":\"ability\",\"translation\":\"能力\",\"parts\":[{\"text\":\"able\",\"type\":\"root\",\"meaning\":\"能够的\"},{\"text\":\"ity\",\"type\":\"suffix\",\"meaning\":\"性质、状态\"}],\"synthesis\":\"able（能够的）+ ity（状态）→ 具有能力的状态 → 能力\"},{\"word\":\"reality\",\"translation\":\"现实\",\"parts\":[{\"text\":\"real\",\"type\":\"root\",\"meaning\":\"真实的\"},{\"text\":\"ity\",\"type\":\"suffix\",\"meaning\":\"状态\"}],\"synthesis\":\"real（真实的）+ ity（状态）→ 真实状态 → 现实\"}]}]",
                    "拉丁语", "-ity/-ty 常把形容词变成抽象名词，读起来像“某种性质”"),
            entry("suf_ist", "-ist", "[\"-ist\"]", "suffix", "noun",
                    "[{\"meaningId\":1,\"meaning\":\"从事者，专业人士\",\"isMain\":true,\"posChange\":\"名词→名词\","
                            + "\"examples\":[{\"word\":\"scientist\",\"translation\":\"科学家\",\"parts\":[{\"text\":\"science\",\"type\":\"root\",\"meaning\":\"科学\"},{\"text\":\"ist\",\"type\":\"suffix\",\"meaning\":\"从事者\"}],\"synthesis\":\"science（科学）+ ist（从事者）→ 科学工作者 → 科学家\"},{\"word\":\"journalist\",\"translation\":\"记者\",\"parts\":[{\"text\":\"journal\",\"type\":\"root\",\"meaning\":\"日志、报刊\"},{\"text\":\"ist\",\"type\":\"suffix\",\"meaning\":\"从事者\"}],\"synthesis\":\"journal（报刊）+ ist（从事者）→ 新闻从业者 → 记者\"}]}]",
                    "希腊语", "-ist 常对应一类职业、立场或长期从事某事的人"),
            entry("suf_ism", "-ism", "[\"-ism\"]", "suffix", "noun",
                    "[{\"meaningId\":1,\"meaning\":\"主义、体系、行为倾向\",\"isMain\":true,\"posChange\":\"名词→名词\","
                            + "\"examples\":[{\"word\":\"capitalism\",\"translation\":\"资本主义\",\"parts\":[{\"text\":\"capital\",\"type\":\"root\",\"meaning\":\"资本\"},{\"text\":\"ism\",\"type\":\"suffix\",\"meaning\":\"主义\"}],\"synthesis\":\"capital（资本）+ ism（主义）→ 资本主义\"},{\"word\":\"realism\",\"translation\":\"现实主义\",\"parts\":[{\"text\":\"real\",\"type\":\"root\",\"meaning\":\"现实的\"},{\"text\":\"ism\",\"type\":\"suffix\",\"meaning\":\"主义\"}],\"synthesis\":\"real（现实）+ ism（主义）→ 现实主义\"}]}]",
                    "希腊语", "-ism 常表示一种思想体系、学说或典型行为方式"),
            entry("suf_less", "-less", "[\"-less\"]", "suffix", "adjective",
                    "[{\"meaningId\":1,\"meaning\":\"没有…的\",\"isMain\":true,\"posChange\":\"名词→形容词\","
                            + "\"examples\":[{\"word\":\"careless\",\"translation\":\"粗心的\",\"parts\":[{\"text\":\"care\",\"type\":\"root\",\"meaning\":\"小心、关心\"},{\"text\":\"less\",\"type\":\"suffix\",\"meaning\":\"没有\"}],\"synthesis\":\"care（小心）+ less（没有）→ 没有小心 → 粗心的\"},{\"word\":\"homeless\",\"translation\":\"无家可归的\",\"parts\":[{\"text\":\"home\",\"type\":\"root\",\"meaning\":\"家\"},{\"text\":\"less\",\"type\":\"suffix\",\"meaning\":\"没有\"}],\"synthesis\":\"home（家）+ less（没有）→ 没有家的 → 无家可归的\"}]}]",
                    "古英语", "-less 和 -ful 常成对记：有…的 / 没有…的"),
            entry("suf_ic", "-ic", "[\"-ic\"]", "suffix", "adjective",
                    "[{\"meaningId\":1,\"meaning\":\"…的，与…有关\",\"isMain\":true,\"posChange\":\"名词→形容词\","
                            + "\"examples\":[{\"word\":\"basic\",\"translation\":\"基础的\",\"parts\":[{\"text\":\"base\",\"type\":\"root\",\"meaning\":\"基础\"},{\"text\":\"ic\",\"type\":\"suffix\",\"meaning\":\"…的\"}],\"synthesis\":\"base（基础）+ ic（…的）→ 基础的\"},{\"word\":\"historic\",\"translation\":\"历史性的\",\"parts\":[{\"text\":\"histor\",\"type\":\"root\",\"meaning\":\"历史\"},{\"text\":\"ic\",\"type\":\"suffix\",\"meaning\":\"…的\"}],\"synthesis\":\"histor（历史）+ ic（…的）→ 历史性的\"}]}]",
                    "希腊/拉丁语", "-ic 常见于学科、属性类形容词，往往表示“具有某种特征”"),
            entry("suf_ate", "-ate", "[\"-ate\"]", "suffix", "verb",
                    "[{\"meaningId\":1,\"meaning\":\"使处于某状态；进行…动作\",\"isMain\":true,\"posChange\":\"名词/形容词→动词\","
                            + "\"examples\":[{\"word\":\"create\",\"translation\":\"创造\",\"parts\":[{\"text\":\"cre\",\"type\":\"root\",\"meaning\":\"生长、创造\"},{\"text\":\"ate\",\"type\":\"suffix\",\"meaning\":\"使…；进行…\"}],\"synthesis\":\"cre（创造）+ ate（进行）→ 进行创造 → 创造\"},{\"word\":\"accelerate\",\"translation\":\"加速\",\"parts\":[{\"text\":\"celer\",\"type\":\"root\",\"meaning\":\"快\"},{\"text\":\"ate\",\"type\":\"suffix\",\"meaning\":\"使…化\"}],\"synthesis\":\"celer（快）+ ate（使）→ 使变快 → 加速\"}]}]",
                    "拉丁语", "-ate 在学术和正式词汇里很常见，看到它多半先想动词"),
            entry("suf_en", "-en", "[\"-en\"]", "suffix", "verb",
                    "[{\"meaningId\":1,\"meaning\":\"使变得…\",\"isMain\":true,\"posChange\":\"形容词/名词→动词\","
                            + "\"examples\":[{\"word\":\"widen\",\"translation\":\"加宽\",\"parts\":[{\"text\":\"wide\",\"type\":\"root\",\"meaning\":\"宽的\"},{\"text\":\"en\",\"type\":\"suffix\",\"meaning\":\"使变得\"}],\"synthesis\":\"wide（宽的）+ en（使变得）→ 使变宽 → 加宽\"},{\"word\":\"darken\",\"translation\":\"变暗\",\"parts\":[{\"text\":\"dark\",\"type\":\"root\",\"meaning\":\"暗的\"},{\"text\":\"en\",\"type\":\"suffix\",\"meaning\":\"使变得\"}],\"synthesis\":\"dark（暗的）+ en（使变得）→ 使变暗 → 变暗\"}]}]",
                    "古英语", "-en 很像 en- 的后缀版本，常把形容词变成“使…化”的动词")
    );

    /** 前缀（核心+补充） */
    public static final ArrayList<WordAffixEntity> allPrefixes = concat(prefixes, extraPrefixes);
    /** 后缀（核心+补充） */
    public static final ArrayList<WordAffixEntity> allSuffixes = concat(suffixes, extraSuffixes);

    /** A catalog row at content version 1. */
    private static WordAffixEntity entry(String affixId, String affix, String variants, String type, String category,
            String meanings, String origin, String memoryTip) {
        // The eight String parameters go to the WordAffixEntity constructor in exactly the order
        // they are received. Because they are all Strings, swapping two of them compiles without
        // error and silently stores values in the wrong fields. For example, exchanging origin and
        // memoryTip would put "拉丁语" where the tip text belongs. The final argument is a literal,
        // not a parameter, so every row in all four lists gets the same value 1. Giving one row a
        // different value would need a new parameter here and an edit to every call. Each call
        // builds a new entity, so no two list slots share an object through this method.
        return new WordAffixEntity(affixId, affix, variants, type, category, meanings, origin, memoryTip, 1);
    }

    /** 先放 first 的全部元素，再依次追加 second 的元素。 */
    private static ArrayList<WordAffixEntity> concat(Collection<WordAffixEntity> first, Iterable<WordAffixEntity> second) {
        // The ArrayList copy constructor takes the elements of first in iteration order and sizes
        // the new list to match. For prefixes that is 27 elements, from pre_ad at index 0 to
        // pre_en at index 26. The copy is shallow: the list is new, but it holds the same entity
        // references. A change made to an entity through allPrefixes is therefore also visible
        // through prefixes. A structural change to the new list, however, leaves the fixed-size
        // Arrays.asList source untouched. If first were null, this constructor would throw
        // NullPointerException, which is what would happen if allPrefixes were moved above
        // prefixes.
        ArrayList<WordAffixEntity> result = new ArrayList<>(first);
        // The second argument only needs to be Iterable because it is walked once here, while the
        // first must be a Collection to satisfy the copy constructor. An empty second leaves the
        // result as a plain copy of first. A null second makes the for-each loop throw
        // NullPointerException. With the current data, second is extraPrefixes with 7 rows, or
        // extraSuffixes with 7 rows. So allPrefixes ends at 27 + 7 = 34 elements and allSuffixes
        // at 12 + 7 = 19. The list grows past its initial capacity during this loop, which is
        // harmless for sizes this small.
        for (WordAffixEntity entity : second) {
            // Each extra row is appended after all core rows, keeping its declaration order. For
            // example, pre_ex lands at index 27 of allPrefixes and suf_ity at index 12 of
            // allSuffixes. Nothing checks affixId, the affix text or the variants, so overlapping
            // content stays as separate rows. For instance, the -less meaning inside suf_ful and
            // the standalone suf_less row both reach allSuffixes. Likewise, com- appears among the
            // variants of pre_syn and also as its own pre_com row in allPrefixes. Any caller that
            // looks rows up by affix text may therefore see more than one match.
            result.add(entity);
        }
        // The caller gets a mutable ArrayList that nothing else references. The public static
        // final fields that store it fix only the reference, not the contents. Code holding
        // allPrefixes or allSuffixes can add, remove or reorder elements, and every other reader
        // of that field will see the change. The four Arrays.asList source lists are different:
        // they are fixed-size, so add or remove on them throws UnsupportedOperationException,
        // while set still replaces an element in place. Because the merged lists are built only
        // once, during class initialization, later edits to a source list never reach them.
        return result;
    }
}
