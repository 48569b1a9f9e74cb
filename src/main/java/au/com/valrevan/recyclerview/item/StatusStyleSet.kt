/*
 * Closed set of card styles, each pairing a background drawable with a text color resource; the
 * subclasses hold no state of their own, so all comparison rests on those two ids.
 */
package au.com.valrevan.recyclerview.item

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import java.io.Serializable

import app.res.ColorIds
import app.res.DrawableIds

@Keep
sealed class StatusStyleSet(@DrawableRes val bgDrawable: Int, @ColorRes val txtColor: Int) : Serializable {
    @Keep
    class Info : StatusStyleSet(DrawableIds.infoBackground, ColorIds.infoText)

    @Keep
    class Error : StatusStyleSet(DrawableIds.errorBackground, ColorIds.errorText)

    @Keep
    class Plain : StatusStyleSet(DrawableIds.plainBackground, ColorIds.plainText)

    @Keep
    class Success : StatusStyleSet(DrawableIds.successBackground, ColorIds.successText)

    @Keep
    class Action : StatusStyleSet(DrawableIds.actionBackground, ColorIds.actionText)

    @Keep
    class Warning : StatusStyleSet(DrawableIds.warningBackground, ColorIds.warningText)

    /**
     * Compares the resource ids rather than the subclass, so fresh instances of one subclass are
     * equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusStyleSet) return false

        if (bgDrawable != other.bgDrawable) return false
        if (txtColor != other.txtColor) return false

        return true
    }

    /**
     * Built from the same two ids as equals, so equal styles hash alike.
     */
    override fun hashCode(): Int {
        var result = bgDrawable
        result = 31 * result + txtColor
        return result
    }
}
