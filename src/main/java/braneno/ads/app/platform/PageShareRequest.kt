package braneno.ads.app.platform

/** What a page shares: the chooser's title, the text, the poster's title and the WeChat link card. */
data class PageShareRequest(
    val chooserTitle: String,
    val summaryText: String,
    val posterTitle: String,
    val linkTitle: String,
    val linkDescription: String,
    val linkUrl: String,
)
