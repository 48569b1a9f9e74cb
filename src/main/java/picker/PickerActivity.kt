/*
 * Hosts a searchable list picker whose logic lives in an injected presenter, with the activity
 * acting as a passive view. onCreate reads the items and title from intent extras and passes them
 * to the subclass through initWithItems before the base onCreate runs. While resumed, typed text
 * flows into a BehaviorSubject that the presenter reads through getSearchSubject, and item clicks
 * and drag scrolls are forwarded to it. The presenter answers through the PickerView methods and
 * ends the screen with either returnSelection or cancelAndClose.
 */
package picker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment2.applyColorResources
import app.res.R
import app.select.SelectPresenterFactory
import app.view.BaseMvpActivity
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.picker.model.SelectItem
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import au.com.valrevan.utils.KeyboardUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import picker.presenter.SelectItemPresenterBase as BasePickerPresenter

abstract class PickerActivity : BaseMvpActivity(), PickerView {

    @Inject
    lateinit var presenter: BasePickerPresenter

    /**
     * These lazy lookups resolve on first access, so none may be touched before setContentView in
     * onCreate.
     */
    private val recyclerView by lazy { findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }

    private val titleView by lazy { findViewById<TextView>(R.id.header) }

    private val searchEdit by lazy { findViewById<EditText>(R.id.searchEdit) }

    private val clearImage by lazy { findViewById<ImageView>(R.id.clearImage) }

    private val notesLayout by lazy { findViewById<View>(R.id.notes) }

    private val adapter = ItemAdapter()

    /**
     * Starts with an empty query and replays the latest text to each new subscriber, so a
     * presenter subscribing after typing still gets the current search.
     */
    private val searchSubject = BehaviorSubject.createDefault("")

    /**
     * Reacts only to a user drag, so non-animated jumps such as scrollToTop do not notify the
     * presenter.
     */
    private val scrollListener = object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState ==
                androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING) {
                presenter.onScrollStarted()
            }
        }
    }

    /**
     * Called from onCreate, before super.onCreate, with a factory built from the intent extras;
     * the presenter must be set by the time onResume attaches it.
     */
    abstract fun initWithItems(selectPresenterFactory: SelectPresenterFactory)

    private val textWatcher = object : TextWatcher {
        @SuppressLint("CheckResult")
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each change emits the whole current text, not the delta; a null sequence is skipped.
            s?.let {
                searchSubject
                        .onNext(it.toString())
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun hideNotesLayout() {
        notesLayout.visibility = View.GONE
        recyclerView.visibility = View.GONE
    }

    override fun showItems(items: List<BaseItem<*, *>>) {
        adapter.update(items)
    }

    override fun showClearButton() {
        clearImage.visibility = View.VISIBLE
    }

    /**
     * While the watcher is attached, this fires it, so the search subject receives "".
     */
    override fun clearSearchText() {
        searchEdit.setText("")
    }

    override fun cancelAndClose() {
        setResult(Activity.RESULT_CANCELED)
        supportFinishAfterTransition()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideSoftKeyboard(this, searchEdit)
    }

    override fun scrollToTopDelayed() {
        recyclerView.postDelayed({ scrollToTop() }, 200)
    }

    @Suppress("UNUSED_PARAMETER")
    @SuppressLint("CheckResult")
    private fun onClearClick(v: View) {
        presenter.clearSearch()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(v: View) {
        presenter.goBack()
    }

    /**
     * Super is not called, so back never finishes the activity here; closing is left to the
     * presenter.
     */
    override fun onBackPressed() {
        presenter.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing "titleRes" key gives 0 from getInt, not null, so null comes only from a
        // missing intent or extras bundle.
        val items = intent?.extras?.getParcelableArrayList<SelectItem>("items")
        val titleRes = intent?.extras?.getInt("titleRes")
        if (items == null) {
            throw IllegalStateException("some items nmust be provided")
        } else if (titleRes == null) {
            throw IllegalStateException("title res must provided")
        } else {
            initWithItems(SelectPresenterFactory(items, titleRes))
        }
        // Runs after initWithItems, so whatever the subclass sets up there is in place before the
        // base activity's onCreate.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_search_picker)
        setupRecyclerView()

        // click handlers are wrapped by the click tracer
        findViewById<View>(R.id.clearImage).setOnClickListener { view ->
            tracing.ClickTracer.onClickEnter(view)
            // The finally block pairs each onClickEnter with onClickExit even when the handler
            // throws.
            try {
                onClearClick(view)
            } finally {
                tracing.ClickTracer.onClickExit()
            }
        }
        findViewById<View>(R.id.back).setOnClickListener { view ->
            tracing.ClickTracer.onClickEnter(view)
            try {
                onBackClick(view)
            } finally {
                tracing.ClickTracer.onClickExit()
            }
        }

        //colors
        applyColorResources(R.color.white, R.color.white)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        tracing.ClickTracer.onMenuItemClickEnter(item)
        try {
            // Up goes to the presenter, but the event still falls through to the base handler; the
            // tracing exit runs even if either throws.
            if (item.itemId == android.R.id.home) {
                presenter.onUpPressed()
            }
            return super.onOptionsItemSelected(item)
        } finally {
            tracing.ClickTracer.onMenuItemClickExit()
        }
    }

    /**
     * Undoes onResume: the watcher stops emitting before the presenter detaches, so no search,
     * click or scroll events reach it while paused.
     */
    override fun onPause() {
        searchEdit.removeTextChangedListener(textWatcher)
        presenter.onDetach()
        adapter.removeOnItemClickListener()
        recyclerView.removeOnScrollListener(scrollListener)
        super.onPause()
    }

    /**
     * The presenter is attached before any listener is added, so each forwarded event finds an
     * attached presenter.
     */
    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
        adapter.setOnItemClickListener(object : BaseItemClickListener() {
            override fun onClick(position: Int) {
                presenter.onItemSelected(position)
            }
        })
        searchEdit.addTextChangedListener(textWatcher)
        recyclerView.addOnScrollListener(scrollListener)
    }

    companion object {}

    override fun getSearchSubject(): Observable<String> {
        return searchSubject
    }

    /**
     * The result is set and the activity finished only when the posted block runs, delay
     * milliseconds later.
     */
    override fun returnSelection(selectItem: SelectItem, delay: Long) {
        handler.postDelayed({
            val returnIntent = Intent()
            returnIntent.putExtra("item", selectItem)
            setResult(Activity.RESULT_OK, returnIntent)
            supportFinishAfterTransition()
        }, delay)
    }

    override fun setTitle(titleRes: Int) {
        titleView.setText(titleRes)
    }

    override fun hideClearButton() {
        // INVISIBLE, unlike GONE, keeps the button's space, so the layout around it does not shift
        // when it toggles.
        clearImage.visibility = View.INVISIBLE
    }

    private fun scrollToTop() = recyclerView.scrollToPosition(0)
}
