/*
 * Shows the permission onboarding flow in Compose and starts the system permission request based
 * on the view model's current step. The permission name and a log message are built at run time by
 * decodeInto. decodeInto rebuilds a string from the file-level tables and keys, using helper
 * methods found by reflection and cached in ReflectionCache.methods; decodeName builds the names
 * used for those lookups. The entry point collects PermissionViewModel.state and picks one screen
 * per step. A LaunchedEffect keyed on permission status and step either reports a grant or
 * launches the request. Request results go back to the view model as OnPermissionResult events,
 * which can change the step and restart the effect.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionOnboardingStep
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import java.lang.reflect.Method
import timber.log.Timber

private val nameBytes: ByteArray? = ByteArray(0)
private var shortTable: ShortArray? = null
/**
 * indexKey, lengthKey and builderKey are read only by decodeInto, which either passes them to
 * reflected helpers or XORs them with XOR_KEY first.
 */
private var indexKey: Int = 2111110561
private var lengthKey: Int = 1108797348
private var builderKey: Int = 39605279
private var byteTable: ByteArray? = ByteArray(0)
/**
 * toLong keeps the full 64-bit pattern of the unsigned literal, so each XOR below flips the low
 * bits before the result is narrowed to Byte, Short or Int.
 */
private val XOR_KEY: Long = 0xace2d16f4216e7b1uL.toLong()

