/*
 * Draws a confirmation popup as composable content: a column with the popup text, then a row
 * holding Cancel and Confirm labels. The Cancel handler calls onCancel. The Confirm handler calls
 * onConfirm with the same text that is displayed. Both handlers ignore their Int argument and are
 * kept through the composer, rebuilt only when a captured value changes. The layout steps must run
 * in the order written, because the calls at the end of invoke pair with the ones that open each
 * nested column and row.
 */
package app.routes2

import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import g1.d3_2
import g1.e_2
import g1.g2_2
import g1.i_2
import g3.h_2
import k2.v_2
import o0.h0_2
import o0.j0_2
import p2.b_2
import s2.d_2
import s2.g0_2
import w0.f_2
import z0.p2_2

internal class ConfirmPopupContent(
    private val text: String,
    private val ownerChanged: Int,
    private val onCancel: () -> Unit,
    private val onConfirm: (String) -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags are masked with 11. For int = 2, 2 and 11 = 2, so skipping then depends on
     * composer.i(). For int = 3, 3 and 11 = 3, which is not 2, so the body always runs.
     */
    override fun invoke(composer: Composer, int: Int) {
        // Skips the content when the composer reports it can skip this group.
        if ((int and 11) != 2 || !composer.i()) {
            if (c_2.I()) {
                c_2.U(
                    1780532032,
                    int,
                    -1,
                    "au.com.valrevan.tools.environmentpicker.view.activity.ConfirmPopup.<anonymous>.<anonymous>.<anonymous> (SelectTargetRouteActivity.kt:375)",
                )
            }
            // background1 is the base Modifier that every modifier chain below starts from.
            val background1 = Modifier.a_5
            // The column's modifier is the base plus the value read through b_2.a for iq.a_2.a.
            val modifier = androidx.compose.foundation.c_2.b(
                background1,
                b_2.a(iq.a_2.a, composer, 0),
                null,
                2,
                null,
            )
            val alignment = Alignment.a
            val centerHorizontally = alignment.g()
            // Fields are copied into locals before layout starts, so every later step in this pass
            // sees the same text and callbacks.
            val text = this.text
            val composeChanged = ownerChanged
            val onCancel = this.onCancel
            val onConfirm = this.onConfirm
            composer.z(-483455358)
            val arrangement = o0.b_2.a
            val columnPolicy = o0.g_2.a(
                arrangement.g(),
                centerHorizontally,
                composer,
                48,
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
            // q and m run only when f() is true or A() differs from the current density. With f()
            // false and an unchanged density, both are skipped.
            if (composer1.f() || composer1.A() != density) {
                composer1.q(density)
                composer1.m(density, reindexPassThru)
            }
            updateModifier.invoke(g2_2.a(g2_2.b(composer)), composer, 0)
            composer.z(2058660585)
            val canvas = o0.i_2.a
            val body2 = b_2.a(iq.a_2.k, composer, 0)
            val modifier1 = t_2.h(q_2.i(background1, h_2.s(16f)), 0.0f, 1, null)
            // The flags argument is (ownerChanged and 14) or 48, because Kotlin applies infix
            // and/or left to right. For ownerChanged = 6: 6 and 14 = 6, then 6 or 48 = 54.
            p2_2.b(text, modifier1, body2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, composeChanged and 14 or 48, 0, 131064)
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
            val textStyle = g0_2(b_2.a(iq.a_2.j, composer, 0))
            // Cancel gets 16f through h_2.s in the first and fourth padding arguments; Confirm
            // below gets it in the third and fourth.
            val modifier3 = q_2.m(background1, h_2.s(16f), 0.0f, 0.0f, h_2.s(16f), 6, null)
            composer.z(1157296644)
            // A new CancelClickHandler is built only when R reports true for onCancel or A returns
            // the Composer.a.a() marker. Otherwise the stored handler is reused.
            val z = composer.R(onCancel)
            var f2 = composer.A()
            if (z || f2 == Composer.a.a()) {
                f2 = CancelClickHandler(onCancel)
                composer.q(f2)
            }
            composer.Q()
            // The cast needs the stored value to be an (Int) -> Unit; any other value in that slot
            // throws ClassCastException here.
            f_2.a(cancelText, modifier3, textStyle, false, 0, 0, null, f2 as (Int) -> Unit, composer, 54, 120)
            val confirmText = d_2("Confirm")
            val confirmStyle = g0_2(b_2.a(iq.a_2.j, composer, 0))
            val modifier4 = q_2.m(background1, 0.0f, 0.0f, h_2.s(16f), h_2.s(16f), 3, null)
            composer.z(511388516)
            // The non-short-circuit or calls R for both onConfirm and text on every pass.
            // Rewriting it as || would skip the second call whenever the first returns true.
            val z1 = composer.R(onConfirm) or composer.R(text)
            var f3 = composer.A()
            if (z1 || f3 == Composer.a.a()) {
                // The handler captures text as a plain String here, so Confirm passes the string
                // shown in this pass.
                f3 = ConfirmClickHandler(onConfirm, text)
                composer.q(f3)
            }
            composer.Q()
            f_2.a(confirmText, modifier4, confirmStyle, false, 0, 0, null, f3 as (Int) -> Unit, composer, 54, 120)
            // These eight closing calls pair, innermost first, with the six z calls and two G
            // calls above. Adding or removing a nested layout means changing both places together.
            composer.Q()
            composer.s()
            composer.Q()
            composer.Q()
            composer.Q()
            composer.s()
            composer.Q()
            composer.Q()
            if (c_2.I()) {
                c_2.T()
            }
        } else {
            composer.J()
        }
    }
}
