/*
 * Three detection modes, each carrying a lowercase string label: none, detect and block.
 */
package app.accounts

enum class DetectionMode(val label: String) {
    NONE("none"),
    DETECT("detect"),
    BLOCK("block")
}
