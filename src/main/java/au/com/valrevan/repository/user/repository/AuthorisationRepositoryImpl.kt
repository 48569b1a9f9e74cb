/*
 * Defines three sealed exception hierarchies, nested in an otherwise empty class, naming the
 * failure outcomes of login, login authorisation and token refresh. None of the subclasses carry a
 * message or a cause, so callers tell outcomes apart only by their type. Because each hierarchy is
 * sealed, a `when` used as an expression over one of them must cover every subclass.
 */
package au.com.valrevan.repository.user.repository

class AuthorisationRepositoryImpl {

    /**
     * Its subclass names overlap with AuthoriseLoginError, but the types are distinct, so catching
     * LoginError.SoftLocked does not catch AuthoriseLoginError.SoftLocked.
     */
    sealed class LoginError : Exception() {
        class IncorrectMacOrPassword : LoginError()
        class SoftLocked : LoginError()
        class HardLocked : LoginError()
        class TooManyRequests : LoginError()
        class ExpiredAuthCode : LoginError()
        class InvalidTimestamp : LoginError()
        class InvalidUserGroup : LoginError()
        class OtherTamError : LoginError()
        class Generic : LoginError()
    }

    /**
     * Adds device, PIN, key and signing outcomes that LoginError lacks, with UnknownStateError and
     * Generic as fallbacks.
     */
    sealed class AuthoriseLoginError : Exception() {
        class TooManyRequests : AuthoriseLoginError()
        class ExpiredAuthCode : AuthoriseLoginError()
        class InvalidTimestamp : AuthoriseLoginError()
        class OtherTamError : AuthoriseLoginError()
        class SoftLocked : AuthoriseLoginError()
        class HardLocked : AuthoriseLoginError()
        class DeviceNotMfaVerified : AuthoriseLoginError()
        class WrongPinTooManyTimesError : AuthoriseLoginError()
        class KeyVerificationError : AuthoriseLoginError()
        class SigningError : AuthoriseLoginError()
        class OnRequirePasswordReentered : AuthoriseLoginError()
        class UnauthorisedAction : AuthoriseLoginError()
        class InvalidProfile : AuthoriseLoginError()
        class UnknownStateError : AuthoriseLoginError()
        class Generic : AuthoriseLoginError()
    }

    /**
     * The too-many-requests case here is spelled TooManyRequest, in the singular, unlike the other
     * two hierarchies.
     */
    sealed class RefreshTokenError : Exception() {

        class MissingAccessToken : RefreshTokenError()
        class InvalidAccessToken : RefreshTokenError()
        class ExpiredAccessToken : RefreshTokenError()
        class InvalidateClientId : RefreshTokenError()
        class InvalidateGrantType : RefreshTokenError()
        class InvalidateUserGroup : RefreshTokenError()
        class TooManyRequest : RefreshTokenError()
        class NetworkServiceError : RefreshTokenError()
        class GenericBadRequest : RefreshTokenError()
        class GenericError : RefreshTokenError()
    }
}
