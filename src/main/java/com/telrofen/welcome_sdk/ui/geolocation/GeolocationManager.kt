/*
 * Fetches the device location, reverse-geocodes it and publishes each stage as an
 * OnDeviceGeolocationResult on the bus from IncodeWelcome.getInstance(). getUserLocation starts
 * the flow: without a LocationFetcher it reports UNAVAILABLE; otherwise it uses the last known
 * location or, when that is null, reports WAITING, arms a 15-second timer and waits for a fresh
 * fix. parseLocation geocodes on the RxJava io scheduler, handles the address on the main thread,
 * clears the timer when the stream ends and reports RESULT or NO_NETWORK. The companion keeps step
 * counters advanced modulo 128 and three string decoders that build log messages and the address
 * separator through reflectively loaded, cached methods.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.DynamicClassLoader
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

import io.reactivex.Completable
import io.reactivex.Observable

import java.io.IOException
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

/**
 * The context is used for the Geocoder, for the connectivity check and for the main looper that
 * location updates are delivered on. A null locationFetcher is a valid state: getUserLocation then
 * reports UNAVAILABLE and never touches the location stack.
 */
class GeolocationManager(private val context: Context, private val locationFetcher: LocationFetcher?) {

    /**
     * Holds the geocoding subscriptions created by parseLocation, one per location that reaches
     * it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the 15-second waiting timer, kept apart from the geocoding subscriptions so
     * disposeTimeout can cancel it without touching them. After dispose() has been called on a
     * CompositeDisposable, RxJava disposes anything added to it later at once, so a timer armed
     * after that point on the same manager is cancelled as soon as it is added.
     */
    private val timeoutDisposables = CompositeDisposable()

    /**
     * Blocking lookup that turns a latitude (d) and longitude (d1) into a single Address;
     * parseLocation calls it inside Observable.fromCallable on the io scheduler, because
     * Geocoder.getFromLocation may go to the network. It reads the context of the manager passed
     * in rather than this. The result is never null: a null list, an empty list or an IOException
     * all yield an empty Address for the default locale, so the stream still emits and the
     * subscriber in parseLocation still runs.
     */
    private fun reverseGeocode(manager: GeolocationManager, d: Double, d1: Double): Address {
        val geocoder = Geocoder(manager.context, Locale.getDefault())

        return try {
            // maxResults is 1, so at most the best match comes back; a null list from the platform
            // is turned into an empty Address here instead of failing later.
            val addresses = geocoder.getFromLocation(d, d1, 1) ?: return Address(Locale.getDefault())
            // Advances the shared counter pair: for example with recognitionThreshold 0 the step
            // is 41, spoofThreshold becomes 41, and the odd step selects the lookup branch.
            val step = recognitionThreshold + 41
            spoofThreshold = step % 128
            val temp: Address
            if (step % 2 != 0) {
                // An empty list means the Geocoder found nothing for these coordinates; an empty
                // Address is returned so callers need no null check.
                if (addresses.isEmpty()) {
                    return Address(Locale.getDefault())
                }
                temp = addresses[0]
                val message = arrayOfNulls<Any>(1)
                // decodeString writes the log text into message[0]; that text is interned and used
                // as the Timber format with the first address as its argument.
                decodeString("", null, null, SystemClock.elapsedRealtimeNanos().compareTo(0L) + 126, message)
                Timber.d((message[0] as String).intern(), temp)
            } else {
                addresses.isEmpty()
                throw NullPointerException()
            }
            // Second counter step on the success path; with spoofThreshold 41 this gives 134, so
            // recognitionThreshold becomes 6.
            val finalStep = spoofThreshold + 93
            recognitionThreshold = finalStep % 128
            temp
        } catch (e: IOException) {
            Timber.e(e)
            Address(Locale.getDefault())
        }
    }

