package annotation

/**
 * Marks the parameter that carries a GraphQL query as a call's body.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class GraphQLBody
