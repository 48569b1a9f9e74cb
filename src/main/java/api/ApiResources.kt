package api

/**
 * The resources a 2FA presenter may be handed beside its repositories. No caller reads a member
 * of it: TwoFaQuestionPresenter2 takes one (nullable) and keeps none.
 */
interface ApiResources
