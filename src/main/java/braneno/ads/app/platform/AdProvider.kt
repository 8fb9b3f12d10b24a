package braneno.ads.app.platform

enum class AdProvider {
    GroMore,
    Mock;

    companion object {
        fun parseProviders(raw: String): List<AdProvider> {
            return raw
                .split(",")
                .mapNotNull { value ->
                    when (value.trim().lowercase()) {
                        "pangle",
                        "ks",
                        "csj",
                        "gdt",
                        "ylh",
                        "gromore",
                        "gro_more",
                        "bytedance_mediation",
                        "pangolin",
                        "youlianghui",
                        "kuaishou",
                        "tencent_ads",
                        "chuanshanjia" -> GroMore
                        "simulated",
                        "fake",
                        "mock" -> Mock
                        else -> null
                    }
                }
        }
    }
}
