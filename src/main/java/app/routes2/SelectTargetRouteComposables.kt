/*
 * Holds three composable lambdas kept as values so callers can pass them as content slots: a title
 * text read from a string resource, an add icon, and a fixed "Target route" label. Each one takes
 * its color from design-system resources, and the icon carries its own content description.
 */
package app.routes2

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.designsystem.R as DesignR
import app.environmentpicker.R

object SelectTargetRouteComposables {
    val routeIconLambda = @Composable {
        Text(
            text = stringResource(R.string.select_target_route_title),
            color = colorResource(DesignR.color.title_text)
        )
    }
    val addRouteLambda = @Composable {
        Icon(
            painter = painterResource(DesignR.drawable.ic_add),
            contentDescription = "Add target route",
            tint = colorResource(DesignR.color.icon_tint)
        )
    }
    val targetRouteLambda = @Composable {
        Text(
            text = "Target route",
            color = colorResource(DesignR.color.label_text)
        )
    }
}
