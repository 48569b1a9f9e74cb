/*
 * Keeps a local record of one delayed onboarding session and its modules, writing each step
 * through module repositories taken from IncodeWelcome's repository component.
 * createDelayedOnboardingEntry stores the session, keeps the returned id in currentSessionId, then
 * setModules inserts an empty entry for each known module type, each tagged with the next value of
 * counter. The complete and set methods later update those entries under the same
 * currentSessionId, so they only reach the right session after that id has been stored.
 * markDelayedOnboardingCompleted closes the session, clears the tracked subscriptions and resets
 * counter. Each finished write logs a debug line whose text comes from the companion's string
 * decoders.
 */
package com.telrofen.welcome_sdk

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.lang.reflect.Method

/**
 * The companion's lazy instance gives one shared handler, so currentSessionId and counter are
 * shared by every caller that goes through it.
 */
class DelayedOnboardingHandler {

    /**
     * Holds the id returned by setDelayedOnboarding. It stays 0 until the first entry is stored,
     * so module calls made before then are written under session 0.
     */
    private var currentSessionId: Long = 0

    @Volatile
    private var counter: Int = 0

    /**
     * Tracks subscriptions started by this handler. markDelayedOnboardingCompleted calls clear
     * rather than dispose, so the container can take new subscriptions for the next session.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * All repositories are read from IncodeWelcome.getInstance() when the handler is built, so
     * that instance must be set up before the lazy instance is first used.
     */
    private val delayedOnboardingRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent
        .getDelayedOnboardingRepository()

    private val idScanRepository =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getIdScanModuleRepository()

    private val selfieScanRepository =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getSelfieScanModuleRepository()

    private val processIdRepository =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getProcessIdModuleRepository()

    private val documentScanRepository =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getDocumentScanModuleRepository()

    private val faceMatchRepository =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getFaceMatchModuleRepository()

    private val combinedConsentRepository =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getCombinedConsentModuleRepository()

    /**
     * Returns the repository's Completable without subscribing, so the caller picks the scheduler
     * and starts the work.
     */
    fun refreshDelayedOnboarding(): Completable = delayedOnboardingRepository.cleanupSyncedFiles()

    fun runDelayedOnboardingCommand(): Completable {
        // Passes the repository as the only argument to its static dispatch. The two selector
        // numbers add up to 6 and go with the repository's identity hash. The cast throws
        // ClassCastException if dispatch returns anything but a Completable.
        val args = arrayOfNulls<Any>(1)
        args[0] = delayedOnboardingRepository
        return DelayedOnboardingRepository.dispatch(
            args,
            -322928321,
            322928327,
            System.identityHashCode(delayedOnboardingRepository)
        ) as Completable
    }

    fun saveSessionConfig(
        existingMrzCode: String,
        sessionConfig: SessionConfigEntity,
    ) {
        // subscribe() has no callbacks and the Disposable is not kept, so a failure goes to
        // RxJavaPlugins' error handler rather than to Timber.
        delayedOnboardingRepository.updateSessionConfig(existingMrzCode, sessionConfig)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe()
    }

