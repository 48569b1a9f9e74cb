/*
 * Shows one rounded bottom sheet per helper and dismisses sheets by their fragment tag. showSheet
 * builds a RoundedBottomSheetDialogFragment from its arguments, shows it under the tag
 * "bottomSheet" and keeps a reference in sheet. dismissSheet acts only on that reference.
 * dismissExisting looks the tag up in the activity's fragment manager, so it can dismiss a sheet
 * shown by any helper on that activity. Attacher calls dismissExisting when the activity is
 * destroyed.
 */
package bottomsheet

import android.content.DialogInterface
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import app.res.LayoutIds
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem

class BottomSheetHelper {

    companion object {

        /** Attaches the sheets to the screens that show them (BaseMvpActivity.onCreate). */
        val factory = Attacher


        /**
         * Finds the sheet by the same tag showSheet uses. Nothing happens if no fragment has that
         * tag or the fragment is of another type.
         */
        fun dismissExisting(activity: AppCompatActivity) {
            val bottomSheet =
                activity.supportFragmentManager.findFragmentByTag("bottomSheet") as? RoundedBottomSheetDialogFragment
            bottomSheet?.dismiss()
        }

    }

    /**
     * This helper's last shown sheet. It is replaced on each successful showSheet and is never
     * cleared, even after dismissal.
     */
    private var sheet: RoundedBottomSheetDialogFragment? = null

    /**
     * This is false once the held sheet is dismissed or not yet visible, so showSheet may then
     * create a new one.
     */
    private val isSheetShowing: Boolean
        get() = sheet?.isVisible == true

    fun dismissSheet() {
        sheet?.dismiss()
    }

    /**
     * Returns false and shows nothing while this helper's sheet is visible, otherwise true. The
     * default topOffset of 0 still caps the sheet at the full screen height.
     */
    fun showSheet(
        activity: AppCompatActivity,
        title: String? = null,
        subtitle: String? = null,
        gravity: Int = Gravity.START,
        sheetModelList: List<BaseItem<*, *>>,
        imageId: Int? = null,
        divider: Boolean = true,
        isNewStyle: Boolean = false,
        layoutId: Int = LayoutIds.roundedBottomSheet,
        cancelListener: DialogInterface.OnCancelListener? = null,
        itemClickListener: OnItemClickDashboardItem? = null,
        topOffset: Int = 0,
        showCloseButton: Boolean = false
    ) : Boolean {

        if (isSheetShowing) {
            return false
        }

        sheet = RoundedBottomSheetDialogFragment.newInstance(
            title,
            subtitle,
            gravity,
            sheetModelList,
            imageId,
            divider,
            isNewStyle,
            cancelListener,
            itemClickListener,
            topOffset,
            showCloseButton,
            layoutId
        ).apply {
            show(activity.supportFragmentManager, "bottomSheet")
        }
        return true
    }


    /**
     * Ties a screen to its sheet: the shared sheet is dismissed when the screen is destroyed, so no
     * sheet outlives the screen that showed it.
     */
    object Attacher {
        fun attach(activity: AppCompatActivity) {
            // Only ON_DESTROY acts. Other lifecycle events pass through unchanged.
            activity.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) dismissExisting(activity)
            })
        }
    }
}