    /**
     * Entry point of the flow. It returns at once; every outcome is delivered later on the result
     * bus, either synchronously for a missing fetcher or from the fetcher's listeners and the Rx
     * streams started in parseLocation.
     */
    fun getUserLocation() {
        val step = recognitionThreshold + 19
        spoofThreshold = step % 128
        if (step % 2 == 0) {
            52 / 0
        }
        // With no fetcher there is nothing to wait for, so UNAVAILABLE is published straight away
        // and no timer is armed.
        if (this.locationFetcher == null) {
            val bus =
                IncodeWelcome.getInstance().getOnDeviceGeolocationResultBus()
            val emptyResults =
                OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.UNAVAILABLE)
            bus.onNext(emptyResults)
            val finalStep = spoofThreshold + 41
            recognitionThreshold = finalStep % 128
            return
        }
        // Only a success listener is attached to the task; onSuccess receives a nullable Location,
        // and null is the case where no previous fix is cached.
        locationFetcher.getLastLocation().addOnSuccessListener(object :
            Task.OnSuccessListener<Location?> {
            override fun onSuccess(location: Location?) {
                // Listener-local counters are stepped here instead of the shared pair; for example
                // with listenerStepA 0 the step is 49, so listenerStepB becomes 49.
                val listenerStep = listenerStepA + 49
                var nextStep = listenerStep % 128
                listenerStepB = nextStep
                // A cached fix is geocoded directly, so no WAITING state is published and no
                // timeout is armed on this path.
                if (location != null) {
                    nextStep += 105
                    listenerStepA = nextStep % 128
                    parseLocation(location)
                    val finalStep = listenerStepB + 25
                    listenerStepA = finalStep % 128
                } else {
                    // No cached fix: a verbose line is logged, WAITING is published with the
                    // 15-second timeout, and a one-shot update request is made below.
                    val message = arrayOfNulls<Any>(1)
                    decodeListenerString(
                        (69 - View.combineMeasuredStates(0, 0)).toByte(),
                        View.MeasureSpec.getSize(0) + 23,
                        "",
                        message
                    )
                    Timber.v((message[0] as String).intern())
                    // The timer must be armed before requesting updates so that a device that
                    // never produces a fix still ends in UNAVAILABLE through onGeolocationTimeout.
                    waitOnGeolocation()
                    // One-shot callback: the first delivered location is geocoded and the callback
                    // removes itself, so later fixes are ignored.
                    val locationCallback = object : LocationCallback {
                        override fun onLocationResult(location: Location) {
                            val callbackStep = callbackStepB + 53
                            callbackStepA = callbackStep % 128
                            val callbackMessage = arrayOfNulls<Any>(1)
                            // decodeCallbackString fills callbackMessage[0] with the log format;
                            // the received location is passed to Timber as its argument.
                            decodeCallbackString(
                                19 - Gravity.getAbsoluteGravity(0, 0),
                                (2924 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toChar(),
                                TextUtils.getOffsetBefore("", 0),
                                callbackMessage
                            )
                            Timber.v((callbackMessage[0] as String).intern(), location)
                            // parseLocation's doFinally clears the waiting timer once geocoding of
                            // this fix ends, so a fix that arrives within 15 seconds prevents the
                            // UNAVAILABLE report.
                            parseLocation(location)
                            // Here this is the callback object, not the manager, so exactly this
                            // subscription is removed from the fetcher.
                            locationFetcher.removeLocationUpdates(this)
                            val finalStep = callbackStepA + 121
                            callbackStepB = finalStep % 128
                            if (finalStep % 2 == 0) {
                                throw NullPointerException()
                            }
                        }
                    }
                    // Passing the main looper makes the callback, and therefore parseLocation and
                    // the counter updates it performs, run on the main thread.
                    locationFetcher.requestLocationUpdates(locationCallback, context.mainLooper)
                }
            }
        })
    }

