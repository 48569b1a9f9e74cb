package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import d3.j_2
import e1.m3_2
import g3.h_2
import o0.b_2
import q2.v_2

@Composable
fun IncodeFooter(modifier: Modifier = Modifier) {
    Row(
        modifier = t_2.z(modifier),
        horizontalArrangement = b_2.a.b(),
        verticalAlignment = Alignment.a.i(),
    ) {
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_cloud_checkmark),
            contentDescription = "",
            modifier = Modifier.semantics { v_2.u(this) },
        )
        m3_2.b(
            text = stringResource(id = R.string.onboard_sdk_id_document_selection_footer),
            modifier = q_2.k(Modifier, h_2.s(4.0f)).semantics { v_2.u(this) },
            textAlign = j_2.h(j_2.b.a()),
            style = IncodeTheme.typography.footer.copy(
                color = IncodeTheme.colors.surfaceNeutralDark.copy(alpha = 0.5f),
            ),
        )
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_incode_logo),
            contentDescription = "",
            modifier = n_2.b(t_2.i(Modifier, h_2.s(14.0f)), h_2.s(0.0f), h_2.s(-1.0f))
                .semantics { v_2.u(this) },
        )
    }
}

@androidx.compose.ui.tooling.preview.Preview()
@Composable
private fun PreviewIncodeFooter() {
    IncodeFooter()
}
