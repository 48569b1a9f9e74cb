/*
 * Persists the document scan step of a delayed onboarding flow through the DAOs of
 * DelayedOnboardingDatabase, returning RxJava Completable and Maybe streams.
 * createEmptyDocumentScanEntry has to run first for a conversation: it inserts a blank
 * DocumentScanEntity and links it to the flow's config with a FlowModulesEntity.
 * markDocumentScanCompleted later follows that link from conversation id to flow config id to
 * module id to find the row it overwrites. saveDocumentScanResult turns a scan API response into a
 * DocumentScanResultEntity, builds its field maps from OCR or medical card data, inserts it and
 * then flags the scan row. The map keys are not literals: companion routines rebuild them on every
 * call from tables, keys and helper methods loaded by reflection and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File
import java.lang.reflect.Method

import javax.inject.Inject

/**
 * Holds no state beyond the injected database, so calls share only the stored rows.
 * createEmptyDocumentScanEntry zips three sources: the id emitted by insertDocumentScan, the
 * module type name and the flow config id of the conversation. It writes the FlowModulesEntity
 * only after all three have emitted, so an error from any of them ends the Completable with that
 * error before setFlowModules runs.
 */
class DocumentScanModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {

    /**
     * Returns the delayed onboarding database used by this repository.
     */
    fun getRepositoryDatabase() = database

    /**
     * Retrieves a document scan module entity by its unique ID.
     */
    fun getDocumentScanById(id: Long): Maybe<DocumentScanEntity> =
        database.documentScanDao().getDocumentScanById(id)

    /**
     * Inserts an empty document scan and registers it as a module of the flow.
     */
    fun createEmptyDocumentScanEntry(
        conversationId: Long,
        fieldOptionsId: Int
    ): Completable =
        Single.zip(
            database.documentScanDao().insertDocumentScan(
                DocumentScanEntity(0L, null, null, null, false, false)
            ),
            getModuleTypeName(ModuleTypeTables.DOCUMENT_SCAN.tableName),
            database.delayedOnboardingDao().getFlowConfigId(conversationId)
        ) { documentScanId, moduleTypeName, flowConfigId ->
            Triple(documentScanId, moduleTypeName, flowConfigId)
        }.flatMapCompletable { (documentScanId, moduleTypeName, flowConfigId) ->
            setFlowModules(
                FlowModulesEntity(0L, flowConfigId, moduleTypeName, documentScanId, fieldOptionsId)
            )
        }

    /**
     * Stores the scanned file, the document type and the given value on the document scan of the flow.
     */
    fun markDocumentScanCompleted(
        conversationId: Long,
        frontUri: File,
        documentType: DocumentType,
        idNumber: String
    ): Completable =
        with(database) {
            // The chain runs from the conversation to its flow config id, then to the id of the
            // flow's document scan module, then to that row. If getModuleIdByConfigId or
            // getDocumentScanById emits nothing, flatMapCompletable completes without writing
            // anything. The update keeps only the old id and replaces every other column, setting
            // the first flag to true and the second to false.
            delayedOnboardingDao().getFlowConfigId(conversationId)
                .flatMapMaybe { flowConfigId ->
                    flowModulesDao().getModuleIdByConfigId(flowConfigId, ModuleTypeTables.DOCUMENT_SCAN.tableName)
                }
                .flatMap { moduleId ->
                    documentScanDao().getDocumentScanById(moduleId)
                }
                .flatMapCompletable { documentScan ->
                    documentScanDao().update(
                        DocumentScanEntity(
                            documentScan.id,
                            frontUri.absolutePath,
                            documentType,
                            idNumber,
                            true,
                            false
                        )
                    )
                }
        }

