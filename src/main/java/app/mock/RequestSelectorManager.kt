/*
 * Keeps the shared list of pending selections, shows them in a lazily built overlay window, and on
 * submit hands each chosen name to its selection's listener. enqueue adds a selection and posts a
 * refresh to the main looper, which rebinds the adapter to the same live list and attaches the
 * window. The on/off state lives in the config store under IS_REQUEST_SELECTOR_ON and defaults to
 * off.
 */
package app.mock

import android.app.Application
import android.os.Handler
import app.payment2.PrimitiveConfigStore
import java.util.Collections

class RequestSelectorManager(
    private val repository: PrimitiveConfigStore,
    private val application: Application
): RequestQueue {

    /**
     * Built on first use; through enqueue that first use is the posted refresh, so inflation runs
     * on the main looper.
     */
    private val overlay by lazy {
        RequestSelectorOverlay(application, this)
    }

    private val handler = Handler(application.mainLooper)

    val selections = mutableListOf<RequestSelection>()

    override fun isEnabled(): Boolean {

        return repository.getBooleanOrDefault("IS_REQUEST_SELECTOR_ON", false)
    }

    override fun enqueue(selection: RequestSelection) {

        // RequestSelection does not override equals, so only re-adding the very same instance
        // reaches the throw.
        if (!selections.contains(selection)) {

            selections.add(selection)
            scheduleRefresh()
        } else {
            throw RuntimeException("The request already exist, deal with it now!")
        }
    }

    fun submitSelections() {

        // The snapshot is taken before clearing, so the loop still visits every pending selection
        // while the shared list, which the adapter also holds, is already empty.
        val copies = ArrayList<RequestSelection>().let {

            it.apply {
                addAll(selections)
                Collections.copy(this, selections)
            }
        }

        selections.clear()

        for (copy in copies) {

            copy.invokeClickListener()
        }
    }

    fun setSelectorEnabled(isEnabled: Boolean) {

        repository.getFlag("IS_REQUEST_SELECTOR_ON", isEnabled)
    }

    fun renameSelection(
        selection: RequestSelection,
        newFileName: String
    ) {

        selection.newFileName = newFileName
        overlay.selectionAdapter.update(selections)
    }

    private fun scheduleRefresh() {
        handler.post(this::refreshOverlay)
    }

    private fun refreshOverlay() {
        overlay.refreshSelections()
        overlay.show()
    }

    companion object
}
