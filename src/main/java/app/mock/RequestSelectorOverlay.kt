/*
 * Builds a floating overlay window that lists pending selections and lets the user pick a file
 * name for each. The view has two panels. The list panel's OK button submits all selections
 * through the manager and removes the window. The edit panel opens from a row's edit button and
 * offers that selection's file names followed by its error names. Picking an option stores it as
 * newFileName and returns to the list. show and dismiss check whether the view is attached, so
 * repeated calls do nothing extra.
 */
package app.mock

import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tracing.ClickTracer
class RequestSelectorOverlay(
    private val application: Application,
    val requestSelector: RequestSelectorManager
) : SelectionAdapter.OnItemClickListener {

    private val windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    // From API 31 the overlay is inflated with a window context for its window type
    private val windowContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // The display service is assumed present; the window context ties inflated views to the
        // overlay window type on the default display.
        val displayManager = ContextCompat.getSystemService(application, DisplayManager::class.java)!!
        application.createWindowContext(displayManager.getDisplay(Display.DEFAULT_DISPLAY), windowType, null)
    } else { application }
    /**
     * Inflated with no parent because the window manager becomes its parent in show.
     */
    private val rootView: View =
        LayoutInflater.from(windowContext).inflate(LayoutIds.request_selector, null)

    val selectionLayout = rootView.findViewById<View>(ViewIds.layout_selection)
    /**
     * Only one panel is visible at a time; the edit panel starts hidden and the two click paths
     * toggle the pair.
     */
    val editLayout = rootView.findViewById<View>(ViewIds.layout_edit).apply {
        visibility = View.GONE
    }

    val selectionAdapter = SelectionAdapter()
    private val txtTitle: TextView = rootView.findViewById(ViewIds.txt_title_edit)
    private val errorAdapter = EditAdapter()

    init {

        // Init title
        rootView.findViewById<TextView>(ViewIds.txt_title).text =
            "Request selector:"

        // Init recycler
        rootView.findViewById<RecyclerView>(ViewIds.recycler_selection).apply {
            layoutManager = LinearLayoutManager(windowContext)
            adapter = selectionAdapter
            selectionAdapter.setOnItemClickListener(this@RequestSelectorOverlay)
        }

        refreshSelections()

        // Init ok btn
        rootView.findViewById<Button>(ViewIds.btn_ok)
            ?.setOnClickListener {
            // The tracer exit runs on both the normal and the throwing path, so enter and exit
            // stay paired before the error propagates.
            ClickTracer.onClickEnter(it)
            try {
                submitClick(it)
                ClickTracer.onClickExit()
            } catch (t: Throwable) {
                ClickTracer.onClickExit()
                throw t
            }
        }

        // Init error adapter
        rootView.findViewById<RecyclerView>(ViewIds.recycler_edit).apply {
            layoutManager = LinearLayoutManager(windowContext)
            adapter = errorAdapter
        }
    }

    private fun submitClick(ignoredView: View) {

        // Submit selections and close overlay
        requestSelector.submitSelections()
        dismiss()
    }

    /**
     * File names come first, then error keys in map order; e.g. ["a.json"] with errors {"timeout"}
     * gives ["a.json", "timeout"].
     */
    private fun Array<String>.addErrors(errors: Map<String, Throwable>):
            Array<String> {

        return ArrayList<String>().let { us ->
            us.addAll(this)
            us.addAll(errors.keys)
            us
        }.toTypedArray()
    }

    override fun onItemClick(view: View, selection: RequestSelection) {

        // Show edit options
        editLayout.visibility = View.VISIBLE
        selectionLayout.visibility = View.GONE

        // Both fileNames and errors must be set before the row's edit button is tapped, or the !!
        // throws.
        val options = selection.fileNames!!.addErrors(selection.errors!!)

        txtTitle.text = selection.name
        errorAdapter.update(options.asList())
        // Replaced each time the panel opens, so a pick always renames the selection that opened
        // it.
        errorAdapter.setOnItemClickListener(object: EditAdapter.OnItemClickListener {
            override fun onItemClick(item: String) {

                requestSelector.renameSelection(
                    selection,
                    newFileName = item
                )

                editLayout.visibility = View.GONE
                selectionLayout.visibility = View.VISIBLE
            }
        })
    }

    fun dismiss() {

        val wm = windowContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // A parent exists only while the view is added to the window manager, so a second dismiss
        // does nothing.
        if (rootView.parent != null) {

            wm.removeView(rootView)
        }
    }

    fun show() {

        if (rootView.parent != null) {
            return
        }

        val wm = windowContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val type = windowType
        // Full width, height wrapped to content, pinned top-centre; FLAG_NOT_FOCUSABLE leaves key
        // input with the window underneath.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }

        wm.addView(rootView, params)
    }

    /**
     * Passes the manager's live list, so the adapter shows later additions once it is notified.
     */
    fun refreshSelections() {
        selectionAdapter
            .update(requestSelector.selections)
    }
}
