/*
 * An abstract fragment that renders a status screen from a StatusData stored in its arguments
 * under "status_data": a title, an optional subtitle and button header, a static image and/or a
 * Lottie animation, and a list of buttons. The host activity must implement StatusActionListener:
 * the cast is made in onContextAttached, and the listener is cleared in onDetach. Views are found
 * in onCreateView and filled in onViewCreated, which then adds the buttons. Each button click
 * forwards that button's action int to the listener. The toolbar's close icon forwards a
 * navigation click.
 */
package app.status

import analytics.AutomationId
import analytics.NavigationController
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.appcompat.widget.Toolbar
import app.platform.SdkVersion
import app.res.R
import app.view.BaseFragment2
import au.com.valrevan.lottie.model.LottieHelper
import au.com.valrevan.utils.setTextOrHide
import au.com.valrevan.widget.applyStyle
import com.airbnb.lottie.LottieAnimationView
import java.io.Serializable
import javax.inject.Inject
import tracing.ClickTracer
/**
 * [StatusFragment] displays the following:
 *  - Image
 *  - Lottie Animation
 *  - Title
 *  - Subtitle
 *  - Any (N) buttons that are added
 */
abstract class StatusFragment : BaseFragment2() {

    /**
     * These lateinit views are assigned in onCreateView, so reading them earlier, including in
     * initViews during attach, throws UninitializedPropertyAccessException.
     */
    lateinit var imageStatus: ImageView
    lateinit var imageLottieStatus: LottieAnimationView
    @Inject
    lateinit var lottieHelper: LottieHelper

    lateinit var txtTitle: TextView
    lateinit var txtSubTitle: TextView
    lateinit var txtBtnHeader: TextView
    lateinit var toolbar: Toolbar
    lateinit var layoutButtons: ViewGroup

    /**
     * While this is null, button and navigation clicks are dropped.
     */
    private var listener: StatusActionListener? = null

    abstract fun initViews()

    // Pixel size applied to the button icon drawables
    private var iconSize: Int = 0

    /**
     * Each button gets its own container, inflated from layout_button_container and appended to
     * layoutButtons. The button layout is statusBtn.btnView when set, otherwise layoutRes. Text
     * and icon are applied only if the inflated view is a TextView.
     */
    private fun addButton(statusBtn: StatusBtn, layoutRes: Int, automationId: AutomationId? = null) {

        val inflater = LayoutInflater.from(requireView().context)
        // Inflating with attachToRoot false and then calling addView keeps the parent's layout
        // params and returns the child itself rather than the parent.
        val btnContainer = (inflater.inflate(R.layout.layout_button_container, layoutButtons, false) as ViewGroup).apply {
            layoutButtons.addView(this)
        }
        val btn = inflater.inflate(statusBtn.btnView ?: layoutRes, btnContainer, false)
            .apply {
                btnContainer.addView(this)
            }
        if (btn is TextView) {
            btn.text = statusBtn.btnName
            statusBtn.btnIcon?.let {
                val drawable = resources.getDrawable(it)
                // setCompoundDrawablesRelative draws with the drawable's current bounds, so they
                // are set to a square of iconSize first. iconSize is set in onCreateView, which
                // runs before onViewCreated adds the buttons.
                drawable.setBounds(0, 0, iconSize, iconSize)
                btn.setCompoundDrawablesRelative(drawable, null, null, null)
            }
        }
        automationId?.let { NavigationController.attachAttributes(it, btn) }

        // The try/finally makes onClickExit run even if the handler throws, so every onClickEnter
        // is paired with an exit.
        btn.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                handleButtonClick(statusBtn, it)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    private fun handleButtonClick(statusBtn: StatusBtn, @Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onButtonAction(statusBtn.btnAction)
    }

    private fun handleNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onNavigationClicked()
    }

    private fun playLottieAnimation() {
        imageLottieStatus.playAnimation()
    }

