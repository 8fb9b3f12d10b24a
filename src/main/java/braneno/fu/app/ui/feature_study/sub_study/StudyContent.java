/*
 * Builds, once, the fixed reference data that the study screens read: word-origin shares, the
 * root/prefix/suffix concepts, Latin-to-Germanic sound shifts, prefix assimilation groups,
 * silent-letter spellings, suffix and prefix categories, and root families with worked
 * derivations. All of it is built in one static initializer. Each table is filled into a typed
 * array, wrapped with Kotlin's listOf and stored in a public static final field. Colors come
 * either from literal ARGB longs passed to Compose's ColorKt.Color or from the color getters of
 * WordDecryptionScreenKt. The defaults field is set last, from WordRootCatalog2.getCatalogs(), so
 * every other table is already filled when that call runs.
 */
package braneno.fu.app.ui.feature_study.sub_study;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

/**
 * The class is abstract and declares no constructor or instance members, so it is used only
 * through its static fields. The JVM runs the static block below once, on first use of the class,
 * and other threads only see the fields after that block has finished.
 */
public abstract class StudyContent {

    /**
     * All nine fields are raw List types, so only the static block fixes what each one holds. Any
     * caller that casts elements must match the classes used there; this one holds OriginItem
     * objects.
     */
    public static final List languageOrigins;
    /**
     * Holds ConceptItem objects for the three word parts, in the order root, prefix, suffix.
     */
    public static final List wordParts;
    /**
     * Holds PhoneticRule objects, each with its own list of PhoneticExample rows.
     */
    public static final List soundShifts;
    /**
     * Holds AssimGroup objects; their example lists are Kotlin Triples of String, not a dedicated
     * class.
     */
    public static final List assimilationRules;
    /**
     * Holds SilentGroup objects, whose word lists are Kotlin Pairs of word and Chinese gloss.
     */
    public static final List silentLetterPatterns;
    /**
     * Holds SuffixCategory objects, each with a nested list of SuffixItem objects.
     */
    public static final List suffixCategories;
    /**
     * Holds PrefixCategory objects, each with a nested list of PrefixItem objects.
     */
    public static final List prefixCategories;
    /**
     * Holds RootEntry objects; each one also carries a DerivationExample with colored parts.
     */
    public static final List rootFamilies;
    /**
     * Unlike the other fields, this one is not built here but taken from WordRootCatalog2, so its
     * element type is whatever getCatalogs() returns.
     */
    public static final List defaults;

