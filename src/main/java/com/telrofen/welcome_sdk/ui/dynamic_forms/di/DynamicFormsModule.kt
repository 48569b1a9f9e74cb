// The module's definitions are written out as Koin's inline DSL expands them, reaching members that
// Koin keeps internal (the root scope's qualifier, the module's created-at-start flag).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import android.content.Context
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharStreamState
import com.telrofen.welcome_sdk.KeyStreamState
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.reflect.Method
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Registers three Koin definitions in the root scope: a factory for DynamicFormsViewModel, a
 * singleton country list and a singleton locale String under a named qualifier. The view model
 * factory takes its first two arguments from the caller's parameters and pulls the other three
 * from the same scope, so all three definitions must be loaded together. The String qualifier's
 * name is produced at runtime twice, once when registering and once when looking up, by two
 * character decoders that call methods resolved reflectively and cached in MethodCache.
 * Registration only works if both decoders yield the same name.
 */
private const val KEY_STREAM_SEED = 891000613457927246L
private const val KEY_STREAM_KEY = 1406180430
private const val KEY_STREAM_CHAR = '\u4b56'
private const val KEY_STREAM_MASK = 0xc5d785653d09c4eL
private const val CHAR_STREAM_SEED = 7221745809351624207L
private val CHAR_STREAM_MASK = 0xfe685000cebaf12cUL.toLong()

private val KEY_STREAM_NAME_BYTES = byteArrayOf()
private val CHAR_STREAM_NAME_BYTES = byteArrayOf()

/**
 * Passing false as Koin's createdAtStart flag leaves the module's _createdAtStart false, so the
 * eager-creation branches in declareDynamicForms are not taken for modules built here.
 */
fun dynamicFormsModule(): Module {
    return module(false, ::declareDynamicForms)
}

/**
 * Each definition goes through the same steps: a BeanDefinition bound to the root scope, an
 * instance factory wrapping it, indexing by primary type, then a KoinDefinition as the DSL would
 * return it.
 */
private fun declareDynamicForms(module: Module) {
    val registry = ScopeRegistry

    // Factory definition for the view model
    val factoryDefinition = BeanDefinition(
        registry.rootScopeQualifier,
        DynamicFormsViewModel::class,
        null,
        DynamicFormsFactory,
        Kind.Factory,
        emptyList(),
    )
    // A factory instance builds a new view model on every get, so parameters can differ per
    // request.
    val factoryInstance = FactoryInstanceFactory(factoryDefinition)
    // The index key combines class, qualifier and scope qualifier, which keeps the unqualified
    // List and the qualified String from colliding.
    module.indexPrimaryType(factoryInstance)
    // The returned KoinDefinition is discarded; it only matters for chaining options such as extra
    // bindings.
    KoinDefinition(module, factoryInstance)

    // Singleton definition for the country list
    val listDefinition = BeanDefinition(
        registry.rootScopeQualifier,
        List::class,
        null,
        DynamicFormsListFactory,
        Kind.Singleton,
        emptyList(),
    )
    // A single instance factory runs DynamicFormsListFactory on first get and then returns the
    // cached list.
    val listInstance = SingleInstanceFactory(listDefinition)
    module.indexPrimaryType(listInstance)
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(listInstance)
    }
    KoinDefinition(module, listInstance)

    // Qualified singleton definition for the locale string
    val name = decodeCharStream("", 1 - TextUtils.getTrimmedLength(""))
    val qualifier = named(name.intern())
    val stringDefinition = BeanDefinition(
        registry.rootScopeQualifier,
        String::class,
        qualifier,
        StringFactory,
        Kind.Singleton,
        emptyList(),
    )
    val stringInstance = SingleInstanceFactory(stringDefinition)
    module.indexPrimaryType(stringInstance)
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(stringInstance)
    }
    KoinDefinition(module, stringInstance)
}

/**
 * Callers must pass DynamicForms at parameter index 0 and ActivityActionsHandler at index 1. The
 * casts are checked at runtime, so swapped or wrong arguments fail with ClassCastException.
 */
private object DynamicFormsFactory : Function2<Scope, ParametersHolder, DynamicFormsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DynamicFormsViewModel {
        val dynamicForms = parameters.get<Any>(0) as DynamicForms
        val activityActionsHandler = parameters.get<Any>(1) as ActivityActionsHandler
        // The cast to List<CountryIso2> is unchecked for elements; a wrong element type surfaces
        // only when the view model reads the list.
        val countryIsoList = scope.get<Any>(List::class, null, null) as List<CountryIso2>
        val phoneNumberUtil = scope.get<Any>(PhoneNumberUtil::class, null, null) as PhoneNumberUtil
        // Recomputes the locale qualifier's name with the other decoder; it must match the one
        // registered in declareDynamicForms.
        val name = decodeKeyStream(
            "\u0000\u0000\u0000\u0000",
            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 50812).toChar(),
            "",
            "",
            Process.myPid() shr 22,
        )
        val qualifier = named(name.intern())
        val locale = scope.get<Any>(String::class, qualifier, null) as String
        val repository = scope.get<Any>(IncodeWelcomeRepository::class, null, null) as IncodeWelcomeRepository
        // Arguments follow the constructor order, not the order in which they were fetched.
        return DynamicFormsViewModel(
            activityActionsHandler,
            dynamicForms,
            repository,
            countryIsoList,
            phoneNumberUtil,
            locale,
        )
    }
}

