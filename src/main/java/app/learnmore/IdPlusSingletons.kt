/*
 * Supplies ready-made composable content for the ID+ screen. Three preview lambdas each call
 * IdPlusScreen with the title "Sample ID+" and a fixed list of MacIdPlus sample entries. Three
 * LazyItemScope items render resource strings styled with AppTheme spacing, typography and
 * colours.
 */
package app.learnmore

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import app.authenticator.R
import app.screen.MacIdPlus
import app.theme.AppTheme
import dravotro.view.RegistrationStatus

/**
 * Because this is an object, each lambda is created once and stored as a value, so callers can
 * pass the same instance wherever composable content or a lazy list item body is expected.
 */
object IdPlusSingletons {
    // Preview content: one registered user
    val singleUserLambda = @Composable {
        // Creates a new 100 by 100 bitmap with nothing drawn on it. It is not wrapped in remember,
        // so a new bitmap is allocated each time this body recomposes.
        val user1Bitmap = ImageBitmap(100, 100)
        IdPlusScreen(
            pageTitle = "Sample ID+",
            identities = listOf(
                MacIdPlus(
                    name = "John",
                    alias = "John Smith D.",
                    status = RegistrationStatus.REGISTERED,
                    bitmap = user1Bitmap,
                )
            ),
        )
    }

    // Preview content: one user for each registration status
    val multiUserLambda = @Composable {
        // Each of the five entries gets its own bitmap object, so no two entries share an image
        // instance.
        val user1Bitmap = ImageBitmap(100, 100)
        val user2Bitmap = ImageBitmap(100, 100)
        val user3Bitmap = ImageBitmap(100, 100)
        val user4Bitmap = ImageBitmap(100, 100)
        val user5Bitmap = ImageBitmap(100, 100)
        // Entries appear with the statuses REGISTERED, NOT_REGISTERED, LOADING, FAILED and
        // UNKNOWN, in that order. Only the FAILED entry sets hasRelativeUserError to true.
        IdPlusScreen(
            pageTitle = "Sample ID+",
            identities = listOf(
            MacIdPlus(
                name = "John",
                alias = "John Smith D.",
                status = RegistrationStatus.REGISTERED,
                bitmap = user1Bitmap,
            ),
            MacIdPlus(
                name = "Chris",
                alias = "Chris Brown",
                status = RegistrationStatus.NOT_REGISTERED,
                bitmap = user2Bitmap,
            ),
            MacIdPlus(
                name = "James",
                alias = "James Dean",
                status = RegistrationStatus.LOADING,
                bitmap = user3Bitmap,
            ),
            MacIdPlus(
                name = "Elon",
                alias = "Elon Musk",
                status = RegistrationStatus.FAILED,
                bitmap = user4Bitmap,
                hasRelativeUserError = true,
            ),
            MacIdPlus(
                name = "Tim",
                alias = "Tim Cook",
                status = RegistrationStatus.UNKNOWN,
                bitmap = user5Bitmap,
            )),
        )
    }

    // Preview content: a user without a bitmap
    val notRegisteredLambda = @Composable {
        // Passes bitmap as null, unlike the other previews, so the screen is shown with an entry
        // that has no image.
        IdPlusScreen(
            pageTitle = "Sample ID+",
            identities = listOf(
                MacIdPlus(
                    name = "John",
                    alias = "John Smith D.",
                    status = RegistrationStatus.NOT_REGISTERED,
                    bitmap = null,
                )),
        )
    }

    // Text items of the screen's lazy list
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(bottom = AppTheme.spacing.large),
            style = AppTheme.typography.heading,
            color = AppTheme.colors.textPrimary,
            text = stringResource(R.string.id_plus_header),
        )
    }
    /**
     * Uses body typography and keeps the same large bottom gap as the header.
     */
    val subheaderItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(bottom = AppTheme.spacing.large),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary,
            text = stringResource(R.string.id_plus_subheader),
        )
    }
    /**
     * Uses caption style with medium rather than large bottom padding, so the gap after the footer
     * is smaller than after the header and subheader.
     */
    val footerItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textPrimary,
            text = stringResource(R.string.id_plus_footer),
        )
    }
}