    static {
        // Four origin rows. Each OriginItem gets a Chinese label, a share written as text (such as
        // "~30%", a string and not a number, so nothing here adds the shares up), two colors, a
        // Chinese note on how the words entered English, and one comma-separated string of example
        // words.
        OriginItem[] originItems = new OriginItem[4];
        // ColorKt.Color(long) is the Compose factory that reads the long as a packed ARGB value.
        // In Java, the Color value class appears as a plain long, which is why each color is kept
        // in a long local before being passed on.
        long color1 = ColorKt.Color(4282557941L);
        long color2 = ColorKt.Color(4279592384L);
        originItems[0] = new OriginItem("日耳曼语系", "~30%", color1, color2, "英语的基础，古英语时期", "house, water, father");
        long color3 = ColorKt.Color(4280731354L);
        long color4 = ColorKt.Color(4278223759L);
        originItems[1] = new OriginItem("拉丁语", "~30%", color3, color4, "通过罗马帝国和教会传入", "dictate, predict, education");
        long color5 = ColorKt.Color(4286470082L);
        long color6 = ColorKt.Color(4282722208L);
        originItems[2] = new OriginItem("希腊语", "~10%", color5, color6, "多用于科学、医学、哲学", "biology, psychology, democracy");
        long color7 = ColorKt.Color(4294930499L);
        long color8 = ColorKt.Color(4290721292L);
        originItems[3] = new OriginItem("法语及其他", "~30%", color7, color8, "诺曼征服后大量涌入", "restaurant, government, beauty");
        // The list keeps array index order, so index 0 is the Germanic row and index 3 is the
        // French-and-others row. Moving an array assignment changes the order that readers of
        // languageOrigins see.
        languageOrigins = CollectionsKt.listOf(originItems);

        // Three concept cards, for root, prefix and suffix. Each ConceptItem gets a Chinese name,
        // an English name, a Chinese definition, an example string and four colors.
        ConceptItem[] conceptItems = new ConceptItem[3];
        // These getters return raw color longs. The first two colors of each card come back later
        // as the color pairs of the derivation parts in rootFamilies: PracticePurple and
        // PrefixTeal mark root segments, GrimmAmber and PalatalGreen mark prefix segments, and
        // PrefixPink and VowelGold mark suffix segments. Changing a card's first two getters
        // without changing those pairs breaks that shared color code.
        long color9 = WordDecryptionScreenKt.getPracticePurple();
        long color10 = WordDecryptionScreenKt.getPrefixTeal();
        long color11 = WordDecryptionScreenKt.getRootGradientStart();
        long color12 = WordDecryptionScreenKt.getRootGradientEnd();
        conceptItems[0] = new ConceptItem("词根", "Root", "单词的核心部分，承载主要含义。通常来自拉丁语或希腊语。", "dict（说、命令）", color9, color10, color11, color12);
        long color13 = WordDecryptionScreenKt.getGrimmAmber();
        long color14 = WordDecryptionScreenKt.getPalatalGreen();
        long color15 = WordDecryptionScreenKt.getBrandGreen();
        long color16 = WordDecryptionScreenKt.getBrandTeal();
        conceptItems[1] = new ConceptItem("前缀", "Prefix", "加在词根前面，改变词义的方向或程度。", "pre-（提前）、un-（否定）、re-（再次）", color13, color14, color15, color16);
        long color17 = WordDecryptionScreenKt.getPrefixPink();
        long color18 = WordDecryptionScreenKt.getVowelGold();
        long color19 = WordDecryptionScreenKt.getSilentBlue();
        long color20 = WordDecryptionScreenKt.getEtymologyBlue();
        conceptItems[2] = new ConceptItem("后缀", "Suffix", "加在词根后面，主要改变词性或增加细微含义。", "-tion（名词）、-able（形容词）、-ly（副词）", color17, color18, color19, color20);
        // wordParts therefore holds [root, prefix, suffix] at indices 0, 1 and 2.
        wordParts = CollectionsKt.listOf(conceptItems);

        // Each PhoneticRule pairs a shift label such as "p → f", a Chinese explanation, and five
        // PhoneticExample rows. Each row holds a Latin form, its English counterpart and a Chinese
        // gloss.
        PhoneticRule[] phoneticRules = new PhoneticRule[3];
        // For example, "pater（拉丁）" maps to "father", which shows p becoming f at the start of the
        // word. The bracketed language tag is part of the Latin string itself, so a display shows
        // it exactly as written.
        List entries1 = CollectionsKt.listOf(new PhoneticExample[]{new PhoneticExample("pater（拉丁）", "father", "父亲"), new PhoneticExample("pes/pedis（拉丁）", "foot", "脚"), new PhoneticExample("piscis（拉丁）", "fish", "鱼"), new PhoneticExample("planus（拉丁）", "flat", "平的"), new PhoneticExample("pro（拉丁）", "for / fore-", "为了 / 前面")});
        // The explanation text is written to match the examples list; editing one of the two
        // without the other makes the card contradict itself.
        phoneticRules[0] = new PhoneticRule("p → f", "拉丁语清音 p 在日耳曼语中变为摩擦音 f", entries1);

        List entries2 = CollectionsKt.listOf(new PhoneticExample[]{new PhoneticExample("tres（拉丁）", "three", "三"), new PhoneticExample("tu（拉丁）", "thou", "你（古英语）"), new PhoneticExample("tenuis（拉丁）", "thin", "薄的"), new PhoneticExample("trans-（拉丁）", "through", "穿过"), new PhoneticExample("dentis（拉丁）", "tooth", "牙齿")});
        phoneticRules[1] = new PhoneticRule("t → th", "拉丁语清音 t 在日耳曼语中变为 th（θ）", entries2);

        List entries3 = CollectionsKt.listOf(new PhoneticExample[]{new PhoneticExample("canis（拉丁）", "hound", "猎犬"), new PhoneticExample("centum（拉丁）", "hundred", "百"), new PhoneticExample("cor/cordis（拉丁）", "heart", "心脏"), new PhoneticExample("cornu（拉丁）", "horn", "角"), new PhoneticExample("caput（拉丁）", "head", "头部")});
        phoneticRules[2] = new PhoneticRule("k → h", "拉丁语清音 k/c 在日耳曼语中变为 h", entries3);
        // soundShifts holds the rules in the order p → f, t → th, k → h.
        soundShifts = CollectionsKt.listOf(phoneticRules);

        // Four assimilation groups, for ad-, in-, com- and sub-. Each AssimGroup takes a Chinese
        // title, a Chinese rule and a list of Triples: the shifted form (for example "ad→ac-"), an
        // example word, and a gloss that shows the split (for "accept", ad+cept).
        AssimGroup[] assimGroupArray = new AssimGroup[4];
        // The array is sized before it is filled. Its length must match the number of slots
        // assigned below, because Java leaves any unassigned slot null and listOf would then carry
        // that null into the list.
        Triple[] triples = new Triple[8];
        Triple triple1 = new Triple("ad→ac-", "accept", "接受（ad+cept 抓）");
        Triple triple2 = new Triple("ad→af-", "affect", "影响（ad+fect 做）");
        Triple triple3 = new Triple("ad→ag-", "aggress", "侵犯（ad+gress 走）");
        Triple triple4 = new Triple("ad→al-", "allege", "声称（ad+leg 法律）");
        Triple triple5 = new Triple("ad→ap-", "appear", "出现（ad+par 显现）");
        Triple triple6 = new Triple("ad→ar-", "arrive", "到达（ad+rive 河岸）");
        Triple triple7 = new Triple("ad→as-", "assist", "协助（ad+sist 站）");
        Triple triple8 = new Triple("ad→at-", "attract", "吸引（ad+tract 拉）");
        // List order follows the index each triple is stored at, not the order the triples were
        // created. Here the two agree, giving the eight ad- forms ac-, af-, ag-, al-, ap-, ar-,
        // as-, at-.
        triples[0] = triple1;
        triples[1] = triple2;
        triples[2] = triple3;
        triples[3] = triple4;
        triples[4] = triple5;
        triples[5] = triple6;
        triples[6] = triple7;
        triples[7] = triple8;
        // The rule text passed with this list describes the doubling seen in every one of its
        // eight words, for example ad+tract becoming attract.
        List entries4 = CollectionsKt.listOf(triples);
        assimGroupArray[0] = new AssimGroup("ad-（向、到）", "ad- 的 d 与词根首字母合并，双写首字母", entries4);

        // The in- group's six triples are built inline. Two share "in→im-" and two share "in→ir-",
        // and the last, "in→in-" for incapable, shows the prefix unchanged before c.
        List entries5 = CollectionsKt.listOf(new Triple[]{new Triple("in→il-", "illegal", "非法的（in+legal）"), new Triple("in→im-", "immoral", "不道德的（in+moral）"), new Triple("in→im-", "impossible", "不可能的（in+possible）"), new Triple("in→ir-", "irrational", "不理性的（in+rational）"), new Triple("in→ir-", "irrelevant", "不相关的（in+relevant）"), new Triple("in→in-", "incapable", "无能力的（in+capable）")});
        assimGroupArray[1] = new AssimGroup("in-（否定：不）", "in- 在 l/m/p/r 前分别变为 il-/im-/ir-", entries5);

        // The com- triples are created and stored in an interleaved order, but the indices put
        // them back in creation order: collect, collapse, connect, conflict, correct, correspond.
        Triple[] triples1 = new Triple[6];
        Triple triple9 = new Triple("com→col-", "collect", "收集（com+lect 选）");
        Triple triple10 = new Triple("com→col-", "collapse", "崩溃（com+lapse 滑落）");
        Triple triple11 = new Triple("com→con-", "connect", "连接（com+nect 绑）");
        Triple triple12 = new Triple("com→con-", "conflict", "冲突（com+flict 打击）");
        triples1[0] = triple9;
        Triple triple13 = new Triple("com→cor-", "correct", "纠正（com+rect 直）");
        triples1[1] = triple10;
        Triple triple14 = new Triple("com→cor-", "correspond", "对应（com+respond）");
        triples1[2] = triple11;
        triples1[3] = triple12;
        triples1[4] = triple13;
        triples1[5] = triple14;
        List entries6 = CollectionsKt.listOf(triples1);
        assimGroupArray[2] = new AssimGroup("com-（共同、一起）", "com- 在 l/r 前变为 col-/cor-，在辅音前变为 con-", entries6);

        // The same interleaving happens for sub-. Slots 0 to 5 end up as suffer, sufficient,
        // suggest, support, suppress, sustain, which follows the suf-/sug-/sup-/sus- order in the
        // group's rule text.
        Triple[] triples2 = new Triple[6];
        Triple triple15 = new Triple("sub→suf-", "suffer", "受苦（sub+fer 承受）");
        Triple triple16 = new Triple("sub→suf-", "sufficient", "充足的（sub+fic 做）");
        triples2[0] = triple15;
        Triple triple17 = new Triple("sub→sug-", "suggest", "建议（sub+gest 带来）");
        triples2[1] = triple16;
        Triple triple18 = new Triple("sub→sup-", "support", "支持（sub+port 带）");
        triples2[2] = triple17;
        triples2[3] = triple18;
        triples2[4] = new Triple("sub→sup-", "suppress", "压制（sub+press 压）");
        triples2[5] = new Triple("sub→sus-", "sustain", "维持（sub+tain 持）");
        List entries7 = CollectionsKt.listOf(triples2);
        assimGroupArray[3] = new AssimGroup("sub-（在下面）", "sub- 在 f/g/p/s 前分别变为 suf-/sug-/sup-/sus-", entries7);
        // assimilationRules holds the groups in the order ad-, in-, com-, sub-.
        assimilationRules = CollectionsKt.listOf(assimGroupArray);

        // Four silent-letter groups. Each SilentGroup takes a spelling pattern, which letter goes
        // silent, a Chinese historical note, and eight word-to-gloss Pairs. The pairs are built
        // with TuplesKt.to, the Java-side form of Kotlin's infix to.
        SilentGroup[] silentGroupArray = new SilentGroup[4];
        List entries8 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("know", "知道"), TuplesKt.to("knife", "刀"), TuplesKt.to("knight", "骑士"), TuplesKt.to("knock", "敲"), TuplesKt.to("kneel", "跪"), TuplesKt.to("knot", "结"), TuplesKt.to("knack", "技巧"), TuplesKt.to("knave", "流氓")});
        silentGroupArray[0] = new SilentGroup("kn- 开头", "k 不发音", "古英语中 kn 连读，中世纪后 k 逐渐脱落，但拼写保留", entries8);

        List entries9 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("write", "写"), TuplesKt.to("wrong", "错的"), TuplesKt.to("wrist", "手腕"), TuplesKt.to("wrap", "包裹"), TuplesKt.to("wreck", "残骸"), TuplesKt.to("wrestle", "摔跤"), TuplesKt.to("wring", "拧"), TuplesKt.to("wraith", "幽灵")});
        silentGroupArray[1] = new SilentGroup("wr- 开头", "w 不发音", "古英语 wr- 中 w 与 r 共同发音，后来 w 逐渐消失", entries9);

        List entries10 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("climb", "攀爬"), TuplesKt.to("bomb", "炸弹"), TuplesKt.to("thumb", "拇指"), TuplesKt.to("comb", "梳子"), TuplesKt.to("lamb", "羔羊"), TuplesKt.to("tomb", "坟墓"), TuplesKt.to("numb", "麻木"), TuplesKt.to("womb", "子宫")});
        silentGroupArray[2] = new SilentGroup("-mb 结尾", "b 不发音", "中古英语中 -mb 末尾的 b 在 m 后逐渐脱落不发音", entries10);

        // The -gh- group mixes two outcomes, and each gloss marks which one applies. night, light,
        // eight and daughter drop gh, while rough, enough, cough and laugh say it as f.
        List entries11 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("night", "夜晚（gh脱落）"), TuplesKt.to("light", "光（gh脱落）"), TuplesKt.to("eight", "八（gh脱落）"), TuplesKt.to("daughter", "女儿（gh脱落）"), TuplesKt.to("rough", "粗糙（gh→f）"), TuplesKt.to("enough", "足够（gh→f）"), TuplesKt.to("cough", "咳嗽（gh→f）"), TuplesKt.to("laugh", "笑（gh→f）")});
        silentGroupArray[3] = new SilentGroup("-gh- / -ght", "gh 不发音或变 f", "中古英语中 gh 表示喉音 /x/，后来弱化：多数脱落，少数变为 f", entries11);
        // silentLetterPatterns holds the groups in the order kn-, wr-, -mb, -gh-.
        silentLetterPatterns = CollectionsKt.listOf(silentGroupArray);

        // Four suffix categories: nouns (seven suffixes), verbs (four), adjectives (seven) and
        // adverbs (one). Each SuffixCategory takes a Chinese title, three colors and a list of
        // SuffixItems. Each SuffixItem takes the suffix text, a Chinese meaning and four
        // word-to-gloss Pairs.
        SuffixCategory[] suffixCategoryArray = new SuffixCategory[4];
        // These three literals are repeated, as separate literals, for the first prefix category
        // (color33 to color35). The verb colors likewise match the degree prefix category, the
        // adjective colors match the direction category, and the adverb colors match the quantity
        // category. Each pair stays matched only while both sets of literals are edited together.
        long color21 = ColorKt.Color(4279592384L);
        long color22 = ColorKt.Color(4279060385L);
        long color23 = ColorKt.Color(4293128957L);
        SuffixItem[] suffixItemArray = new SuffixItem[7];
        List entries12 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("action", "行动"), TuplesKt.to("education", "教育"), TuplesKt.to("expression", "表达"), TuplesKt.to("decision", "决定")});
        // Each SuffixItem is held in a local and only placed in the array afterwards, so the slot
        // assignments below, not the construction order, decide where it appears.
        SuffixItem suffixItem1 = new SuffixItem("-tion / -sion", "动作、状态、结果", entries12);

        List entries13 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("ability", "能力"), TuplesKt.to("reality", "现实"), TuplesKt.to("beauty", "美"), TuplesKt.to("liberty", "自由")});
        SuffixItem suffixItem2 = new SuffixItem("-ity / -ty", "性质、状态（抽象）", entries13);

        List entries14 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("kindness", "善良"), TuplesKt.to("happiness", "幸福"), TuplesKt.to("darkness", "黑暗"), TuplesKt.to("weakness", "弱点")});
        SuffixItem suffixItem4 = new SuffixItem("-ness", "性质、状态", entries14);

        List entries15 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("government", "政府"), TuplesKt.to("movement", "运动"), TuplesKt.to("development", "发展"), TuplesKt.to("argument", "争论")});
        SuffixItem suffixItem5 = new SuffixItem("-ment", "行为、结果、手段", entries15);

        List entries16 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("teacher", "教师"), TuplesKt.to("doctor", "医生"), TuplesKt.to("actor", "演员"), TuplesKt.to("writer", "作家")});
        SuffixItem suffixItem6 = new SuffixItem("-er / -or", "执行者、工具", entries16);

        List entries17 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("scientist", "科学家"), TuplesKt.to("artist", "艺术家"), TuplesKt.to("journalist", "记者"), TuplesKt.to("pianist", "钢琴家")});
        SuffixItem suffixItem7 = new SuffixItem("-ist", "专业人士", entries17);

        List entries18 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("capitalism", "资本主义"), TuplesKt.to("realism", "现实主义"), TuplesKt.to("terrorism", "恐怖主义"), TuplesKt.to("Buddhism", "佛教")});
        SuffixItem suffixItem8 = new SuffixItem("-ism", "主义、体系、行为", entries18);
        // The slots fix the display order: -tion/-sion, -ity/-ty, -ness, -ment, -er/-or, -ist,
        // -ism.
        suffixItemArray[0] = suffixItem1;
        suffixItemArray[1] = suffixItem2;
        suffixItemArray[2] = suffixItem4;
        suffixItemArray[3] = suffixItem5;
        suffixItemArray[4] = suffixItem6;
        suffixItemArray[5] = suffixItem7;
        suffixItemArray[6] = suffixItem8;
        List entries19 = CollectionsKt.listOf(suffixItemArray);
        // Nouns go in category slot 0, and the three noun colors are passed in the same positions
        // that every other SuffixCategory uses.
        suffixCategoryArray[0] = new SuffixCategory("名词后缀", color21, color22, color23, entries19);

        // The verb suffix items are stored straight into their slots as they are built, in the
        // order -ify/-fy, -ize/-ise, -ate, -en.
        long color24 = ColorKt.Color(4281236786L);
        long color25 = ColorKt.Color(4279983648L);
        long color26 = ColorKt.Color(4293457385L);
        SuffixItem[] suffixItemArray1 = new SuffixItem[4];
        List entries20 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("simplify", "简化"), TuplesKt.to("clarify", "阐明"), TuplesKt.to("magnify", "放大"), TuplesKt.to("justify", "证明合理")});
        suffixItemArray1[0] = new SuffixItem("-ify / -fy", "使…化、使成为", entries20);

        List entries21 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("realize", "意识到"), TuplesKt.to("organize", "组织"), TuplesKt.to("modernize", "现代化"), TuplesKt.to("recognize", "认出")});
        suffixItemArray1[1] = new SuffixItem("-ize / -ise", "使…化、进行…", entries21);

        List entries22 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("create", "创造"), TuplesKt.to("educate", "教育"), TuplesKt.to("demonstrate", "演示"), TuplesKt.to("accelerate", "加速")});
        suffixItemArray1[2] = new SuffixItem("-ate", "使处于某状态", entries22);

        List entries23 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("widen", "加宽"), TuplesKt.to("strengthen", "加强"), TuplesKt.to("sharpen", "磨尖"), TuplesKt.to("darken", "变暗")});
        suffixItemArray1[3] = new SuffixItem("-en", "使变得…", entries23);
        List entries24 = CollectionsKt.listOf(suffixItemArray1);
        suffixCategoryArray[1] = new SuffixCategory("动词后缀", color24, color25, color26, entries24);

        // These adjective colors repeat color42 to color44 of the direction prefix category.
        long color27 = ColorKt.Color(4285143962L);
        long color28 = ColorKt.Color(4283045004L);
        long color29 = ColorKt.Color(4294174197L);
        SuffixItem[] suffixItemArray2 = new SuffixItem[7];
        List entries25 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("capable", "有能力的"), TuplesKt.to("readable", "可读的"), TuplesKt.to("visible", "可见的"), TuplesKt.to("possible", "可能的")});
        SuffixItem suffixItem9 = new SuffixItem("-able / -ible", "能…的、可…的", entries25);

        List entries26 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("famous", "著名的"), TuplesKt.to("dangerous", "危险的"), TuplesKt.to("serious", "严肃的"), TuplesKt.to("curious", "好奇的")});
        SuffixItem suffixItem10 = new SuffixItem("-ous / -ious", "有…性质的", entries26);

        Pair[] pairs1 = {TuplesKt.to("beautiful", "美丽的"), TuplesKt.to("careful", "小心的"), TuplesKt.to("powerful", "强大的"), TuplesKt.to("helpful", "有帮助的")};
        // For the adjectives, each slot assignment comes one step after the matching constructor.
        // The final order is still -able/-ible, -ous/-ious, -ful, -less, -al/-ial, -ic, -ive.
        suffixItemArray2[0] = suffixItem9;
        suffixItemArray2[1] = suffixItem10;
        List entries27 = CollectionsKt.listOf(pairs1);
        SuffixItem suffixItem11 = new SuffixItem("-ful", "充满…的", entries27);

        Pair[] pairs2 = {TuplesKt.to("careless", "粗心的"), TuplesKt.to("helpless", "无助的"), TuplesKt.to("homeless", "无家可归的"), TuplesKt.to("useless", "无用的")};
        suffixItemArray2[2] = suffixItem11;
        List entries28 = CollectionsKt.listOf(pairs2);
        SuffixItem suffixItem12 = new SuffixItem("-less", "没有…的", entries28);

        Pair[] pairs3 = {TuplesKt.to("national", "国家的"), TuplesKt.to("personal", "个人的"), TuplesKt.to("official", "官方的"), TuplesKt.to("financial", "财务的")};
        suffixItemArray2[3] = suffixItem12;
        List entries29 = CollectionsKt.listOf(pairs3);
        SuffixItem suffixItem13 = new SuffixItem("-al / -ial", "…的、与…有关", entries29);

        Pair[] pairs4 = {TuplesKt.to("basic", "基础的"), TuplesKt.to("dramatic", "戏剧性的"), TuplesKt.to("historic", "历史性的"), TuplesKt.to("poetic", "诗意的")};
        suffixItemArray2[4] = suffixItem13;
        List entries30 = CollectionsKt.listOf(pairs4);
        SuffixItem suffixItem14 = new SuffixItem("-ic", "…的", entries30);

        Pair[] pairs5 = {TuplesKt.to("active", "积极的"), TuplesKt.to("creative", "创造性的"), TuplesKt.to("massive", "巨大的"), TuplesKt.to("expensive", "昂贵的")};
        suffixItemArray2[5] = suffixItem14;
        List entries31 = CollectionsKt.listOf(pairs5);
        suffixItemArray2[6] = new SuffixItem("-ive", "有…性质的", entries31);
        List entries32 = CollectionsKt.listOf(suffixItemArray2);
        // Adjectives take category slot 2; the array's length of four matches the four categories
        // assigned.
        suffixCategoryArray[2] = new SuffixCategory("形容词后缀", color27, color28, color29, entries32);

        long color30 = ColorKt.Color(4293284096L);
        long color31 = ColorKt.Color(4290721292L);
        long color32 = ColorKt.Color(4294964192L);
        List entries33 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("quickly", "快速地"), TuplesKt.to("carefully", "小心地"), TuplesKt.to("obviously", "明显地"), TuplesKt.to("fortunately", "幸运地")});
        // The adverb category has only -ly, so listOf gets a single element and returns a
        // one-element list.
        List entries34 = CollectionsKt.listOf(new SuffixItem("-ly", "以…方式、程度", entries33));
        suffixCategoryArray[3] = new SuffixCategory("副词后缀", color30, color31, color32, entries34);
        // suffixCategories holds the categories in the order noun, verb, adjective, adverb.
        suffixCategories = CollectionsKt.listOf(suffixCategoryArray);

        // Seven prefix categories follow. Each PrefixCategory takes a Chinese title, three colors
        // and a list of PrefixItems. Each PrefixItem takes the prefix, a Chinese meaning, a
        // slash-separated string of alternate spellings (empty for prefixes that list none), and
        // four word-to-gloss Pairs.
        long color33 = ColorKt.Color(4279592384L);
        long color34 = ColorKt.Color(4279060385L);
        long color35 = ColorKt.Color(4293128957L);
        List entries35 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("advance", "前进"), TuplesKt.to("affirm", "确认"), TuplesKt.to("assure", "保证"), TuplesKt.to("adapt", "适应")});
        // The affirm/intensify category holds only ad-, so it gets a one-element list. Its variant
        // string lists the same assimilated forms that the ad- group in assimilationRules shows by
        // example.
        List entries36 = CollectionsKt.listOf(new PrefixItem("ad-", "朝向；加强语气（无实义方向时起强调作用）", "ac-/af-/ag-/al-/ap-/ar-/as-/at-/a-", entries35));
        PrefixCategory prefixCategory1 = new PrefixCategory("肯定 / 加强", color33, color34, color35, entries36);

        long color36 = ColorKt.Color(4291176488L);
        long color37 = ColorKt.Color(4290190364L);
        long color38 = ColorKt.Color(4294962158L);
        // The negation/opposition category has ten items. After all the scattered assignments
        // below, the slots read un-, in-, dis-, non-, mis-, mal-, anti-, counter-, de-, with-.
        PrefixItem[] prefixItemArray = new PrefixItem[10];
        List entries37 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("unknown", "未知的"), TuplesKt.to("unhappy", "不快乐"), TuplesKt.to("unlock", "开锁"), TuplesKt.to("undo", "撤销")});
        PrefixItem prefixItem1 = new PrefixItem("un-", "否定；逆转动作", "", entries37);

        List entries38 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("invisible", "看不见的"), TuplesKt.to("illegal", "非法的"), TuplesKt.to("impossible", "不可能的"), TuplesKt.to("irrational", "不合理的")});
        // The il-/im-/ir- variants listed for in- are the same forms the in- assimilation group
        // shows, and the four example words include one of each.
        PrefixItem prefixItem2 = new PrefixItem("in-", "否定（不/非）", "il-/im-/ir-", entries38);

        List entries39 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("disagree", "不同意"), TuplesKt.to("disappear", "消失"), TuplesKt.to("disconnect", "断开"), TuplesKt.to("distribute", "分发")});
        PrefixItem prefixItem3 = new PrefixItem("dis-", "否定；分离；去除", "di-/dif-", entries39);

        List entries40 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("nonprofit", "非营利"), TuplesKt.to("nonviolent", "非暴力"), TuplesKt.to("nonstop", "不停的"), TuplesKt.to("nonfiction", "非虚构")});
        PrefixItem prefixItem4 = new PrefixItem("non-", "非（中性否定）", "", entries40);

        List entries41 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("mistake", "错误"), TuplesKt.to("misspell", "拼错"), TuplesKt.to("misuse", "误用"), TuplesKt.to("mislead", "误导")});
        PrefixItem prefixItem5 = new PrefixItem("mis-", "错；误；不当", "", entries41);

        List entries42 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("malfunction", "机能失常"), TuplesKt.to("malnutrition", "营养不良"), TuplesKt.to("malware", "恶意软件"), TuplesKt.to("malpractice", "不当行为")});
        PrefixItem prefixItem6 = new PrefixItem("mal-", "恶；不良；不正常", "", entries42);

        Pair[] pairs6 = {TuplesKt.to("antisocial", "反社会的"), TuplesKt.to("antiseptic", "防腐剂"), TuplesKt.to("antiwar", "反战的"), TuplesKt.to("antivirus", "防病毒")};
        prefixItemArray[0] = prefixItem1;
        List entries43 = CollectionsKt.listOf(pairs6);
        PrefixItem prefixItem7 = new PrefixItem("anti-", "反；抗；对立", "ant-", entries43);

        Pair[] pairs7 = {TuplesKt.to("counterattack", "反击"), TuplesKt.to("counterpart", "对应物"), TuplesKt.to("counteract", "抵消"), TuplesKt.to("counterfeit", "伪造")};
        prefixItemArray[1] = prefixItem2;
        List entries44 = CollectionsKt.listOf(pairs7);
        PrefixItem prefixItem8 = new PrefixItem("counter-", "对抗；反向", "", entries44);

        List entries45 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("decode", "解码"), TuplesKt.to("defrost", "解冻"), TuplesKt.to("degrade", "降级"), TuplesKt.to("deactivate", "停用")});
        PrefixItem prefixItem9 = new PrefixItem("de-", "去除；否定；降低", "", entries45);

        List entries46 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("withdraw", "撤回"), TuplesKt.to("withstand", "承受"), TuplesKt.to("withhold", "扣留"), TuplesKt.to("withstand", "经受住")});
        PrefixItem prefixItem10 = new PrefixItem("with-", "对抗；撤回", "", entries46);
        prefixItemArray[2] = prefixItem3;
        prefixItemArray[3] = prefixItem4;
        prefixItemArray[4] = prefixItem5;
        prefixItemArray[5] = prefixItem6;
        prefixItemArray[6] = prefixItem7;
        prefixItemArray[7] = prefixItem8;
        prefixItemArray[8] = prefixItem9;
        prefixItemArray[9] = prefixItem10;
        // The list is built only after slot 9 is set, so all ten slots are filled by the time
        // listOf wraps the array.
        List entries47 = CollectionsKt.listOf(prefixItemArray);
        PrefixCategory prefixCategory2 = new PrefixCategory("否定 / 对立", color36, color37, color38, entries47);

        // The time/order category: pre-, fore-, post-, re- and retro-, each stored directly into
        // slots 0 to 4 as it is built.
        long color39 = ColorKt.Color(4278217052L);
        long color40 = ColorKt.Color(4278209856L);
        long color41 = ColorKt.Color(4292932337L);
        PrefixItem[] prefixItemArray1 = new PrefixItem[5];
        List entries48 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("preview", "预览"), TuplesKt.to("predict", "预测"), TuplesKt.to("prevent", "预防"), TuplesKt.to("prepare", "准备")});
        prefixItemArray1[0] = new PrefixItem("pre-", "预先；提前", "", entries48);

        List entries49 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("foresee", "预见"), TuplesKt.to("forecast", "预报"), TuplesKt.to("foreword", "前言"), TuplesKt.to("forewarn", "预警")});
        prefixItemArray1[1] = new PrefixItem("fore-", "在前；预先", "", entries49);

        List entries50 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("postpone", "推迟"), TuplesKt.to("postwar", "战后的"), TuplesKt.to("postgraduate", "研究生"), TuplesKt.to("postscript", "附言")});
        prefixItemArray1[2] = new PrefixItem("post-", "在后；事后", "", entries50);

        List entries51 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("return", "返回"), TuplesKt.to("review", "复习"), TuplesKt.to("rebuild", "重建"), TuplesKt.to("recycle", "循环利用")});
        prefixItemArray1[3] = new PrefixItem("re-", "再次；重新；回", "", entries51);

        List entries52 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("retrospect", "回顾"), TuplesKt.to("retrograde", "退步的"), TuplesKt.to("retrofit", "改装"), TuplesKt.to("retrovirus", "逆转录病毒")});
        prefixItemArray1[4] = new PrefixItem("retro-", "向后；回溯", "", entries52);
        List entries53 = CollectionsKt.listOf(prefixItemArray1);
        PrefixCategory prefixCategory3 = new PrefixCategory("时间 / 顺序", color39, color40, color41, entries53);

        long color42 = ColorKt.Color(4285143962L);
        long color43 = ColorKt.Color(4283045004L);
        long color44 = ColorKt.Color(4294174197L);
        // The direction/position category has fourteen items. Slots 0 and 1 (ex-, pro-) are filled
        // partway through the constructors, and the remaining twelve slots are filled together
        // below.
        PrefixItem[] prefixItemArray2 = new PrefixItem[14];
        List entries54 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("export", "出口"), TuplesKt.to("exit", "出口"), TuplesKt.to("exclude", "排除"), TuplesKt.to("emerge", "浮现")});
        PrefixItem prefixItem11 = new PrefixItem("ex-", "出；向外；前（已卸任）", "e-/ef-", entries54);

        List entries55 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("progress", "进步"), TuplesKt.to("promote", "促进"), TuplesKt.to("project", "项目"), TuplesKt.to("propose", "提议")});
        PrefixItem prefixItem12 = new PrefixItem("pro-", "向前；支持；代替", "", entries55);

        List entries56 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("absent", "缺席"), TuplesKt.to("abnormal", "不正常"), TuplesKt.to("abstract", "抽象"), TuplesKt.to("absorb", "吸收")});
        PrefixItem prefixItem13 = new PrefixItem("ab-", "离开；偏离", "abs-", entries56);

        List entries57 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("object", "反对"), TuplesKt.to("obstacle", "障碍"), TuplesKt.to("occur", "发生"), TuplesKt.to("oppose", "反对")});
        PrefixItem prefixItem14 = new PrefixItem("ob-", "朝向；对抗；阻碍", "oc-/of-/op-", entries57);

        List entries58 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("combine", "结合"), TuplesKt.to("connect", "连接"), TuplesKt.to("collect", "收集"), TuplesKt.to("correspond", "对应")});
        PrefixItem prefixItem15 = new PrefixItem("com-", "共同；一起；完全", "con-/col-/cor-/co-", entries58);

        List entries59 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("international", "国际的"), TuplesKt.to("interact", "互动"), TuplesKt.to("internet", "互联网"), TuplesKt.to("interrupt", "打断")});
        PrefixItem prefixItem16 = new PrefixItem("inter-", "在…之间；相互", "", entries59);

        Pair[] pairs8 = {TuplesKt.to("subway", "地铁"), TuplesKt.to("submarine", "潜水艇"), TuplesKt.to("submit", "提交"), TuplesKt.to("subscribe", "订阅")};
        prefixItemArray2[0] = prefixItem11;
        List entries60 = CollectionsKt.listOf(pairs8);
        PrefixItem prefixItem17 = new PrefixItem("sub-", "在下面；次级", "sup-/sus-/suc-", entries60);

        Pair[] pairs9 = {TuplesKt.to("transport", "运输"), TuplesKt.to("transfer", "转移"), TuplesKt.to("translate", "翻译"), TuplesKt.to("transform", "转变")};
        prefixItemArray2[1] = prefixItem12;
        List entries61 = CollectionsKt.listOf(pairs9);
        PrefixItem prefixItem18 = new PrefixItem("trans-", "跨越；转变；穿过", "", entries61);

        List entries62 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("supermarket", "超市"), TuplesKt.to("supernatural", "超自然"), TuplesKt.to("superior", "上级"), TuplesKt.to("supervise", "监督")});
        PrefixItem prefixItem19 = new PrefixItem("super-", "在上方；超越", "", entries62);

        List entries63 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("overcome", "克服"), TuplesKt.to("overlook", "俯视/忽视"), TuplesKt.to("overwork", "过度工作"), TuplesKt.to("overwhelm", "压倒")});
        PrefixItem prefixItem20 = new PrefixItem("over-", "在上方；越过；过度", "", entries63);

        List entries64 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("underground", "地下的"), TuplesKt.to("underestimate", "低估"), TuplesKt.to("underline", "下划线"), TuplesKt.to("undergo", "经历")});
        PrefixItem prefixItem21 = new PrefixItem("under-", "在下方；不足", "", entries64);

        List entries65 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("circumstance", "情况"), TuplesKt.to("circumference", "周长"), TuplesKt.to("circumnavigate", "环航"), TuplesKt.to("circumscribe", "限制")});
        PrefixItem prefixItem22 = new PrefixItem("circum-", "环绕；周围", "", entries65);

        List entries66 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("symphony", "交响乐"), TuplesKt.to("synonym", "同义词"), TuplesKt.to("synthesis", "合成"), TuplesKt.to("synchronize", "同步")});
        PrefixItem prefixItem23 = new PrefixItem("syn-", "共同；同时；合并", "sym-/sys-/syl-", entries66);

        List entries67 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("automatic", "自动的"), TuplesKt.to("automobile", "汽车"), TuplesKt.to("autobiography", "自传"), TuplesKt.to("autonomous", "自主的")});
        PrefixItem prefixItem24 = new PrefixItem("auto-", "自身；自动", "", entries67);
        // Slots 2 to 13 end up as ab-, ob-, com-, inter-, sub-, trans-, super-, over-, under-,
        // circum-, syn-, auto-.
        prefixItemArray2[2] = prefixItem13;
        prefixItemArray2[3] = prefixItem14;
        prefixItemArray2[4] = prefixItem15;
        prefixItemArray2[5] = prefixItem16;
        prefixItemArray2[6] = prefixItem17;
        prefixItemArray2[7] = prefixItem18;
        prefixItemArray2[8] = prefixItem19;
        prefixItemArray2[9] = prefixItem20;
        prefixItemArray2[10] = prefixItem21;
        prefixItemArray2[11] = prefixItem22;
        prefixItemArray2[12] = prefixItem23;
        prefixItemArray2[13] = prefixItem24;
        List entries68 = CollectionsKt.listOf(prefixItemArray2);
        PrefixCategory prefixCategory4 = new PrefixCategory("方向 / 位置", color42, color43, color44, entries68);

        long color45 = ColorKt.Color(4293284096L);
        long color46 = ColorKt.Color(4290721292L);
        long color47 = ColorKt.Color(4294964192L);
        // The number/multiple category has seven items. For several of them, the variant field
        // names an equivalent prefix from another language instead of an assimilated spelling; for
        // example, uni- lists mono-, and its examples include monologue.
        PrefixItem[] prefixItemArray3 = new PrefixItem[7];
        List entries69 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("uniform", "统一的"), TuplesKt.to("unique", "唯一的"), TuplesKt.to("monologue", "独白"), TuplesKt.to("monotone", "单调")});
        PrefixItem prefixItem25 = new PrefixItem("uni-", "一；单一", "mono-", entries69);

        List entries70 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("bicycle", "自行车"), TuplesKt.to("bilingual", "双语的"), TuplesKt.to("dioxide", "二氧化物"), TuplesKt.to("duplicate", "复制")});
        PrefixItem prefixItem26 = new PrefixItem("bi-", "二；双", "di-/du-", entries70);

        List entries71 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("triangle", "三角形"), TuplesKt.to("triple", "三倍"), TuplesKt.to("trilogy", "三部曲"), TuplesKt.to("triathlon", "铁人三项")});
        PrefixItem prefixItem27 = new PrefixItem("tri-", "三", "", entries71);

        List entries72 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("multiple", "多种的"), TuplesKt.to("multiply", "乘/增加"), TuplesKt.to("polygon", "多边形"), TuplesKt.to("polyglot", "通多国语言的")});
        PrefixItem prefixItem28 = new PrefixItem("multi-", "多；许多", "poly-", entries72);

        List entries73 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("semicircle", "半圆"), TuplesKt.to("semifinal", "半决赛"), TuplesKt.to("hemisphere", "半球"), TuplesKt.to("semicolon", "分号")});
        PrefixItem prefixItem29 = new PrefixItem("semi-", "半；部分", "hemi-", entries73);

        Pair[] pairs10 = {TuplesKt.to("microphone", "麦克风"), TuplesKt.to("microscope", "显微镜"), TuplesKt.to("microwave", "微波"), TuplesKt.to("microchip", "微芯片")};
        prefixItemArray3[0] = prefixItem25;
        List entries74 = CollectionsKt.listOf(pairs10);
        PrefixItem prefixItem30 = new PrefixItem("micro-", "微小；微型", "", entries74);

        Pair[] pairs11 = {TuplesKt.to("macroeconomics", "宏观经济学"), TuplesKt.to("macroscopic", "宏观的"), TuplesKt.to("macrocosm", "宏观世界"), TuplesKt.to("macro", "宏命令")};
        prefixItemArray3[1] = prefixItem26;
        List entries75 = CollectionsKt.listOf(pairs11);
        PrefixItem prefixItem31 = new PrefixItem("macro-", "宏大；宏观", "", entries75);
        prefixItemArray3[2] = prefixItem27;
        prefixItemArray3[3] = prefixItem28;
        prefixItemArray3[4] = prefixItem29;
        prefixItemArray3[5] = prefixItem30;
        prefixItemArray3[6] = prefixItem31;
        List entries76 = CollectionsKt.listOf(prefixItemArray3);
        PrefixCategory prefixCategory5 = new PrefixCategory("数量 / 倍数", color45, color46, color47, entries76);

        // The category array is started here, with slot 0 taking the affirm category while the
        // degree and verb-forming categories are still unbuilt. Slots 1 to 6 are filled only after
        // those two exist.
        PrefixCategory[] prefixCategoryArray = new PrefixCategory[7];
        prefixCategoryArray[0] = prefixCategory1;
        long color48 = ColorKt.Color(4281236786L);
        long color49 = ColorKt.Color(4279983648L);
        long color50 = ColorKt.Color(4293457385L);
        // The degree/intensify category: per-, out-, sur-, extra-, hyper-, ultra-, placed in slots
        // 0 to 5.
        PrefixItem[] prefixItemArray4 = new PrefixItem[6];
        List entries77 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("perfect", "完美的"), TuplesKt.to("persist", "坚持"), TuplesKt.to("pervade", "弥漫"), TuplesKt.to("persuade", "说服")});
        PrefixItem prefixItem32 = new PrefixItem("per-", "完全地；贯穿；自始至终", "", entries77);

        List entries78 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("outstanding", "杰出的"), TuplesKt.to("outperform", "超越"), TuplesKt.to("outrun", "跑赢"), TuplesKt.to("outshine", "超越光芒")});
        PrefixItem prefixItem33 = new PrefixItem("out-", "超越；胜过", "", entries78);

        List entries79 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("surpass", "超越"), TuplesKt.to("survive", "幸存"), TuplesKt.to("surplus", "过剩"), TuplesKt.to("surround", "包围")});
        PrefixItem prefixItem34 = new PrefixItem("sur-", "超过；凌驾其上", "", entries79);

        List entries80 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("extraordinary", "非凡的"), TuplesKt.to("extract", "提取"), TuplesKt.to("external", "外部的"), TuplesKt.to("extra", "额外的")});
        PrefixItem prefixItem35 = new PrefixItem("extra-", "超出；额外；在外", "", entries80);

        List entries81 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("hyperactive", "多动的"), TuplesKt.to("hypersensitive", "过敏的"), TuplesKt.to("hyperlink", "超链接"), TuplesKt.to("hyperbole", "夸张法")});
        PrefixItem prefixItem36 = new PrefixItem("hyper-", "过度；超级", "", entries81);

        List entries82 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("ultraviolet", "紫外线"), TuplesKt.to("ultramodern", "超现代的"), TuplesKt.to("ultrasound", "超声波"), TuplesKt.to("ultramarathon", "超级马拉松")});
        PrefixItem prefixItem37 = new PrefixItem("ultra-", "极度；超越极限", "", entries82);
        prefixItemArray4[0] = prefixItem32;
        prefixItemArray4[1] = prefixItem33;
        prefixItemArray4[2] = prefixItem34;
        prefixItemArray4[3] = prefixItem35;
        prefixItemArray4[4] = prefixItem36;
        prefixItemArray4[5] = prefixItem37;
        List entries83 = CollectionsKt.listOf(prefixItemArray4);
        PrefixCategory prefixCategory6 = new PrefixCategory("程度 / 强化", color48, color49, color50, entries83);

        long color51 = ColorKt.Color(4278223759L);
        long color52 = ColorKt.Color(4278214756L);
        long color53 = ColorKt.Color(4292933626L);
        // The verb-forming category has two items: en- (with variant em-) and be-.
        PrefixItem[] prefixItemArray5 = new PrefixItem[2];
        List entries84 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("enable", "使能够"), TuplesKt.to("enhance", "增强"), TuplesKt.to("empower", "赋权"), TuplesKt.to("encourage", "鼓励")});
        prefixItemArray5[0] = new PrefixItem("en-", "使进入…状态；使变得更", "em-", entries84);

        List entries85 = CollectionsKt.listOf(new Pair[]{TuplesKt.to("become", "成为"), TuplesKt.to("befriend", "与…交友"), TuplesKt.to("besiege", "围攻"), TuplesKt.to("beware", "当心")});
        prefixItemArray5[1] = new PrefixItem("be-", "使成为；给…加上", "", entries85);
        List entries86 = CollectionsKt.listOf(prefixItemArray5);
        PrefixCategory prefixCategory7 = new PrefixCategory("动词化", color51, color52, color53, entries86);
        // The final category order is affirm/intensify, negation/opposition, time/order,
        // direction/position, number/multiple, degree/intensify, verb-forming.
        prefixCategoryArray[1] = prefixCategory2;
        prefixCategoryArray[2] = prefixCategory3;
        prefixCategoryArray[3] = prefixCategory4;
        prefixCategoryArray[4] = prefixCategory5;
        prefixCategoryArray[5] = prefixCategory6;
        prefixCategoryArray[6] = prefixCategory7;
        // All seven slots are assigned by this point, so the list holds no null entries.
        prefixCategories = CollectionsKt.listOf(prefixCategoryArray);

        // Five root families: dict, port, scrib/script, rupt and vis/vid. Each RootEntry takes the
        // root, a Chinese meaning, its Latin source, a list of words built with prefixes, a list
        // of words built with suffixes, and one DerivationExample.
        RootEntry[] rootEntryArray = new RootEntry[5];
        // Each Triple holds the prefix with its gloss, the resulting word, and a Chinese line that
        // leads from the literal sense to the meaning. For example, pre- plus dict gives predict,
        // "say in advance → predict".
        List entries87 = CollectionsKt.listOf(new Triple[]{new Triple("pre-（提前）", "predict", "提前说 → 预测"), new Triple("contra-（反）", "contradict", "说相反的话 → 反驳"), new Triple("bene-（好）", "benediction", "说好话 → 祝福")});
        // This list has the same shape for suffixes: for example, dict plus -or gives dictator,
        // "the one who gives orders".
        List entries88 = CollectionsKt.listOf(new Triple[]{new Triple("-ion（名词）", "prediction", "预测的结果"), new Triple("-or（人）", "dictator", "发号施令的人 → 独裁者")});
        // A DerivationExample splits one word into three parts. Each part is a Triple of the
        // segment, its Chinese meaning, and a Pair of two colors.
        Triple[] triples3 = new Triple[3];
        // Color.box_impl wraps the raw long from the getter in a Color object, which a generic
        // Pair needs because it holds only objects. Slot 0 gets the prefix-card colors, slot 1 the
        // root-card colors and slot 2 the suffix-card colors. For predictable, that gives pre-
        // GrimmAmber/PalatalGreen, dict PracticePurple/PrefixTeal, and -able PrefixPink/VowelGold.
        Pair colorPair1 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getGrimmAmber()), Color.box_impl(WordDecryptionScreenKt.getPalatalGreen()));
        triples3[0] = new Triple("pre-", "提前", colorPair1);
        Pair colorPair2 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getPracticePurple()), Color.box_impl(WordDecryptionScreenKt.getPrefixTeal()));
        triples3[1] = new Triple("dict", "说", colorPair2);
        Pair colorPair3 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getPrefixPink()), Color.box_impl(WordDecryptionScreenKt.getVowelGold()));
        triples3[2] = new Triple("-able", "能…的", colorPair3);
        List entries89 = CollectionsKt.listOf(triples3);
        // The DerivationExample takes the whole word, a Chinese gloss that reads the parts in
        // order, and the three colored parts.
        DerivationExample derivationExample1 = new DerivationExample("predictable", "「能够提前说出来的」→ 可预测的", entries89);
        rootEntryArray[0] = new RootEntry("dict", "说、命令", "拉丁语 dicere = to say / to command", entries87, entries88, derivationExample1);

        List entries90 = CollectionsKt.listOf(new Triple[]{new Triple("ex-（出）", "export", "运出去 → 出口"), new Triple("im-（进入）", "import", "运进来 → 进口"), new Triple("trans-（跨越）", "transport", "运过去 → 运输"), new Triple("sup-（向上）", "support", "向上托 → 支持")});
        List entries91 = CollectionsKt.listOf(new Triple[]{new Triple("-er（人）", "porter", "搬运工"), new Triple("-able（能…的）", "portable", "能携带的 → 便携的")});
        Triple[] triples4 = new Triple[3];
        Pair colorPair4 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getGrimmAmber()), Color.box_impl(WordDecryptionScreenKt.getPalatalGreen()));
        // The color pairs follow the slot position, not the kind of segment. In reporter the slots
        // hold re-, port and -er; in the later examples, manu-, bank- and tele- also take the
        // slot-0 pair.
        triples4[0] = new Triple("re-", "回", colorPair4);
        Pair colorPair5 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getPracticePurple()), Color.box_impl(WordDecryptionScreenKt.getPrefixTeal()));
        triples4[1] = new Triple("port", "带", colorPair5);
        Pair colorPair6 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getPrefixPink()), Color.box_impl(WordDecryptionScreenKt.getVowelGold()));
        triples4[2] = new Triple("-er", "人", colorPair6);
        List entries92 = CollectionsKt.listOf(triples4);
        DerivationExample derivationExample2 = new DerivationExample("reporter", "「把消息带回来的人」→ 记者", entries92);
        // The port family's prefix list uses assimilated forms such as im- and sup-, matching the
        // variant spellings recorded in prefixCategories.
        rootEntryArray[1] = new RootEntry("port", "带、运、携", "拉丁语 portare = to carry", entries90, entries91, derivationExample2);

        List entries93 = CollectionsKt.listOf(new Triple[]{new Triple("de-（向下）", "describe", "写下来 → 描述"), new Triple("pre-（提前）", "prescribe", "提前写 → 开处方"), new Triple("in-（在内）", "inscribe", "写在里面 → 铭刻"), new Triple("sub-（在下）", "subscribe", "在下面签名 → 订阅")});
        List entries94 = CollectionsKt.listOf(new Triple[]{new Triple("-tion（名词）", "description", "描述"), new Triple("-ure（名词）", "scripture", "文字、经文")});
        Triple[] triples5 = new Triple[3];
        Pair colorPair7 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getGrimmAmber()), Color.box_impl(WordDecryptionScreenKt.getPalatalGreen()));
        triples5[0] = new Triple("manu-", "手", colorPair7);
        Pair colorPair8 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getPracticePurple()), Color.box_impl(WordDecryptionScreenKt.getPrefixTeal()));
        triples5[1] = new Triple("script", "写", colorPair8);
        Pair colorPair9 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getPrefixPink()), Color.box_impl(WordDecryptionScreenKt.getVowelGold()));
        triples5[2] = new Triple("-", "", colorPair9);
        List entries95 = CollectionsKt.listOf(triples5);
        DerivationExample derivationExample3 = new DerivationExample("manuscript", "「用手写的东西」→ 手稿", entries95);
        // The root label combines two spellings with a slash, and its example lists use words
        // built on both forms (describe, scripture).
        rootEntryArray[2] = new RootEntry("scrib / script", "写", "拉丁语 scribere = to write", entries93, entries94, derivationExample3);

        List entries96 = CollectionsKt.listOf(new Triple[]{new Triple("cor-（完全）", "corrupt", "完全破坏 → 腐败"), new Triple("inter-（之间）", "interrupt", "从中间打断 → 打断"), new Triple("dis-（分离）", "disrupt", "分裂破坏 → 扰乱"), new Triple("e-（出）", "erupt", "破裂而出 → 爆发")});
        List entries97 = CollectionsKt.listOf(new Triple[]{new Triple("-ure（名词）", "rupture", "破裂"), new Triple("-ion（名词）", "corruption", "腐败、堕落")});
        Triple[] triples6 = new Triple[3];
        Pair colorPair10 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getGrimmAmber()), Color.box_impl(WordDecryptionScreenKt.getPalatalGreen()));
        triples6[0] = new Triple("bank-", "银行", colorPair10);
        Pair colorPair11 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getPracticePurple()), Color.box_impl(WordDecryptionScreenKt.getPrefixTeal()));
        triples6[1] = new Triple("rupt", "破裂", colorPair11);
        Pair colorPair12 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getPrefixPink()), Color.box_impl(WordDecryptionScreenKt.getVowelGold()));
        triples6[2] = new Triple("-cy", "状态", colorPair12);
        List entries98 = CollectionsKt.listOf(triples6);
        DerivationExample derivationExample4 = new DerivationExample("bankruptcy", "「银行（信用）破裂」→ 破产", entries98);
        // The rupt family's first prefix, cor-, is the assimilated form of com- that the com-
        // group in assimilationRules describes.
        rootEntryArray[3] = new RootEntry("rupt", "破裂、断裂", "拉丁语 rumpere = to break", entries96, entries97, derivationExample4);

        List entries99 = CollectionsKt.listOf(new Triple[]{new Triple("e-（出）", "evident", "看得出来的 → 明显的"), new Triple("pro-（向前）", "provide", "预先看好 → 提供"), new Triple("re-（再次）", "review", "再看一遍 → 复习"), new Triple("super-（上方）", "supervise", "从上方看 → 监督")});
        List entries100 = CollectionsKt.listOf(new Triple[]{new Triple("-ion（名词）", "vision", "视觉、远见"), new Triple("-ible（能…的）", "visible", "能被看到的 → 可见的")});
        Triple[] triples7 = new Triple[3];
        Pair colorPair13 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getGrimmAmber()), Color.box_impl(WordDecryptionScreenKt.getPalatalGreen()));
        triples7[0] = new Triple("tele-", "远程", colorPair13);
        Pair colorPair14 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getPracticePurple()), Color.box_impl(WordDecryptionScreenKt.getPrefixTeal()));
        triples7[1] = new Triple("vis", "看", colorPair14);
        Pair colorPair15 = TuplesKt.to(Color.box_impl(WordDecryptionScreenKt.getPrefixPink()), Color.box_impl(WordDecryptionScreenKt.getVowelGold()));
        triples7[2] = new Triple("-ion", "名词", colorPair15);
        List entries101 = CollectionsKt.listOf(triples7);
        DerivationExample derivationExample5 = new DerivationExample("television", "「从远处看的装置」→ 电视", entries101);
        // The vis/vid family closes the array at slot 4; the array length of five matches the five
        // entries assigned.
        rootEntryArray[4] = new RootEntry("vis / vid", "看、视", "拉丁语 videre = to see", entries99, entries100, derivationExample5);
        // rootFamilies holds the entries in the order dict, port, scrib/script, rupt, vis/vid.
        rootFamilies = CollectionsKt.listOf(rootEntryArray);

        // This runs last, so during getCatalogs() only defaults is still null in StudyContent. If
        // the call throws, class initialization fails with ExceptionInInitializerError, and every
        // later use of StudyContent gets NoClassDefFoundError instead of data.
        defaults = WordRootCatalog2.getCatalogs();
    }
}
