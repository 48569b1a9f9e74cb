/*
 * Renders a RichTextModelItem into a TextView, then adds a clickable span item for "here" and a
 * style span item for "Terms". It checks that the view's Spanned text carries one ClickTextSpan
 * and one WordStyleSpan at the right positions. The span items are added after bind, so the test
 * also shows that the bound view's text is rebuilt when span items are added.
 */
package au.com.valrevan.modelitem

import android.text.Spanned
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.ComponentActivity
import au.com.valrevan.modelitem.RichTextModelItem.ClickableSpanItem
import au.com.valrevan.modelitem.RichTextModelItem.TextStyleSpanItem
import au.com.valrevan.modelitem.core.ModelItemRendererProvider
import au.com.valrevan.modelitem.core.fromResourceId
import au.com.valrevan.modelitem.renderer.RichTextModelItemRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import spans.ClickTextSpan
import spans.WordStyleSpan

@RunWith(RobolectricTestRunner::class)
class RichTextRendererTest {

    @Test
    fun spanItemsBecomeAClickableKeywordAndAStyledKeyword() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // In "Read the Terms or tap here", "Terms" starts at index 9 and "here" starts at index
        // 22; the span starts asserted below are these indexes.
        val item = RichTextModelItem("Read the Terms or tap here", fromResourceId(android.R.style.TextAppearance))
        val renderer = RichTextModelItemRenderer(item, ModelItemRendererProvider())
        val view = renderer.onCreateView(LayoutInflater.from(activity)) as TextView
        activity.setContentView(view)
        renderer.bind(view)

        val clicked = mutableListOf<String>()
        item.addSpanItem(ClickableSpanItem("here", onClickTextListener = object : ClickableSpanItem.OnClickTextListener {
            override fun onClickText(text: String) { clicked += text }
        }))
        item.addSpanItem(TextStyleSpanItem("Terms", fromResourceId(android.R.style.TextAppearance_Large)))

        val text = view.text as Spanned
        // single() fails unless there is exactly one span of the type, so a duplicated span would
        // also fail the test.
        val click = text.getSpans(0, text.length, ClickTextSpan::class.java).single()
        assertEquals(22, text.getSpanStart(click))
        val style = text.getSpans(0, text.length, WordStyleSpan::class.java).single()
        assertEquals(9, text.getSpanStart(style))
        // A positive text size shows that a size was read from the Large appearance resource.
        assertTrue(style.textSize > 0)
        // Clicking the span passes the keyword text to the listener.
        click.onClick(view)
        assertEquals(listOf("here"), clicked)
    }
}
