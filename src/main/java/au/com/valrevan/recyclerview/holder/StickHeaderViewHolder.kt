/*
 * Builds a sticky section header row that inflates its own layout and offers one method per style:
 * centred or start-aligned text, a relative day with a formatted date, an action label with an
 * icon, an edit header with an optional end image, and plain left and right texts. Each method
 * changes only the views it touches, so a recycled holder keeps visibility and text from earlier
 * calls. Binding a row through a different method than before can therefore leave stale views
 * showing.
 */
package au.com.valrevan.recyclerview.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.payment2.StringHelper
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds
import app.view.ViewVisibilityUtils
import au.com.valrevan.utils.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Inflates with attachToRoot false because RecyclerView attaches the item view itself; every child
 * view below is looked up once, eagerly, at construction.
 */
class StickHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(LayoutIds.item_sticky_header, parent, false)
) {

    private val txtCenter: TextView = itemView.findViewById<TextView>(ViewIds.sticky_header_txt_center)
    private val actionContainer: View = itemView.findViewById<View>(ViewIds.sticky_header_action_container)
    private val txtAction: TextView = itemView.findViewById<TextView>(ViewIds.sticky_header_txt_action)
    private val imgAction: ImageView = itemView.findViewById<ImageView>(ViewIds.sticky_header_img_action)
    private val extraTopMargin: View = itemView.findViewById<View>(ViewIds.sticky_header_extra_top_margin)
    private val sideTextContainer: View = itemView.findViewById<View>(ViewIds.sticky_header_side_text_container)
    private val txtStart: TextView = itemView.findViewById<TextView>(ViewIds.sticky_header_txt_start)
    private val txtEnd: TextView = itemView.findViewById<TextView>(ViewIds.sticky_header_txt_end)
    private val endImageView: ImageView = itemView.findViewById<ImageView>(ViewIds.edit_imageview)

    /**
     * With isTxtCentered true, the side container is hidden and the centre text is shown only for
     * non-empty txt; null or empty txt leaves the centre view as it was. False or null, the
     * default, shows txt at the start and makes the end text INVISIBLE, which keeps its layout
     * space, unlike GONE. The centre view is not hidden on this path.
     */
    fun render(txt:String?, isTxtCentered:Boolean? = null,
               @ColorRes bgColorId: Int = ColorIds.sticky_header_background, isExtraTopMargin: Boolean = false) {
        itemView.setBackgroundResource(bgColorId)

        if (isTxtCentered == true) {
            sideTextContainer.setVisibility(View.GONE)
            if (!txt.isNullOrEmpty()) {
                txtCenter.setVisibility(View.VISIBLE)
                txtCenter.text = txt
            }
        }
        else {
            sideTextContainer.setVisibility(View.VISIBLE)
            txtStart.setText(txt)
            txtEnd.setVisibility(View.INVISIBLE)
        }

        // The extra top margin is set on every call, so its state never carries over between binds
        // made through this method.
        if (isExtraTopMargin) {
            ViewVisibilityUtils.show(extraTopMargin)
        }
        else {
            ViewVisibilityUtils.hide(extraTopMargin)
        }
    }

    /**
     * The pattern gives an abbreviated weekday, the day without a leading zero, an abbreviated
     * month and a four-digit year, with English names whatever the device locale. That text is
     * title-cased and then stripped of punctuation for the end label, while the start label gets
     * the relative-day text from DateTimeUtils. Visibility is not changed here.
     */
    fun renderDate(date: Date, @ColorRes bgColorId: Int = ColorIds.sticky_header_background) {
        itemView.setBackgroundResource(bgColorId)
        val calendar = Calendar.getInstance()
        calendar.time = date

        val dateFormat = SimpleDateFormat("E, d MMM yyyy", Locale.ENGLISH)
        val dateText = dateFormat.format(calendar.time)

        var today = DateTimeUtils.run { calendar.timeInMillis.formatRelativeDay() }
        txtStart.text = today

        val endDate = StringHelper.stripPunctuation(StringHelper.toTitleCase(dateText))
        txtEnd.text = endDate
    }

    /**
     * No method in this class hides the action container, so once shown it stays visible for this
     * holder.
     */
    fun setupAction(@StringRes txt: Int, @DrawableRes drawableId: Int) {
        actionContainer.visibility = View.VISIBLE
        txtAction.setText(txt)
        imgAction.setImageResource(drawableId)
    }

    /**
     * Always shows the side container and extra top margin and hides the end text; the end image
     * becomes GONE when not requested, so it takes no space. This is the only method that touches
     * the end image.
     */
    fun setupEditButtonHeader(txtStartVal: String?, showEndImage: Boolean, @ColorRes bgColorId: Int = ColorIds.sticky_header_background) {
        itemView.setBackgroundResource(bgColorId)
        ViewVisibilityUtils.show(sideTextContainer)
        ViewVisibilityUtils.show(extraTopMargin)
        txtStart.text = txtStartVal
        ViewVisibilityUtils.hide(txtEnd)
        endImageView.visibility = if(showEndImage) View.VISIBLE else View.GONE
    }

    /**
     * Sets only the background and the two texts; whether txtEnd can be seen depends on earlier
     * calls, since the first render overload makes it INVISIBLE and setupEditButtonHeader hides
     * it.
     */
    fun render(textLeft: String, textRight: String, @ColorRes bgColorId: Int = ColorIds.sticky_header_background) {
        itemView.setBackgroundResource(bgColorId)
        txtStart.text = textLeft
        txtEnd.text = textRight
    }
}
