/*
 * Wraps the template outcome. By default the outcome has every text null.
 */
package au.com.valrevan.repository.vrr.model

data class VrrTemplate(val outcome: VrrTemplateOutcome = VrrTemplateOutcome())
