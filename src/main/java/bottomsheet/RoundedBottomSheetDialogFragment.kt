/*
 * Bottom sheet dialog that lists BaseItem models in a RecyclerView under an optional title,
 * subtitle, image, close icon and divider. newInstance writes the settings into the arguments
 * Bundle. Lazy properties read them back when the view is built, so the fragment needs arguments
 * before onCreateView. The cancel and item click listeners are kept only in fields, not in the
 * Bundle. onViewCreated expands the sheet once it is shown. onDismiss and onCancel route events to
 * the stored listeners.
 */
package bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.platform.SdkVersion
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StringIds
import app.res.StyleIds
import app.res.ViewIds
import app.view.hide
import app.view.show
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import au.com.valrevan.utils.ViewUtils
import au.com.valrevan.view.MaxHeightLinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object Factory {

        /**
         * The image id and top offset are stored only when non-null. Their getters then fall back
         * to 0 and -1.
         */
        fun newInstance(
            title: String?,
            subtitle: String?,
            gravity: Int,
            sheetModelList: List<BaseItem<*, *>>,
            imageId: Int?,
            divider: Boolean,
            isNewStyle: Boolean,
            cancelListener: DialogInterface.OnCancelListener?,
            itemClickListener: OnItemClickDashboardItem?,
            top: Int?,
            showCloseButton: Boolean,
            layoutId: Int
        ): RoundedBottomSheetDialogFragment =
            RoundedBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("argument_title", title)
                    putString("argument_subtitle", subtitle)
                    putInt("argument_gravity", gravity)
                    // The list is wrapped so it can be stored as one Serializable. Writing it out
                    // succeeds only if every item is itself serializable.
                    putSerializable("argument_sheet_mode_list", SheetModelList(sheetModelList))
                    imageId?.let { putInt("argument_image_id", it) }
                    putBoolean("argument_divider", divider)
                    putBoolean("is_new_style", isNewStyle)
                    top?.let { putInt("top_offset", it) }
                    putInt("layout_id", layoutId)
                    putBoolean("show_close_button", showCloseButton)
                }
                cancelListener?.let { setCancelListener(cancelListener) }
                // Also registers the listener on the adapter, which exists from construction, so
                // it works before the view is created.
                itemClickListener?.let { setItemClickListener(itemClickListener) }
            }
    }

    data class SheetModelList(val data: List<BaseItem<*, *>>) : Serializable

    private val title by lazy { requireArguments().getString("argument_title") }
    private val subtitle by lazy { requireArguments().getString("argument_subtitle") }
    private val gravity by lazy {
        requireArguments().getInt("argument_gravity", Gravity.START)
    }
    /**
     * A missing key gives -1, and takeIf turns any negative into null, so there is no height cap.
     * An offset of 0 stays non-null and caps the sheet at the full screen height.
     */
    private val topOffset by lazy { requireArguments().getInt("top_offset", -1).takeIf { it >= 0 } }
    private val sheetModels by lazy {
        val bundle = requireArguments()
        // The typed lookup throws IllegalArgumentException when the entry is missing. On older
        // versions the plain cast below fails instead.
        if (SdkVersion.isTiramisuOrLater()) {
            bundle.getSerializable(
                "argument_sheet_mode_list",
                SheetModelList::class.java
            ) ?: throw IllegalArgumentException("Missing Serializable for argument_sheet_mode_list")
        } else {
            bundle.getSerializable("argument_sheet_mode_list") as SheetModelList
        }
    }
    /**
     * getInt returns 0 for a missing key, so this is never null in practice. That is why
     * onCreateView also treats 0 as "no image".
     */
    private val imageId: Int? by lazy { requireArguments().getInt("argument_image_id") }
    private val isDividerVisible by lazy { requireArguments().getBoolean("argument_divider", true) }
    private val isNewStyle by lazy { requireArguments().getBoolean("is_new_style", false) }
    private val isCloseButtonShown by lazy { requireArguments().getBoolean("show_close_button", false) }
    private val layoutId by lazy { requireArguments().getInt("layout_id", LayoutIds.roundedBottomSheet) }


    private var cancelListener: DialogInterface.OnCancelListener? = null
    private var itemClickListener: OnItemClickDashboardItem? = null

    private val adapter = ItemAdapter()

    /**
     * The same theme is passed to the BottomSheetDialog built in onCreateDialog.
     */
    override fun getTheme(): Int =
        if (isNewStyle) StyleIds.RoundedBottomSheetDialogV2 else StyleIds.RoundedBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(layoutId, null)
        val titleView = rootView.findViewById<TextView>(ViewIds.title)
        if (title != null) {
            titleView.text = title
            titleView.show()
        } else {
            titleView.hide()
        }

        val subtitleView = rootView.findViewById<TextView>(ViewIds.subtitle)
        if (subtitle != null) {
            subtitleView.show()
            subtitleView.text = subtitle
        } else {
            subtitleView.hide()
        }

        // When both texts are absent, the whole header container is hidden as well as the two
        // views.
        if (title == null && subtitle == null) {
            val headerTextContainer = rootView.findViewById<View>(ViewIds.headerTextContainer)
            headerTextContainer.hide()
        }

        val imageView = rootView.findViewById<ImageView>(ViewIds.image)
        if (imageId != null && imageId != 0) {
            imageView.show()
            imageView.setImageResource(imageId!!)
        } else {
            imageView.hide()
        }

        val closeIconView = rootView.findViewById<ImageView>(ViewIds.closeIcon)

        if(isCloseButtonShown) {
            closeIconView.visibility = View.VISIBLE
            closeIconView.setImageResource(DrawableIds.icClose)
            // The title is formatted into the description. A missing title gives an empty string.
            closeIconView.contentDescription = getString(StringIds.closeContentDescription, title ?: "")
            // The sheet is dismissed before the listener hears of it. Only a
            // DefaultItemClickListener receives onCloseClicked, and other listener types get no
            // callback.
            closeIconView.setOnClickListener {
                dismiss()
                (itemClickListener as? DefaultItemClickListener)?.onCloseClicked()
            }
        } else {
            closeIconView.hide()
        }


        val dividerView = rootView.findViewById<View>(ViewIds.divider)
        dividerView.isVisible = isDividerVisible

        val maxHeightLinearLayout = rootView.findViewById<MaxHeightLinearLayout>(ViewIds.maxHeightLinearLayout)
        maxHeightLinearLayout.setHorizontalGravity(gravity)
        val recyclerView = rootView.findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.run {
            setHasFixedSize(false)

            layoutManager = LinearLayoutManager(activity)
            adapter = this@RoundedBottomSheetDialogFragment.adapter
        }

        // Items are handed to the adapter after it is attached to the RecyclerView.
        adapter.update(sheetModels.data)
        // Limit the sheet height to the screen height minus the requested top offset
        topOffset?.let {
            // For example, an 800 dp screen with a top offset of 100 caps the sheet at 700 dp.
            maxHeightLinearLayout.setMaxHeightDp(ViewUtils.getScreenRectDp().height().toInt() - it)
        }
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Detaches the item click listener from the adapter before the dialog is torn down.
        adapter.removeOnItemClickListener()
        super.onDismiss(dialog)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyLightStatusBar()
        // Set behavior to fully expand the bottom sheet
        dialog?.apply {
            // Expansion is set on show because the behavior's state applies to the sheet once the
            // dialog is displayed.
            setOnShowListener { dialog ->
                if (dialog is BottomSheetDialog) {
                    val bottomSheet = dialog.behavior

                    bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    }

    fun setCancelListener(onCancelListener: DialogInterface.OnCancelListener) {
        this.cancelListener = onCancelListener
    }

    fun setItemClickListener(onItemClickListener: OnItemClickDashboardItem) {
        this.itemClickListener = onItemClickListener
        adapter.setOnItemClickListener(onItemClickListener)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The caller's listener runs before the base class handles the cancel, such as a back
        // press or an outside tap.
        cancelListener?.onCancel(dialog)
        super.onCancel(dialog)
    }
}
