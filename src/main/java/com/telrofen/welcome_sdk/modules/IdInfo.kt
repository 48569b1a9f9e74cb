package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

/** The step that shows the data read from an ID, editable when enabled. */
class IdInfo private constructor(val editableOcr: Boolean, val idCategory: IdCategory) : BaseModule(Modules.ID_OCR) {

    class Builder {
        private var editableOcr = false
        private var idCategory = IdCategory.FIRST

        fun setEditableOcr(editableOcr: Boolean) = apply { this.editableOcr = editableOcr }

        fun setIdCategory(idCategory: IdCategory) = apply { this.idCategory = idCategory }

        fun build(): IdInfo = IdInfo(editableOcr, idCategory)
    }
}
