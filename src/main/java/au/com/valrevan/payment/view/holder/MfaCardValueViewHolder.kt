/*
 * Binds an MFA card item by loading its card-category bitmap on the IO scheduler and showing it on
 * the main thread. It then derives a text colour from that bitmap back on IO, and draws the card
 * number and holder name in that colour on the main thread. Each new bind disposes the previous
 * pending load through subscriptionImage. A recycled holder therefore does not receive a late
 * colour from an earlier item.
 */
package au.com.valrevan.payment.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.BaseViewHolder
import app.cardcategory.CardCategoryMapper
import app.payment2.PaletteUtils
import app.res2.R
import app.rx.OnSwallowObserver
import au.com.valrevan.mfa.view.MfaCardValueItem
import au.com.valrevan.utils.BitmapUtils2
import au.com.valrevan.widget.CardImageView
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MfaCardValueViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<MfaCardValueItem>(inflater, R.layout.item_mfa_card_value, parent) {

    private val ioScheduler: Scheduler = Schedulers.io()
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()
    /**
     * Subscription of the latest load; it is replaced in onSubscribe so at most one load per
     * holder stays live.
     */
    private var subscriptionImage: Disposable? = null

    /**
     * Looked up on first use, after itemView has been inflated by the base class.
     */
    private val imageCard: CardImageView by lazy { itemView.findViewById<CardImageView>(R.id.image_card) }


    fun setContent(item: MfaCardValueItem) {
        val card = item.card
        val context = itemView.context
        // Both observeOn hops matter: the bitmap must be set and the card info drawn on the main
        // thread, while the colour mapping runs off it.
        BitmapUtils2.loadBitmapFromResource(context, CardCategoryMapper.cardCategory(card))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnNext { imageCard.setImageBitmap(it) }
                .observeOn(ioScheduler)
                .map(PaletteUtils.textColorMapper())
                .observeOn(uiScheduler)
                .subscribe(object : OnSwallowObserver<Int>() {
                    override fun onSubscribe(d: Disposable) {
                        // The old load is disposed before the new one is stored, so its pending
                        // onNext cannot overwrite this item's text.
                        unSubscribe(subscriptionImage)
                        subscriptionImage = d
                    }

                    override fun onNext(t: Int) {
                        applyColor(t)
                    }

                    fun applyColor(textColor: Int) {
                        imageCard.setCardInfo(card.cardNumber, card.cardHolderName, textColor)
                    }
                })
    }

    /**
     * Null-safe. A subscription that is already disposed is left alone.
     */
    private fun unSubscribe(sub: Disposable?) {
        sub?.let {
            if (!sub.isDisposed)
                sub.dispose()
        }
    }


}
