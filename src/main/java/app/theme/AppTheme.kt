/*
 * Defines the app's design tokens as plain objects held by one singleton, plus a composable that
 * maps a subset of the colours into Material's light palette. Each token holds a fixed value, set
 * once when AppTheme is first accessed. The tokens are not Compose state, so reading them never
 * triggers recomposition. Many tokens are aliases with equal values: background, surface and
 * cardBackground, for example, are all Color2, so changing one of them leaves the others
 * unchanged.
 */
package app.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mqui.compose.DimensionValue
import mqui.compose.ShapeStyle
import mqui.util.ShadowStyle

/**
 * The app's Compose theme: `AppTheme { … }` around a screen, and `AppTheme.colors`,
 * `AppTheme.typography`, `AppTheme.spacing`, `AppTheme.strokeWidths`, `AppTheme.shapes` and
 * `AppTheme.shadows` for its tokens. The colours come from the palette in ColorPalette.kt.
 *
 * The first commit named the same groups under several names (`colours`, `color`, `semantic`,
 * `colors()`; `dimens`, `dimensions`; `textStyles`): the callers were pointed at the names here.
 */
object AppTheme {
    /**
     * One AppColors instance serves every caller, and the AppTheme composable reads this same
     * instance for Material's palette.
     */
    val colors: AppColors = AppColors()
    val typography: AppTypography = AppTypography()
    val spacing: AppSpacing = AppSpacing()
    val strokeWidths: StrokeWidths = StrokeWidths()
    val shapes: AppShapes = AppShapes()
    val shadows: AppShadows = AppShadows()
}

/** Wraps [content] in the app's theme, over Material's with the app's colours. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only eleven of Material's slots are set here, and the rest keep lightColors' defaults.
    // primaryVariant and onError take palette colours directly instead of tokens, so they do not
    // follow changes to the tokens.
    val colors = AppTheme.colors
    MaterialTheme(
        colors = lightColors(
            primary = colors.primary,
            primaryVariant = Color9,
            secondary = colors.secondary,
            background = colors.background,
            surface = colors.surface,
            error = colors.negativeContent,
            onPrimary = colors.onPrimary,
            onSecondary = colors.onPrimary,
            onBackground = colors.textPrimary,
            onSurface = colors.onSurface,
            onError = Color2,
        ),
        content = content,
    )
}

/** Colour tokens: text, backgrounds, buttons, borders, icons and the status colours. */
class AppColors {
    // Brand and base
    val primary: Color = Color7
    val secondary: Color = Color74
    /**
     * brand, accent and link are all Color7, the same as primary; changing primary alone leaves
     * them as they are.
     */
    val brand: Color = Color7
    val accent: Color = Color7
    val highlight: Color = Color3
    val link: Color = Color7
    val inverse: Color = Color2
    val mono: Color = Color76
    /**
     * onPrimary is also passed as Material's onSecondary, so content on secondary uses the same
     * colour as content on primary.
     */
    val onPrimary: Color = Color2
    val onSurface: Color = Color76
    val onSurfaceVariant: Color = Color69
    val onInfo: Color = Color10
    val outline: Color = Color61
    val disabled: Color = Color63

    // Backgrounds and surfaces
    val background: Color = Color2
    /**
     * Color2 is also onPrimary and inverse, so these backgrounds share the colour of the content
     * on a primary button.
     */
    val backgroundColor: Color = Color2
    val screenBackground: Color = Color2
    val defaultBackground: Color = Color2
    val defaultSubtleBackground: Color = Color57
    val surface: Color = Color2
    val cardBackground: Color = Color2
    val rowBackground: Color = Color2
    val stickyBackground: Color = Color2
    val pressedBackground: Color = Color58
    val disabledBackground: Color = Color59
    val disabledContainer: Color = Color59
    /**
     * Transparent comes from Compose, not from the palette.
     */
    val transparentBackground: Color = Color.Transparent
    val topBar: Color = Color2
    val topBarContent: Color = Color76
    val contentColor: Color = Color76
    val avatarBackground: Color = Color4
    val avatarBackgroundSelected: Color = Color7
    val avatarIcon: Color = Color7
    val avatarText: Color = Color10
    val p1Background: Color = Color57
    val p1CardBackground: Color = Color2

