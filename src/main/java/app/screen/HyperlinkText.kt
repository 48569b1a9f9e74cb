/*
 * Shows body text in which chosen phrases are coloured as links and can be tapped. Each entry of
 * links pairs a string resource for the phrase with one for its URL. The phrase is styled and
 * tagged with a "URL" annotation. A tap at an annotated offset passes that URL and the phrase text
 * back to onLinkClick.
 */
package app.screen

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.theme.AppTheme

@Composable
fun HyperlinkText(
    modifier: Modifier = Modifier,
    text: String,
    links: Map<Int, Int> = emptyMap(),
    onLinkClick: ((url: String, text: String?) -> Unit)? = null,
) {
    val context = LocalContext.current
    val annotatedString = buildAnnotatedString {
        append(text)
        links.forEach { (textResId, urlResId) ->
            val linkText = stringResource(textResId)
            val linkUrl = stringResource(urlResId)
            // Only the first occurrence of the phrase is marked, and the phrase must appear in
            // text, since a missing phrase gives start -1.
            val start = text.indexOf(linkText)
            val end = start + linkText.length
            addStyle(
                style = SpanStyle(
                    color = AppTheme.colors.link,
                ),
                start = start,
                end = end
            )
            addStringAnnotation(
                tag = "URL",
                annotation = linkUrl,
                start = start,
                end = end
            )
        }
    }

    ClickableText(
        text = annotatedString,
        style = AppTheme.typography.body.copy(
            color = AppTheme.colors.text,
        ),
        modifier = modifier,
        onClick = { offset ->
            annotatedString.getStringAnnotations("URL", offset, offset)
                .firstOrNull()
                ?.let { annotation ->
                    val textClickedOrNull = links.entries.firstOrNull {
                        // The phrase is found again by matching the resolved URL, so when two
                        // entries share one URL the first entry's phrase is reported. With no
                        // match, null is passed as the text.
                        context.getString(it.value) == annotation.item
                    }?.key?.let { context.getString(it) }
                    onLinkClick?.invoke(annotation.item, textClickedOrNull)
                }
        }
    )
}
