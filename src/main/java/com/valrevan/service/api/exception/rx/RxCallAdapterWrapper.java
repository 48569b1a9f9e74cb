/*
 * Wraps another Retrofit call adapter so that any error from the Single, Completable or Observable
 * it builds is passed through the error converter and then emitted again as the resulting
 * MacServiceThrowable. Before the error is emitted again, a throwable whose kind is
 * "unauthenticated" also triggers the tracker's session-timeout callback, but only when a tracker
 * has been set through the package-private setter. Results of any other type are returned
 * untouched, and the response type always comes from the wrapped adapter.
 */
package com.valrevan.service.api.exception.rx;

import com.valrevan.service.api.exception.MacServiceErrorConverter;
import com.valrevan.service.api.exception.MacServiceThrowable;
import com.valrevan.service.api.network.HttpStatusTracker;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

import io.reactivex.functions.Function;

/**
 * <p/>
 * A adapter which used for converting call result to Observable|Completable|Single type. <p/> This
 * adapter will catch exception from provided {@link #wrapped}, then provide logic to use {@link
 * MacServiceErrorConverter} to convert original exception to {@link RxCallAdapterWrapper}'s mMacServiceErrorConverter
 * {@link MacServiceErrorConverter#convert(java.lang.Throwable)} <p/> Latter on exception handler
 * can cast it as {@link com.valrevan.service.api.exception.MacServiceThrowable} type
 * </p>
 */
public class RxCallAdapterWrapper<R, T> implements CallAdapter<R, T> {

  private final CallAdapter<R, T> wrapped;
  private MacServiceErrorConverter mMacServiceErrorConverter;
  /**
   * Optional; while it is null, errors are still converted, but unauthenticated ones are never
   * reported.
   */
  private HttpStatusTracker mHttpStatusTracker;

  public RxCallAdapterWrapper(CallAdapter<R, T> wrapped,
      MacServiceErrorConverter macServiceErrorConverter) {
    this.wrapped = wrapped;
    this.mMacServiceErrorConverter = macServiceErrorConverter;
  }

  // Reports a timed-out session to the tracker when the error kind is "unauthenticated".
  private void timeoutSessionIfUnauthenticated(MacServiceThrowable macServiceThrowable) {
    if (mHttpStatusTracker != null) {
      String kind = macServiceThrowable.getKind();
      // The null check comes first, so a throwable without a kind is skipped instead of throwing a
      // NullPointerException inside the error handler.
      if (kind != null && kind.equals("unauthenticated")) {
        mHttpStatusTracker.httpSessionTimedOut();
      }
    }
  }

  @SuppressWarnings("unchecked") @Override public T adapt(Call<R> call) {
    // The wrapped adapter builds the reactive type; this method only decorates its error path, so
    // success values pass through unchanged.
    final T originalAdaptResult = wrapped.adapt(call);

    // Each branch uses onErrorResumeNext to replace the original error with an error of the same
    // reactive type, so subscribers receive the converted MacServiceThrowable instead of the
    // throwable the call raised.
    if (originalAdaptResult instanceof Single) {
      final Single result = ((Single) originalAdaptResult).onErrorResumeNext(new Function<Throwable, Single>() {
        @Override public Single apply(Throwable throwable) {
          MacServiceThrowable macServiceThrowable = mMacServiceErrorConverter.convert(throwable);
          timeoutSessionIfUnauthenticated(macServiceThrowable);

          return Single.error(macServiceThrowable);
        }
      });
      return (T) result;
    } else if (originalAdaptResult instanceof Completable) {
      final Completable result =
          ((Completable) originalAdaptResult).onErrorResumeNext(new Function<Throwable, Completable>() {
            @Override public Completable apply(Throwable throwable) {
              MacServiceThrowable macServiceThrowable = mMacServiceErrorConverter.convert(throwable);
              timeoutSessionIfUnauthenticated(macServiceThrowable);

              return Completable.error(macServiceThrowable);

            }
          });
      return (T) result;

    } else if (originalAdaptResult instanceof Observable) {
      final Observable result =
          ((Observable) originalAdaptResult).onErrorResumeNext(new Function<Throwable, Observable>() {
            @Override public Observable apply(Throwable throwable) {
              MacServiceThrowable macServiceThrowable = mMacServiceErrorConverter.convert(throwable);
              timeoutSessionIfUnauthenticated(macServiceThrowable);

              return Observable.error(macServiceThrowable);
            }
          });
      return (T) result;
    } else {
      // Any other type, such as a Flowable or Maybe, is returned as is, so its errors skip both
      // conversion and session tracking.
      return originalAdaptResult;
    }

  }

  @Override public Type responseType() {
    return wrapped.responseType();
  }

  /**
   * Package-private and applied after construction; the error handlers read the field only when an
   * error occurs, so a tracker set later still applies to errors that happen afterward.
   */
  void setHttpStatusTracker(HttpStatusTracker httpStatusTracker) {
    mHttpStatusTracker = httpStatusTracker;
  }


}