    /**
     * Saves the result of the DocumentScanApi operation into the local DB.
     */
    fun saveDocumentScanResult(
        flowId: Long,
        documentType: DocumentType?,
        wrappedResponse: WrappedResponseDocumentScan
    ): Completable {

        // A non-null getPair() means the API returned a classification together with its payload,
        // and null means only an error is kept. getPair() is called again on the next line, so it
        // has to return non-null both times for the !! to hold.
        val scanRecord = if (wrappedResponse.getPair() != null) {
            // The first value is the classification, whose isSuccess picks the branch. The second
            // is the untyped payload, which is cast below according to the document type.
            val (classification, scanResult) = wrappedResponse.getPair()!!

            // Picks the OCR map, the extended map and the error text. A successful MEDICAL_DOC
            // scan yields the medical map, an empty extended map and an empty error. A failed
            // classification yields two empty maps for any document type, with the simple class
            // name of ScanClassificationError as the error.
            val (ocrValues, extendedValues, error) = when {
                !classification.isSuccess -> {
                    Triple(
                        emptyMap<String, String>(),
                        emptyMap<String, String>(),
                        ScanClassificationError::class.simpleName
                    )
                }

                else ->
                    when (documentType) {

                        // For an address statement the payload must be a ResponseOCRData.
                        // Otherwise the cast throws ClassCastException right inside this method,
                        // because the maps are built before any Completable is returned.
                        DocumentType.ADDRESS_STATEMENT -> {
                            val data = scanResult as ResponseOCRData
                            // The extended map keeps every entry of extendedOcrJsonData as text,
                            // while mapFromAddress picks a fixed set of fields.
                            val extended = mapFromOcr(data)
                            Triple(
                                mapFromAddress(data),
                                extended,
                                ""
                            )
                        }

                        // The payload must be a ResponseMedicalDoc or the cast throws. Medical
                        // cards carry no extended data, so only the fixed field map is filled.
                        DocumentType.MEDICAL_DOC -> {
                            val medical = scanResult as ResponseMedicalDoc
                            Triple(
                                mapFromMedicalDoc(medical),
                                emptyMap<String, String>(),
                                ""
                            )
                        }

                        else -> Triple(
                            emptyMap<String, String>(),
                            emptyMap<String, String>(),
                            ""
                        )
                    }
            }

            // Success path: the row stores classification.isSuccess next to the maps. A successful
            // scan of any other type, or with a null documentType, is stored with empty maps and
            // an empty error.
            DocumentScanResultEntity(
                0L,
                flowId,
                classification.isSuccess,
                documentType,
                ocrValues,
                extendedValues,
                error
            )
        } else {
            // Failure path uses the shorter constructor with only the flow id, the type and the
            // error text. A missing error or a null message is stored as an empty string.
            DocumentScanResultEntity(
                flowId,
                documentType,
                wrappedResponse.getError()?.message.orEmpty()
            )
        }

        // The result row is inserted before the scan is flagged, so a failed insert leaves the
        // flag untouched. The value the insert emits is not used.
        return database.documentScanResultDao().insertDocumentScanResult(scanRecord)
            .flatMapCompletable {
                // flowId is used here as the id of the document scan row. If no row has that id,
                // the Maybe is empty and the Completable completes without calling
                // markResultSaved.
                getRepositoryDatabase().documentScanDao().getDocumentScanById(flowId)
                    .flatMapCompletable { documentScan ->
                        getRepositoryDatabase().documentScanDao().markResultSaved(documentScan.id)
                    }
            }
    }

    /**
     * Writes the link between a flow config and one module row. Within this class,
     * createEmptyDocumentScanEntry is its only caller.
     */
    private fun setFlowModules(entity: FlowModulesEntity): Completable =
        database.flowModulesDao().setFlowModules(entity)

    /**
     * Converts the DAO's Maybe into a Single, so an unknown module type becomes a
     * NoSuchElementException error that stops createEmptyDocumentScanEntry before any flow module
     * is written.
     */
    private fun getModuleTypeName(moduleType: String): Single<String> =
        database.moduleTypeDao().getModuleTypeName(moduleType).toSingle()

    /**
     * Each value becomes text, and a null value becomes an empty string. For example, entries a
     * with 5 and b with null give a with "5" and b with "". A null extendedOcrJsonData gives an
     * empty map.
     */
    private fun mapFromOcr(data: ResponseOCRData) =
        data.extendedOcrJsonData?.mapValues { it.value?.toString() ?: "" } ?: emptyMap()

