/*
 * Namespace for two unchecked marker exceptions about load state. The outer class has no members
 * of its own.
 */
package au.com.valrevan.pagination

class PaginationLoader {

    class PreviousLoadingNotFinished: RuntimeException()

    class UnexpectedLoadingCanceled: RuntimeException()

}
