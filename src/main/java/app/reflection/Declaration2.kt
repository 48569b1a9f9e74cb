package app.reflection

/**
 * A declaration that [NamedMember] extends beside [Annotated]; no file calls a member of it, so it
 * declares none.
 */
interface Declaration2