    // Text
    val text: Color = Color76
    /**
     * textPrimary becomes Material's onBackground. The other Color76 text tokens are separate
     * properties that only share its value.
     */
    val textPrimary: Color = Color76
    val textSecondary: Color = Color69
    val textTertiary: Color = Color68
    val textSubtle: Color = Color68
    val textDefault: Color = Color76
    val textActive: Color = Color7
    val textDisabled: Color = Color63
    val textBody: Color = Color76
    val formInput: Color = Color68
    val primaryText: Color = Color76
    val secondaryText: Color = Color69
    val subtleText: Color = Color68
    val disabledText: Color = Color63
    val defaultText: Color = Color76
    val headingText: Color = Color76
    val titleText: Color = Color76
    /**
     * bodyText is Color72 while textBody is Color76, so these two similar names give different
     * colours.
     */
    val bodyText: Color = Color72
    val helpText: Color = Color69
    val bannerText: Color = Color76
    val p1TextHeavy: Color = Color76
    val p1TextMedium: Color = Color72
    val p1TextSecondary: Color = Color69
    val p1Link: Color = Color7

    // Dividers and borders
    val divider: Color = Color59
    val dividerMono: Color = Color61
    val dividerSelected: Color = Color7
    val borderDefault: Color = Color61
    val borderDisabled: Color = Color59
    /**
     * The error, focused and success borders reuse negativeIcon's, primary's and
     * positiveBackground's colours, so a status colour is the same on borders and icons.
     */
    val borderError: Color = Color16
    val borderFocused: Color = Color7
    val borderSuccess: Color = Color34

    // Icons
    val actionIcon: Color = Color7
    val backIcon: Color = Color76
    val iconPrimary: Color = Color76
    val iconTint: Color = Color69
    val iconTintDisabled: Color = Color63
    val iconDisabled: Color = Color63

    // Buttons
    val buttonBackground: Color = Color7
    val primaryButtonBackground: Color = Color7
    /**
     * This pressed colour, Color8, is also tertiaryButtonPressedContent.
     */
    val primaryButtonPressedBackground: Color = Color8
    val primaryButtonDisabledBackground: Color = Color59
    val primaryButtonContent: Color = Color2
    val primaryButtonIcon: Color = Color2
    val secondaryButtonBorder: Color = Color7
    val secondaryButtonContent: Color = Color7
    val secondaryButtonIcon: Color = Color7
    val secondaryButtonPressedBackground: Color = Color3
    val secondaryButtonDisabledBackground: Color = Color2
    val secondaryButtonDisabledBorder: Color = Color61
    /**
     * Tertiary buttons set their border and disabled fills to transparent rather than leaving them
     * out.
     */
    val tertiaryButtonBorder: Color = Color.Transparent
    val tertiaryButtonContent: Color = Color7
    val tertiaryButtonIcon: Color = Color7
    val tertiaryButtonPressedBackground: Color = Color3
    val tertiaryButtonPressedContent: Color = Color8
    val tertiaryButtonDisabledBackground: Color = Color.Transparent
    val tertiaryButtonDisabledBorder: Color = Color.Transparent
    val monoButtonBackground: Color = Color76
    val monoButtonPressedBackground: Color = Color73
    val monoButtonDisabledBackground: Color = Color59
    val disabledButtonContent: Color = Color63
    val disabledButtonIcon: Color = Color63

    // Status
    val infoBackground: Color = Color7
    val infoSubtleBackground: Color = Color3
    /**
     * infoContent is Color9, the same colour that the AppTheme composable passes as
     * primaryVariant.
     */
    val infoContent: Color = Color9
    val infoIcon: Color = Color7
    val positiveBackground: Color = Color34
    val positiveSubtleBackground: Color = Color30
    val positiveContent: Color = Color35
    val positiveIcon: Color = Color34
    val warningBackground: Color = Color25
    val warningSubtleBackground: Color = Color21
    val warningContent: Color = Color27
    val warningIcon: Color = Color25
    val negativeBackground: Color = Color16
    val negativeSubtleBackground: Color = Color12
    /**
     * negativeContent is what the AppTheme composable passes as Material's error colour.
     */
    val negativeContent: Color = Color17
    val negativeIcon: Color = Color16

