/*
 * Keeps delayed-onboarding records in a database reached through its DAOs, and keeps the captured
 * image and document files in a private folder under the app's files directory.
 * setDelayedOnboarding writes a session config row and a flow config row, then links the two
 * returned row ids in a DelayedOnboardingEntity. Later calls read those links back, mark them
 * completed or updated, delete synced files and clear the paths, or wipe every table and the
 * folder. The folder name, the file-name separator and one status value are built at run time by
 * the companion's decoders, which read constant tables and call helper methods that are looked up
 * through ReflectionRegistry and cached by an integer key. Most public methods return RxJava
 * Single, Maybe or Completable values for the caller to subscribe to.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.app.Application
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DeltaDecodeState
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.PairDecodeState
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.Observable
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.math.sign

/**
 * Wraps one injected database and the Application. The Application is used only for its filesDir,
 * where the onboarding folder lives.
 */
class DelayedOnboardingRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase,
    private val application: Application,
) {
    /**
     * Kotlin's default lazy runs directory() once under a lock, on the first call to
     * delayedOnboardingDirectoryValue(). Every later call gets the same File back, so the folder
     * name is decoded only once.
     */
    private val delayedOnboardingDirectory = lazy { directory() }

    /**
     * Resolves the folder as filesDir plus a name decoded at run time. The folder and any missing
     * parents are created on the first resolve.
     */
    private fun directory(): File {
        val decoded = arrayOfNulls<Any>(1)
        // The offset argument works out to 127, because Color.alpha(0) is 0. decodeReversedString
        // writes its result into decoded[0] rather than returning it.
        decodeReversedString("", null, null, Color.alpha(0) + 127, decoded)
        val delayedOnboardingDirectory = File(
            application.filesDir,
            (decoded[0] as String).intern()
        )

        // The result of mkdirs() is not checked. The File is returned whether or not the folder
        // could be made.
        if (!delayedOnboardingDirectory.exists()) {
            delayedOnboardingDirectory.mkdirs()
        }

        return delayedOnboardingDirectory
    }

    private fun delayedOnboardingDirectoryValue(): File {
        return delayedOnboardingDirectory.value
    }

    /**
     * Turns the two in-memory configs into rows and returns the id that the insert of the linking
     * DelayedOnboardingEntity emits.
     */
    fun setDelayedOnboarding(flowConfig: FlowConfig, sessionConfig: SessionConfig): Single<Long> {
        // The 0L first argument is not used later in this method. The row ids come from the insert
        // results below.
        val flowConfigEntity = FlowConfigEntity(
            0L,
            flowConfig.flowTag
        )

        val sessionConfigEntity = SessionConfigEntity(
            0L,
            sessionConfig.interviewId,
            sessionConfig.configurationId,
            sessionConfig.validationModuleList,
            null,
            sessionConfig.queueName,
            sessionConfig.externalId,
            sessionConfig.externalCustomerId,
            sessionConfig.externalToken,
            ""
        )

        // Building these Singles does not link the rows. The link is made only after both inserts
        // succeed, inside the zip below.
        val insertSessionConfig = database
            .sessionConfigDao()
            .insert(sessionConfigEntity)

        val insertFlowConfig = database
            .flowConfigDao()
            .insert(flowConfigEntity)

        // zip subscribes to both inserts and waits for both ids. If either insert fails, the whole
        // Single fails and no DelayedOnboardingEntity is written. Its pair puts the session id
        // first, and the map then passes each id by name, so the order cannot be mixed up.
        return Single
            .zip(insertSessionConfig, insertFlowConfig) { sessionConfigId, flowConfigId -> sessionConfigId to flowConfigId }
            .map { (sessionConfigId, flowConfigId) ->
                DelayedOnboardingEntity(flowConfigId = flowConfigId, sessionConfigId = sessionConfigId)
            }
            .flatMap(database.delayedOnboardingDao()::insert)
    }

    /**
     * Spreads the array into the DAO's vararg insertAll. This call runs at once, not through Rx,
     * and any return value of insertAll is dropped.
     */
    fun insertModuleTypes(moduleTypeEntities: Array<ModuleTypeEntity>) {
        database.moduleTypeDao().insertAll(*moduleTypeEntities)
    }

    /**
     * The flowTag argument is passed unchanged as the config id that getFlowModulesByConfigId
     * looks up.
     */
    fun getFlowModules(flowTag: Long): Maybe<List<FlowModulesEntity>> {
        return database
            .flowModulesDao()
            .getFlowModulesByConfigId(flowTag)
    }

    /**
     * A plain pass-through to the DAO query. What counts as completed and unsynced is decided by
     * that query.
     */
    fun getCompletedUnsyncedOnboardings(): Single<List<DelayedOnboardingEntity>> {
        return database
            .delayedOnboardingDao()
            .getCompletedUnsyncedOnboardings()
    }

    /**
     * Maybe.zip emits a pair only when both lookups return a row. If either completes empty, the
     * result completes empty, and an error from either fails it.
     */
    fun getConfigurationsByOnboardingId(
        flowId: Long,
        sessionId: Long,
    ): Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> {
        return Maybe.zip(
            database.flowConfigDao().getFlowConfigById(flowId),
            database.sessionConfigDao().getSessionConfigById(sessionId)
        ) { flowConfig, sessionConfig -> flowConfig to sessionConfig }
    }

    /**
     * Builds a File object under the onboarding folder and returns it. Nothing is written to disk
     * here.
     */
    fun createFile(fileName: String): File {
        val directory = delayedOnboardingDirectoryValue()

        // The millisecond timestamp keeps names apart across calls. Two calls with the same
        // fileName in the same millisecond still get the same path.
        val timestamp = System.currentTimeMillis()

        val decoded = arrayOfNulls<Any>(1)
        // Every argument comes from a fixed expression. makeMeasureSpec(0, 0) is 0, so start is
        // -1011231862. Color.red(0) is 0, so lengthSeed is -5. Each shr 16 term is 0 for a
        // platform value below 65536.
        decodeDeltaString(
            View.MeasureSpec.makeMeasureSpec(0, 0) - 1011231862,
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
            897140685 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            Color.red(0) - 5,
            (1 - ViewConfiguration.getZoomControlsTimeout().sign).toByte(),
            decoded
        )

        // The name is fileName, then the decoded separator, then the timestamp. For example,
        // fileName "selfie" with timestamp 42 gives "selfie", the separator, then "42".
        val uniqueFileName = "${fileName}${(decoded[0] as String).intern()}$timestamp"

        return File(directory, uniqueFileName)
    }

    /** The path of a new file of the given name in the delayed-onboarding folder. */
    fun getFilePath(fileName: String): String = createFile(fileName).absolutePath

    /**
     * Runs three stages one after another: selfie images, then ID-scan images, then documents.
     * andThen starts a stage only after the previous one completes, so an error in one stage skips
     * all later stages.
     */
    fun cleanupSyncedFiles(): Completable {
        return database
            .selfieScanDao()
            .getFilesForDeletion()
            .flatMapCompletable {
                // Each list that a DAO reports for deletion goes to a helper. The helper deletes
                // every file and then clears that row's stored path.
                deleteSelfieScanImagesAndRemovePathFromDb(
                    it
                )
            }
            .andThen(
                database
                    .idScanDao()
                    .getFilesForDeletion()
                    .flatMapCompletable {
                        deleteIdScanImagesAndRemovePathFromDb(
                            it
                        )
                    }
            )
            .andThen(
                database
                    .documentScanDao()
                    .getFilesForDeletion()
                    .flatMapCompletable {
                        // Documents take their path through DocumentScanEntity.dispatch rather
                        // than a property; see deleteDocumentFile.
                        deleteDocumentsRemovePathFromDb(
                            it
                        )
                    }
            )
    }

    /**
     * Changes the entity passed in, right away and before any subscription. It first hands the
     * entity to DelayedOnboardingEntity.dispatch, then overwrites status with a decoded value, and
     * only then returns the DAO update.
     */
    fun updateDelayedOnboarding(delayedOnboardingEntity: DelayedOnboardingEntity): Completable {
        // The two selector ints add up to 1. The entity's identity hash goes in as the last
        // argument.
        DelayedOnboardingEntity.dispatch(
            arrayOf<Any?>(delayedOnboardingEntity),
            1529759803,
            -1529759802,
            System.identityHashCode(delayedOnboardingEntity)
        )
        val decoded = arrayOfNulls<Any>(1)
        // The result goes into decoded[0]. The length and shift arguments are fixed expressions,
        // not values from the entity.
        decodePairString(
            "",
            TextUtils.indexOf("", "", 0) + 7,
            (TextUtils.indexOf("", "", 0, 0) + 23).toByte(),
            decoded
        )
        delayedOnboardingEntity.status =
            (decoded[0] as String).intern()
        return database
            .delayedOnboardingDao()
            .updateDelayedOnboarding(delayedOnboardingEntity)
    }

    /**
     * sessionId is used as the key for getDelayedOnboardingById. The loaded entity is changed by
     * markCompleted() and then written back with the same update call that updateDelayedOnboarding
     * uses.
     */
    fun markDelayedOnboardingCompleted(
        sessionId: Long,
    ): Completable {
        return database
            .delayedOnboardingDao()
            .getDelayedOnboardingById(sessionId)
            .flatMapCompletable { delayedOnboardingEntity ->
                delayedOnboardingEntity.markCompleted()
                database
                    .delayedOnboardingDao()
                    .updateDelayedOnboarding(delayedOnboardingEntity)
            }
    }

    /**
     * concatArray subscribes to each Completable only after the one before it completes. The
     * tables are cleared in this listed order and the folder is deleted last. A failure at any
     * step stops the rest, so the files stay on disk if any table delete fails.
     */
    fun deleteAll(): Completable {
        return Completable
            .concatArray(
                database
                    .delayedOnboardingDao()
                    .deleteAll(),
                database
                    .sessionConfigDao()
                    .deleteAll(),
                database
                    .flowConfigDao()
                    .deleteAll(),
                database
                    .flowModulesDao()
                    .deleteAll(),
                database
                    .idScanDao()
                    .deleteAll(),
                database
                    .idScanResultDao()
                    .deleteAll(),
                database
                    .processIdDao()
                    .deleteAll(),
                database
                    .processIdResultDao()
                    .deleteAll(),
                database
                    .selfieScanDao()
                    .deleteAll(),
                database
                    .selfieScanResultDao()
                    .deleteAll(),
                database
                    .documentScanResultDao()
                    .deleteAll(),
                database
                    .faceMatchDao()
                    .deleteAll(),
                database
                    .faceMatchResultDao()
                    .deleteAll(),
                database
                    .combinedConsentDao()
                    .deleteAll(),
                deleteDelayedOnboardingFiles()
            )
    }

    /**
     * fromCallable defers the recursive delete until subscription, and an exception it throws
     * reaches the subscriber as an error.
     */
    private fun deleteDelayedOnboardingFiles(): Completable {
        return Completable.fromCallable { FileUtils.deleteRecursively(delayedOnboardingDirectoryValue()) }
    }

    /**
     * Sets the billing URL on the caller's entity at once, then returns the DAO update that stores
     * the entity.
     */
    fun updateSessionConfig(
        billingServiceUrl: String,
        sessionConfigEntity: SessionConfigEntity,
    ): Completable {
        sessionConfigEntity.setBillingServiceUrl(billingServiceUrl)
        return database
            .sessionConfigDao()
            .updateSessionConfig(
                sessionConfigEntity
            )
    }

    /**
     * For each document, the file is deleted first and the same entity is then passed to
     * removeFilePath. flatMapCompletable merges these per-item Completables, so it completes once
     * every item completes, and it fails on the first error.
     */
    private fun deleteDocumentsRemovePathFromDb(documents: List<DocumentScanEntity>): Completable {
        return Observable
            .fromIterable(documents)
            .flatMapCompletable { document ->
                Single
                    .fromCallable { deleteDocumentFile(document) }
                    .flatMapCompletable { data ->
                        database.documentScanDao().removeFilePath(data)
                    }
            }
    }

    /**
     * Asks DocumentScanEntity.dispatch for the path, with selectors that add up to 1, and treats
     * the result as a nullable String. Returns the same entity, so the caller can chain the
     * database update.
     */
    private fun deleteDocumentFile(document: DocumentScanEntity): DocumentScanEntity {
        deleteFilePath(DocumentScanEntity.dispatch(
            arrayOf<Any?>(document),
            -2064923281,
            2064923282,
            System.identityHashCode(document)
        ) as String?)
        return document
    }

    /**
     * Deletes imagePath for each selfie scan. andThen subscribes to removeFilePath only after the
     * file step completes.
     */
    private fun deleteSelfieScanImagesAndRemovePathFromDb(selfieScanList: List<SelfieScanEntity>): Completable {
        return Observable
            .fromIterable(selfieScanList)
            .flatMapCompletable { selfieScan ->
                Completable.fromCallable { deleteFilePath(selfieScan.imagePath) }
                    .andThen(database.selfieScanDao().removeFilePath(selfieScan))
            }
    }

    /**
     * Works the same way as the selfie helper, using only frontImagePath as the file to delete for
     * each ID scan.
     */
    private fun deleteIdScanImagesAndRemovePathFromDb(idScanList: List<IdScanEntity>): Completable {
        return Observable
            .fromIterable(idScanList)
            .flatMapCompletable { idScan ->
                Completable.fromCallable { deleteFilePath(idScan.frontImagePath) }
                    .andThen(database.idScanDao().removeFilePath(idScan))
            }
    }

    /**
     * A null or empty path is skipped. The Boolean that delete() returns is dropped, so a missing
     * file still lets the caller go on to clear the path in the database.
     */
    private fun deleteFilePath(path: String?) {
        if (!path.isNullOrEmpty()) {
            val file = File(path)
            file.delete()
        }
    }

    companion object {
        /** The repository's numbered member calls: 6 deletes every stored onboarding and its files. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? {
            // args[0] must be a DelayedOnboardingRepository. Any other value fails the cast with
            // ClassCastException.
            val repository = args[0] as DelayedOnboardingRepository
            // The selector is the Int sum of the two halves, and it wraps on overflow. For
            // example, 10 and -4 give 6 and run deleteAll(). Any other sum throws
            // IllegalArgumentException.
            return when (selectorHigh + selectorLow) {
                6 -> repository.deleteAll()
                else -> throw IllegalArgumentException()
            }
        }

        // Tables for decodeReversedString.
        private val reversedNameDeltas: ByteArray? = byteArrayOf()
        private const val REVERSED_NAME_SEED = 185
        private val reversedAlphabet: CharArray? = charArrayOf()
        private const val REVERSED_KEY = -1633322931
        /**
         * reversedUseChars and reversedUseBytes pick the input branch in decodeReversedString.
         * Since reversedUseBytes is true, the byte branch is the one taken.
         */
        private val reversedUseChars = true
        private val reversedUseBytes = true

        // Tables for decodeDeltaString and decodePairString.
        private val methodNameDeltas: ByteArray? = byteArrayOf()
        private const val DELTA_INDEX_KEY = -2003804286
        private const val DELTA_LENGTH_KEY = 1108797365
        private const val DELTA_SEED = 2119224082
        /**
         * deltaBytes holds one entry and deltaShorts is null. decodeDeltaString checks deltaBytes
         * for null to choose between the byte path and the short path.
         */
        private val deltaBytes: ByteArray? = byteArrayOf(76)
        private val deltaShorts: ShortArray? = null
        private val pairAlphabet: CharArray? = charArrayOf()
        private const val PAIR_GRID_WIDTH = '\u3d23'

        // 0xace2d16f4216e7b1 as a signed long.
        private const val DELTA_MASK = -0x531d2e90bde9184fL

        // Looks up a method through the shared cache and invokes it statically, rethrowing the underlying cause.
        private fun invokeCached(key: Int, args: Array<out Any?>, lookup: () -> Method): Any? {
            // The cache is keyed by the caller's integer. lookup runs only on a miss, and its
            // Method is stored for every later call with that key.
            try {
                val methodCache = ReflectionRegistry.methodCache
                var method = methodCache[key]
                // The check and the put are not done as one step. Two threads that miss at the
                // same moment may both run lookup, and the later put wins.
                if (method == null) {
                    method = lookup()
                    methodCache[key] = method
                }
                // invoke gets null as its receiver, so the looked-up method must be static. Its
                // return value is passed back as Any?.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the callee, so rethrowing the cause gives
                // the caller the callee's own exception. A Throwable with no cause is rethrown as
                // it is.
                throw e.cause ?: e
            }
        }

        // Builds a method name from the delta table used by decodeReversedString.
        private fun reversedMethodName(seed: Short, offset: Int, size: Short): String {
            // The output length is 1 - size * 3 bytes. The first byte is seed * 2 + 102, and each
            // later byte adds the next table delta to the previous value.
            val deltas = reversedNameDeltas
            var value = seed * 2 + 102
            // Reading starts just after 3 - offset * 3, because position is incremented before
            // each write. For example, offset 1 makes the first delta read deltas[1].
            var position = 3 - offset * 3
            val length = 1 - size * 3
            val bytes = ByteArray(length)
            var index = 0
            if (deltas == null) {
                value = position + length
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (++index == length) {
                    // ISO-8859-1 maps each byte to one char from 0 to 255, so the name has exactly
                    // length characters.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += deltas!![position]
            }
        }

        // Builds a method name from the delta table used by decodeDeltaString and decodePairString.
        private fun methodName(seed: Short, offset: Byte, size: Short): String {
            // Builds seed * 4 + 1 bytes. The first byte is 121 - size, and each later byte adds
            // the next delta. Seed 0 gives a one-character name, so no delta is read.
            val deltas = methodNameDeltas
            // With offset 0, position starts at 3, and the pre-increment makes deltas[4] the first
            // delta read.
            var position = 3 - offset * 2
            val last = seed * 4
            var value = 121 - size
            val bytes = ByteArray(last + 1)
            var index = -1
            if (deltas == null) {
                value = position + last
                index = -1
            }
            while (true) {
                position++
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += deltas!![position]
            }
        }

        // Decodes a string by reading the encoded input backwards through a substitution alphabet.
        private fun decodeReversedString(
            encoded: String?,
            encodedChars: String?,
            encodedCodes: IntArray?,
            offset: Int,
            out: Array<Any?>,
        ) {
            // Prepares all three input forms from the arguments. The active branch decides which
            // one is read.
            val chars = encodedChars?.toCharArray()
            val bytes = encoded?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            var alphabet = reversedAlphabet
            // When an alphabet table exists, each of its chars is replaced by the Char that the
            // method cached under 1031906840 returns for that char's code.
            if (alphabet != null) {
                val decoded = CharArray(alphabet.size)
                for (j in alphabet.indices) {
                    decoded[j] = invokeCached(1031906840, arrayOf(alphabet[j].code)) {
                        (ReflectionRegistry.loadClass(
                            View.resolveSize(0, 0).toChar(),
                            71 - Color.alpha(0),
                            77 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    } as Char
                }
                alphabet = decoded
            }
            // key comes from calling the method cached under -1746523774 on REVERSED_KEY. It is
            // subtracted from every alphabet char below.
            val key = invokeCached(-1746523774, arrayOf(REVERSED_KEY)) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                // REVERSED_NAME_SEED and 7 keeps the low three bits, so 185 gives first = 1 and
                // second = 0.
                val first = (REVERSED_NAME_SEED and 7).toByte()
                val second = (first - 1).toByte()
                (ReflectionRegistry.loadClass(
                    KeyEvent.normalizeMetaState(0).toChar(),
                    3019 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    packedPosition.sign + 46
                ) as Class<*>).getMethod(
                    reversedMethodName(first.toShort(), second.toInt(), second.toShort()),
                    Int::class.javaPrimitiveType
                )
            } as Int
            if (reversedUseBytes) {
                cursor.length = bytes!!.size
                val output = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Input is read from the end, so output[0] comes from the last byte. Each byte
                    // plus offset is used as an alphabet index. For example, byte -27 with offset
                    // 127 gives index 100, and that entry minus key becomes the output char.
                    output[cursor.index] =
                        (alphabet!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    // Advances the cursor.
                    invokeCached(-1236962569, arrayOf(cursor, cursor)) {
                        (ReflectionRegistry.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            KeyEvent.normalizeMetaState(0) + 1812,
                            34 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>).getMethod(reversedMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    }
                }
                out[0] = String(output)
            } else if (!reversedUseChars) {
                // Integer codes are read backwards as well, but offset is subtracted here instead
                // of added, and the loop increments the cursor itself.
                cursor.length = encodedCodes!!.size
                val output = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    output[cursor.index] =
                        (alphabet!![encodedCodes[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                    cursor.index++
                }
                out[0] = String(output)
            } else {
                // The char branch subtracts offset from each char code and relies on the same
                // cached cursor call to advance.
                cursor.length = chars!!.size
                val output = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    output[cursor.index] =
                        (alphabet!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    // Advances the cursor.
                    invokeCached(-1236962569, arrayOf(cursor, cursor)) {
                        (ReflectionRegistry.loadClass(
                            (1 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(),
                            1813 - ViewConfiguration.getZoomControlsTimeout().sign,
                            33 - TextUtils.indexOf("", '0')
                        ) as Class<*>).getMethod(reversedMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    }
                }
                out[0] = String(output)
            }
        }

        // Decodes a string where each character is the previous one plus a masked delta.
        private fun decodeDeltaString(
            start: Int,
            shift: Short,
            indexSeed: Int,
            lengthSeed: Int,
            mask: Byte,
            out: Array<Any?>,
        ) {
            // state carries the previous char, the current char, the read position and the count
            // between loop steps.
            val state = DeltaDecodeState()
            val builder = StringBuilder()
            val intType = Int::class.javaPrimitiveType
            // A result of -1 means the length is to be read from the stored table rather than used
            // as returned.
            var length = invokeCached(-1004482497, arrayOf(lengthSeed, DELTA_LENGTH_KEY)) {
                (ReflectionRegistry.loadClass(
                    (10527 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 3157,
                    ((Process.getThreadPriority(0) + 20) shr 6) + 38
                ) as Class<*>).getMethod(methodName(0, 0, 0x14), intType, intType)
            } as Int
            val hasStoredLength = length == -1
            if (hasStoredLength) {
                var bytes = deltaBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (j in bytes.indices) {
                        // The byte table is first passed entry by entry through the method cached
                        // under -1821163606. Note that the index and length reads below use the
                        // original deltaBytes, not this copy.
                        decoded[j] = invokeCached(-1821163606, arrayOf(bytes[j].toInt())) {
                            (ReflectionRegistry.loadClass(
                                (TextUtils.getOffsetBefore("", 0) + 10527).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 3158,
                                Color.alpha(0) + 38
                            ) as Class<*>).getMethod(methodName(0, 0, 0x18), intType)
                        } as Byte
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val rawBytes = deltaBytes
                    val index = invokeCached(-1004482497, arrayOf(indexSeed, DELTA_INDEX_KEY)) {
                        (ReflectionRegistry.loadClass(
                            (10527 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            Process.getElapsedCpuTime().sign + 3156,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 38
                        ) as Class<*>).getMethod(methodName(0, 0, 0x14), intType, intType)
                    } as Int
                    // Each xor with DELTA_MASK is done on a Long and cut back with toInt and
                    // toByte. Only the mask's low 32 bits, and then its low 8 bits, affect the
                    // result. The sum is cut to a byte, so a stored length falls between -128 and
                    // 127.
                    length = ((rawBytes!![index].toLong() xor DELTA_MASK).toInt().toByte() +
                        (DELTA_LENGTH_KEY.toLong() xor DELTA_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((deltaShorts!![indexSeed + (DELTA_INDEX_KEY.toLong() xor DELTA_MASK).toInt()].toLong()
                        xor DELTA_MASK).toInt().toShort() +
                        (DELTA_LENGTH_KEY.toLong() xor DELTA_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less leaves builder empty, so out[0] becomes the empty String.
            if (length > 0) {
                // Characters are read backwards from this position. It is the last table slot for
                // this string, one further along when the length came from the table.
                state.position = indexSeed + length - 2 + (DELTA_INDEX_KEY.toLong() xor DELTA_MASK).toInt() +
                    if (hasStoredLength) 1 else 0
                // The first char is placed in state.current by this cached call, which also
                // returns a StringBuilder. That char is appended to the returned builder, while
                // the later chars go to builder.
                val target = invokeCached(-1853122196, arrayOf(state, start, DELTA_SEED, builder)) {
                    (ReflectionRegistry.loadClass(
                        (17297 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        View.MeasureSpec.getMode(0) + 222,
                        75 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ) as Class<*>).getMethod("", Any::class.java, intType, intType, Any::class.java)
                } as StringBuilder
                target.append(state.current)
                state.previous = state.current
                var bytes = deltaBytes
                if (bytes != null) {
                    val masked = ByteArray(bytes.size)
                    for (j in bytes.indices) {
                        masked[j] = (bytes[j].toLong() xor DELTA_MASK).toInt().toByte()
                    }
                    bytes = masked
                }
                // useBytes only records whether a byte table exists. The loop reads deltaBytes
                // directly and applies the mask inline.
                val useBytes = bytes != null
                state.count = 1
                while (state.count < length) {
                    if (!useBytes) {
                        val value = (deltaShorts!![state.position--].toLong() xor DELTA_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (deltaBytes!![state.position--].toLong() xor DELTA_MASK).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Decodes a string two characters at a time through a square substitution grid.
        private fun decodePairString(encoded: String?, length: Int, shift: Byte, out: Array<Any?>) {
            // Reads the input two chars at a time through a square grid of width chars, and every
            // output char is xored at the end.
            val chars = encoded?.toCharArray()
            val state = PairDecodeState()
            val intType = Int::class.javaPrimitiveType
            val objectType = Any::class.java
            var alphabet = pairAlphabet
            if (alphabet != null) {
                val decoded = CharArray(alphabet.size)
                for (j in alphabet.indices) {
                    decoded[j] = invokeCached(-908312303, arrayOf(alphabet[j].code)) {
                        (ReflectionRegistry.loadClass(
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            869 - Color.alpha(0),
                            KeyEvent.getDeadChar(0, 0) + 79
                        ) as Class<*>).getMethod(methodName(0, 0, 8), intType)
                    } as Char
                }
                alphabet = decoded
            }
            // The grid width is the char that the method cached under -908312303 returns for
            // PAIR_GRID_WIDTH. This is the same key used for each alphabet char above.
            val width = invokeCached(-908312303, arrayOf(PAIR_GRID_WIDTH.code)) {
                val complexValue = TypedValue.complexToFloat(0)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                (ReflectionRegistry.loadClass(
                    (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar(),
                    868 - packedPosition.sign,
                    79 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>).getMethod(methodName(0, 0, 8), intType)
            } as Char
            val output = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one char without a pair, which is decoded on its own by
            // subtracting shift. For example, length 7 decodes index 6 alone and then pairs (0,1),
            // (2,3) and (4,5).
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = (chars!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    val index = state.index
                    state.first = chars!![index]
                    state.second = chars[index + 1]
                    // Two equal chars are not looked up in the grid. Each one is only shifted
                    // down.
                    if (state.first == state.second) {
                        output[index] = (state.first.code - shift).toChar()
                        output[index + 1] = (state.second.code - shift).toChar()
                    } else {
                        val gridWidth = width.code
                        // This method never assigns the row and column fields of state before this
                        // call. The fields read below are the ones state holds after it.
                        val column = invokeCached(
                            543386533,
                            arrayOf(
                                state, state, gridWidth, state, state, gridWidth,
                                state, state, gridWidth, state, state, gridWidth, state
                            )
                        ) {
                            (ReflectionRegistry.loadClass(
                                (63047 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                3194 - TextUtils.lastIndexOf("", '0', 0, 0),
                                65 - SystemClock.uptimeMillis().sign
                            ) as Class<*>).getMethod(
                                methodName(0, 0, 0),
                                objectType, objectType, intType, objectType, objectType, intType,
                                objectType, objectType, intType, objectType, objectType, intType, objectType
                            )
                        } as Int
                        val secondColumn = state.secondColumn
                        // If the two chars share a column, the cached call under -1493086979 gives
                        // the first char's alphabet index. The second index is worked out as
                        // secondRow * width + secondColumn.
                        if (column == secondColumn) {
                            val row = invokeCached(
                                -1493086979,
                                arrayOf(
                                    state, state, gridWidth, gridWidth, state, state,
                                    gridWidth, gridWidth, state, gridWidth, state
                                )
                            ) {
                                (ReflectionRegistry.loadClass(
                                    (ViewConfiguration.getGlobalActionKeyTimeout().sign + 23721).toChar(),
                                    3346 - (Process.myTid() shr 22),
                                    35 - KeyEvent.getModifierMetaStateMask().toByte()
                                ) as Class<*>).getMethod(
                                    methodName(0, 0, 3),
                                    objectType, objectType, intType, intType, objectType, objectType,
                                    intType, intType, objectType, intType, objectType
                                )
                            } as Int
                            val secondIndex = state.secondRow * gridWidth + state.secondColumn
                            output[state.index] = alphabet!![row]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // If they share a row, both columns move one step left and wrap
                                // around. With width 5, column 0 becomes 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth
                                state.secondColumn = (secondColumn + gridWidth - 1) % gridWidth
                                output[state.index] = alphabet!![firstRow * gridWidth + state.firstColumn]
                                output[state.index + 1] = alphabet[secondRow * gridWidth + state.secondColumn]
                            } else {
                                // Otherwise the two chars swap columns: the first takes
                                // secondColumn in its own row, and the second takes firstColumn in
                                // its own row.
                                val secondIndex = secondRow * gridWidth + state.firstColumn
                                output[state.index] = alphabet!![firstRow * gridWidth + secondColumn]
                                output[state.index + 1] = alphabet[secondIndex]
                            }
                        }
                    }
                    state.index += 2
                }
            }
            // Every output char, including the unpaired last one, is xored with 0x359a before the
            // String is built.
            for (j in 0 until length) {
                output[j] = (output[j].code xor 0x359a).toChar()
            }
            out[0] = String(output)
        }
    }
}