    /**
     * Called at attach time, before any view exists.
     */
    override fun onContextAttached(context: Context) {
        // Runs before super.onContextAttached and before onCreateView, so the lateinit views are not
        // yet assigned at this point.
        initViews()
        super.onContextAttached(context)
        // A host that does not implement StatusActionListener fails at attach with a
        // ClassCastException whose message names the interface.
        try {
            listener = context as StatusActionListener
        } catch (castException: ClassCastException) {
            throw ClassCastException(
                "Make sure your parent activity implements${StatusActionListener::class.java.simpleName}"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_status,
            container,
            false
        )
        imageStatus = view.findViewById(R.id.img_status)
        imageLottieStatus = view.findViewById(R.id.img_status_lottie)
        txtTitle = view.findViewById(R.id.txt_title)
        txtSubTitle = view.findViewById(R.id.txt_sub_title)
        txtBtnHeader = view.findViewById(R.id.txt_btn_header)
        toolbar = view.findViewById(R.id.toolbar_actionbar)
        layoutButtons = view.findViewById(R.id.layout_buttons)

        // The toolbar becomes the activity's support action bar before it is styled and given a
        // close icon.
        baseActivity.setSupportActionBar(toolbar)
        toolbar.applyStyle(
            backgroundColor = R.color.backgroundDefaultLightWarmGrey,
            navIcon = R.drawable.ic_close,
            navContentDescription = getString(R.string.str_support)
        )

        toolbar.setNavigationOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                handleNavigationClick(it)
            } finally {
                ClickTracer.onClickExit()
            }
        }
        // The toolbar shows no title: it is cleared here.
        toolbar.title = null

        // Read here so the value is ready before onViewCreated builds the buttons.
        iconSize = resources.getDimensionPixelSize(R.dimen.icon_size_medium)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments without "status_data" fail here with IllegalArgumentException, before any view
        // is filled.
        if (!requireArguments().containsKey("status_data")) {
            throw IllegalArgumentException("You must user newInstance and provide status data")
        }

        // On Tiramisu and later, the typed lookup returns null for a missing or mismatched value,
        // which becomes IllegalArgumentException. On older versions, the untyped lookup is cast,
        // so a wrong or null value makes the cast throw.
        val statusData = requireArguments().run {
            if (SdkVersion.isTiramisuOrLater()) {
                getSerializable("status_data", StatusData::class.java)
                    ?: throw IllegalArgumentException("Missing Serializable for status_data")
            } else {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                getSerializable("status_data") as StatusData
            }
        }
        txtTitle.text = statusData.title
        txtSubTitle.setTextOrHide(statusData.subtitle)
        // INVISIBLE keeps the header's space in the layout when no text is given.
        txtBtnHeader.setTextOrHide(statusData.btnHeader, missingTextMode = View.INVISIBLE)

        // The image and the animation are independent, so a StatusData with both resources shows
        // both.
        if (statusData.imageResId != null) {
            imageStatus.visibility = View.VISIBLE
            imageStatus.setImageResource(statusData.imageResId)
        } else {
            imageStatus.visibility = View.GONE
        }

        // The animation is reset to progress 0, and playback is posted on the view to start 350 ms
        // later. Without a resource, the animation view is hidden.
        if (statusData.lottieImageRes != null) {
            imageLottieStatus.setAnimation(statusData.lottieImageRes)
            statusData.lottieColorRes?.let {
                lottieHelper.updateColors(imageLottieStatus, it)
            }
            imageLottieStatus.loop(statusData.isLottieAnimationLooping)
            // Start the animation from the beginning after a short delay
            imageLottieStatus.setProgress(0.0F)
            imageLottieStatus.postDelayed({ playLottieAnimation() }, 350)
        } else {
            imageLottieStatus.visibility = View.GONE
        }

        // Only the first button uses the secondary layout and the confirm automation id. For
        // example, with three buttons, the first gets view_button_secondary and the other two get
        // view_button. With an empty list, no button is added.
        statusData.buttons.take(1).forEach {
            addButton(it, R.layout.view_button_secondary, AutomationId.bc_mfa_confirm_button)
        }
        statusData.buttons.drop(1).forEach {
            addButton(it, R.layout.view_button)
        }
    }

    /**
     * onButtonAction receives StatusBtn.btnAction unchanged. onNavigationClicked fires on the
     * toolbar's navigation icon.
     */
    interface StatusActionListener {
        fun onButtonAction(action: Int)
        fun onNavigationClicked()
    }

    companion object

    /**
     * This class represent an action button
     * @param btnName: is the title of the button
     * @param btnAction: is a value that needs to be handle later by the parent activity
     * @param btnIcon: is the drawable icon
     */
    data class StatusBtn(
        val btnName: String,
        val btnAction: Int,
        val btnIcon: Int? = null,
        val btnView: Int? = null
    ) : Serializable

    /**
     * This class contains all the required info needed for the [StatusFragment]
     * In order to be created, you NEED to provide a title
     */
    data class StatusData(
        val title: String,
        @DrawableRes val imageResId: Int? = null,
        @RawRes val lottieImageRes: Int? = null,
        @ColorRes val lottieColorRes: Int? = null,
        val isLottieAnimationLooping: Boolean = false,
        val subtitle: String? = null,
        val btnHeader: String? = null,
        var buttons: List<StatusBtn> = emptyList()
    ) : Serializable
}
