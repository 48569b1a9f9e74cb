package mqui.customview

/**
 * How MqShadowLayout reads its shadowCornerValue: in dp, in px, or as a percent of its width. The
 * shadowCornerType attribute holds the ordinal.
 */
enum class MqShadowLayoutCornerType {
    DP,
    PX,
    PERCENT,
}
