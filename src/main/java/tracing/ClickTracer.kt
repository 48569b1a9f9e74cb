package tracing

import android.view.MenuItem
import android.view.View

/**
 * Traces the app's click, menu and refresh handlers: each handler runs between an enter call and an
 * exit call (`onClickEnter(view)` … `onClickExit()`, in a try/finally at the call sites). The one
 * definition that the first commit named under several names (`tracing.`, `tracking.`,
 * `instrumentation.` and `cj.ClickTracer`, the shrunk `cj.a_2`, and begin/end, start/stop,
 * enter/exit for the same pair).
 *
 * It keeps the handlers that are running, innermost last, so that [current] tells what the user
 * acted on while a handler runs; it sends nothing anywhere.
 */
object ClickTracer {

    private val running = ThreadLocal.withInitial { ArrayDeque<Any>() }

    /** What the innermost running handler was called for: a View, a MenuItem or [REFRESH]; null outside handlers. */
    @JvmStatic
    val current: Any?
        get() = running.get().lastOrNull()

    @JvmStatic
    fun onClickEnter(view: View?) {
        running.get().addLast(view ?: NO_TARGET)
    }

    @JvmStatic
    fun onClickExit() {
        running.get().removeLastOrNull()
    }

    @JvmStatic
    fun onMenuItemClickEnter(item: MenuItem?) {
        running.get().addLast(item ?: NO_TARGET)
    }

    @JvmStatic
    fun onMenuItemClickExit() {
        running.get().removeLastOrNull()
    }

    @JvmStatic
    fun onRefreshEnter() {
        running.get().addLast(REFRESH)
    }

    @JvmStatic
    fun onRefreshExit() {
        running.get().removeLastOrNull()
    }

    /** Stands for a pull-to-refresh handler in [current]. */
    const val REFRESH = "refresh"
    private const val NO_TARGET = "none"
}