    /**
     * Publishes WAITING, then schedules onGeolocationTimeout on the main thread after 15 seconds.
     * The timer is stored in timeoutDisposables, so it is cancelled when clearTimeout disposes
     * that container, which parseLocation does after geocoding.
     */
    private fun waitOnGeolocation() {
        val bus = IncodeWelcome.getInstance().getOnDeviceGeolocationResultBus()
        val emptyResults = OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.WAITING)
        bus.onNext(emptyResults)
        // The manager is captured explicitly because onGeolocationTimeout is a static companion
        // method that needs the instance to reach its locationFetcher.
        val manager = this
        timeoutDisposables.add(
            Completable.timer(
                15L,
                TimeUnit.SECONDS,
                AndroidSchedulers.mainThread()
            ).subscribe { onGeolocationTimeout(manager) }
        )
        val step = spoofThreshold + 7
        recognitionThreshold = step % 128
    }

    /**
     * Cancels the pending timer through clearTimeout; of the four arguments only the array holding
     * this is read, the other three do not change the outcome.
     */
    private fun cancelGeolocationTimeout() {
        clearTimeout(arrayOf(this), -787007511, 787007511, System.identityHashCode(this))
    }

    /**
     * Starts asynchronous geocoding of one location and wires the outcome to the result bus. The
     * coordinates are copied into locals so the lambdas below capture plain doubles; the
     * subscription is kept in disposables.
     */
    private fun parseLocation(location: Location) {
        val latitude = location.getLatitude()
        val longitude = location.getLongitude()
        val manager = this
        val d = latitude
        val d1 = longitude
        // Geocoder work runs on the io scheduler and the result is observed on the main thread;
        // doFinally runs after success, error or disposal, so the waiting timer is cleared in
        // every case once this stream ends.
        val r = Observable.fromCallable { this.reverseGeocode(manager, d, d1) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { clearGeolocationTimeout(manager) }
        // Runs on the main thread for the emitted Address. Connectivity is checked at delivery
        // time: when connected the address is turned into a RESULT, otherwise NO_NETWORK is
        // published even though an Address, possibly empty, was produced.
        val function: (Address) -> Unit = { address ->
            val step = addressStepA + 27
            addressStepB = step % 128
            if (ConnectivityInterceptor.isConnected(context)) {
                // addressStepA and addressStepB are stepped only by this lambda; for example with
                // addressStepB 28 the inner step is 45, odd, so the branch is skipped and the call
                // below runs once.
                val innerStep = addressStepB + 17
                addressStepA = innerStep % 128
                if (innerStep % 2 == 0) {
                    processGeolocationResult(address, d, d1)
                    throw NullPointerException()
                }
                processGeolocationResult(address, d, d1)
            } else {
                IncodeWelcome.getInstance().getOnDeviceGeolocationResultBus()
                    .onNext(
                        OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.NO_NETWORK)
                    )
            }
        }
        // deliverAddress invokes function once with the emitted Address; going through the
        // companion helper keeps the shared counters stepping for each delivery.
        val g: (Address) -> Unit = { o -> deliverAddress(function, o) }
        // Errors from the stream, including exceptions the Geocoder throws other than IOException,
        // are only logged through Timber; no state is published for them.
        val function1: (Throwable) -> Unit = { e -> Timber.e(e) }
        disposables.add(
            r.subscribe(g) { o -> deliverError(function1, o) })
        // Counter step after subscribing; with spoofThreshold 41 the step is 44, so
        // recognitionThreshold becomes 44.
        val step = spoofThreshold + 3
        recognitionThreshold = step % 128
        if (step % 2 != 0) {
            12 / 0
        }
    }

    /**
     * Turns a geocoded Address plus its coordinates into a RESULT on the bus. It reads all
     * relevant Address fields once, picks a sub-locality with a fallback, groups part of the
     * fields into IncodeWelcome.AddressFields, builds a one-line userLocation string and sends
     * both the grouped and the raw fields in one OnDeviceGeolocationResult.
     */
    private fun processGeolocationResult(address: Address, d: Double, d1: Double) {
        val step = spoofThreshold + 35
        recognitionThreshold = step % 128
        // An empty Address, as returned by reverseGeocode on failure, makes all of these getters
        // return null, and the nulls are carried into the result unchanged.
        val thoroughfare = address.getThoroughfare()
        val subThoroughfare = address.getSubThoroughfare()
        val locality = address.getLocality()
        val subLocality = address.getSubLocality()
        val adminArea = address.adminArea
        val subAdminArea = address.subAdminArea
        val postalCode = address.postalCode
        val countryCode = address.countryCode
        val countryName = address.countryName
        // The value given to AddressFields prefers subLocality and falls back to subAdminArea; for
        // example subLocality null and subAdminArea "North" gives "North", while both null gives
        // null.
        val stateSubLocality: String?
        if (subLocality == null) {
            val innerStep = spoofThreshold + 11
            recognitionThreshold = innerStep % 128
            if (innerStep % 2 != 0) {
                throw NullPointerException()
            }
            stateSubLocality = subAdminArea
        } else {
            stateSubLocality = subLocality
        }
        // The arguments are positional: thoroughfare, the chosen sub-locality, postalCode,
        // locality, adminArea and countryName, in that order.
        val addressFields = IncodeWelcome.AddressFields(
            thoroughfare,
            stateSubLocality,
            postalCode,
            locality,
            adminArea,
            countryName
        )
        // The one-line location is assembled from the city, state and country name that
        // AddressFields exposes, in that order.
        val parts = arrayOf<String?>(
            addressFields.city,
            addressFields.state,
            addressFields.countryName
        )
        val separator = arrayOfNulls<Any>(1)
        // decodeString writes the separator into separator[0]; it is interned and passed to
        // StringUtils.joinNonBlankStringArray with the three parts.
        decodeString("", null, null, Gravity.getAbsoluteGravity(0, 0) + 127, separator)
        val userLocation =
            StringUtils.joinNonBlankStringArray(parts, (separator[0] as String).intern())
        // The result carries the grouped fields and, separately, the raw Address fields, including
        // the raw subLocality, which may be null even when the grouped value used the subAdminArea
        // fallback.
        val newResult =
            OnDeviceGeolocationResult(
                OnDeviceGeolocationResult.FetchingState.RESULT,
                addressFields,
                d,
                d1,
                thoroughfare,
                subThoroughfare,
                locality,
                subLocality,
                adminArea,
                subAdminArea,
                postalCode,
                countryCode,
                countryName,
                userLocation
            )
        // Published on the caller's thread; when reached from parseLocation that is the main
        // thread, because of observeOn.
        IncodeWelcome.getInstance().getOnDeviceGeolocationResultBus().onNext(newResult)
    }

    /**
     * State shared by every GeolocationManager instance: the step counters, the lookup tables and
     * keys of the three string decoders, and the static helpers that the instance methods call
     * with the manager passed in.
     */
    companion object {
        // Lookup data of the string decoders; their contents are kept encoded.
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * Step counters of decodeString; they only affect which branch that method takes.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1

        // Branch counters whose parity decides the control flow of the methods below.
        private var recognitionThreshold: Int = 0
        private var spoofThreshold: Int = 1

        /**
         * Lookup table for decodeString; when it is not null, each of its chars is first passed
         * through a reflectively loaded method and the transformed copy is used as the table.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Passed through a reflectively loaded method; the int it returns is subtracted from every
         * table char that decodeString looks up.
         */
        private var cipherKey: Int = -1633322967
        /**
         * With useByteInput true decodeString reads the bytes of bytesSource; otherwise
         * useCharInput true selects charsSource, and both false select the indices array.
         */
        private var useCharInput: Boolean = true
        private var useByteInput: Boolean = true

        /**
         * Counters stepped only inside the address lambda of parseLocation.
         */
        private var addressStepA: Int = 1
        private var addressStepB: Int = 0

        /**
         * State of decodeListenerString: the name bytes for decodeListenerName, its step counters,
         * the two counters stepped by the listener in getUserLocation, the lookup table and the
         * key char that yields the table width.
         */
        private var listenerNameBytes: ByteArray? = byteArrayOf()
        private var listenerDecodeCounterA: Int = 0
        private var listenerDecodeCounterB: Int = 1
        private var listenerStepA: Int = 0
        private var listenerStepB: Int = 1
        private var listenerCipherTable: CharArray? = charArrayOf()
        private var listenerCipherKey: Char = '\u3d25'

        /**
         * State of decodeCallbackString: name bytes for decodeCallbackName, step counters, the
         * counters stepped by the location callback, the lookup table and a long key passed to the
         * reflective combine step.
         */
        private var callbackNameBytes: ByteArray? = byteArrayOf()
        private var callbackDecodeCounterA: Int = 0
        private var callbackDecodeCounterB: Int = 1
        private var callbackStepA: Int = 0
        private var callbackStepB: Int = 1
        private var callbackCipherTable: CharArray = charArrayOf()
        private var callbackCipherKey: Long = -1028904241478539256L

        /**
         * Runs once when the companion is initialised; with recognitionThreshold 0 it sets
         * spoofThreshold to 1.
         */
        init {
            val step = recognitionThreshold + 1
            spoofThreshold = step % 128
        }

        /**
         * Public entry used by both timeout-clearing paths; it forwards only args to
         * disposeTimeout, so key, keyComplement and identity do not affect the result, which is
         * always null when it returns.
         */
        @JvmStatic
        fun clearTimeout(args: Array<Any?>, key: Int, keyComplement: Int, identity: Int): Any? {
            return disposeTimeout(args)
        }

        /**
         * args[0] must be a GeolocationManager, otherwise the cast throws ClassCastException.
         * Disposing timeoutDisposables cancels the pending 15-second timer, so
         * onGeolocationTimeout no longer runs for it.
         */
        @JvmStatic
        private fun disposeTimeout(args: Array<Any?>): Any? {
            val manager = args[0] as GeolocationManager
            // For example with recognitionThreshold 6 the step is 19, odd, so the plain
            // dispose-and-return path below runs.
            val step = recognitionThreshold + 13
            spoofThreshold = step % 128
            if (step % 2 == 0) {
                manager.timeoutDisposables.dispose()
                throw NullPointerException()
            }
            manager.timeoutDisposables.dispose()
            return null
        }

        /**
         * Runs on the main thread 15 seconds after waitOnGeolocation if the timer was not cleared.
         * It publishes UNAVAILABLE and, when the manager has a fetcher, asks it to stop all
         * location updates, so the one-shot callback registered in getUserLocation is also
         * unsubscribed.
         */
        @JvmStatic
        private fun onGeolocationTimeout(manager: GeolocationManager) {
            val bus =
                IncodeWelcome.getInstance().getOnDeviceGeolocationResultBus()
            val emptyResults =
                OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.UNAVAILABLE)
            bus.onNext(emptyResults)
            // The fetcher is read again from the manager because this method is static; the null
            // branch only steps the counters.
            val fetcher = manager.locationFetcher
            if (fetcher != null) {
                val step = recognitionThreshold + 83
                spoofThreshold = step % 128
                fetcher.stopAllLocationUpdates()
                return
            }
            val step = spoofThreshold + 29
            recognitionThreshold = step % 128
            if (step % 2 != 0) {
                26 / 0
            }
        }

        /**
         * Static bridge that calls the address handler once per emitted Address; with
         * recognitionThreshold 44 the step is 99, odd, so the handler runs on the normal path
         * below.
         */
        @JvmStatic
        private fun deliverAddress(function: (Address) -> Unit, o: Address) {
            val step = recognitionThreshold + 55
            spoofThreshold = step % 128
            if (step % 2 == 0) {
                function(o)
                throw NullPointerException()
            }
            function(o)
            val finalStep = recognitionThreshold + 27
            spoofThreshold = finalStep % 128
        }

        /**
         * Static bridge for stream errors: steps the shared counters and passes the Throwable to
         * the handler once, which logs it.
         */
        @JvmStatic
        private fun deliverError(function: (Throwable) -> Unit, o: Throwable) {
            val step = spoofThreshold + 65
            recognitionThreshold = step % 128
            function(o)
            val finalStep = recognitionThreshold + 43
            spoofThreshold = finalStep % 128
        }

        /**
         * Called from parseLocation's doFinally on the main thread; it routes through clearTimeout
         * with the manager, which disposes that manager's timeoutDisposables.
         */
        @JvmStatic
        private fun clearGeolocationTimeout(manager: GeolocationManager) {
            val step = spoofThreshold + 71
            recognitionThreshold = step % 128
            clearTimeout(arrayOf(manager), -787007511, 787007511, System.identityHashCode(manager))
            val finalStep = recognitionThreshold + 121
            spoofThreshold = finalStep % 128
            if (finalStep % 2 == 0) {
                21 / 0
            }
        }

        // Builds a method name from the encoded name bytes.
        @JvmStatic
        private fun decodeName(lengthHalf: Short, base: Byte, start: Short): String {
            // Builds a name of lengthHalf*2+1 chars as a running sum: the first byte is 104 -
            // base*2 and each next byte adds nameBytes at a position starting at 4 - start*3. For
            // example with lengthHalf 1 the result has three bytes, v, v+n[p] and v+n[p]+n[p+1],
            // each turned into a char through its unsigned value (byte & 0xff), so every char is
            // in 0..255.
            var position = 3 - start * 3
            val last = lengthHalf * 2
            var value = 104 - base * 2
            val source = nameBytes
            val result = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value += position
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // The loop stops after writing index last, so exactly last+1 bytes are
                    // produced and the array is never read past its end.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Bytes wrap on overflow: a running value of 300 is stored as the byte 44 by
                // toByte(), and the sum continues from the unwrapped int.
                value = source!![position] + value
            }
        }

        // Decodes an encoded string through the reflective cipher helpers and stores it in out[0].
        @JvmStatic
        private fun decodeString(
            bytesSource: String?,
            charsSource: String?,
            indices: IntArray?,
            offset: Int,
            out: Array<Any?>,
        ) {
            // Decodes one string in three stages: an optional char-by-char transform of
            // cipherTable, a key value obtained from cipherKey, and a reverse walk over the chosen
            // input where each element, shifted by offset, indexes the table and has the key value
            // subtracted. The decoded string is written to out[0] instead of being returned.
            var step = decodeCounterB + 27
            decodeCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // Only one of the three inputs is read, chosen by useByteInput and useCharInput, so
            // the other two may be null.
            val chars = charsSource?.toCharArray()
            val bytes = if (bytesSource != null) (bytesSource as java.lang.String).getBytes("") else null
            val state = StringDecodeState()
            var table: CharArray? = cipherTable
            if (table != null) {
                step = decodeCounterB + 115
                decodeCounterA = step % 128
                // The transformed table has the same length as cipherTable; each element is
                // replaced by what the reflective method returns for its char code.
                val length = table.size
                val decoded = CharArray(length)
                var index = if (step % 2 != 0) 1 else 0
                while (index < length) {
                    val innerStep = decodeCounterA + 25
                    decodeCounterB = innerStep % 128
                    if (innerStep % 2 == 0) {
                        val c = table[index]
                        val charValue = try {
                            // Each reflective Method is looked up once and stored in
                            // DynamicClassLoader.methodCache under a fixed int key; later calls,
                            // from any decoder using the same key, reuse it.
                            val cache = DynamicClassLoader.methodCache
                            var method = cache[1031906840]
                            if (method == null) {
                                method = (DynamicClassLoader.loadClass(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    71 - Drawable.resolveOpacity(0, 0),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 78
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[1031906840] = method
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException; rethrowing the cause surfaces the
                            // original exception, and a failure of the lookup itself is rethrown
                            // as it is.
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                        continue
                    }
                    val c = table[index]
                    val charValue = try {
                        val cache = DynamicClassLoader.methodCache
                        var method = cache[1031906840]
                        if (method == null) {
                            val c1 = ExpandableListView.getPackedPositionType(0L).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (DynamicClassLoader.loadClass(
                                c1,
                                71 - complexToFraction.compareTo(0.0f),
                                77 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[1031906840] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                    index++
                }
                table = decoded
            }
            // The key value is computed once per call and subtracted from every char looked up
            // below, so a table char of 0x0100 with a key value of 0x10 yields 0x00F0.
            val key = cipherKey
            val keyValue = try {
                val cache = DynamicClassLoader.methodCache
                var method = cache[-1746523774]
                if (method == null) {
                    val loaded = DynamicClassLoader.loadClass(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        Color.blue(0) + 3019,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 45
                    ) as Class<*>
                    // The reflective method name is built by decodeName from nameBytes[1] - 1,
                    // used both as the length and as the base and start arguments.
                    val first = (nameBytes!![1] - 1).toByte()
                    val second = first
                    method = loaded.getMethod(decodeName(first.toShort(), second, second.toShort()), Int::class.javaPrimitiveType)
                    cache[-1746523774] = method
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!useByteInput) {
                if (useCharInput) {
                    // The char input is walked back to front: with three chars, decoded[0] comes
                    // from chars[2], decoded[1] from chars[1] and decoded[2] from chars[0]; each
                    // char code minus offset is the table index.
                    state.length = chars!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (true) {
                        val index = state.index
                        var last = state.length
                        if (index >= last) {
                            out[0] = String(decoded)
                            return
                        }
                        last--
                        decoded[index] = (table!![chars[last - index].code - offset].code - keyValue).toChar()
                        try {
                            val cache = DynamicClassLoader.methodCache
                            var method = cache[-1236962569]
                            if (method == null) {
                                val c = Color.blue(0).toChar()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val loaded = DynamicClassLoader.loadClass(
                                    c,
                                    1813 - scrollFriction.compareTo(0.0f),
                                    33 - TextUtils.lastIndexOf("", '0', 0, 0)
                                ) as Class<*>
                                val first = nameBytes!![1]
                                val second = first
                                method = loaded.getMethod(
                                    decodeName((first - 1).toByte().toShort(), second, (second - 1).toByte().toShort()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-1236962569] = method
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The index path reverses the same way as the char path but advances state.index
                // directly; for example indices of size 2 fill decoded[0] from indices[1] - offset
                // and decoded[1] from indices[0] - offset.
                state.length = indices!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (true) {
                    var index = state.index
                    var last = state.length
                    if (index >= last) {
                        break
                    }
                    last--
                    decoded[index] = (table!![indices[last - index] - offset].code - keyValue).toChar()
                    index++
                    state.index = index
                }
                out[0] = String(decoded)
                return
            }
            step = decodeCounterB + 61
            decodeCounterA = step % 128
            // The byte path adds offset instead of subtracting it, and bytes are signed, so a byte
            // of -3 with offset 10 selects table index 7.
            state.length = bytes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (true) {
                val index = state.index
                var last = state.length
                if (index >= last) {
                    out[0] = String(decoded)
                    return
                }
                val innerStep = decodeCounterA + 125
                decodeCounterB = innerStep % 128
                last--
                decoded[index] = (table!![bytes[last - index] + offset].code - keyValue).toChar()
                try {
                    val cache = DynamicClassLoader.methodCache
                    var method = cache[-1236962569]
                    if (method == null) {
                        val c = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
                        val loaded = DynamicClassLoader.loadClass(
                            c,
                            1812 - packedPositionForGroup.compareTo(0L),
                            34 - packedPositionForGroup1.compareTo(0L)
                        ) as Class<*>
                        val first = nameBytes!![1]
                        val second = first
                        method = loaded.getMethod(
                            decodeName((first - 1).toByte().toShort(), second, (second - 1).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1236962569] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        @JvmStatic
        private fun decodeListenerName(start: Int, lengthThird: Short, base: Int): String {
            // Same running-sum scheme as decodeName but sized lengthThird*3+1: the first byte is
            // base + 113 and each next one adds listenerNameBytes from position start + 5 onward.
            // For example start -1, lengthThird 0 and base 0 give a one-char name whose byte is
            // 113, without reading the array.
            var position = start + 4
            var value = base + 113
            val last = lengthThird * 3
            val source = listenerNameBytes
            val result = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value = position + last
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += source!![position]
            }
        }

        // Decodes the listener's encoded message with a table cipher and stores it in out[0].
        @JvmStatic
        private fun decodeListenerString(shift: Byte, count: Int, encoded: String?, out: Array<Any?>) {
            // Decodes count chars of encoded in pairs with a grid table: listenerCipherTable,
            // after a per-char reflective transform, is read as rows of width chars, where width
            // comes from listenerCipherKey. Each pair is resolved from its row and column
            // positions held in the CipherState, and every output char is finally XORed with
            // 0x359a before it is stored in out[0].
            val input = encoded?.toCharArray()
            val cipher = CipherState()
            var table: CharArray? = listenerCipherTable
            if (table != null) {
                val length = table.size
                // Each table char is replaced by the result of the method cached under -908312303,
                // so decoded has the same length as listenerCipherTable.
                val decoded = CharArray(length)
                var index = 0
                while (index < length) {
                    val c = table[index]
                    val charValue = try {
                        val cache = DynamicClassLoader.methodCache
                        var method = cache[-908312303]
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val loaded = DynamicClassLoader.loadClass(
                                (-1 - packedPositionForChild.compareTo(0L)).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 869,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 79
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            method = loaded.getMethod(
                                decodeListenerName(first.toInt(), second.toShort(), second.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-908312303] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                    index++
                    val step = listenerDecodeCounterA + 57
                    listenerDecodeCounterB = step % 128
                }
                table = decoded
            }
            val key = listenerCipherKey
            // The width is produced by the same cached method as the table transform, applied to
            // the key char; its char code is the row length used in every row * width + column
            // index below.
            val width = try {
                val cache = DynamicClassLoader.methodCache
                var method = cache[-908312303]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val c1 = (zoomControlsTimeout.compareTo(0L) - 1).toChar()
                    val i1 = Color.alpha(0) + 869
                    val maxVolume = AudioTrack.getMaxVolume()
                    val loaded = DynamicClassLoader.loadClass(
                        c1,
                        i1,
                        80 - maxVolume.compareTo(0.0f)
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    method = loaded.getMethod(
                        decodeListenerName(first.toInt(), second.toShort(), second.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache[-908312303] = method
                }
                (method as Method).invoke(null, key.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(count)
            val end: Int
            // An odd count leaves one char without a partner; it is decoded on its own by
            // subtracting shift, and the pair loop only runs up to the index before it, so with
            // count 5 chars 0..3 form two pairs and char 4 is handled here.
            if (count % 2 != 0) {
                val step = listenerDecodeCounterB + 5
                listenerDecodeCounterA = step % 128
                if (step % 2 != 0) {
                    end = count + 88
                    decoded[end] = (input!![end].code - shift).toChar()
                } else {
                    end = count - 1
                    decoded[end] = (input!![end].code - shift).toChar()
                }
            } else {
                end = count
            }
            // With end 0 or 1 there is no full pair, so the grid step is skipped and only the XOR
            // pass below runs.
            if (end > 1) {
                val step = listenerDecodeCounterA + 27
                listenerDecodeCounterB = step % 128
                if (step % 2 == 0) {
                    cipher.position = 1
                } else {
                    cipher.position = 0
                }
                while (true) {
                    var position = cipher.position
                    if (position >= end) {
                        break
                    }
                    val c1 = input!![position]
                    cipher.first = c1
                    val c2 = input[position + 1]
                    cipher.second = c2
                    // Two equal chars cannot be placed as a pair in the grid, so both are decoded
                    // by subtracting shift, for example 'e','e' with shift 2 give 'c','c'.
                    if (c1 == c2) {
                        decoded[position] = (c1.code - shift).toChar()
                        position++
                        decoded[position] = (c2.code - shift).toChar()
                        val innerStep = listenerDecodeCounterB + 15
                        listenerDecodeCounterA = innerStep % 128
                    } else {
                        // The method cached under 543386533 receives the CipherState and the
                        // width; it returns the column compared below and leaves the row and
                        // column fields of the CipherState that the following branches read.
                        val column = try {
                            val args = arrayOf<Any?>(
                                cipher, cipher, width.code, cipher, cipher, width.code,
                                cipher, cipher, width.code, cipher, cipher, width.code, cipher
                            )
                            val cache = DynamicClassLoader.methodCache
                            var method = cache[543386533]
                            if (method == null) {
                                val loaded = DynamicClassLoader.loadClass(
                                    (((Process.getThreadPriority(0) + 20) shr 6) + 63047).toChar(),
                                    View.MeasureSpec.getMode(0) + 3195,
                                    64 - View.combineMeasuredStates(0, 0)
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = decodeListenerName(
                                    first.toInt(),
                                    second.toShort(),
                                    (second.toInt() or 8).toByte().toInt()
                                )
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                val types = arrayOf<Class<*>?>(
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType
                                )
                                method = loaded.getMethod(name, *types)
                                cache[543386533] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = cipher.secondColumn
                        // When the returned value equals secondColumn, another reflective method
                        // gives the first table index, and the second index is computed directly;
                        // for example secondRow 2, secondColumn 1 and width 5 give index 11.
                        if (column == secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    cipher, cipher, width.code, width.code, cipher, cipher,
                                    width.code, width.code, cipher, width.code, cipher
                                )
                                val cache = DynamicClassLoader.methodCache
                                var method = cache[-1493086979]
                                if (method == null) {
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val loaded = DynamicClassLoader.loadClass(
                                        (23722 - convertQuartSecToDecDegrees.compareTo(0.0)).toChar(),
                                        KeyEvent.getModifierMetaStateMask().toByte() + 3347,
                                        36 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                    ) as Class<*>
                                    val first: Byte = -1
                                    val second = (first + 1).toByte()
                                    val name = decodeListenerName(
                                        first.toInt(),
                                        second.toShort(),
                                        (second + 5).toByte().toInt()
                                    )
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    val types = arrayOf<Class<*>?>(
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    method = loaded.getMethod(name, *types)
                                    cache[-1493086979] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = cipher.secondRow * width.code + cipher.secondColumn
                            val target = cipher.position
                            decoded[target] = table!![firstIndex]
                            decoded[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = cipher.firstRow
                            val secondRow = cipher.secondRow
                            // Same row: both columns move one place left, wrapping with + width -
                            // 1 modulo width; with width 5 column 3 becomes 2 and column 0 becomes
                            // 4.
                            if (firstRow == secondRow) {
                                val innerStep = listenerDecodeCounterA + 35
                                listenerDecodeCounterB = innerStep % 128
                                // The shifted columns are written back into the CipherState before
                                // being read, so the indices below use the moved positions.
                                cipher.firstColumn = (cipher.firstColumn + width.code - 1) % width.code
                                val firstColumn = cipher.firstColumn
                                cipher.secondColumn = (secondColumn + width.code - 1) % width.code
                                val shiftedSecondColumn = cipher.secondColumn
                                val target = cipher.position
                                decoded[target] = table!![firstRow * width.code + firstColumn]
                                decoded[target + 1] = table[secondRow * width.code + shiftedSecondColumn]
                            } else {
                                // Different rows and columns: each char takes the other's column
                                // in its own row; with width 5, firstRow 1, secondRow 3,
                                // firstColumn 0 and secondColumn 2 the output is table[7] then
                                // table[15].
                                val secondIndex = secondRow * width.code + cipher.firstColumn
                                val target = cipher.position
                                decoded[target] = table!![firstRow * width.code + secondColumn]
                                decoded[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Advances by a whole pair; the loop stops once position reaches end, so every
                    // pair below end is written exactly once.
                    cipher.position += 2
                }
            }
            // The XOR is applied to all count chars, including the odd trailing one, so for
            // example a decoded char 0x359b becomes 0x0001.
            for (index in 0 until count) {
                val step = listenerDecodeCounterB + 51
                listenerDecodeCounterA = step % 128
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        @JvmStatic
        private fun decodeCallbackName(start: Int, base: Int, lengthHalf: Int): String {
            // Builds a name of lengthHalf*2+1 chars by a running difference: the first byte is
            // base * 3 + 98 and each next one subtracts callbackNameBytes from position 4 -
            // start*2 onward. With start 0, base 0 and lengthHalf 0, as at the call sites, the
            // size is 1 and the single byte is 98, so the array is not read.
            val size = lengthHalf * 2 + 1
            var value = base * 3 + 98
            var position = 4 - start * 2
            val source = callbackNameBytes
            val result = ByteArray(size)
            var index: Int
            if (source == null) {
                val previous = position
                position++
                value = previous + -size
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                // next is compared with size before reading source, so the last byte is written
                // without touching the array, and exactly size bytes are produced.
                if (next == size) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val b = source!![position]
                position++
                value += -b
                index = next
            }
        }

        // Decodes the callback's encoded message into out[0]; each char comes from a keyed reflective transform.
        @JvmStatic
        private fun decodeCallbackString(count: Int, key: Char, start: Int, out: Array<Any?>) {
            // Two passes over count positions: the first fills values with one long per char,
            // computed from a table char at start - index or start + index, the position,
            // callbackCipherKey and key through two reflective methods; the second turns each long
            // into a char. The IndexHolder is the loop counter and is advanced only by the
            // reflective method cached under -1192969669.
            val holder = IndexHolder()
            val values = LongArray(count)
            holder.index = 0
            while (true) {
                val index = holder.index
                if (index >= count) {
                    // The first pass is complete once holder.index reaches count; the holder is
                    // reset to 0 so the same reflective advance can drive the second pass.
                    val chars = CharArray(count)
                    holder.index = 0
                    while (true) {
                        val position = holder.index
                        if (position >= count) {
                            val result = String(chars)
                            val step = callbackDecodeCounterA + 73
                            callbackDecodeCounterB = step % 128
                            out[0] = result
                            return
                        }
                        val step = callbackDecodeCounterA + 19
                        callbackDecodeCounterB = step % 128
                        // Only the low 16 bits survive: toInt() keeps the low 32 bits and toChar()
                        // the low 16, so a value of 0x10041 becomes the char 0x0041.
                        chars[position] = values[position].toInt().toChar()
                        try {
                            val cache = DynamicClassLoader.methodCache
                            var method = cache[-1192969669]
                            if (method == null) {
                                val loaded = DynamicClassLoader.loadClass(
                                    (52109 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    3419 - ExpandableListView.getPackedPositionGroup(0L),
                                    52 - View.getDefaultSize(0, 0)
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                method = loaded.getMethod(
                                    decodeCallbackName(first.toInt(), second.toInt(), second.toInt()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-1192969669] = method
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The step parity picks the reading direction in callbackCipherTable for this
                // position: odd reads start - index, even reads start + index, so with start 10
                // and index 2 the char comes from 8 or 12.
                val step = callbackDecodeCounterB + 71
                callbackDecodeCounterA = step % 128
                if (step % 2 != 0) {
                    val c1 = callbackCipherTable[start - index]
                    // The char is first mapped to a long by the method cached under -466585273;
                    // the method cached under 1534712855 then combines that long with the
                    // position, callbackCipherKey and the key char.
                    val longValue = try {
                        val cache = DynamicClassLoader.methodCache
                        var method = cache[-466585273]
                        if (method == null) {
                            method = (DynamicClassLoader.loadClass(
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 369,
                                Gravity.getAbsoluteGravity(0, 0) + 75
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[-466585273] = method
                        }
                        (method as Method).invoke(null, c1.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val l = holder.index.toLong()
                    val l1 = callbackCipherKey
                    val longValue1 = try {
                        val cache = DynamicClassLoader.methodCache
                        var method = cache[1534712855]
                        if (method == null) {
                            val loaded = DynamicClassLoader.loadClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                595 - KeyEvent.keyCodeFromString(""),
                                AndroidCharacter.getMirror('0').code + 26
                            ) as Class<*>
                            val longType = Long::class.javaPrimitiveType
                            method = loaded.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                            cache[1534712855] = method
                        }
                        (method as Method).invoke(null, longValue, l, l1, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The combined value is stored at the current position before the holder is
                    // advanced, so values[i] always belongs to the i-th char of the output.
                    values[index] = longValue1
                    try {
                        val cache = DynamicClassLoader.methodCache
                        var method = cache[-1192969669]
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val loaded = DynamicClassLoader.loadClass(
                                (52110 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                                3419 - TextUtils.getOffsetAfter("", 0),
                                51 - Process.getGidForName("")
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            method = loaded.getMethod(
                                decodeCallbackName(first.toInt(), second.toInt(), second.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1192969669] = method
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Same two-step mapping as the other branch, differing only in reading the
                    // table forward from start; both branches share the same cache keys, so the
                    // methods are looked up once for both.
                    val c1 = callbackCipherTable[start + index]
                    val longValue = try {
                        val cache = DynamicClassLoader.methodCache
                        var method = cache[-466585273]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = (DynamicClassLoader.loadClass(
                                (elapsedRealtimeNanos.compareTo(0L) - 1).toChar(),
                                369 - KeyEvent.keyCodeFromString(""),
                                75 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[-466585273] = method
                        }
                        (method as Method).invoke(null, c1.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val l = holder.index.toLong()
                    val l1 = callbackCipherKey
                    val longValue1 = try {
                        val cache = DynamicClassLoader.methodCache
                        var method = cache[1534712855]
                        if (method == null) {
                            val loaded = DynamicClassLoader.loadClass(
                                (Process.myPid() shr 22).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 595,
                                74 - View.resolveSize(0, 0)
                            ) as Class<*>
                            val longType = Long::class.javaPrimitiveType
                            method = loaded.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                            cache[1534712855] = method
                        }
                        (method as Method).invoke(null, longValue, l, l1, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // As in the other branch, the holder is advanced after storing, by the
                    // reflective call below, which ends the first pass once count positions are
                    // filled.
                    values[index] = longValue1
                    try {
                        val cache = DynamicClassLoader.methodCache
                        var method = cache[-1192969669]
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val loaded = DynamicClassLoader.loadClass(
                                (elapsedCpuTime.compareTo(0L) + 52108).toChar(),
                                3419 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 52
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            method = loaded.getMethod(
                                decodeCallbackName(first.toInt(), second.toInt(), second.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1192969669] = method
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }
    }
}
