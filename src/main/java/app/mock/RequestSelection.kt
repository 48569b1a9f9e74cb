/*
 * Holds the state of one named selection: the offered file names and error names, the chosen
 * newFileName, an index, and the listener that receives the choice. The overlay fills in
 * newFileName, and invokeClickListener later delivers it.
 */
package app.mock

class RequestSelection(

    val name: String,
    var newFileName: String? = null,
    private var onClickListener: OnSelectionClickListener? = null,
    var index: Int = 0,
    fileNames: Array<String>? = null,
    errors: Map<String, Throwable>? = null
) {

    var fileNames = fileNames
        private set

    var errors = errors
        private set

    fun updateErrors(errorNameToThrowable: Map<String, Throwable>) {
        errors = errorNameToThrowable
    }

    fun updateFileNames(fileNameList: Array<String>) {
        fileNames = fileNameList
    }

    fun setClickListener(onClick: OnSelectionClickListener) {
        onClickListener = onClick
    }

    fun invokeClickListener() {

        // Nothing is delivered until a name has been chosen; once one is, a listener must already
        // be set or the !! throws.
        if (newFileName != null) {
            onClickListener!!.onClick(
                newFileName = newFileName!!,
                index = index
            )
        }
    }

    fun interface OnSelectionClickListener {
        fun onClick(newFileName: String, index: Int)
    }
}
