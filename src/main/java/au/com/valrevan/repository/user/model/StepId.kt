package au.com.valrevan.repository.user.model

/**
 * id attribute of the [Step] object
 * @see Step for usage
 * */
@Retention(AnnotationRetention.RUNTIME)
annotation class StepId
