package app.errors

/**
 * A response that can't be turned into its model (DtoToModelTransformer.transform).
 */
class ResponseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
