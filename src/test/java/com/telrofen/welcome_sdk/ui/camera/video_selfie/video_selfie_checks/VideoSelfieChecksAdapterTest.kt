/*
 * Checks the video selfie's checks list adapter. Items added in two batches append to one list of
 * three. Each row, created with view type 0 and bound to its position, shows its check's title.
 * The bottom connector is hidden only on the row at the last position of the full list.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.view.View
import android.widget.FrameLayout
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.repositoryComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The video selfie's list of checks: each row shows its check, and only the last row has no connector below it. */
@RunWith(RobolectricTestRunner::class)
class VideoSelfieChecksAdapterTest {

    @Test
    fun rowsShowTheirChecksAndOnlyTheLastDropsItsConnector() {
        val context = RuntimeEnvironment.getApplication()
        // The SDK's views read its configuration when they are created.
        IncodeWelcome.Builder(context, "http://localhost:8080/").build().incodeWelcomeRepositoryComponent =
            repositoryComponent(IncodeWelcomeRepository(null, null))
        // Real string resources, so each row's title can be compared with the text the resource
        // resolves to.
        val texts = listOf(
            R.string.onboard_sdk_scan_bottom_sheet_title_ready,
            R.string.onboard_sdk_scan_bottom_sheet_title_scanning,
            R.string.onboard_sdk_scan_bottom_sheet_instruction_scanned,
        )
        val adapter = VideoSelfieChecksAdapter()
        // Two batches, first two items then one, end up as three items, so addItems appends rather
        // than replaces.
        adapter.addItems(texts.take(2).map { VideoSelfieIntroCheck(android.R.drawable.ic_menu_camera, it) })
        adapter.addItems(listOf(VideoSelfieIntroCheck(android.R.drawable.ic_menu_camera, texts[2])))

        assertEquals(3, adapter.itemCount)
        val parent = FrameLayout(context)
        // Every row uses a fresh holder from view type 0, bound to its own position.
        val rows = (0 until 3).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.binding
        }
        assertEquals(texts.map { context.getString(it) }, rows.map { it.title.text.toString() })
        // Position 1 was last after the first batch, yet it keeps its connector once the second
        // batch follows. Only position 2 loses it.
        assertEquals(
            listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            rows.map { it.connectorBottom.visibility },
        )
    }
}
