/*
 * Draws the card number and holder name as text over the image that the base view draws.
 * setCardInfo stores both strings and the text colour in the shared paint, then calls invalidate,
 * and onDraw paints the text after super.onDraw so it sits on top.
 */
package au.com.valrevan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

/**
 * A payment card's picture with its number and the holder's name written over it, in a colour
 * that reads on the picture.
 */
class CardImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 14sp is turned into pixels with the display metrics, so the size follows the font-scale
        // setting.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }
    private var cardNumber: String? = null
    private var holderName: String? = null

    fun setCardInfo(cardNumber: String?, holderName: String?, @ColorInt textColor: Int) {
        this.cardNumber = cardNumber
        this.holderName = holderName
        paint.color = textColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The text size doubles as the left inset and as the gap above the bottom edge.
        val margin = paint.textSize
        // A null string is skipped. The number's baseline sits 60% of the way down, e.g. at 120 on
        // a 200px view.
        cardNumber?.let { canvas.drawText(it, margin, height * 0.6f, paint) }
        holderName?.let { canvas.drawText(it, margin, height - margin, paint) }
    }
}
