/*
 * Lists the two identity document types: driver's licence and passport.
 */
package dravotro.view

enum class IdType {
    DRIVERS_LICENSE,
    PASSPORT
}
