package upload

/** HTTP status of one publish call, with the error body's "status" and "message" when it failed. */
class PublishResponse(val statusCode: Int, val errorStatus: Any?, val errorMessage: Any?)
