/*
 * Read-only access to two pairs of tutorial pop-up flags, for tasks and for codes.
 */
package app.mfa.repository

interface TutorialPopUpRepository {

    fun getTaskTutorialFlag(): Boolean

    fun getCodesTutorialFlag(): Boolean

    fun isTasksTutorialPopUpDisplayed2(): Boolean

    fun isCodesTutorialPopUpDisplayed2(): Boolean
}