// Builds a method name from nameBytes; each byte is stored as one char.
private fun decodeName(valueSeed: Short, indexSeed: Int, lengthSeed: Int): String {
    // Each seed is scaled and offset, so valueSeed 1 starts value four lower than valueSeed 0.
    // With lengthSeed 0, as in both calls in this file, length is 1.
    var value = 101 - valueSeed * 4
    var position = 3 - indexSeed * 2
    val length = 1 - lengthSeed * 2
    val key = nameBytes
    val result = ByteArray(length)
    var count = 0
    // When nameBytes is null the start value is mirrored around length; the loop below then reads
    // key only if length is above 1.
    if (key == null) {
        value = -value + length
    }
    while (true) {
        position++
        result[count] = value.toByte()
        // Returns once length bytes are stored. Masking with 0xff maps bytes 128 to 255 to chars
        // of the same code instead of negative ones.
        if (++count == length) {
            return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
        // Each further value is the previous one minus the next nameBytes entry, so every char
        // depends on all the entries before it.
        value = -key!![position] + value
    }
}

/**
 * Entry point of the permission onboarding flow.
 *
 * Shows the screen for the current [PermissionOnboardingStep]: the intro, the rationale, a black screen
 * while the step is AskForRealPermission, or the open-settings screen. Whenever the permission status or
 * the step changes, [onPermissionGranted] is called if the permission is granted; otherwise the
 * permission is requested while the step is AskForRealPermission.
 *
 * @param model ViewModel driving the permission onboarding steps.
 * @param onPermissionGranted Invoked when the permission status is granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun PermissionOnboardingEntryPoint(
    model: PermissionViewModel,
    onPermissionGranted: () -> Unit,
) {
    // These five values only feed decodeInto as seed, offset, index, length and mask;
    // Color.green(0) is 0, so permissionOffset is 0.
    val permissionSeed = TextUtils.indexOf("", '0', 0) - 1078637388
    val permissionOffset = Color.green(0).toShort()
    val permissionIndex = -1069685107 - TextUtils.getCapsMode("", 0, 0)
    val permissionLength = (ViewConfiguration.getEdgeSlop() shr 16) + 4
    val permissionMask = View.MeasureSpec.getSize(0).toByte()
    // One-slot array used as an out parameter: decodeInto writes its string into slot 0, and the
    // cast below throws if nothing was written.
    val permissionName = arrayOfNulls<Any>(1)
    decodeInto(permissionSeed, permissionOffset, permissionIndex, permissionLength, permissionMask, permissionName)
    // The result callback does not change screens itself; it sends the outcome to the view model,
    // which decides the next step.
    val permissionState = rememberPermissionState((permissionName[0] as String).intern()) { resultIsGranted: Boolean ->
        model.onEvent(PermissionOnboardingEvent.OnPermissionResult(resultIsGranted))
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so steps
    // emitted in the background are applied on return.
    val uiState by model.state.collectAsStateWithLifecycle()
    when (uiState.permissionStep) {
        PermissionOnboardingStep.Intro -> {
            PermissionIntroScreen(model::onEvent)
        }
        PermissionOnboardingStep.Rationale -> {
            PermissionRationaleScreen(model::onEvent)
        }
        // Only a plain fill is drawn here, while the LaunchedEffect below launches the system
        // dialog for this step.
        PermissionOnboardingStep.AskForRealPermission -> {
            BlackScreen()
        }
        PermissionOnboardingStep.OpenSettingsFallback -> {
            PermissionOpenSettingsScreen(model::onEvent)
        }
        // Terminal draws nothing and only writes a decoded message to the debug log through
        // Timber.
        PermissionOnboardingStep.Terminal -> {
            val messageSeed = -1078637354 - AndroidCharacter.getMirror('0').code
            val maxVolume = AudioTrack.getMaxVolume()
            // The sign of the maximum volume minus one gives messageOffset; a positive volume
            // yields 0.
            val messageOffset = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toShort()
            val messageIndex = -1069685084 - KeyEvent.getModifierMetaStateMask().toByte()
            val messageLength = 28 - Color.green(0)
            val messageMask = (android.os.Process.myTid() shr 22).toByte()
            val message = arrayOfNulls<Any>(1)
            decodeInto(messageSeed, messageOffset, messageIndex, messageLength, messageMask, message)
            Timber.d((message[0] as String).intern())
        }
        else -> {
        }
    }
    val status = permissionState.status
    val step = uiState.permissionStep
    // The effect restarts whenever the status or the step changes. The grant check comes first, so
    // a granted permission never triggers a new request.
    LaunchedEffect(status, step) {
        if (permissionState.status.isGranted) {
            onPermissionGranted()
        } else if (uiState.permissionStep == PermissionOnboardingStep.AskForRealPermission) {
            permissionState.launchPermissionRequest()
        }
    }
}

// Decodes an encoded string and stores it in out[0].
private fun decodeInto(seed: Int, offset: Short, index: Int, encodedLength: Int, mask: Byte, out: Array<Any?>) {
    // Reflective calls wrap failures in InvocationTargetException, so the cause is rethrown when
    // present and the caller sees the underlying error.
    try {
        val state = DecodeState()
        val builder = StringBuilder()
        val currentLengthKey = lengthKey
        // Helpers are cached under fixed int keys, so loadClass and getMethod run only on the
        // first miss of each key.
        val lengthMethods = ReflectionCache.methods
        var lengthMethod: Any? = lengthMethods[-1004482497]
        if (lengthMethod == null) {
            val loaderChar = (10527 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
            val loaderIndex = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3157
            val uptimeMillis = SystemClock.uptimeMillis()
            val owner = ReflectionCache.loadClass(
                loaderChar,
                loaderIndex,
                39 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
            ) as Class<*>
            lengthMethod = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            lengthMethods[-1004482497] = lengthMethod
        }
        // A two-int helper maps encodedLength and lengthKey to a length. A result of -1 selects
        // the table-based path below.
        var length = (lengthMethod as Method).invoke(null, encodedLength, currentLengthKey) as Int
        // negative is 1 only on that path, and it later moves the read start one entry further.
        val negative = if (length == -1) 1 else 0
        if (negative != 0) {
            var table = byteTable
            if (table != null) {
                val size = table.size
                val decoded = ByteArray(size)
                // Each byteTable entry goes through a one-int reflected helper into a new array;
                // byteTable itself stays unchanged.
                for (position in 0 until size) {
                    val value = table[position]
                    val byteMethods = ReflectionCache.methods
                    var byteMethod: Any? = byteMethods[-1821163606]
                    if (byteMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 10527).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3157,
                            TextUtils.indexOf("", '0', 0) + 39,
                        ) as Class<*>
                        byteMethod = owner.getMethod(decodeName(1, 0, 0), Int::class.javaPrimitiveType)
                        byteMethods[-1821163606] = byteMethod
                    }
                    decoded[position] = (byteMethod as Method).invoke(null, value.toInt()) as Byte
                }
                table = decoded
            }
            if (table != null) {
                val source = byteTable
                val currentIndexKey = indexKey
                val indexMethods = ReflectionCache.methods
                // This uses the same cache key as the length helper, so whichever lookup runs
                // first fills the entry for both.
                var indexMethod: Any? = indexMethods[-1004482497]
                if (indexMethod == null) {
                    val loaderChar = (Drawable.resolveOpacity(0, 0) + 10527).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val scrollFriction1 = ViewConfiguration.getScrollFriction()
                    val owner = ReflectionCache.loadClass(
                        loaderChar,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3156,
                        39 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1),
                    ) as Class<*>
                    indexMethod = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    indexMethods[-1004482497] = indexMethod
                }
                val position = (indexMethod as Method).invoke(null, index, currentIndexKey) as Int
                // The length read from the table is narrowed to a signed byte, so it ranges from
                // -128 to 127; values of zero or less produce an empty string.
                length = ((source!![position].toLong() xor XOR_KEY).toByte() +
                    (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                length = ((shortTable!![index + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toShort() +
                    (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        // When length is not positive, nothing is appended and out[0] receives an empty string.
        if (length > 0) {
            // start is the index of the first table entry to read; the loop then walks the table
            // backwards because the position is decremented after each read.
            val start = index + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
            state.position = start + negative
            val currentBuilderKey = builderKey
            val builderMethods = ReflectionCache.methods
            var builderMethod: Any? = builderMethods[-1853122196]
            if (builderMethod == null) {
                val minVolume = AudioTrack.getMinVolume()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val owner = ReflectionCache.loadClass(
                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 17297).toChar(),
                    223 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    75 - TextUtils.getOffsetAfter("", 0),
                ) as Class<*>
                builderMethod = owner.getMethod(
                    "",
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                )
                builderMethods[-1853122196] = builderMethod
            }
            // The reflected helper sets state.current to the first char and returns the builder,
            // which takes that char before the loop adds the rest.
            val target = (builderMethod as Method).invoke(null, state, seed, currentBuilderKey, builder)
            (target as StringBuilder).append(state.current)
            state.previous = state.current
            var table = byteTable
            if (table != null) {
                val size = table.size
                val decoded = ByteArray(size)
                for (position in 0 until size) {
                    decoded[position] = (table[position].toLong() xor XOR_KEY).toByte()
                }
                table = decoded
            }
            // useBytes decides whether the loop reads byteTable or shortTable; the index
            // arithmetic is the same either way.
            val useBytes = table != null
            state.count = 1
            while (state.count < length) {
                if (useBytes) {
                    val value = (byteTable!![state.position--].toLong() xor XOR_KEY).toByte()
                    // Each char is the previous char code plus a delta (the entry after XOR_KEY,
                    // plus offset, narrowed, then XORed with mask); for example, previous code 100
                    // and delta 3 give code 103.
                    state.current = (state.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (shortTable!![state.position--].toLong() xor XOR_KEY).toShort()
                    state.current = (state.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        // Slot 0 is written on every path that does not throw, including the empty case.
        out[0] = builder.toString()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Full-size black fill shown while the step is AskForRealPermission.
 */
@Composable
private fun BlackScreen() {
    // fillMaxSize makes the black fill cover all the space the parent gives it.
    Box(
        Modifier
            .fillMaxSize()
            .background(IncodeTheme.getColorScheme().colorPalette.black)
    )
}