    /**
     * Stores the flow and session config on the io scheduler, then records the new id on the main
     * thread. The companion's dispatch case 6, and applyOnboardingId followed by applyFlowConfig,
     * reach the same two steps.
     */
    fun createDelayedOnboardingEntry(sessionConfig: SessionConfig, flowConfig: FlowConfig) {
        disposables.add(
            delayedOnboardingRepository.setDelayedOnboarding(flowConfig, sessionConfig)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ sessionId ->
                    currentSessionId = sessionId
                    // This must come after the assignment above, because every module add reads
                    // currentSessionId.
                    setModules(flowConfig)
                }, Timber.Forest::e)
        )
    }

    /**
     * fromIterable emits the modules in list order, and flatMapCompletable calls
     * determineStartFlowAction as each one arrives, so counter values follow the list. The
     * returned Completables may run concurrently. The completion log fires only after every entry
     * finishes, and the first error ends the whole chain. For example, [IdScan, SelfieScan,
     * FaceMatch] with counter at 0 get 0, 1 and 2.
     */
    private fun setModules(availableModules: FlowConfig) {
        disposables.add(
            Observable.fromIterable(availableModules.getAllModules())
                .flatMapCompletable { determineStartFlowAction(it) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onSetModulesCompleted() }, { Timber.e(it) })
        )
    }

    /**
     * Maps each module type to its empty-entry insert. Any other BaseModule completes at once,
     * creates no entry and leaves counter unchanged. Only IdScan passes module data, its scanStep.
     */
    private fun determineStartFlowAction(module: BaseModule): Completable =
        when (module) {
            is IdScan -> addIdScanModule(module)
            is ProcessId -> addProcessIdModule()
            is DocumentScan -> addDocumentScanModule()
            is SelfieScan -> addSelfieScanModule()
            is FaceMatch -> addFaceMatchModule()
            is CombinedConsent -> addCombinedConsentModule()
            else -> Completable.complete()
        }

    /**
     * fromCallable delays the file write until subscription. The saved file's absolute path and
     * the spoof scores are then written to the selfie entry. currentSessionId is read when
     * flatMapCompletable runs, after the file is saved. Nothing is subscribed here, so the caller
     * picks the scheduler.
     */
    fun completeSelfieScan(userProfileImage: Bitmap, spoofParams: Map<String, Float>): Completable =
        Single.fromCallable { saveSelfieBitmap(userProfileImage) }.flatMapCompletable { file ->
            selfieScanRepository.markSelfieScanCompleted(
                currentSessionId,
                file.getAbsolutePath(),
                spoofParams
            )
        }

    /**
     * counter++ passes the current value and then advances it, so this entry's order number is
     * fixed when the Completable is built, before it runs.
     */
    private fun addIdScanModule(scan: IdScan): Completable {
        return idScanRepository
            .addIdScanModule(currentSessionId, scan.scanStep, counter++)
    }

    /**
     * Writes the server session id (which may be null), the access token, the clock-skew flag and
     * the validation phase to the id scan entry of currentSessionId. It logs on the main thread
     * when the write finishes.
     */
    fun completeOrUpdateIdScan(registeredSessionId: String?, accessToken: String, clockSkew: Boolean, flowId: ValidationPhase) {
        disposables.add(
            idScanRepository
                .completeOrUpdateIdScan(currentSessionId, registeredSessionId, accessToken, clockSkew, flowId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onIdScanUpdated() }, { Timber.e(it) })
        )
    }

    /**
     * There is no observeOn, so onDocumentScanCompleted runs on the io thread that finished the
     * write.
     */
    fun completeDocumentScan(file: File, documentType: DocumentType, documentNumber: String) {
        disposables.add(
            documentScanRepository
                .markDocumentScanCompleted(currentSessionId, file, documentType, documentNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ onDocumentScanCompleted() }, { Timber.e(it) })
        )
    }

    /**
     * Like the other add methods, this builds an empty entry under the current id and takes the
     * next counter value.
     */
    private fun addDocumentScanModule(): Completable =
        documentScanRepository.createEmptyDocumentScanEntry(currentSessionId, counter++)

    private fun addSelfieScanModule(): Completable = selfieScanRepository.createEmptySelfieScanEntry(currentSessionId, counter++)

    /**
     * Marks the face match entry of currentSessionId as done, then logs on the main thread.
     */
    fun completeFaceMatch() {
        disposables.add(
            faceMatchRepository
                .markFaceMatchCompleted(currentSessionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onFaceMatchCompleted() }, { Timber.e(it) })
        )
    }

    private fun addFaceMatchModule(): Completable {
        return faceMatchRepository.createEmptyFaceMatchEntry(currentSessionId, counter++)
    }

    private fun addCombinedConsentModule(): Completable =
        combinedConsentRepository.createEmptyCombinedConsentEntry(currentSessionId, counter++)

    /**
     * Passes the repository, the session id and the entity to the repository's static dispatch,
     * with selectors that sum to 0. currentSessionId is boxed into args at call time, so a later
     * session change does not redirect this write.
     */
    fun completeCombinedConsent(combinedConsentEntity: CombinedConsentEntity) {
        val args = arrayOfNulls<Any>(3)
        args[0] = combinedConsentRepository
        args[1] = currentSessionId
        args[2] = combinedConsentEntity
        disposables.add(
            (CombinedConsentModuleRepository.dispatch(
                args,
                943943396,
                -943943396,
                System.identityHashCode(combinedConsentRepository)
            ) as Completable)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onCombinedConsentCompleted() }, { Timber.e(it) })
        )
    }

    /**
     * Writes the chosen id type onto the id scan entry of currentSessionId, then logs on the main
     * thread.
     */
    fun setIdType(idType: IdScan.IdType) {
        disposables.add(
            idScanRepository.setIdType(currentSessionId, idType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onIdTypeSet() }, { Timber.e(it) })
        )
    }

    private fun addProcessIdModule(): Completable {
        return processIdRepository.addProcessIdModule(currentSessionId, counter++)
    }

    /**
     * Same pattern as completeCombinedConsent, with the repository and session id as args and
     * selectors that sum to 1.
     */
    fun completeProcessId() {
        val args = arrayOfNulls<Any>(2)
        args[0] = processIdRepository
        args[1] = currentSessionId
        disposables.add(
            (ProcessIdModuleRepository.dispatch(
                args,
                1340372028,
                -1340372027,
                System.identityHashCode(processIdRepository)
            ) as Completable)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onProcessIdCompleted() }, { Timber.e(it) })
        )
    }

    /**
     * doFinally runs after success or error. clear() disposes every subscription still held,
     * including other writes still running, and leaves the container open for reuse.
     */
    fun markDelayedOnboardingCompleted() {
        disposables.add(
            delayedOnboardingRepository.markDelayedOnboardingCompleted(currentSessionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally { disposables.clear() }
                .subscribe({ onOnboardingMarkedCompleted() }, { Timber.e(it) })
        )
        // Runs right after subscribing, before the write finishes, so modules of the next session
        // number from 0 again.
        resetCounter()
    }

    fun resetCounter() {
        counter = 0
    }

    /**
     * Builds a file name with decodeString, asks the repository for the path of that name, and
     * writes the bitmap there at quality 100 through BitmapUtils. completeSelfieScan stores the
     * returned File's absolute path.
     */
    private fun saveSelfieBitmap(userProfileImage: Bitmap): File {
        val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 17
        val threadTime = SystemClock.currentThreadTimeMillis()
        // The nested if maps threadTime to -1 below -1, 0 at exactly -1, and 1 otherwise. That
        // value is subtracted from 1 to form the key char.
        val nameKey = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
        val pointLength = PointF.length(0.0f, 0.0f)
        // Each sign test in these handlers maps a platform value to -1, 0 or 1 before a constant
        // is added.
        val nameOffset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 100
        val out = arrayOfNulls<Any>(1)
        decodeString(nameLength, nameKey, nameOffset, out)
        val filePath: String = delayedOnboardingRepository.getFilePath((out[0] as String).intern())
        return BitmapUtils.saveBitmapToFile(userProfileImage, filePath, 100)
    }

    /**
     * Logs at debug level once the id scan update finishes. It runs on the main thread because of
     * observeOn in completeOrUpdateIdScan.
     */
    private fun onIdScanUpdated() {
        val length = ImageFormat.getBitsPerPixel(0) + 32
        val uptimeMillis = SystemClock.uptimeMillis()
        val key = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3479).toChar()
        val offset = TextUtils.getTrimmedLength("") + 32
        val out = arrayOfNulls<Any>(1)
        decodeString(length, key, offset, out)
        Timber.d((out[0] as String).intern())
    }

    /**
     * Only the bytes argument is given. This matches the byte path that decodeAlphabetString
     * takes, where offset is added to each byte before the table lookup.
     */
    private fun onFaceMatchCompleted() {
        val offset = 126 - TextUtils.lastIndexOf("", '0', 0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeAlphabetString(null, null, "", offset, out)
        Timber.d((out[0] as String).intern())
    }

    /**
     * Runs on the io thread, since completeDocumentScan has no observeOn.
     */
    private fun onDocumentScanCompleted() {
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val length = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 36
        val key = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
        val offset = 62 - TextUtils.lastIndexOf("", '0', 0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(length, key, offset, out)
        Timber.d((out[0] as String).intern())
    }

    private fun onIdTypeSet() {
        val offset = TextUtils.indexOf("", '0', 0) + 128
        val out = arrayOfNulls<Any>(1)
        decodeAlphabetString(null, null, "", offset, out)
        Timber.d((out[0] as String).intern())
    }

    /**
     * Runs once, after every module entry from setModules has completed.
     */
    private fun onSetModulesCompleted() {
        val length = 32 - (ViewConfiguration.getEdgeSlop() shr 16)
        val key = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
        val offset = 117 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val out = arrayOfNulls<Any>(1)
        decodeString(length, key, offset, out)
        Timber.d((out[0] as String).intern())
    }

    /**
     * Runs on the main thread after the combined consent write completes.
     */
    private fun onCombinedConsentCompleted() {
        val length = Process.getGidForName("") + 33
        val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
        val offset = ViewConfiguration.getKeyRepeatTimeout() shr 16
        val out = arrayOfNulls<Any>(1)
        decodeString(length, key, offset, out)
        Timber.d((out[0] as String).intern())
    }

    /**
     * Runs on the main thread after the process id write completes.
     */
    private fun onProcessIdCompleted() {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val offset = 128 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        decodeAlphabetString(null, null, "", offset, out)
        Timber.d((out[0] as String).intern())
    }

    /**
     * Runs before doFinally clears the disposables, because the success callback is delivered
     * before the finally action.
     */
    private fun onOnboardingMarkedCompleted() {
        val offset = TextUtils.indexOf("", "", 0, 0) + 127
        val out = arrayOfNulls<Any>(1)
        decodeAlphabetString(null, null, "", offset, out)
        Timber.d((out[0] as String).intern())
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * handler.
         */
        private val LazyInstance = lazy { DelayedOnboardingHandler() }

        @JvmStatic
        val instance: DelayedOnboardingHandler by LazyInstance

        /** Numbered calls: 6 stores a new onboarding entry (args: handler, session config, flow config). */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? {
            // args[0] is cast before the selector is checked, so an argument of the wrong type
            // throws ClassCastException even for an unknown selector.
            val handler = args[0] as DelayedOnboardingHandler
            // The selector is the sum of selectorHigh and selectorLow, so 3 and 3 select case 6.
            // Any other sum throws IllegalArgumentException. caller is never read.
            return when (selectorHigh + selectorLow) {
                6 -> handler.createDelayedOnboardingEntry(args[1] as SessionConfig, args[2] as FlowConfig)
                else -> throw IllegalArgumentException()
            }
        }

        /** Keeps the id of the onboarding that was just stored (CreateDelayedOnboardingEntry1's first step). */
        @JvmStatic
        internal fun applyOnboardingId(handler: DelayedOnboardingHandler, onboardingId: Long) {
            // Nothing switches threads here, so currentSessionId is written on the caller's
            // thread.
            handler.currentSessionId = onboardingId
        }

        /** Stores the flow's modules under the kept onboarding (CreateDelayedOnboardingEntry1's second step). */
        @JvmStatic
        internal fun applyFlowConfig(handler: DelayedOnboardingHandler, flowConfig: FlowConfig) {
            handler.setModules(flowConfig)
        }

        /**
         * Tables and keys read by the decoders below.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val encodedChars = charArrayOf()
        private val charKey = -6232228542717141838L
        private val alphabet: CharArray? = charArrayOf()
        private val alphabetKey = -1633322870
        /**
         * decodeAlphabetString tests useByteInput first. Because it is true, the byte path runs
         * and its loop returns from the method.
         */
        private val useCharInput = true
        private val useByteInput = true

        // Builds the name of a reflected decoding method from methodNameBytes.
        private fun decodeMethodName(seed: Short, shift: Byte, size: Int): String {
            // The result array has 1 - 2*size bytes, so size must be 0 or less. With size 0 the
            // array holds one byte, and the loop stores the start value and returns at index 0
            // without reading source.
            val doubled = size * 2
            var position = seed + 4
            var value = 104 - shift * 2
            val source = methodNameBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            if (source == null) {
                value += last
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // This String constructor uses 0 as the high byte of every char, so each byte
                    // is read as an unsigned value from 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                position++
                value += source!![position]
                index = next
            }
        }

        // Returns a reflected decoding method from the shared cache, resolving it on first use.
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            // Looks up the method by its integer key in StringDecodeClasses.methodCache. The
            // lookup lambda runs only on a miss, and its result is stored under that key.
            val methodCache = StringDecodeClasses.methodCache
            var method = methodCache[key]
            if (method == null) {
                method = lookup()
                methodCache[key] = method
            }
            return method as Method
        }

        // Decodes `length` characters of encodedChars starting at `offset` and stores the string in out[0].
        private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            try {
                // There are two passes. The first turns each encoded char into a long through two
                // reflected static methods, and the second narrows each long to a char.
                // cursor.index moves only through the reflected advance method, so each loop ends
                // only if that method moves it forward.
                val cursor = StringDecodeIndex()
                val decoded = LongArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    // Input is read from encodedChars starting at offset, so offset + length must
                    // not pass the array's end.
                    val encoded = encodedChars[offset + position]
                    val unmask = cachedMethod(-466585273) {
                        (StringDecodeClasses.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            369 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            View.MeasureSpec.getMode(0) + 75
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    }
                    val unmasked = unmask.invoke(null, encoded.code) as Long
                    val mix = cachedMethod(1534712855) {
                        val longType = Long::class.javaPrimitiveType
                        (StringDecodeClasses.loadClass(
                            (Process.getGidForName("") + 1).toChar(),
                            595 - (Process.myTid() shr 22),
                            Color.alpha(0) + 74
                        ) as Class<*>).getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                    }
                    // The unmasked value is passed to the mix method together with the char's
                    // position, charKey and the caller's key.
                    decoded[position] = mix.invoke(null, unmasked, position.toLong(), charKey, key.code) as Long
                    // The lambda runs only when key -1192969669 is missing. After that, the cached
                    // method is reused for every char of every call.
                    val advance = cachedMethod(-1192969669) {
                        val first: Byte = -1
                        val second = (first + 4).toByte()
                        (StringDecodeClasses.loadClass(
                            (ExpandableListView.getPackedPositionChild(0L) + 52110).toChar(),
                            3418 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 52
                        ) as Class<*>).getMethod(
                            decodeMethodName(first.toShort(), second, (second - 3).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                    }
                    advance.invoke(null, cursor, cursor)
                }
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    // toInt().toChar() keeps the low 16 bits of each long.
                    chars[position] = decoded[position].toInt().toChar()
                    // This uses the same cache key as the first pass, so after the first pass this
                    // lambda never runs. Its loadClass arguments matter only when the cache lacks
                    // the key.
                    val advance = cachedMethod(-1192969669) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val first: Byte = -1
                        val second = (first + 4).toByte()
                        (StringDecodeClasses.loadClass(
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 52108).toChar(),
                            3419 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 52
                        ) as Class<*>).getMethod(
                            decodeMethodName(first.toShort(), second, (second - 3).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                    }
                    advance.invoke(null, cursor, cursor)
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown inside the target in
                // InvocationTargetException. Rethrowing the cause surfaces that original error, or
                // e itself when there is no cause.
                throw e.cause ?: e
            }
        }

        // Decodes the given input through the alphabet table and stores the string in out[0].
        private fun decodeAlphabetString(codes: IntArray?, chars: String?, bytes: String?, offset: Int, out: Array<Any?>) {
            // Decodes the alphabet table through a reflected method and gets an int key from
            // alphabetKey. It then maps the input in reverse: result[i] comes from input[length -
            // 1 - i], is looked up in the table with offset, and is shifted down by the key.
            try {
                val byteInput = bytes?.toByteArray(charset(""))
                val charInput = chars?.toCharArray()
                val cursor = StringDecodeCursor()
                var table = alphabet
                // The table is decoded again on every call. Nothing keeps the decoded copy between
                // calls.
                if (table != null) {
                    val length = table.size
                    val decodedTable = CharArray(length)
                    for (index in 0 until length) {
                        val encoded = table[index]
                        val unmask = cachedMethod(1031906840) {
                            val classKey = Color.red(0).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            (StringDecodeClasses.loadClass(
                                classKey,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 71,
                                ImageFormat.getBitsPerPixel(0) + 79
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        }
                        // Here the reflected result is cast to Char, unlike the Long in
                        // decodeString.
                        decodedTable[index] = unmask.invoke(null, encoded.code) as Char
                    }
                    table = decodedTable
                }
                val keyMethod = cachedMethod(-1746523774) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    (StringDecodeClasses.loadClass(
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                        3019 - KeyEvent.getDeadChar(0, 0),
                        View.MeasureSpec.getMode(0) + 45
                    ) as Class<*>).getMethod(
                        decodeMethodName(first.toShort(), second, second.toInt()),
                        Int::class.javaPrimitiveType
                    )
                }
                val key = keyMethod.invoke(null, alphabetKey) as Int
                if (useByteInput) {
                    // byteInput!! throws NullPointerException when no bytes are given.
                    cursor.length = byteInput!!.size
                    val result = CharArray(cursor.length)
                    cursor.position = 0
                    while (true) {
                        val position = cursor.position
                        var last = cursor.length
                        if (position >= last) {
                            out[0] = String(result)
                            return
                        }
                        last--
                        result[position] = (table!![byteInput[last - position] + offset].code - key).toChar()
                        // The advance method is cached under -1236962569 and moves
                        // cursor.position. Without that, the loop would never end.
                        val advance = cachedMethod(-1236962569) {
                            val first: Byte = -1
                            val second = (-first).toByte()
                            (StringDecodeClasses.loadClass(
                                Color.blue(0).toChar(),
                                1812 - ((Process.getThreadPriority(0) + 20) shr 6),
                                33 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>).getMethod(
                                decodeMethodName(first.toShort(), second, (second - 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                        }
                        advance.invoke(null, cursor, cursor)
                    }
                }
                if (useCharInput) {
                    cursor.length = charInput!!.size
                    val result = CharArray(cursor.length)
                    cursor.position = 0
                    while (true) {
                        val position = cursor.position
                        var last = cursor.length
                        if (position >= last) {
                            out[0] = String(result)
                            return
                        }
                        last--
                        result[position] = (table!![charInput[last - position].code - offset].code - key).toChar()
                        val advance = cachedMethod(-1236962569) {
                            val first: Byte = -1
                            val second = (-first).toByte()
                            (StringDecodeClasses.loadClass(
                                (Process.myPid() shr 22).toChar(),
                                1812 - TextUtils.getOffsetBefore("", 0),
                                34 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>).getMethod(
                                decodeMethodName(first.toShort(), second, (second - 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                        }
                        advance.invoke(null, cursor, cursor)
                    }
                }
                // The int-array path moves cursor.position itself instead of through the reflected
                // advance method, and it breaks out before storing the string.
                cursor.length = codes!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    var position = cursor.position
                    var last = cursor.length
                    if (position >= last) {
                        break
                    }
                    last--
                    result[position] = (table!![codes[last - position] - offset].code - key).toChar()
                    position++
                    cursor.position = position
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Unwraps reflection errors the same way decodeString does.
                throw e.cause ?: e
            }
        }
    }
}
