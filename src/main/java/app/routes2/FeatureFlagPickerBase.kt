/*
 * Shows a debug screen for inspecting and overriding feature flags. It lists the keys from the
 * local override store, filtered by the search words and grouped under first-letter headers, and
 * then lists the raw remote config entries. Each change (the master switch, a single flag, copy or
 * restore) writes to the override store and then calls renderFlags, which rebuilds the whole list.
 * Search input is debounced through one coroutine job. The injected store must be the combined
 * manager, and it must be assigned before the rest of onCreate runs.
 */
package app.routes2

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.environmentpicker.R
import app.environmentpicker.databinding.FeatureFlagPickerBinding
import app.payment2.EditableSettingsStore
import app.payment2.CombinedFeatureFlagManager
import app.payment2.KeyValueStore
import app.payment2.SettingsStore
import app.payment2.toSpanned
import app.view.BaseMvpActivity
import au.com.valrevan.widget.ToastHelper
import au.com.valrevan.widget.ToastHelper.ToastType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

abstract class FeatureFlagPickerBase : BaseMvpActivity() {

    @Inject
    lateinit var featureFlagManager: SettingsStore

    private lateinit var binding: FeatureFlagPickerBinding
    private lateinit var localFlags: EditableSettingsStore
    private lateinit var remoteFlags: SettingsStore
    /**
     * A snapshot of the remote key/value entries taken once in onCreate; it is only re-read when
     * requestRefresh recreates the activity.
     */
    private lateinit var remotelyConfiguredFlags : Map<String,String>
    /**
     * The pending debounce coroutine, kept so that each new keystroke can cancel it.
     */
    private var searchJob: Job? = null
    /**
     * The last query that was actually rendered, compared against new input to skip redundant
     * rebuilds.
     */
    private var searchText = ""

    /**
     * Runs before super.onCreate and must assign featureFlagManager, because onCreate casts that
     * field right after the layout is set.
     */
    abstract fun injectDependencies()


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        binding = FeatureFlagPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Throws ClassCastException unless the injected store is a CombinedFeatureFlagManager whose
        // remote manager is a KeyValueStore.
        val manager = featureFlagManager as CombinedFeatureFlagManager
        localFlags = manager.overrideManager
        remoteFlags = manager.remoteManager
        remotelyConfiguredFlags = (remoteFlags as KeyValueStore).getAll()

        binding.copyRemoteButton.setOnClickListener { onCopyRemoteClicked(it) }
        binding.restoreDefaultsButton.setOnClickListener { onResetClicked(it) }
        binding.reloadButton.setOnClickListener { onReloadClicked(it) }

