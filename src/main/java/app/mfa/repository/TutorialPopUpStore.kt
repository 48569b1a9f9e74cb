/*
 * Reads the task and codes tutorial pop-up flags from the config store and logs each result.
 */
package app.mfa.repository

import app.payment2.PrimitiveConfigStore
import timber.log.Timber

class TutorialPopUpStore(private val appRepository: PrimitiveConfigStore) : TutorialPopUpRepository {


    /**
     * Reads the task key through getFlag with default true, while isTasksTutorialPopUpDisplayed2
     * reads the same key through getBooleanOrDefault with default false.
     */
    override fun getTaskTutorialFlag(): Boolean {
        val getTaskTutorialFlag = appRepository.getFlag(
            KEY_IS_TASK_POP_UP_DISPLAYED,
            true
        )
        Timber.d("setTaskTutorialPopUpDisplayed()")
        return getTaskTutorialFlag
    }

    override fun getCodesTutorialFlag(): Boolean {
        val getCodesTutorialFlag = appRepository.getFlag(
            KEY_IS_CODES_POP_UP_DISPLAYED,
            true
        )
        Timber.d("setCodesTutorialPopUpDisplayed()")
        return getCodesTutorialFlag
    }



    override fun isTasksTutorialPopUpDisplayed2(): Boolean {
        // An unset key reads as false here.
        val result = appRepository.getBooleanOrDefault(KEY_IS_TASK_POP_UP_DISPLAYED, false)
        Timber.d("isTasksTutorialPopUpDisplayed() returns $result")
        return result
    }



    override fun isCodesTutorialPopUpDisplayed2(): Boolean {
        // Shares its key with getCodesTutorialFlag, which defaults to true instead.
        val result = appRepository.getBooleanOrDefault(KEY_IS_CODES_POP_UP_DISPLAYED, false)
        Timber.d("isCodesTutorialPopUpDisplayed() returns $result")
        return result
    }





    /**
     * Each key is read by two methods, so renaming one changes both readings.
     */
    companion object {
        private const val KEY_IS_CODES_POP_UP_DISPLAYED = "KEY_IS_CODES_POP_UP_DISPLAYED"
        private const val KEY_IS_TASK_POP_UP_DISPLAYED = "KEY_IS_TASK_POP_UP_DISPLAYED"
    }

}
