/*
 * Models a clickable text row. The text lives in a MutableLiveData so renderers can observe it,
 * while style, font-size bounds and colour are plain ResourceValue fields read at render time.
 * Each secondary constructor calls the no-argument constructor first, so every field holds its
 * default before the passed values overwrite it. Only the text goes into the data snapshot, which
 * ModelItemBaseItem hashes when comparing adapter items.
 */
package au.com.valrevan.modelitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.com.valrevan.modelitem.core.BaseClickableModelItem
import au.com.valrevan.modelitem.core.ResourceValue
import au.com.valrevan.modelitem.core.fromAttribute
import au.com.valrevan.modelitem.core.fromResourceId
import java.io.Serializable
import app.res.AttrIds
import app.res.DimenIds

open class TextModelItem() : BaseClickableModelItem() {

    companion object {
        val TEXT_STYLE_HEADER: ResourceValue = fromAttribute(AttrIds.textStyleHeader)

        val TEXT_STYLE_TITLE: ResourceValue = fromAttribute(AttrIds.textStyleTitle)
        val TEXT_STYLE_TITLE_SMALL: ResourceValue = fromAttribute(AttrIds.textStyleTitleSmall)

        val TEXT_STYLE_TITLE_SMALL_SECONDARY: ResourceValue = fromAttribute(AttrIds.textStyleTitleSmallSecondary)

        val TEXT_STYLE_SUBTITLE: ResourceValue = fromAttribute(AttrIds.textStyleSubtitle)
        val TEXT_STYLE_SUBTITLE_SECONDARY: ResourceValue = fromAttribute(AttrIds.textStyleSubtitleSecondary)

        val TEXT_STYLE_MEDIUM: ResourceValue = fromAttribute(AttrIds.textStyleMedium)
        val TEXT_STYLE_MEDIUM_SECONDARY: ResourceValue = fromAttribute(AttrIds.textStyleMediumSecondary)
        val TEXT_STYLE_MEDIUM_THICK: ResourceValue = fromAttribute(AttrIds.textStyleMediumThick)

        val TEXT_STYLE_SMALL: ResourceValue = fromAttribute(AttrIds.textStyleSmall)
        val TEXT_STYLE_SMALL_SECONDARY: ResourceValue = fromAttribute(AttrIds.textStyleSmallSecondary)

        /**
         * Built from the same attribute as TEXT_STYLE_MEDIUM, so an item created without a style
         * uses the medium text style.
         */
        val DEFAULT_TEXT_STYLE: ResourceValue = fromAttribute(AttrIds.textStyleMedium)
    }

    protected val textMutableLiveData = MutableLiveData<CharSequence?>()
    /**
     * Read-only view of the same LiveData object, so outside code can observe the text but only
     * this class and its subclasses can write it through textMutableLiveData.
     */
    val textLiveData = textMutableLiveData as LiveData<CharSequence?>

    var style: ResourceValue = DEFAULT_TEXT_STYLE
    var minFontSize: ResourceValue = fromResourceId(DimenIds.minFontSize)
    var maxFontSize: ResourceValue = fromResourceId(DimenIds.maxFontSize)
    var autoFontSizeStep: ResourceValue = fromResourceId(DimenIds.autoFontSizeStep)
    var colour: ResourceValue? = null

    /**
     * Wraps only the current text, so changing style, colour or the font sizes leaves this
     * snapshot equal and data-based comparisons do not see those changes.
     */
    open override val data: Serializable
        get() = VmData(
            text = textLiveData.value
        )

    var text: CharSequence?
        get() = this.textLiveData.value
        set(value) {
            // setValue dispatches synchronously to active observers and must be called on the main
            // thread.
            textMutableLiveData.setValue(value)
        }

    data class VmData(
        private val text: CharSequence? = null
    ) : Serializable

    constructor(
        text: CharSequence?
    ) : this() {
        this.text = text
    }

    constructor(
        text: CharSequence?,
        style: ResourceValue,
        colour: ResourceValue? = null
    ) : this() {
        this.text = text
        this.style = style
        this.colour = colour
    }

}