        with(binding.editSearch) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Cancelling the previous job means only the last edit within 500 ms renders,
                    // so typing "pay" quickly produces one rebuild, not three.
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launch {
                        delay(500L) // debounce duration

                        val newText = s.toString().trim()
                        // Trimming makes edits that only add or remove outer spaces, such as "pay"
                        // to "pay ", skip the rebuild.
                        if (newText != searchText) {
                            searchText = newText
                            renderFlags()
                        }
                    }
                }
            })
        }

        renderFlags()
    }

    private fun onMasterToggled(buttonView : CompoundButton, isChecked: Boolean) {
        localFlags.setEnabled(isChecked)
        renderFlags()
    }

    private fun onFlagToggled(key: String, buttonView : CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            localFlags.addKey(key)
        } else {
            localFlags.removeKey(key)
        }
        renderFlags()
    }

    @SuppressLint("SetTextI18n")
    private fun renderFlags() {

        // Every render discards and recreates all rows, so any toggle costs a full rebuild of the
        // container.
        binding.flagContainer.removeAllViews()

        val masterFlag = localFlags.isEnabled()
        binding.enableLocalFlags.isChecked = masterFlag
        // The listener is set again on every render, replacing the previous one on the same
        // switch.
        binding.enableLocalFlags.setOnCheckedChangeListener { buttonView, isChecked ->
            onMasterToggled(buttonView, isChecked)
        }


        // Splitting on spaces and dropping blanks gives an AND match, so "pay card" keeps only
        // keys containing both words, ignoring case; an empty search keeps every key because all()
        // on an empty list is true.
        val searchWords: List<String> = searchText.split(" ").filter { word -> word.isNotBlank()}

        // Sorting keeps keys with the same first letter adjacent, which the header logic below
        // relies on; this local shadows the localFlags field.
        val localFlags = localFlags.allFeatureFlags()
            .toSortedMap()
            .entries.filter {entry -> searchWords.all{  entry.key.contains(it,true) } }

        var firstLetter = ""
        for ((key, pair) in localFlags) {

            // With local flags enabled each row is an editable checkbox; otherwise it is read-only
            // text showing the remote or default value.
            val aView = if (masterFlag) CheckBox(this) else TextView(this)
            val defaultValue = pair.second
            val builtInDefaultString =
                if (defaultValue == null) "" else "($defaultValue)"
            val localValue = featureFlagManager.contains(key)
            val remoteValue = remoteFlags.contains(key)
            val remotelyConfigured = remotelyConfiguredFlags.containsKey(key)

            val html: String = when (aView) {
                is CheckBox -> {
                    aView.apply {
                        gravity = Gravity.TOP
                        // pair.first gives the checkbox state and pair.second gives the built-in
                        // default shown in brackets next to the key.
                        isChecked = pair.first
                        setOnCheckedChangeListener { buttonView, isChecked ->
                            onFlagToggled(key, buttonView, isChecked)
                        }
                    }

                    // The local value is highlighted in red only when the key exists remotely and
                    // the two values differ.
                    val firstValueInUse = if (remotelyConfigured && localValue != remoteValue) {
                        "<font color='red'>$localValue</font>"
                    } else {
                        "$localValue"
                    }

                    if (remotelyConfigured) {
                        "local value in use: <b>$firstValueInUse</b> " +
                                "(remote value: $remoteValue)"
                    } else {
                        "local value in use: <b>$firstValueInUse</b> "+
                                "(not configured remotely)"
                    }
                }
                else -> {
                    if (remotelyConfigured) {
                        "remote value in use: <b>$remoteValue</b> "
                    } else {
                        "default value in use: <b>$remoteValue</b> - "+
                                "not configured remotely "
                    }
                }
            }

            aView.text = "<b>$key</b> $builtInDefaultString<br/>$html<br/>"
                .toSpanned()

            // A header is added whenever the uppercased first letter changes from the previous
            // row. Because the map sort is case-sensitive, keys such as "Zed" and "apple" fall
            // under separate runs.
            val tempFirstLetter = key.substring(0,1).uppercase(Locale.getDefault())
            if (tempFirstLetter != firstLetter) {
                binding.flagContainer.addView(TextView(this).apply {
                    text = "   $tempFirstLetter"
                    setTextColor(ContextCompat.getColor(this@FeatureFlagPickerBase, R.color.section_header_text))
                    setBackgroundColor(ContextCompat.getColor(this@FeatureFlagPickerBase, R.color.section_header_background))

                })
                // An empty TextView serves as a spacer beneath each header.
                binding.flagContainer.addView(TextView(this).apply {
                    text = ""
                })
                firstLetter = tempFirstLetter
            }
            binding.flagContainer.addView(aView)
        }

        binding.flagContainer.addView(TextView(this).apply {
            text = ("<br/><br/>" +
                    "<b>All remote config entries:</b><br/>" +
                    "(\'map_country_phone_extension\' is not shown," +
                    " since it\'s too long and not used)" +
                    "<br/>")
                .toSpanned()
        })

        // This uses the same word split as searchWords, so the remote list is filtered by the same
        // query.
        val remoteSearchWords: List<String> = searchText.split(" ").filter { word -> word.isNotBlank() }

        remotelyConfiguredFlags
            .toSortedMap()
            .entries
            .filter { entry -> remoteSearchWords.all { entry.key.contains(it,true) } }
            .filter {
                // This key is left out of the remote listing, as the header text above explains.
                entry -> !setOf("map_country_phone_extension").contains(entry.key)  }
            .forEach {
                binding.flagContainer.addView(TextView(this).apply {
                    text = "<b>${it.key}</b>: ${it.value}".toSpanned()
                })
            }

    }

    private fun onCopyRemoteClicked(view: View) {
        copyRemoteToLocal(view)
    }

    private fun onResetClicked(view: View) {
        restoreDefaults(view)
    }

    private fun onReloadClicked(view: View) {
        requestRefresh(view)
    }

    // Utility methods
    private fun copyRemoteToLocal(view: View) {
        // For each key the override store knows, the local entry is added when the remote store
        // contains the key and removed when it does not, so local ends up mirroring remote.
        localFlags.allFeatureFlags().also {
            for (key in it.keys) {
                if (remoteFlags.contains(key)) {
                    localFlags.addKey(key)
                } else {
                    localFlags.removeKey(key)
                }
            }
        }
        showToast("Copied remote feature flag values to local.")
        renderFlags()
    }

    private fun restoreDefaults(view: View) {
        // Restores the override store through refresh, then redraws so the checkboxes reflect the
        // restored state.
        localFlags.refresh()
        showToast("Restored default local feature flag values.")
        renderFlags()
    }

    private fun requestRefresh(view: View) {
        // recreate runs onCreate again, which reloads the remotely configured snapshot and
        // rebuilds the screen.
        recreate()
    }

    private fun showToast(message: String): Toast {
        return ToastHelper.showTyped(this, message, ToastType.INFO, 200, 0)
    }

}
