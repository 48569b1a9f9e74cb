/*
 * Carries a response model, an error, or neither, since both default to null.
 */
package app.payment2

data class ModelWrapper<T : ResponseModel>(
    val model: T? = null,
    val error: Throwable? = null
)
