package component

/** A component that a subclass of MfaChallengeFactory may offer for its challenges (the factory itself offers none). */
interface OptionalComponent
