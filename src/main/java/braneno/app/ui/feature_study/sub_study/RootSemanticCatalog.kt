package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.graphics.Color

/** A semantic family of roots: its title, what it covers, its colours and (root forms, "meaning → examples") pairs. */
data class RootSemanticCategory(
    val cat: String,
    val subtitle: String,
    val color1: Color,
    val color2: Color,
    val bgColor: Color,
    val roots: List<Pair<String, String>>,
)

/** The root families in the order they are shown. */
val catalogs: List<RootSemanticCategory> = listOf(
    RootSemanticCategory(
        "运动 & 传递", "描述移动、携带、传送的词根", Color(4278351805L), Color(4278278043L), Color(4292998654L),
        listOf(
            "port" to "携带 → transport 运输 / export 出口 / import 进口 / portable 便携的",
            "fer" to "携带 → transfer 转移 / differ 不同 / prefer 偏爱 / refer 参考",
            "mit / miss" to "送出 → transmit 传输 / permit 许可 / mission 任务 / dismiss 解散",
            "duct / duc" to "引导 → conduct 指挥 / educate 教育 / produce 生产 / reduce 减少",
            "ced / cess" to "走、让步 → proceed 前进 / exceed 超过 / access 入口 / concede 承认",
            "grad / gress" to "步行 → progress 进步 / degrade 降级 / aggressive 进攻的",
            "vert / vers" to "转 → convert 转变 / reverse 反转 / divert 转移 / version 版本",
            "cur / curs" to "跑 → occur 发生 / current 当前 / cursor 光标 / excursion 远足",
        ),
    ),
    RootSemanticCategory(
        "感知 & 思维", "描述看、听、说、知道的词根", Color(4285143962L), Color(4283045004L), Color(4293781494L),
        listOf(
            "vis / vid" to "看 → vision 视觉 / visible 可见 / video 视频 / evidence 证据",
            "spec / spect" to "看 → inspect 检查 / expect 期待 / spectacle 奇观 / respect 尊重",
            "aud" to "听 → audio 音频 / audience 观众 / audible 听得见 / audit 审计",
            "sent / sens" to "感觉 → sensitive 敏感 / sentiment 情感 / consent 同意 / sense 感官",
            "dict" to "说 → dictate 命令 / predict 预测 / contradict 反驳 / indicate 表示",
            "log / logue" to "言语；理性 → logic 逻辑 / monologue 独白 / dialogue 对话 / biology 生物学",
            "cogn / gnos" to "知道 → recognize 认识 / cognition 认知 / diagnose 诊断 / agnostic 不可知的",
            "sci" to "知道 → science 科学 / conscience 良知 / conscious 有意识 / omniscient 全知的",
        ),
    ),
    RootSemanticCategory(
        "制作 & 变化", "描述创造、改变、破坏的词根", Color(4293284096L), Color(4290721292L), Color(4294964192L),
        listOf(
            "fac / fect / fic" to "做；制造 → factory 工厂 / effect 效果 / efficient 高效 / fiction 小说",
            "struct" to "建造 → construct 建造 / destroy 破坏 / structure 结构 / instruct 指导",
            "form" to "形状；形成 → reform 改革 / transform 变形 / inform 通知 / conform 符合",
            "rupt" to "断裂 → rupture 破裂 / interrupt 打断 / corrupt 腐败 / erupt 爆发",
            "sect / sec" to "切 → section 部分 / intersect 相交 / dissect 解剖 / insect 昆虫",
            "scrib / script" to "写 → describe 描述 / prescribe 开处方 / manuscript 手稿 / subscribe 订阅",
            "gen" to "产生；起源 → generate 产生 / genetics 遗传学 / origin 起源 / genuine 真正的",
        ),
    ),
    RootSemanticCategory(
        "生命 & 自然", "描述生死、自然现象的词根", Color(4281236786L), Color(4279983648L), Color(4293457385L),
        listOf(
            "bio" to "生命 → biology 生物学 / biome 生物群 / antibiotic 抗生素 / biography 传记",
            "vit / viv" to "活 → vital 重要的 / revive 复活 / survive 存活 / vivid 生动的",
            "mort" to "死亡 → mortal 致命的 / immortal 不死的 / mortuary 停尸房 / mortgage 抵押",
            "nat / nasc" to "出生 → nature 自然 / native 本地的 / nation 国家 / renaissance 文艺复兴",
            "terr" to "土地 → territory 领土 / terrain 地形 / terrestrial 陆地的 / Mediterranean 地中海",
            "aqua / aque" to "水 → aquatic 水生 / aqueduct 引水渠 / aquarium 水族馆",
            "sol" to "太阳 → solar 太阳的 / solstice 至日 / parasol 遮阳伞 / solarium 日光浴室",
        ),
    ),
    RootSemanticCategory(
        "人 & 社会", "描述人类、群体、统治的词根", Color(4278223759L), Color(4278214756L), Color(4292933626L),
        listOf(
            "pop / pub" to "人民 → population 人口 / popular 流行 / public 公共 / republic 共和国",
            "greg" to "群体 → congregation 聚集 / segregate 隔离 / gregarious 群居的",
            "voc / vok" to "呼叫；声音 → voice 声音 / provoke 激怒 / advocate 倡导 / vocabulary 词汇",
            "dom" to "统治；主人 → dominate 支配 / domain 领域 / domestic 国内的 / freedom 自由",
            "civ" to "公民 → civil 民事的 / civilization 文明 / civilian 平民",
            "anthrop" to "人类 → anthropology 人类学 / misanthrope 厌世者 / philanthropy 慈善",
        ),
    ),
)
