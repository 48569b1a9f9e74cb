package app.featureflag

import io.reactivex.Observable

/**
 * Provides access to state of useSsl flag.
 */
interface UseSslProvider {

  /**
   * Current flag value, read at call time.
   */
  fun isUseSsl(): Boolean

  /**
   * Emits the flag value as it changes.
   */
  fun watchUseSsl(): Observable<Boolean>
}