    // Toggles
    val toggleThumb: Color = Color2
    val toggleCheckedTrack: Color = Color7
    val toggleUncheckedTrack: Color = Color63
    val toggleDisabledCheckedTrack: Color = Color5
    val toggleDisabledUncheckedTrack: Color = Color59

    // Text fields
    val textFieldText: Color = Color76
    val textFieldLabel: Color = Color69
    val textFieldPlaceholder: Color = Color68
    val textFieldDisabled: Color = Color63
    val textFieldIndicator: Color = Color61
    val textFieldFocusedIndicator: Color = Color7
    val textFieldDisabledIndicator: Color = Color59
    /**
     * The error indicator matches borderError and negativeIcon, all Color16.
     */
    val textFieldErrorIndicator: Color = Color16
}

/** Text styles; sizes and line heights in sp. */
class AppTypography {
    /**
     * Each style sets only size, line height and weight. Every other attribute stays unspecified,
     * so it comes from whatever style the text merges with.
     */
    val headline: TextStyle = style(28, 36, FontWeight.Light)
    val large: TextStyle = style(24, 32, FontWeight.Light)
    val introTitle: TextStyle = style(24, 32, FontWeight.Light)
    /**
     * heading and loadingTitle are equal styles: 22 sp text on a 28 sp line at normal weight.
     */
    val heading: TextStyle = style(22, 28, FontWeight.Normal)
    val loadingTitle: TextStyle = style(22, 28, FontWeight.Normal)
    val title: TextStyle = style(20, 26, FontWeight.Medium)
    val subheading: TextStyle = style(18, 24, FontWeight.Medium)
    val subtitle: TextStyle = style(16, 22, FontWeight.Medium)
    val medium: TextStyle = style(16, 22, FontWeight.Medium)
    /**
     * timer is the largest style here, at 32 sp on 40, above headline's 28 on 36.
     */
    val timer: TextStyle = style(32, 40, FontWeight.Normal)
    val body: TextStyle = style(16, 24, FontWeight.Normal)
    val body1: TextStyle = style(16, 24, FontWeight.Normal)
    val bodyText: TextStyle = style(16, 24, FontWeight.Normal)
    val introBody: TextStyle = style(16, 24, FontWeight.Normal)
    val message: TextStyle = style(16, 24, FontWeight.Normal)
    val link: TextStyle = style(16, 24, FontWeight.Medium)
    val label: TextStyle = style(14, 20, FontWeight.Medium)
    val secondaryText: TextStyle = style(14, 20, FontWeight.Normal)
    val detail: TextStyle = style(14, 20, FontWeight.Normal)
    val small: TextStyle = style(14, 20, FontWeight.Normal)
    val caption: TextStyle = style(12, 16, FontWeight.Normal)
    val eyebrow: TextStyle = style(12, 16, FontWeight.Medium)
    val overline: TextStyle = style(12, 16, FontWeight.Medium)

    /**
     * Takes whole sp values; for example, style(16, 24, FontWeight.Normal) gives 16 sp text on a
     * 24 sp line.
     */
    private fun style(size: Int, lineHeight: Int, weight: FontWeight) =
        TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight)
}

/** Spaces and sizes: the scale (xxs … xl) and the named gaps and paddings of the screens. */
class AppSpacing {
    // The scale
    val xxs: Dp = 2.dp
    /**
     * The scale runs 2, 4, 8, 16, 24 and 32 dp, and each alias, such as extraSmall or lg, only
     * repeats one of these values.
     */
    val xs: Dp = 4.dp
    val extraSmall: Dp = 4.dp
    val small: Dp = 8.dp
    val md: Dp = 16.dp
    val medium: Dp = 16.dp
    val standard: Dp = 16.dp
    val large: Dp = 24.dp
    val lg: Dp = 24.dp
    val xl: Dp = 32.dp
    val xLarge: Dp = 32.dp
    val extraLarge: Dp = 32.dp

