/*
 * Lists the four visibility levels a Callable2 can report; its visibility may also be null.
 */
package app.reflection

enum class Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
