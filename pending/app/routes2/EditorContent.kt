/*
 * Draws the route editor as composable content: a column placed within the given column scope,
 * holding a text field bound to the route text state, then a row with Cancel and Confirm labels.
 * Each edit is written back into that state through TextChangeHandler. Confirm's style and its
 * handler both test the current text with gt.n_2.A. When that returns true, the label uses
 * iq.a_2.e and the handler does not call onConfirm. Handlers are kept through the composer and
 * rebuilt only when their captured values change.
 */
package app.routes2

import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.j_2
import androidx.compose.ui.focus.k_2
import g1.b1_2
import g1.d3_2
import g1.e_2
import g1.g2_2
import g1.i_2
import g3.h_2
import k2.v_2
import o0.c_2
import o0.h0_2
import o0.j0_2
import p2.b_2
import s2.d_2
import s2.g0_2
import w0.f_2
import z0.l2_2

internal class EditorContent(
    private val columnScope: c_2,
    private val focusRequester: j_2,
    private val routeText: b1_2<String>,
    private val onCancel: () -> Unit,
    private val changed: Int,
    private val onConfirm: (String) -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags are masked with 11. For int = 2, 2 and 11 = 2, so skipping depends on
     * composer.i(). For int = 3 the result is 3, so the body always runs.
     */
    override fun invoke(composer: Composer, int: Int) {
        // Skips the content when the composer reports it can skip this group.
        if ((int and 11) != 2 || !composer.i()) {
            if (androidx.compose.runtime.c_2.I()) {
                androidx.compose.runtime.c_2.U(
                    236571035,
                    int,
                    -1,
                    "au.com.valrevan.tools.environmentpicker.view.activity.TargetRouteEditor.<anonymous>.<anonymous>.<anonymous> (SelectTargetRouteActivity.kt:310)",
                )
            }
            val columnScope = this.columnScope
            val background1 = Modifier.a_5
            val alignment = Alignment.a
            // The column is placed with columnScope.b using alignment.e(), then passed through
            // t_2.x and t_2.h before the value read for iq.a_2.a is added.
            val modifier =
                androidx.compose.foundation.c_2.b(
                    t_2.h(
                        t_2.x(
                            columnScope.b(background1, alignment.e()),
                            null,
                            false,
                            3,
                            null,
                        ),
                        0.0f,
                        1,
                        null,
                    ),
                    b_2.a(iq.a_2.a, composer, 0),
                    null,
                    2,
                    null,
                )
            val centerHorizontally = alignment.g()
            val arrangement = o0.b_2.a
            val column = arrangement.b()
            val focusRequester = this.focusRequester
            // bodyText is the state holder itself, not its value, so handlers built below read the
            // text when they run rather than when they are built.
            val bodyText = routeText
            val onCancel = this.onCancel
            val onConfirm = this.onConfirm
            composer.z(-483455358)
            // The column uses arrangement.b() and centerHorizontally; 54 is the flags value passed
            // with them.
            val columnPolicy =
                o0.g_2.a(
                    column,
                    centerHorizontally,
                    composer,
                    54,
                )
            composer.z(-1323940314)
            val density = i_2.a(composer, 0)
            val compositionLocalMap = composer.o()
            val g2 = m2.g_2.d0
            val a2 = g2.a()
            val updateModifier = v_2.b(modifier)
            if (composer.j() !is e_2<*>) {
                i_2.c()
            }
            composer.G()
            if (composer.f()) {
                composer.I(a2)
            } else {
                composer.p()
            }
            val composer1 = d3_2.a(composer)
            d3_2.c(composer1, columnPolicy, g2.c())
            d3_2.c(composer1, compositionLocalMap, g2.e())
            val reindexPassThru = g2.b()
            // q and m run only when f() is true or A() differs from the current density; otherwise
            // both are skipped.
            if (composer1.f() || composer1.A() != density) {
                composer1.q(density)
                composer1.m(density, reindexPassThru)
            }
            updateModifier.invoke(g2_2.a(g2_2.b(composer)), composer, 0)
            composer.z(2058660585)
            val canvas = o0.i_2.a
            // The field shows the state's value as read in this pass.
            val value = LambdaSink.getRouteText(bodyText)
            val textStyle = g0_2(b_2.a(iq.a_2.k, composer, 0))
            // The field's modifier passes the base chain through t_2.h and then combines it with
            // focusRequester through k_2.a.
            val modifier1 =
                k_2.a(
                    t_2.h(background1, 0.0f, 1, null),
                    focusRequester,
                )
            composer.z(1157296644)
            // TextChangeHandler is rebuilt only when R reports true for bodyText or A returns the
            // Composer.a.a() marker. Otherwise the stored instance is reused.
            val z = composer.R(bodyText)
            var f2 = composer.A()
            if (z || f2 == Composer.a.a()) {
                f2 = TextChangeHandler(bodyText)
                composer.q(f2)
            }
            composer.Q()
            // The cast to (String) -> Unit needs the stored slot to hold that type; a different
            // value throws ClassCastException.
            l2_2.a(
                value,
                f2 as (String) -> Unit,
                modifier1,
                false,
                false,
                textStyle,
                SelectTargetRouteComposables.instance.getTargetRouteLambda(),
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                1572864,
                0,
                1048472,
            )
            // The row repeats the column's setup steps with its own density and local map, using
            // arrangement.d() and alignment.l().
            val alignments = arrangement.d()
            val modifier2 = t_2.h(background1, 0.0f, 1, null)
            composer.z(693286680)
            val rowPolicy = h0_2.a(alignments, alignment.l(), composer, 6)
            composer.z(-1323940314)
            val density1 = i_2.a(composer, 0)
            val compositionLocalMap1 = composer.o()
            val a3 = g2.a()
            val updateModifier1 = v_2.b(modifier2)
            if (composer.j() !is e_2<*>) {
                i_2.c()
            }
            composer.G()
            if (composer.f()) {
                composer.I(a3)
            } else {
                composer.p()
            }
            val composer2 = d3_2.a(composer)
            d3_2.c(composer2, rowPolicy, g2.c())
            d3_2.c(composer2, compositionLocalMap1, g2.e())
            val isCancel = g2.b()
            if (composer2.f() || composer2.A() != density1) {
                composer2.q(density1)
                composer2.m(density1, isCancel)
            }
            updateModifier1.invoke(g2_2.a(g2_2.b(composer)), composer, 0)
            composer.z(2058660585)
            val column1 = j0_2.a
            val cancelText = d_2("Cancel")
            val textStyle2 = g0_2(b_2.a(iq.a_2.j, composer, 0))
            // Both labels here use the same q_2.i call with 16f through h_2.s.
            val modifier3 = q_2.i(background1, h_2.s(16f))
            composer.z(1157296644)
            val z2 = composer.R(onCancel)
            var f3 = composer.A()
            if (z2 || f3 == Composer.a.a()) {
                f3 = EditorCancelHandler(onCancel)
                composer.q(f3)
            }
            composer.Q()
            f_2.a(cancelText, modifier3, textStyle2, false, 0, 0, null, f3 as (Int) -> Unit, composer, 54, 120)
            val confirmText = d_2("Confirm")
            // The style key is chosen on every pass. iq.a_2.j is used when gt.n_2.A is false for
            // the current text, and iq.a_2.e when it is true. The true case is the same one in
            // which EditorConfirmHandler skips onConfirm.
            val confirmStyle =
                g0_2(
                    b_2.a(
                        if (!gt.n_2.A(LambdaSink.getRouteText(bodyText))) iq.a_2.j else iq.a_2.e,
                        composer,
                        0,
                    ),
                )
            val modifier4 = q_2.i(background1, h_2.s(16f))
            composer.z(511388516)
            // The non-short-circuit or calls R for both bodyText and onConfirm every pass; using
            // || would skip the second call when the first is true.
            val z3 = composer.R(bodyText) or composer.R(onConfirm)
            var f4 = composer.A()
            if (z3 || f4 == Composer.a.a()) {
                f4 = EditorConfirmHandler(onConfirm, bodyText)
                composer.q(f4)
            }
            composer.Q()
            f_2.a(confirmText, modifier4, confirmStyle, false, 0, 0, null, f4 as (Int) -> Unit, composer, 54, 120)
            // These eight closing calls pair, innermost first, with the six z calls and two G
            // calls above; change both places together when nesting changes.
            composer.Q()
            composer.s()
            composer.Q()
            composer.Q()
            composer.Q()
            composer.s()
            composer.Q()
            composer.Q()
            if (androidx.compose.runtime.c_2.I()) {
                androidx.compose.runtime.c_2.T()
            }
        } else {
            composer.J()
        }
    }
}
