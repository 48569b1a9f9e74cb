/*
 * Declares an injection entry point for SelectSecurityQuestionsFragment only.
 */
package app.twofa.di

import au.com.valrevan.authenticator.twofa.view.fragment.SelectSecurityQuestionsFragment

interface OtpFragmentInjector {
    fun inject(fragment: SelectSecurityQuestionsFragment)
}
