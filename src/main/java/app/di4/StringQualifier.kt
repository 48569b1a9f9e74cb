package app.di4

import javax.inject.Qualifier

/** Tells apart the String values of the graph by name, such as "UserAgent". */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StringQualifier(val value: String)
