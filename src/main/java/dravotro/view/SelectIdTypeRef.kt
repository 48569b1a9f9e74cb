/*
 * Callback that passes the chosen IdType to the view model's selectDocumentType through a private
 * helper.
 */
package dravotro.view

import dravotro.viewmodel.DravoTroViewModel

internal class SelectIdTypeRef(private val receiver: DravoTroViewModel) : (IdType) -> Unit {
    override fun invoke(p1: IdType) {
        selectIdTypeInternal(p1)
    }
    private fun selectIdTypeInternal(p1: IdType) {
        receiver.selectDocumentType(p1)
    }
}
