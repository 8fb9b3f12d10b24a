package braneno.ads.app.platform

/** An image chosen in the system picker, read into memory (downscaled when large). */
class PickedImage(val uriString: String, val fileName: String, val bytes: ByteArray)
