/*
 * Enumerates the four outcomes a session status can take, including NOT_FOUND.
 */
package au.com.valrevan.repository.dravotro.model

enum class DravoTroSessionStatus {
	PENDING,
	COMPLETED,
	FAILED,
	NOT_FOUND
}
