package braneno.ads.app.platform

/** An image picked from the gallery: its uri, the file name to upload under and its (downscaled) bytes. */
class PickedImage(
    val uriString: String,
    val fileName: String,
    val bytes: ByteArray,
)
