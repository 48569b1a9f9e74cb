/*
 * Loads the user's business channels when constructed and turns them into help and support rows
 * published through LiveData, plus one-shot Uri events for opening help links. With exactly one
 * channel, the rows are that channel's help and support entries followed by a support-all entry.
 * With any other count, there is one entry per known channel followed by a support-all entry
 * without an icon. showChannelItems swaps in a single channel's two rows and sets progressVisible
 * to true; refresh sets it back to false and rebuilds the channel list from the stored channels.
 * The expanded flag only matters when rows are rebuilt, because it is read into each new
 * support-all row as its pending state.
 */
package app.factory

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import app.authenticator.Drawables
import app.authenticator.Strings
import au.com.valrevan.authenticator.settings.view.item.HelpSupportItem
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.repository.support.model.UserBusinessChannel
import au.com.valrevan.utils.ConsumableEvent
import io.reactivex.Scheduler
import javax.inject.Inject
import support.SupportNumberProvider

class HelpSupportViewModel @Inject constructor(
    private val analytics: AnalyticsTracker,
    private val uiScheduler: Scheduler,
    private val supportRepository: SupportNumberProvider
): au.com.valrevan.utils.AnalyticsTracker(analytics) {

    private val _textEvents: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    private val _uriEvents: MutableLiveData<ConsumableEvent<Uri>> = MutableLiveData()
    private val _progressVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val _items: MutableLiveData<List<BaseItem<*, *>>> = MutableLiveData()
    /**
     * Stays null until the first load emits; buildChannelItems treats null like an empty list, so
     * refresh before that yields only the support-all row.
     */
    private var businessChannels: List<UserBusinessChannel>? = null
    private var expanded = false

    val items: LiveData<List<BaseItem<*, *>>>
        get() = _items

    val textEvents: LiveData<ConsumableEvent<String>>
        get() = _textEvents

    val uriEvents: LiveData<ConsumableEvent<Uri>>
        get() = _uriEvents

    val progressVisible: LiveData<Boolean>
        get() = _progressVisible

    init {
        loadBusinessChannels()
    }

    /**
     * showDivider also decides whether the support-all row is appended: the default gives three
     * rows, and false from showChannelItems gives help plus an undivided support row.
     */
    private fun buildPbItems(showDivider: Boolean = true): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        items += createItem(HELP_PB, Drawables.help_icon, Strings.help_title)
        items += createItem(SUPPORT_PB, Drawables.support_icon, Strings.support_title, showDivider)
        if (showDivider) {
            items += buildSupportItem()
        }
        return items
    }

    private fun buildBpItems(showDivider: Boolean = true): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        items += createItem(HELP_BP, Drawables.help_icon, Strings.help_title)
        items += createItem(SUPPORT_BP, Drawables.support_icon, Strings.support_title, showDivider)
        if (showDivider) {
            items += buildSupportItem()
        }
        return items
    }

    private fun buildAoItems(showDivider: Boolean = true): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        items += createItem(HELP_AO, Drawables.help_icon, Strings.help_title)
        items += createItem(SUPPORT_AO, Drawables.support_icon, Strings.support_title, showDivider)
        if (showDivider) {
            items += buildSupportItem()
        }
        return items
    }

    private fun buildBbItems(showDivider: Boolean = true): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        items += createItem(HELP_BB, Drawables.help_icon, Strings.help_title)
        // Unlike the other three builders, the support row here does not receive showDivider, so
        // it keeps the default divider even when called with false.
        items += createItem(SUPPORT_BB, Drawables.support_icon, Strings.support_title)
        if (showDivider) {
            items += buildSupportItem()
        }
        return items
    }

    /**
     * Rows follow the fixed order PB, BB, AO, BP whatever order the channel list has. For example,
     * [AO, BB] gives SHOW_BB, SHOW_AO, then SUPPORT_ALL.
     */
    private fun buildChannelItems(): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        val channels = businessChannels
        if (channels?.contains(UserBusinessChannel.PB) == true) {
            items += createItem(
                SHOW_PB,
                iconId = 0,
                titleId = Strings.channel_pb_title,
                showIcon = false
            )
        }
        if (channels?.contains(UserBusinessChannel.BB) == true) {
            items += createItem(
                SHOW_BB,
                iconId = 0,
                titleId = Strings.channel_bb_title,
                showIcon = false
            )
        }
        if (channels?.contains(UserBusinessChannel.AO) == true) {
            items += createItem(
                SHOW_AO,
                iconId = 0,
                titleId = Strings.channel_ao_title,
                showIcon = false
            )
        }
        if (channels?.contains(UserBusinessChannel.BP) == true) {
            items += createItem(
                SHOW_BP,
                iconId = 0,
                titleId = Strings.channel_bp_title,
                showIcon = false
            )
        }
        // Passing false hides the icon on the closing support-all row of the channel list.
        items += buildSupportItem(false)
        return items
    }

    private fun createItem(
        id: Int,
        iconId: Int,
        titleId: Int,
        showDivider: Boolean = true,
        showIcon: Boolean = true,
        isPending: Boolean = false
    ): HelpSupportItem {
        // Each row carries its id, and that id is the value openHelp and showChannelItems switch
        // on.
        return HelpSupportItem(
            HelpSupportItem.ItemData(
                id,
                iconId,
                titleId,
                showDivider,
                showIcon,
                isPending
            )
        )

    }

    /**
     * The row is marked pending whenever expanded is false, using the flag's value at build time.
     */
    private fun buildSupportItem(showIcon: Boolean = true): HelpSupportItem {
        return createItem(
            SUPPORT_ALL,
            Drawables.support_all_icon,
            Strings.support_all_title,
            showDivider = false,
            showIcon = showIcon,
            isPending = expanded.not()
        )
    }

    /**
     * Every call sends the Help event; only HELP_BP also tracks a screen click. HELP_PB and any
     * unmatched id both resolve to getHelpLink.
     */
    fun openHelp(id: Int) {
        analytics.sendEvent2(AnalyticsEvent("Help"))
        val url = when(id) {
            HELP_BB -> supportRepository.getHelpBBLink()
            HELP_BP -> {
                analytics.trackScreenClick("BP Help from settings", "Help & support")
                supportRepository.getHelpBPLink()
            }
            HELP_AO -> supportRepository.getHelpAoLink()
            HELP_PB -> supportRepository.getHelpLink()
            else -> supportRepository.getHelpLink()
        }
        // Wrapping the Uri in a ConsumableEvent lets an observer act on it once even if LiveData
        // redelivers the value.
        _uriEvents.value = ConsumableEvent(Uri.parse(url))
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
    }

    /**
     * An id outside the four SHOW values matches else and returns null, which leaves items and
     * progressVisible untouched.
     */
    fun showChannelItems(id: Int) {
        val items = when(id) {
            SHOW_BB -> buildBbItems(false)
            SHOW_AO -> buildAoItems(false)
            SHOW_BP -> buildBpItems(false)
            SHOW_PB -> buildPbItems(false)
            else -> null
        }
        items?.let {
            _items.value = it
            _progressVisible.value = true
        }
    }

    /**
     * Runs from init. Each call starts a new subscription whose result is delivered on uiScheduler
     * before it touches LiveData.
     */
    fun loadBusinessChannels() {
        val single = supportRepository.getUserBusinessChannels()
            .observeOn(uiScheduler)
        single.subscribe(analytics) { channels ->
            businessChannels = channels
            // A single channel shows its items directly, otherwise one entry per channel
            _items.value = when(channels.size) {
                // The inner when covers all four channels, so it always yields a list. A size of
                // zero falls to else and shows just the support-all row.
                1 -> when (channels.first()) {
                    UserBusinessChannel.AO -> buildAoItems()
                    UserBusinessChannel.BB -> buildBbItems()
                    UserBusinessChannel.BP -> buildBpItems()
                    UserBusinessChannel.PB -> buildPbItems()
                }
                else -> {
                    buildChannelItems()
                }
            }
        }
    }

    /**
     * Uses the stored channels without reloading, so even a single-channel user sees the
     * per-channel list after this.
     */
    fun refresh() {
        _progressVisible.value = false
        _items.value = buildChannelItems()
    }

    /**
     * Distinct item ids; the SHOW values pick a channel in showChannelItems, and the HELP values
     * pick a link in openHelp.
     */
    companion object {
        private const val HELP_PB = 0
        private const val SUPPORT_PB = 1
        private const val SUPPORT_BB = 2
        private const val HELP_AO = 3
        private const val SUPPORT_AO = 4
        private const val SUPPORT_ALL = 5
        private const val SHOW_PB = 6
        private const val  SHOW_BB = 7
        private const val  SHOW_AO = 8
        private const val SHOW_BP = 9
        private const val HELP_BP = 10
        private const val SUPPORT_BP = 11
        private const val HELP_BB = 12
    }
}
