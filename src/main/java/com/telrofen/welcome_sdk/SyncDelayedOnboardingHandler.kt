/*
 * Syncs onboardings that were completed and stored locally with the backend, one at a time and in
 * list order. For each stored onboarding, sync loads its flow and session configs and passes them
 * to SessionSyncFunction. It then loads the flow's modules and hands them to
 * ModulesConcatFunction, and last it finishes the onboarding remotely and updates the local row.
 * getModuleSynchronizer and the two create methods turn stored module rows into EntitySynchronizer
 * instances, giving an empty Maybe when a module has nothing to sync. The companion object lets
 * helper classes reach the handler's internals, and holds a string decoder used for one log
 * message.
 */
package com.telrofen.welcome_sdk

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Gets all its repositories from the IncodeWelcome components once, when the handler is built, so
 * each sync run uses the same instances.
 */
class SyncDelayedOnboardingHandler(
    private val welcome: IncodeWelcome,
    private val handler: DelayedOnboardingHandler
) {

    /**
     * Kept as a field because getModuleSynchronizer hands this component to every module mapper,
     * and the mappers read their module repositories from it.
     */
    private val component: DelayedOnboardingRepositoryComponent = welcome.delayedOnboardingRepositoryComponent
    private val repository: DelayedOnboardingRepository = component.delayedOnboardingRepository
    /**
     * Internal so the mapper classes and synchronizers built here can share this remote
     * repository.
     */
    internal val incodeWelcomeRepository: IncodeWelcomeRepository = welcome.incodeWelcomeRepositoryComponent.incodeRepository

    /**
     * The same query gives the sync's input list and, once the sync is done, the onboardings still
     * left.
     */
    fun getDelayedOnboardings(): Single<List<DelayedOnboardingEntity>> {
        return repository.getCompletedUnsyncedOnboardings()
    }

    /**
     * Returns (synced, still unsynced). The first number is the input size minus what the query
     * returns afterwards, not a count of successful chains.
     */
    fun sync(
        onboardingList: List<DelayedOnboardingEntity>
    ): Single<Pair<Int, Int>> {
        // fromCallable defers the work until subscription. concatMapCompletable runs each
        // onboarding's chain only after the one before it completes, so an error in any chain ends
        // the whole Single with that error. An empty Maybe at any step skips the rest of the
        // module work, but andThen still runs finishOnboarding for that entity.
        return Single.fromCallable { onboardingList }
            .flatMap { list ->
                Observable.fromIterable(list)
                    .concatMapCompletable { entity ->
                        getConfigs(entity)
                            .flatMap(SessionSyncFunction(this)::invoke)
                            .flatMap { flowConfig -> getFlowModules(flowConfig.getId()) }
                            .flatMapCompletable(ModulesConcatFunction(this)::invoke)
                            .andThen(finishOnboarding(entity))
                    }
                    .andThen(getSyncResults(list.size))
            }
    }

    /**
     * For example, with total 5 and 2 onboardings still returned by the query, the result is
     * Pair(3, 2).
     */
    private fun getSyncResults(total: Int): Single<Pair<Int, Int>> {
        return getDelayedOnboardings()
            .map { remaining -> Pair(total - remaining.size, remaining.size) }
    }

    /**
     * firstOrError takes only the first response and errors if the remote call completes with
     * none. The local row is updated only after the remote finish succeeds, so a failed finish
     * leaves the onboarding in the unsynced query for a later run.
     */
    private fun finishOnboarding(entity: DelayedOnboardingEntity): Completable {
        return incodeWelcomeRepository
            .finishOnboarding()
            .firstOrError()
            .flatMapCompletable { _: ResponseFinishOnboarding ->
                repository.updateDelayedOnboarding(entity)
            }
    }

    /**
     * Looks up both configs by the ids stored on the onboarding and returns them as a pair. The
     * session config is the second element, which setupDelayedOnboardingSession reads.
     */
    private fun getConfigs(
        entity: DelayedOnboardingEntity
    ): Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> {
        return repository.getConfigurationsByOnboardingId(entity.flowConfigId, entity.sessionConfigId)
    }

    private fun getFlowModules(flowConfigId: Long): Maybe<List<FlowModulesEntity>> {
        return repository.getFlowModules(flowConfigId)
    }

    /**
     * Picks the loader and mapper by comparing moduleName with each ModuleTypeTables table name. A
     * name that matches none of the six gives Maybe.empty(), so that module contributes no
     * synchronizer. Inside with, bare this is the component, so each mapper gets the handler and
     * the component. FaceMatchSyncMapper takes them in a different order and also receives the
     * module.
     */
    internal fun getModuleSynchronizer(module: FlowModulesEntity): Maybe<out EntitySynchronizer<*>> {
        return with(component) {
            when (module.moduleName) {
                ModuleTypeTables.ID_SCAN.tableName -> idScanModuleRepository
                    .getIdScan(module.moduleId)
                    .flatMap(IdScanSyncMapper(this@SyncDelayedOnboardingHandler, this)::invoke)
                ModuleTypeTables.PROCESS_ID.tableName -> processIdModuleRepository
                    .getProcessId(module.moduleId)
                    .flatMap(ProcessIdSyncMapper(this@SyncDelayedOnboardingHandler, this, module)::invoke)
                ModuleTypeTables.DOCUMENT_SCAN.tableName -> documentScanModuleRepository
                    .getDocumentScanById(module.moduleId)
                    .flatMap(DocumentScanSyncMapper(this@SyncDelayedOnboardingHandler, this)::invoke)
                ModuleTypeTables.SELFIE_SCAN.tableName -> selfieScanModuleRepository
                    .getSelfieScanById(module.moduleId)
                    .flatMap(SelfieScanSyncMapper(this@SyncDelayedOnboardingHandler, this)::invoke)
                ModuleTypeTables.FACE_MATCH.tableName -> faceMatchModuleRepository
                    .observeFaceMatch(module.moduleId)
                    .flatMap(FaceMatchSyncMapper(this, module, this@SyncDelayedOnboardingHandler)::invoke)
                ModuleTypeTables.COMBINED_CONSENT.tableName -> combinedConsentModuleRepository
                    .getCombinedConsent(module.moduleId)
                    .flatMap(CombinedConsentSyncMapper(this@SyncDelayedOnboardingHandler, this)::invoke)
                else -> Maybe.empty()
            }
        }
    }

    /**
     * The Single only emits when the DelayedOnboardingSessionListener signals through the emitter
     * it is given, so the sync waits here until the session setup reports back. A debug message is
     * logged first.
     */
    internal fun setupDelayedOnboardingSession(
        configs: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
    ): Single<FlowConfigEntity> {
        return Single.create { emitter ->
            Timber.d(
                decryptString(
                    (74 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 30,
                    ""
                ).intern()
            )
            // Only the session half of the pair builds the SessionConfig. The full pair still goes
            // to the listener.
            val sessionConfig = configs.second.sessionConfig
            welcome.setupOnboardingSession(
                setupSession(sessionConfig),
                DelayedOnboardingSessionListener(this, sessionConfig, emitter, configs)
            )
        }
    }

    /**
     * Copies the seven stored session fields into a fresh SessionConfig, so a stored onboarding is
     * replayed with the same interview, configuration, queue and external identifiers.
     */
    private fun setupSession(entity: SessionConfigEntity): SessionConfig {
        val builder = SessionConfig.Builder()
        builder.setInterviewId(entity.interviewId)
        builder.setConfigurationId(entity.configurationId)
        builder.setValidationModuleList(entity.validationModuleList)
        builder.setQueueName(entity.queueName)
        builder.setExternalId(entity.externalId)
        builder.setExternalCustomerId(entity.externalCustomerId)
        builder.setExternalToken(entity.externalToken)
        return builder.build()
    }

    /**
     * When the selfie scan cannot process a face match, this gives an empty Maybe, so that face
     * match module is not synced.
     */
    internal fun createFaceMatchSynchronizer(
        component: DelayedOnboardingRepositoryComponent,
        selfieScan: SelfieScanEntity,
        faceMatch: FaceMatchEntity
    ): Maybe<FaceMatchSynchronizer> {
        if (!selfieScan.canProcessFaceMatch()) return Maybe.empty()

        val faceMatchModuleRepository: FaceMatchModuleRepository = component.faceMatchModuleRepository
        val serviceModule = FaceMatchSynchronizer(incodeWelcomeRepository, faceMatchModuleRepository, faceMatch)

        return Maybe.just(serviceModule)
    }

    /**
     * The ID scan is looked up with the process-id module's own moduleId. A synchronizer is built
     * only when that scan has processIdEnabled; otherwise, or when no scan is found, the Maybe is
     * empty.
     */
    internal fun createProcessIdSynchronizer(
        component: DelayedOnboardingRepositoryComponent,
        module: FlowModulesEntity,
        processIdEntity: ProcessIdEntity
    ): Maybe<ProcessIdSynchronizer> {
        return component.idScanModuleRepository
            .getIdScan(module.moduleId)
            .flatMap { idScan: IdScanEntity ->
                if (!idScan.processIdEnabled) {
                    Maybe.empty<ProcessIdSynchronizer>()
                } else {
                    val processIdModuleRepository: ProcessIdModuleRepository = component.processIdModuleRepository

                    val serviceModule = ProcessIdSynchronizer(incodeWelcomeRepository, processIdModuleRepository, processIdEntity)

                    Maybe.just(serviceModule)
                }
            }
    }

    companion object {
        /** A module's sync: a failure leaves it unsynced and the sync goes on. */
        @JvmStatic
        internal fun syncEntity(synchronizer: EntitySynchronizer<*>): Completable {
            // onErrorComplete with an always-true predicate turns every error from sync into
            // completion.
            return synchronizer.sync()
                .onErrorComplete { true }
        }

        /**
         * Gives the mapper and function classes access to getModuleSynchronizer through a static
         * entry point.
         */
        @JvmStatic
        internal fun synchronizerFor(handler: SyncDelayedOnboardingHandler, module: FlowModulesEntity) =
            handler.getModuleSynchronizer(module)

        /**
         * Exposes the handler's private local repository to helper classes.
         */
        @JvmStatic
        internal fun sessionRepository(handler: SyncDelayedOnboardingHandler) = handler.repository

        /** The handler's numbered calls: 2 sets up the session of a stored onboarding. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        internal fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? =
            when (selectorHigh + selectorLow) {
                2 -> (args[0] as SyncDelayedOnboardingHandler).setupDelayedOnboardingSession(
                    args[1] as Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
                )
                else -> throw IllegalArgumentException()
            }

        /**
         * Read by decodeName as the source of byte increments.
         */
        private var nameBytes: ByteArray? = null
        /**
         * The substitution grid that decryptString decodes character by character before use.
         */
        private var cipherAlphabet: CharArray? = null
        /**
         * The grid's row width, in encoded form. decryptString decodes it on every call.
         */
        private var encodedGridWidth = 0.toChar()

        /**
         * Runs when the companion is first loaded, before decodeName or decryptString can read
         * these fields.
         */
        init {
            initNameBytes()
            initCipherAlphabet()
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
        }

        private fun initCipherAlphabet() {
            cipherAlphabet = charArrayOf()
            encodedGridWidth = '\u3d25'
        }

        // Builds the name of a reflectively looked-up method from the name bytes.
        private fun decodeName(offset: Short, length: Int, seed: Short): String {
            val bytes = nameBytes
            var value = 121 - seed
            val scaledLength = length * 4
            var position = 4 - offset * 4
            val result = ByteArray(1 - scaledLength)
            val lastIndex = 0 - scaledLength
            var index: Int
            if (bytes == null) {
                index = 0
                value = position++ + value
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == lastIndex) {
                    return java.lang.String(result, 0).toString()
                }
                index++
                val next = bytes!![position]
                position++
                value += next
            }
        }

        // Decodes an obfuscated string with a digraph substitution over the decoded alphabet.
        private fun decryptString(key: Byte, length: Int, encrypted: String?): String {
            // Decodes in five steps: decode the alphabet, decode the grid width, strip the key
            // from an odd trailing character, substitute each character pair on the grid, then XOR
            // every character. The DigraphCipherState carries the current index, the pair and
            // their grid positions between the reflective calls.
            val input = encrypted?.toCharArray()
            val state = DigraphCipherState()
            var alphabet = cipherAlphabet
            // Each alphabet character is passed through a method found by reflection. The decoded
            // copy replaces the alphabet only for this call, and the companion field is left as it
            // is.
            if (alphabet != null) {
                val size = alphabet.size
                val decodedAlphabet = CharArray(size)
                for (i in 0 until size) {
                    val encodedChar = alphabet[i]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(encodedChar.code)
                        val methodCache = DecryptionRuntime.methodCache
                        // The method is cached under a fixed int key in
                        // DecryptionRuntime.methodCache, so the class load and getMethod lookup
                        // happen once. Later characters and the grid-width step reuse that cached
                        // method.
                        var method = methodCache[-908312303]
                        if (method == null) {
                            val runtimeClass = DecryptionRuntime.loadClass(
                                KeyEvent.keyCodeFromString("").toChar(),
                                TextUtils.getTrimmedLength("") + 869,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 79
                            ) as Class<*>
                            method = runtimeClass.getMethod(decodeName(0, 0, 8), Int::class.javaPrimitiveType)
                            methodCache[-908312303] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps exceptions from the target. Rethrowing the cause
                        // lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    decodedAlphabet[i] = decodedChar
                }
                alphabet = decodedAlphabet
            }
            // The grid width is decoded the same way as the alphabet characters and is used as the
            // row width in every position calculation below.
            val gridWidth = try {
                val args = arrayOf<Any?>(encodedGridWidth.code)
                val methodCache = DecryptionRuntime.methodCache
                var method = methodCache[-908312303]
                if (method == null) {
                    val runtimeClass = DecryptionRuntime.loadClass(
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        869 - TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 79
                    ) as Class<*>
                    method = runtimeClass.getMethod(decodeName(0, 0, 8), Int::class.javaPrimitiveType)
                    methodCache[-908312303] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val evenLength: Int
            // For an odd length the last character is not part of any pair. With length 7,
            // evenLength is 6 and output[6] is input[6] minus key.
            if (length % 2 != 0) {
                evenLength = length - 1
                output[evenLength] = (input!![evenLength].code - key).toChar()
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    val index = state.index
                    val first = input!![index]
                    state.firstChar = first
                    val second = input[index + 1]
                    state.secondChar = second
                    // A pair of two equal characters is not substituted on the grid. Each
                    // character just has the key subtracted.
                    if (first == second) {
                        output[index] = (first.code - key).toChar()
                        output[index + 1] = (second.code - key).toChar()
                    } else {
                        // The reflective method receives the shared state and the grid width and
                        // returns the first character's column. The code then reads the second
                        // character's row and column back from state.
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, gridWidth.code, state, state, gridWidth.code, state,
                                state, gridWidth.code, state, state, gridWidth.code, state
                            )
                            val methodCache = DecryptionRuntime.methodCache
                            var method = methodCache[543386533]
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val runtimeClass = DecryptionRuntime.loadClass(
                                    (63047 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                    3194 - android.os.Process.getGidForName(""),
                                    63 - packedPositionForChild.compareTo(0L)
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = runtimeClass.getMethod(
                                    decodeName(0, 0, 0),
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java
                                )
                                methodCache[543386533] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // Same-column pair: the first output character comes from the alphabet
                        // index returned by a second reflective call. The second comes from the
                        // second character's stored row and column.
                        if (column == secondColumn) {
                            val alphabetIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, gridWidth.code, gridWidth.code, state, state,
                                    gridWidth.code, gridWidth.code, state, gridWidth.code, state
                                )
                                val methodCache = DecryptionRuntime.methodCache
                                var method = methodCache[-1493086979]
                                if (method == null) {
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val runtimeClass = DecryptionRuntime.loadClass(
                                        (23721 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                        3346 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        37 - elapsedCpuTime.compareTo(0L)
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    method = runtimeClass.getMethod(
                                        decodeName(0, 0, 3),
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                        Any::class.java, intType, intType, Any::class.java, intType,
                                        Any::class.java
                                    )
                                    methodCache[-1493086979] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * gridWidth.code + state.secondColumn
                            val outputIndex = state.index
                            output[outputIndex] = alphabet!![alphabetIndex]
                            output[outputIndex + 1] = alphabet[secondPosition]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // Same-row pair: both columns move one to the left and wrap
                                // around. With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and
                                // column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + gridWidth.code - 1) % gridWidth.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + gridWidth.code - 1) % gridWidth.code
                                val shiftedSecondColumn = state.secondColumn
                                val outputIndex = state.index
                                output[outputIndex] = alphabet!![firstRow * gridWidth.code + firstColumn]
                                output[outputIndex + 1] = alphabet[secondRow * gridWidth.code + shiftedSecondColumn]
                            } else {
                                // Rectangle case: each character keeps its row and takes the
                                // other's column. With width 5, positions (1,2) and (3,4) give
                                // alphabet indices 1*5+4 = 9 and 3*5+2 = 17.
                                val secondPosition = secondRow * gridWidth.code + state.firstColumn
                                val outputIndex = state.index
                                output[outputIndex] = alphabet!![firstRow * gridWidth.code + secondColumn]
                                output[outputIndex + 1] = alphabet[secondPosition]
                            }
                        }
                    }
                    // Moves to the next pair. The loop stops at evenLength, so the odd trailing
                    // character set earlier is not overwritten.
                    state.index += 2
                }
            }
            // The XOR runs over every output character, including equal pairs and the odd trailing
            // one, after all substitution is done.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            return String(output)
        }
    }
}
