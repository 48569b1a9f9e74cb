/*
 * Transaction flow direction, where each constant has a private readable label.
 */
package transactions

enum class Direction(private val label: String) {
  INCOMING("Incoming"),
  OUTGOING("Outgoing")
}