    /**
     * Builds the fixed field map for an address statement. Every key is produced at run time by
     * decodeFromTable or decodeFromChars and then interned, so equal keys share one String
     * instance. Each call repeats all the decoding and the framework calls inside the arguments.
     * If two keys come out equal, mapOf keeps the later value. The dates and notExtracted go in
     * through toString(), and the other values go in as they are.
     */
    private fun mapFromAddress(data: ResponseOCRData) = mapOf(
        decodeFromTable(
            556093891 - Gravity.getAbsoluteGravity(0, 0),
            (SystemClock.elapsedRealtime().compareTo(0L) + 67).toShort(),
            -198114984 + (ViewConfiguration.getJumpTapTimeout() shr 16),
            -32 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            (MotionEvent.axisFromString("") + 1).toByte()
        ).intern() to data.birthDate,
        decodeFromChars("", Gravity.getAbsoluteGravity(0, 0)).intern() to data.fullName,
        decodeFromTable(
            556093895 - Color.green(0),
            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 103).toShort(),
            TextUtils.indexOf("", "", 0, 0) - 198114975,
            View.MeasureSpec.getSize(0) - 32,
            Color.red(0).toByte()
        ).intern() to data.firstName,
        decodeFromTable(
            (ViewConfiguration.getEdgeSlop() shr 16) + 556093902,
            (View.resolveSizeAndState(0, 0, 0) - 101).toShort(),
            View.MeasureSpec.getSize(0) - 198114966,
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 32,
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte()
        ).intern() to data.middleName,
        decodeFromTable(
            556093901 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
            (-61 - ExpandableListView.getPackedPositionType(0L)).toShort(),
            (KeyEvent.getMaxKeyCode() shr 16) - 198114956,
            -33 - KeyEvent.getModifierMetaStateMask().toByte(),
            View.resolveSizeAndState(0, 0, 0).toByte()
        ).intern() to data.lastName,
        decodeFromTable(
            View.resolveSizeAndState(0, 0, 0) + 556093890,
            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 115).toShort(),
            android.os.Process.getGidForName("") - 198114947,
            -32 - Color.red(0),
            KeyEvent.keyCodeFromString("").toByte()
        ).intern() to data.address,
        decodeFromTable(
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 556093896,
            (-6 - Color.green(0)).toShort(),
            -198114941 - (ViewConfiguration.getEdgeSlop() shr 16),
            -32 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toByte()
        ).intern() to data.gender,
        decodeFromTable(
            556093908 - SystemClock.uptimeMillis().compareTo(0L),
            (TypedValue.complexToFloat(0).compareTo(0.0f) + 120).toShort(),
            -198114935 - View.getDefaultSize(0, 0),
            KeyEvent.getModifierMetaStateMask().toByte() - 31,
            TypedValue.complexToFloat(0).compareTo(0.0f).toByte()
        ).intern() to data.registrationDate.toString(),
        decodeFromTable(
            556093898 - View.resolveSize(0, 0),
            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 46).toShort(),
            -198114919 - TextUtils.indexOf("", "", 0, 0),
            (ViewConfiguration.getJumpTapTimeout() shr 16) - 32,
            View.MeasureSpec.getSize(0).toByte()
        ).intern() to data.issueDate.toString(),
        decodeFromTable(
            556093894 - Drawable.resolveOpacity(0, 0),
            (63 - AudioTrack.getMaxVolume().compareTo(0.0f)).toShort(),
            (ViewConfiguration.getScrollBarSize() shr 8) - 198114910,
            KeyEvent.keyCodeFromString("") - 32,
            KeyEvent.getDeadChar(0, 0).toByte()
        ).intern() to data.expirationDate.toString(),
        decodeFromTable(
            556093892 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            (54 - (ViewConfiguration.getTouchSlop() shr 8)).toShort(),
            -214892112 - Color.rgb(0, 0, 0),
            ExpandableListView.getPackedPositionChild(0L) - 31,
            TextUtils.getCapsMode("", 0, 0).toByte()
        ).intern() to data.claveDeElector,
        decodeFromChars("", KeyEvent.normalizeMetaState(0)).intern() to data.curp,
        decodeFromChars("", TextUtils.indexOf("", "", 0, 0)).intern() to data.numeroEmisionCredencial,
        decodeFromTable(
            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 556093891,
            (19 - (android.os.Process.myTid() shr 22)).toShort(),
            TypedValue.complexToFloat(0).compareTo(0.0f) - 198114882,
            -32 - (ViewConfiguration.getLongPressTimeout() shr 16),
            (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte()
        ).intern() to data.cic,
        decodeFromChars("", 1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).intern() to data.ocr,
        decodeFromTable(
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 556093903,
            (Color.alpha(0) + 104).toShort(),
            -198114879 - KeyEvent.getDeadChar(0, 0),
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) - 32,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte()
        ).intern() to data.notExtracted.toString(),
        decodeFromChars("", View.MeasureSpec.getMode(0)).intern() to data.issuingCountry,
        decodeFromChars("", AudioTrack.getMinVolume().compareTo(0.0f)).intern() to data.addressFields.street,
        decodeFromChars("", TextUtils.getCapsMode("", 0, 0)).intern() to data.addressFields.colony,
        decodeFromChars("", ExpandableListView.getPackedPositionType(0L)).intern() to data.addressFields.let {
            // This value is not a plain property. It comes from ResponseAddressFields.dispatch,
            // called with the address fields object in an array and its identity hash code. The
            // result is cast to String?, so any other non-null result type throws
            // ClassCastException.
            ResponseOCRData.ResponseAddressFields.dispatch(
                arrayOf<Any?>(it), 319501211, -319501211, System.identityHashCode(it)
            ) as String?
        },
        decodeFromChars("", 1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).intern() to data.addressFields.city,
        decodeFromChars("", ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).intern() to data.addressFields.state,
        decodeFromChars("", 1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).intern() to data.addressFieldsFromStatement.street,
        decodeFromTable(
            Color.rgb(0, 0, 0) + 572871108,
            (28 - SystemClock.elapsedRealtime().compareTo(0L)).toShort(),
            -198114867 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            View.combineMeasuredStates(0, 0) - 32,
            (-1 - ImageFormat.getBitsPerPixel(0)).toByte()
        ).intern() to data.addressFieldsFromStatement.colony,
        decodeFromChars("", TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).intern() to data.addressFieldsFromStatement.let {
            // Same dispatch call as for addressFields, applied here to the fields read from the
            // statement.
            ResponseOCRData.ResponseAddressFields.dispatch(
                arrayOf<Any?>(it), 319501211, -319501211, System.identityHashCode(it)
            ) as String?
        },
        decodeFromTable(
            539316676 - Color.rgb(0, 0, 0),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) - 107).toShort(),
            -198114848 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            -32 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            Gravity.getAbsoluteGravity(0, 0).toByte()
        ).intern() to data.addressFieldsFromStatement.city,
        decodeFromTable(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 556093908,
            (PointF.length(0.0f, 0.0f).compareTo(0.0f) - 7).toShort(),
            -198114831 - Color.argb(0, 0, 0, 0),
            View.MeasureSpec.makeMeasureSpec(0, 0) - 32,
            (ViewConfiguration.getFadingEdgeLength() shr 16).toByte()
        ).intern() to data.addressFieldsFromStatement.state
    )

    /**
     * Field map for a medical card, keyed the same way as mapFromAddress: decoded, interned keys
     * mapped to ResponseMedicalDoc values, with the later value kept when two keys are equal.
     */
    private fun mapFromMedicalDoc(data: ResponseMedicalDoc) = mapOf(
        decodeFromTable(
            556093907 - (ViewConfiguration.getEdgeSlop() shr 16),
            ((ViewConfiguration.getFadingEdgeLength() shr 16) - 90).toShort(),
            -198115019 + (ViewConfiguration.getTouchSlop() shr 8),
            -32 - ExpandableListView.getPackedPositionGroup(0L),
            View.combineMeasuredStates(0, 0).toByte()
        ).intern() to data.rawData,
        decodeFromChars("", AndroidCharacter.getMirror('0').code - 48).intern() to data.member,
        decodeFromTable(
            556093902 - View.MeasureSpec.getSize(0),
            (TextUtils.indexOf("", "", 0, 0) + 12).toShort(),
            TextUtils.indexOf("", "", 0) - 198115012,
            TextUtils.indexOf("", '0', 0) - 31,
            (-1 - MotionEvent.axisFromString("")).toByte()
        ).intern() to data.memberId,
        decodeFromTable(
            View.MeasureSpec.makeMeasureSpec(0, 0) + 556093905,
            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 31).toShort(),
            TextUtils.getCapsMode("", 0, 0) - 198115004,
            SystemClock.uptimeMillis().compareTo(0L) - 33,
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte()
        ).intern() to data.provider,
        decodeFromChars("", View.resolveSizeAndState(0, 0, 0)).intern() to data.copayEr,
        decodeFromTable(
            Color.blue(0) + 556093892,
            (TextUtils.getCapsMode("", 0, 0) - 27).toShort(),
            -198114996 - Drawable.resolveOpacity(0, 0),
            Color.argb(0, 0, 0, 0) - 32,
            (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toByte()
        ).intern() to data.copayOv,
        decodeFromChars("", View.MeasureSpec.getMode(0)).intern() to data.rxBin,
        decodeFromTable(
            View.MeasureSpec.getMode(0) + 556093907,
            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 17).toShort(),
            -198114989 - TextUtils.getCapsMode("", 0, 0),
            -32 - (ViewConfiguration.getEdgeSlop() shr 16),
            (ViewConfiguration.getWindowTouchSlop() shr 8).toByte()
        ).intern() to data.rxPcn
    )

    /**
     * Read-only tables and keys shared by the three decoding routines. The Method objects those
     * routines need are cached in ReflectionCache.methods, not here.
     */
    companion object {
        // XOR_KEY is xored into table entries and into offsetKey and lengthKey before they are
        // used. Only its low bits matter once each result is cut to Int, Short or Byte.
        private val XOR_KEY = 0xace2d16f4216e7b1uL.toLong()
        // Combined with charSeed by xor and handed to CharDecodeState.prepare.
        private val CHAR_KEY = 0xfe685000cebaf12cuL.toLong()
        // Source bytes for decodeMethodName. They are read only when that routine builds more than
        // one char.
        private val methodNameData: ByteArray? = byteArrayOf()
        private val methodNameSeed = 66
        // Table that decodeFromTable reads when byteData is null. Its entries are read from a high
        // index down to a low one.
        private val shortData: ShortArray? = null
        // Passed with offset to the reflective index helper. Xored with XOR_KEY, it also shifts
        // the start index into shortData.
        private val offsetKey = 1238899066
        // Passed with lengthSeed to the length helper. Xored with XOR_KEY, it is also added to a
        // length read from a table.
        private val lengthKey = 1108797358
        // Passed with start to the helper that produces the first char.
        private val startKey = -1664333522
        // When non-null, this table is used instead of shortData for the per-char values in
        // decodeFromTable.
        private val byteData: ByteArray? = byteArrayOf()
        // Passed to the per-char helper in decodeFromChars and, after an xor with CHAR_KEY, to
        // prepare.
        private val charSeed = -6227168659031463576L

        /**
         * Builds the name of a method of a reflectively loaded helper class.
         */
        private fun decodeMethodName(first: Short, second: Short, seed: Byte): String {
            // The result has 1 - 4*second bytes, so second has to be zero or negative. The loop
            // stops once position reaches last, which is -4*second. With first and second both 0,
            // as in every call in this class, the array has one byte: the loop stores 114 - seed
            // and returns at once without reading the table.
            var index = 3 - first * 3
            val data = methodNameData
            var value = 114 - seed
            val size = second * 4
            val result = ByteArray(1 - size)
            val last = 0 - size
            var position = 0
            // Without a table, the first byte comes from last + index instead of from the seed.
            if (data == null) {
                value = last + index
            }
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    // Each byte becomes a char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each further byte is the previous byte plus the next table entry, a running sum.
                val next = data!![index]
                position++
                value += next
            }
        }

        /**
         * Decodes a string from the byte or short tables; the length, the start
         * and the first char come from reflectively loaded helpers.
         */
        private fun decodeFromTable(start: Int, shift: Short, offset: Int, lengthSeed: Int, mask: Byte): String {
            // The state carries index, count, previous and current char between this method and
            // the reflective start helper.
            val state = StringDecodeState()
            val builder = StringBuilder()
            // The length comes from a two-int helper applied to lengthSeed and lengthKey. A result
            // of -1 switches to reading the length from a table. Any other length that is zero or
            // below makes the method return an empty string.
            var length = try {
                val methods = ReflectionCache.methods
                // Methods are cached under fixed integer keys, so loadClass and getMethod run only
                // while a slot is empty. Later calls invoke the cached Method.
                var method = methods[-1004482497]
                if (method == null) {
                    val loaded = ReflectionCache.loadClass(
                        (ExpandableListView.getPackedPositionChild(0L) + 10528).toChar(),
                        3157 - TypedValue.complexToFloat(0).compareTo(0.0f),
                        38 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    ) as Class<*>
                    // The helper is found by the built name with two int parameters and is invoked
                    // with a null receiver, so it has to be static.
                    method = loaded.getMethod(
                        decodeMethodName(0, 0, 0xd),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    methods[-1004482497] = method
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps any exception from the helper in InvocationTargetException.
                // Rethrowing the cause lets callers see the helper's own exception, and the caught
                // Throwable itself is rethrown when it has no cause.
                throw e.cause ?: e
            }
            // fromBytes is 1 when the length has to come from a table. It is also added to the
            // start index further down.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                var bytes = byteData
                if (bytes != null) {
                    // Each table byte goes through a one-int helper, which must return a Byte. The
                    // results go into a new array and byteData itself is not modified.
                    val decoded = ByteArray(bytes.size)
                    for (position in bytes.indices) {
                        decoded[position] = try {
                            val methods = ReflectionCache.methods
                            var method = methods[-1821163606]
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 10527).toChar(),
                                    3157 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    37 - ImageFormat.getBitsPerPixel(0)
                                ) as Class<*>
                                method = loaded.getMethod(decodeMethodName(0, 0, 0x11), Int::class.javaPrimitiveType)
                                methods[-1821163606] = method
                            }
                            (method as Method).invoke(null, bytes[position].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // The length is read from one table entry. For the byte table, the index comes
                // from the helper applied to offset and offsetKey. For the short table, the index
                // is offset plus offsetKey xor XOR_KEY. The entry is xored with XOR_KEY, cut to
                // the table's width, added to lengthKey xor XOR_KEY and cut again.
                length = if (bytes != null) {
                    val table = byteData
                    val index = try {
                        val methods = ReflectionCache.methods
                        var method = methods[-1004482497]
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 10526).toChar(),
                                3157 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 38
                            ) as Class<*>
                            method = loaded.getMethod(
                                decodeMethodName(0, 0, 0xd),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methods[-1004482497] = method
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((table!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortData!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Chars are read backwards, so the index starts at the last entry of the string's
                // range: offset plus length minus 2, plus the xored offsetKey, plus one when the
                // length came from a table.
                state.index = offset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + fromBytes
                // The helper gets the state, start, startKey and the builder. Its return value is
                // cast to StringBuilder and state.current is appended to it, so any other return
                // type throws ClassCastException.
                val started = try {
                    val methods = ReflectionCache.methods
                    var method = methods[-1853122196]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (17296 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            222 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            Color.rgb(0, 0, 0) + 16777291
                        ) as Class<*>
                        method = loaded.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        methods[-1853122196] = method
                    }
                    (method as Method).invoke(null, state, start, startKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (started as StringBuilder).append(state.current)
                state.previous = state.current
                // fromByteTable below depends only on whether byteData is non-null. The loop reads
                // entries straight from byteData or shortData and applies the xor itself.
                var bytes = byteData
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    var position = 0
                    while (position < bytes.size) {
                        decoded[position] = (bytes[position].toLong() xor XOR_KEY).toInt().toByte()
                        position++
                    }
                    bytes = decoded
                }
                val fromByteTable = if (bytes != null) 1 else 0
                state.count = 1
                // Each later char is the previous char plus ((entry + shift) xor mask), computed
                // at the table's width. For example, previous 'A' (65), an xored entry of 3, shift
                // 2 and mask 0 give 65 + 5 = 70, which is 'F'. The loop runs length - 1 times,
                // because the helper supplied the first char.
                while (state.count < length) {
                    if (fromByteTable == 0) {
                        val value = (shortData!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (byteData!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /**
         * Decodes a string from its chars; the first four chars of the prepared array are a prefix.
         */
        private fun decodeFromChars(encoded: String?, seed: Int): String {
            // A null encoded string passes a null array to prepare.
            val chars = encoded?.toCharArray()
            val state = CharDecodeState()
            // The loop treats the first four chars of the array returned by prepare as a key and
            // replaces the chars after them in place.
            val decoded = CharDecodeState.prepare(charSeed xor CHAR_KEY, chars, seed)
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= decoded.size) {
                    break
                }
                state.offset = position - 4
                // Each char is xored with the prefix char at position % 4, so positions 4 to 7 use
                // prefix chars 0 to 3 and the cycle then repeats. The helper then maps this value,
                // the zero-based offset and charSeed to the final char.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val index = state.offset.toLong()
                val seedValue = charSeed
                val methods = ReflectionCache.methods
                val next = try {
                    var method = methods[1991269357]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0).toChar(),
                            1571 - (ViewConfiguration.getEdgeSlop() shr 16),
                            ExpandableListView.getPackedPositionGroup(0L) + 78
                        ) as Class<*>
                        // The per-char helper takes three longs and is invoked statically; its
                        // result has to be a Char or the cast throws.
                        method = loaded.getMethod(
                            decodeMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        methods[1991269357] = method
                    }
                    (method as Method).invoke(null, mixed, index, seedValue) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = next
                // This second helper receives the state twice. It is the only step in the loop
                // that can move state.position forward, and the loop ends once position reaches
                // the array size.
                try {
                    var method = methods[593258491]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            Color.blue(0) + 3690,
                            Color.green(0) + 62
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[593258491] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four prefix chars are dropped, so an array of 10 chars yields a 6-char string.
            return String(decoded, 4, decoded.size - 4)
        }
    }

}