private object DynamicFormsListFactory : Function2<Scope, ParametersHolder, List<CountryIso2>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): List<CountryIso2> {
        // Requires the Koin application to have an Android context registered; resolved once
        // because the definition is a singleton.
        return CountryListProvider.countries(scope.androidContext())
    }
}

private object StringFactory : Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): String {
        // Also needs an Android application registered in Koin. The locale is read once and
        // cached, so later locale changes are not seen.
        val applicationContext: Context = scope.androidApplication().applicationContext
        return LocaleUtils.getLocale(applicationContext)
    }
}

/**
 * Builds the name of a reflectively resolved method used by [decodeKeyStream].
 */
private fun keyStreamMethodName(s: Short, b: Byte, i: Int): String {
    // Writes b * 2 + 1 bytes. The first byte is i + 117, and each later byte subtracts the next
    // table byte starting at 4 - 2 * s. With b = 0, as in every call here, last is 0, so the loop
    // returns after the first byte without reading the table.
    val bytes = KEY_STREAM_NAME_BYTES
    var value = i + 117
    var position = 4 - s * 2
    val last = b * 2
    val result = ByteArray(last + 1)
    var index = 0
    while (true) {
        // toByte keeps only the low eight bits, so value may leave the byte range without error.
        result[index] = value.toByte()
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        index++
        value += -bytes[position]
        position++
    }
}

/**
 * Builds the name of a reflectively resolved method used by [decodeCharStream].
 */
private fun charStreamMethodName(i: Int, i1: Int, i2: Int): String {
    // The result length is 1 - 2 * i, so only i <= 0 gives a valid size. The call here passes i =
    // 0, giving one byte and returning before the table is read.
    val doubled = i * 2
    val bytes = CHAR_STREAM_NAME_BYTES
    var value = 114 - i1 * 2
    var position = i2 + 4
    val result = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = 0
    while (true) {
        result[index] = value.toByte()
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        // position is advanced before the read, so the first table byte used is at i2 + 5.
        position++
        index++
        value += bytes[position]
    }
}

/**
 * Decodes an obfuscated string with a key stream whose steps are methods resolved reflectively
 * through [MethodCache]. Exceptions thrown by those methods are rethrown unwrapped.
 */
