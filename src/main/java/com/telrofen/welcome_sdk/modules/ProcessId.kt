package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

/** The step where the captured ID is processed (its data read and checked). */
class ProcessId private constructor(val idCategory: IdCategory) : BaseModule(Modules.PROCESS_ID) {

    class Builder {
        private var idCategory = IdCategory.FIRST

        fun setIdCategory(idCategory: IdCategory) = apply { this.idCategory = idCategory }

        fun build(): ProcessId = ProcessId(idCategory)
    }
}
