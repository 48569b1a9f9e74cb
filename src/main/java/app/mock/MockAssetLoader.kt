/*
 * Produces fake responses for Rx-based calls from asset files, using one folder per call. Each
 * mockAs method builds a Maybe whose subscription picks a file name, either through an enabled
 * RequestQueue or from the default name, the call name and the fix. loadMock then sleeps for the
 * delay and maps the name through customConfig. Finally it throws a registered or file-based
 * error, returns text, wraps bytes in a ResponseBody, or deserializes the file with the
 * Serializer.
 */
package app.mock

import app.provider.Serializer
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaType
import timber.log.Timber

class MockAssetLoader(
        private val serializer: Serializer,
        private val fileManager: FileManager,
        private val requestQueue: RequestQueue?,
        private val defaultFileName: String,
        private val delayMillis: Int,
        knownErrors: Map<String, Throwable>,
        private val customConfig: Map<String, String>,
        private val errorConverter: ErrorConverter) {

    companion object {
        /**
         * The map lives in the companion, so entries from every constructed loader are merged into
         * one map shared by all instances. A later loader's entry replaces an earlier one that has
         * the same key.
         */
        private val knownErrors = HashMap<String, Throwable>()
        private const val TAG = "MockAssetManager"
    }

    init {
        MockAssetLoader.knownErrors.putAll(knownErrors)
    }


    // Config keys are matched against the folder name first, then against the file name.
    private fun resolveFileName(folderName: String, fileName: String, changesInRequestPattern: Map<String, String>): String {
        var found = changesInRequestPattern.filterKeys { folderName.contains(it) }.takeIf { it.isNotEmpty() }
                ?: changesInRequestPattern.filterKeys { fileName.contains(it) }
        if (found.isNotEmpty()) {
            // Only the first matching value is used. For example, config {login=error_401_x.json}
            // with folder auth/login resolves any file in that folder to error_401_x.json.
            return found.values.first()
        }
        return fileName
    }


    @Throws(Throwable::class)
    private fun <T> loadMock(delay: Int, folderName: String, fileName: String, c: Class<T>): T {
        val newFileName = resolveFileName(folderName, fileName, customConfig)
        val filePath = "$folderName/$newFileName"
        Timber.tag(TAG).d("Load mock data from:$filePath as ${c.simpleName}")
        // The delay blocks whichever thread the subscription runs on.
        Thread.sleep(delay.toLong())
        // Registered errors are looked up by the resolved file name, and the stored instance
        // itself is thrown.
        if (knownErrors.containsKey(newFileName)) {
            throw knownErrors[newFileName]!!
        } else if (newFileName.startsWith("error")) {
            // Error files are read without fallback. For example, error_404_missing.json has its
            // content converted with code 404.
            val content = fileManager.read(filePath, false)
            Timber.tag(TAG).d("Loaded mock data from $filePath:$content")
            // Status code taken from names like error_404_..., 0 when absent
            val code = Regex("^error_(\\d{3})_").find(newFileName)?.groups?.lastOrNull()?.value?.let { Integer.parseInt(it) } ?: 0
            throw errorConverter.convert(content!!, code)
        } else if (c.isAssignableFrom(String::class.java)) {
            val content = fileManager.read(filePath, false)
            Timber.tag(TAG).d("Loaded mock data from $filePath")
            return content as T;
        } else if (c.isAssignableFrom(ResponseBody::class.java)) {
            // The bytes go to ResponseBody.create unparsed, with an application/octet-stream media string.
            val content = fileManager.readBytes(filePath, false)
            Timber.tag(TAG).d("Loaded mock data from $filePath")
            return ResponseBody.create("application/octet-stream".toMediaType(), content) as T;
        } else {
            val content = fileManager.read(filePath, false)
            Timber.tag(TAG).d("Loaded mock data from $filePath:$content")
            // Every other type goes through the Serializer, including Unit from mockAsCompletable.
            return serializer.deserialize(c, content!!);
        }
    }

    private fun <T> emitMock(fileName: String, delay: Int, subscriber: MaybeEmitter<in T>, folderName: String, c: Class<T>) {
        try {
            val data = loadMock(delay, folderName, fileName, c)
            // Nothing is emitted once the subscriber is disposed. A null result ends the Maybe
            // empty, which toSingle in mockAsSingle turns into a NoSuchElementException.
            if (!subscriber.isDisposed) {
                if (data != null) {
                    subscriber.onSuccess(data);
                } else {
                    subscriber.onComplete();
                }
            }
        } catch (t: Throwable) {
            if (!subscriber.isDisposed) {
                subscriber.onError(t);
            }
        }
    }

    fun <T> mockAsSingle(`object`: Class<T>, folderName: String, fix: String? = null, fileName: String? = null): Single<T> {
        return mockAsMaybe(`object`, folderName, fix, fileName).toSingle()
    }

    fun mockAsCompletable(folderName: String, fix: String? = null): Completable {
        // ignoreElement keeps only completion or error, so whatever the file deserializes to is
        // discarded.
        return mockAsMaybe(Unit::class.java, folderName, null).ignoreElement()
    }


    fun <T> mockAsMaybe(`object`: Class<T>, folderName: String, fix: String?, fileName: String? = null): Maybe<T> {
        return Maybe.create<T> { subscriber ->
            subscribeMock(folderName, fileName, fix, `object`, subscriber)
        }
    }

    // With an enabled request queue the file to answer with is chosen there, otherwise it is derived from the names.
    private fun <T> subscribeMock(folderName: String, fileName: String?, fix: String?, `object`: Class<T>, subscriber: MaybeEmitter<T>) {
        if (requestQueue != null && requestQueue.isEnabled()) {
            val selection = RequestSelection(folderName)
            selection.index = delayMillis
            selection.newFileName = defaultFileName
            // Each enqueue re-lists the folder's files and passes along the shared error map. The
            // listener loads its name and delay arguments on a new thread, so emission happens off
            // the thread that enqueued.
            selection.updateFileNames(fileManager.listFiles(folderName)!!)
            selection.updateErrors(knownErrors)
            selection.setClickListener { name, d ->
                Thread { emitMock(name, d, subscriber, folderName, `object`) }.start()
            }
            requestQueue.enqueue(selection)
        } else {
            val usedFileName: String
            if (fileName != null) {
                // A defaultFileName other than default.json takes precedence. Otherwise, with
                // fileName user, a blank fix gives user.json and fix _v2.json gives user_v2.json.
                usedFileName = if (defaultFileName != "default.json") {
                    defaultFileName
                } else if (fix == null || fix.isBlank()) {
                    fileName + ".json"
                } else {
                    fileName + fix
                }
            } else if (fix != null) {
                // Every dot is replaced, so fix _empty turns default.json into default_empty.json.
                usedFileName = defaultFileName.replace(".", fix + ".")
            } else {
                usedFileName = defaultFileName
            }
            emitMock(usedFileName, delayMillis, subscriber, folderName, `object`)
        }
    }

}