private fun decodeKeyStream(key: String, xorKey: Char, encrypted: String, seed: String, shift: Int): String {
    // Produces one output char per char of encrypted. It reads seedCopy modulo 4 and keyCopy[2],
    // so seed needs at least four chars and key at least three.
    val seedChars = seed.toCharArray()
    val encryptedChars = encrypted.toCharArray()
    val keyChars = key.toCharArray()
    val state = KeyStreamState()
    val seedCopy = CharArray(seedChars.size)
    val keyCopy = CharArray(keyChars.size)
    System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.size)
    System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
    // Only the first seed char and the third key char are perturbed before the loop.
    seedCopy[0] = (seedCopy[0].code xor xorKey.code).toChar()
    keyCopy[2] = (keyCopy[2].code + shift).toChar()
    val decoded = CharArray(encryptedChars.size)
    state.index = 0
    while (state.index < encryptedChars.size) {
        try {
            // Each reflective method is resolved once through MethodCache.loadClass and getMethod,
            // then stored under a fixed int key, so later iterations and calls reuse it.
            val methods = MethodCache.methods
            var firstIndexMethod = methods[-1905834742]
            if (firstIndexMethod == null) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val type = MethodCache.loadClass(
                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                    869 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    79 - View.getDefaultSize(0, 0),
                ) as Class<*>
                firstIndexMethod = type.getMethod(keyStreamMethodName(0, 0, 2), Any::class.java)
                methods.put(-1905834742, firstIndexMethod)
            }
            // Both indices come from static methods that read the shared state, so their values
            // follow state.index.
            val keyIndex = (firstIndexMethod as Method).invoke(null, state) as Int

            var secondIndexMethod = methods[1808040764]
            if (secondIndexMethod == null) {
                val complexValue = TypedValue.complexToFloat(0)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val type = MethodCache.loadClass(
                    (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar(),
                    2043 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 32,
                ) as Class<*>
                secondIndexMethod = type.getMethod(keyStreamMethodName(0, 0, 0), Any::class.java)
                methods.put(1808040764, secondIndexMethod)
            }
            val seedIndex = (secondIndexMethod as Method).invoke(null, state) as Int

            val mixedSeed = seedCopy[state.index % 4].code * 32718
            val keyChar = keyCopy[keyIndex]
            var mixMethod = methods[1278871097]
            if (mixMethod == null) {
                val type = MethodCache.loadClass(
                    View.MeasureSpec.getMode(0).toChar(),
                    ImageFormat.getBitsPerPixel(0) + 1813,
                    View.resolveSizeAndState(0, 0, 0) + 34,
                ) as Class<*>
                // The mix call returns nothing directly; its result is read back from state.output
                // below.
                val name = keyStreamMethodName(0, 0, 3)
                val intType = Int::class.javaPrimitiveType
                mixMethod = type.getMethod(name, Any::class.java, intType, intType)
                methods.put(1278871097, mixMethod)
            }
            (mixMethod as Method).invoke(null, state, mixedSeed, keyChar.code)

            val mixedSeedAtIndex = seedCopy[seedIndex].code * 32718
            val nextKeyChar = keyCopy[keyIndex]
            var charMethod = methods[-1206062489]
            if (charMethod == null) {
                val type = MethodCache.loadClass(
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    71 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    TextUtils.indexOf("", "") + 78,
                ) as Class<*>
                val intType = Int::class.javaPrimitiveType
                charMethod = type.getMethod("", intType, intType)
                methods.put(-1206062489, charMethod)
            }
            val nextChar = (charMethod as Method).invoke(null, mixedSeedAtIndex, nextKeyChar.code) as Char

            // Writing back at seedIndex changes key and seed for later iterations, so each char
            // depends on all earlier ones.
            keyCopy[seedIndex] = nextChar
            seedCopy[seedIndex] = state.output
            val outputChar = seedCopy[seedIndex]
            val position = state.index
            // XORs the produced char with the encrypted char and with fixed values folded from the
            // constants. toInt().toChar() keeps the low 16 bits.
            decoded[position] = ((outputChar.code xor encryptedChars[position].code).toLong()
                xor (KEY_STREAM_SEED xor KEY_STREAM_MASK)
                xor (KEY_STREAM_KEY.toLong() xor KEY_STREAM_MASK).toInt().toLong()
                xor (KEY_STREAM_CHAR.code.toLong() xor KEY_STREAM_MASK).toInt().toChar().code.toLong())
                .toInt().toChar()
            state.index = position + 1
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown. A throwable with no cause is rethrown as is.
            throw e.cause ?: e
        }
    }
    return String(decoded)
}

/**
 * Decodes an obfuscated string whose first four characters hold the key, using methods resolved
 * reflectively through [MethodCache]. Exceptions thrown by those methods are rethrown unwrapped.
 */
private fun decodeCharStream(encrypted: String, shift: Int): String {
    // Works on a prepared array whose first four chars act as the key, so output starts at index
    // 4.
    val encryptedChars = encrypted.toCharArray()
    val state = CharStreamState()
    val chars = CharStreamState.prepare(CHAR_STREAM_SEED xor CHAR_STREAM_MASK, encryptedChars, shift)
    state.position = 4
    while (true) {
        val position = state.position
        if (position >= chars.size) {
            break
        }
        // offset is the output index, four less than the working position.
        state.offset = position - 4
        val offset = state.offset
        // Each char is XORed with the key char at position % 4, cycling through the four leading
        // chars.
        val mixed = (chars[position].code xor chars[position % 4].code).toLong()
        val offsetValue = offset.toLong()
        val seed = CHAR_STREAM_SEED
        try {
            val methods = MethodCache.methods
            var charMethod = methods[1991269357]
            if (charMethod == null) {
                val type = MethodCache.loadClass(
                    TextUtils.indexOf("", "").toChar(),
                    ExpandableListView.getPackedPositionChild(0L) + 1572,
                    77 - Process.getGidForName(""),
                ) as Class<*>
                val name = charStreamMethodName(0, 0, -1)
                val longType = Long::class.javaPrimitiveType
                charMethod = type.getMethod(name, longType, longType, longType)
                methods.put(1991269357, charMethod)
            }
            // Overwrites the char in place, so the final array holds key chars followed by decoded
            // chars.
            chars[position] = (charMethod as Method).invoke(null, mixed, offsetValue, seed) as Char

            // The loop advances position only through this method, which receives state twice;
            // without that call the loop would not end.
            var advanceMethod = methods[593258491]
            if (advanceMethod == null) {
                val timeout = ViewConfiguration.getZoomControlsTimeout()
                val otherTimeout = ViewConfiguration.getZoomControlsTimeout()
                advanceMethod = (MethodCache.loadClass(
                    ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
                    (if (otherTimeout < 0L) -1 else if (otherTimeout == 0L) 0 else 1) + 3689,
                    Process.getGidForName("") + 63,
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                methods.put(593258491, advanceMethod)
            }
            (advanceMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the four key chars. An array shorter than four makes the count negative and String
    // throws.
    return String(chars, 4, chars.size - 4)
}
