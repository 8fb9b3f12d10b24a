package upload

/** Outcome of one publish call: [notFound] tells that the server does not know the project or topic. */
class UploadResult(val success: Boolean, val notFound: Boolean)
