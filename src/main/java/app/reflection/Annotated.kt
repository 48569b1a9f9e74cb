/*
 * Declares an element that exposes the annotations attached to it.
 */
package app.reflection

interface Annotated {
    val annotations: List<Annotation>
}