    /**
     * The spacing-prefixed names repeat the scale: spacingSmall is 8, spacingMedium 16,
     * spacingLarge 24 and spacingXLarge 32 dp.
     */
    val spacing: Dp = 16.dp
    val spacingSmall: Dp = 8.dp
    val spacingMedium: Dp = 16.dp
    val spacingLarge: Dp = 24.dp
    val spacingXLarge: Dp = 32.dp
    val spacingTop: Dp = 16.dp
    val spacingBottom: Dp = 16.dp
    val padding: Dp = 16.dp
    val paddingSmall: Dp = 8.dp

    // Screen and content
    val screen: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val screenHorizontal: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val contentSpacing: Dp = 16.dp
    /**
     * contentBottom and the section gaps are 24 dp, one step above the 16 dp screen padding.
     */
    val contentBottom: Dp = 24.dp
    val section: Dp = 24.dp
    val sectionGap: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp
    val sectionTopPadding: Dp = 24.dp

    // Headings and text
    val headerBottom: Dp = 16.dp
    val headerGap: Dp = 8.dp
    val headingSpacing: Dp = 8.dp
    val titleSpacing: Dp = 8.dp
    val titleBottomPadding: Dp = 16.dp
    val textSpacing: Dp = 4.dp
    val textEnd: Dp = 8.dp
    val bodySpacing: Dp = 8.dp
    val helpTextTopSpacing: Dp = 4.dp
    val cardTitleSpacing: Dp = 8.dp
    val footerTitleSpacing: Dp = 8.dp

    // Items and cards
    val itemGap: Dp = 8.dp
    /**
     * itemSpacing and cardSpacing are 12 dp, a value off the main scale that the button gaps
     * share.
     */
    val itemSpacing: Dp = 12.dp
    val itemPadding: Dp = 16.dp
    val cardSpacing: Dp = 12.dp
    val cardVerticalPadding: Dp = 16.dp
    val dividerBottom: Dp = 8.dp
    val iconSize: Dp = 24.dp
    val iconSpacing: Dp = 8.dp

    // Fields and buttons
    val fieldTopSpacing: Dp = 8.dp
    val filledFieldTopSpacing: Dp = 4.dp
    /**
     * inputMinHeight and topBarHeight are 56 dp and backButtonWidth is 48 dp; these are sizes of
     * elements, not gaps.
     */
    val inputMinHeight: Dp = 56.dp
    val actionTop: Dp = 24.dp
    val buttonGap: Dp = 12.dp
    val buttonSpacing: Dp = 12.dp
    val buttonBottom: Dp = 16.dp
    val backButtonWidth: Dp = 48.dp
    val topBarHeight: Dp = 56.dp
}

/**
 * Two fixed line widths: thin is 1 dp and thick is 2 dp.
 */
class StrokeWidths {
    val thin: Dp = 1.dp
    val thick: Dp = 2.dp
}

/**
 * card and defaultShape both give 8 dp corners, but they are separate values, so changing one does
 * not change the other.
 */
class AppShapes {
    val card: Shape = RoundedCornerShape(8.dp)
    /**
     * Compose caps a corner at half the shape's smaller side, so 999 dp gives fully round ends on
     * any ordinary control.
     */
    val pill: Shape = RoundedCornerShape(999.dp)
    val avatar: Shape = CircleShape

    /** The corners that a shadow follows unless given others: the card's. */
    fun defaultShape(): ShapeStyle = ShapeStyle { DimensionValue.Dp(8.dp) }
}

/** Shadows, each a list of layers drawn in order (ShadowStyles' levels 1 to 3). */
class AppShadows {
    /**
     * Each AppShadows builds one ShadowStyles, and that instance supplies all three lists.
     */
    private val levels = ShadowStyles()
    val card: List<ShadowStyle> = levels.MqShadowL1
    val avatar: List<ShadowStyle> = levels.MqShadowL2
    val sticky: List<ShadowStyle> = levels.MqShadowL3
}
