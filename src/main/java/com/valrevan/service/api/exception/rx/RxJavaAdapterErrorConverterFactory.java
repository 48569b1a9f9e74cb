package com.valrevan.service.api.exception.rx;

import com.valrevan.service.api.exception.MacServiceErrorConverter;
import com.valrevan.service.api.network.HttpStatusTracker;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * A adapter factory which used for converting call result to Observable|Completbale|Single type.
 * <p/>
 * This adapter will catch exception from provided {@link #original}, then provide logic to use
 * {@link MacServiceErrorConverter} to convert original exception to {@link RxCallAdapterWrapper}'s mMacServiceErrorConverter
 * {@link MacServiceErrorConverter#convert(java.lang.Throwable)}
 * <p/>
 * Latter on exception handler can cast it as {@link com.valrevan.service.api.exception.MacServiceThrowable} type
 * </p>
 */
public class RxJavaAdapterErrorConverterFactory extends CallAdapter.Factory {

  private HttpStatusTracker mHttpStatusTracker;
  private final RxJava2CallAdapterFactory original;
  private MacServiceErrorConverter mMacServiceErrorConverter;

  /**
   * Private so that construction goes through create, which rejects a null converter.
   */
  private RxJavaAdapterErrorConverterFactory(
      MacServiceErrorConverter macServiceErrorConverter) {
    this.original = RxJava2CallAdapterFactory.create();
    this.mMacServiceErrorConverter = macServiceErrorConverter;
  }

  public static CallAdapter.Factory create(MacServiceErrorConverter macServiceErrorConverter) {
    // With no tracker, errors are converted but session timeouts go unreported.
    return create(macServiceErrorConverter, null);
  }

  public static CallAdapter.Factory create(MacServiceErrorConverter macServiceErrorConverter,
      HttpStatusTracker httpStatusTracker) {
    if (macServiceErrorConverter == null) {
      throw new IllegalArgumentException("macServiceErrorConverter can not be null");
    }

    RxJavaAdapterErrorConverterFactory factory =
        new RxJavaAdapterErrorConverterFactory(macServiceErrorConverter);

    if (httpStatusTracker != null) {
      factory.setHttpStatusTracker(httpStatusTracker);
    }

    return factory;
  }

  /**
   * Affects only adapters built after this call; adapters already built keep the tracker they were
   * given.
   */
  public void setHttpStatusTracker(HttpStatusTracker httpStatusTracker) {
    mHttpStatusTracker = httpStatusTracker;
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
      Retrofit retrofit) {

    final CallAdapter adapter = original.get(returnType, annotations, retrofit);

    // Throwing here instead of returning null means Retrofit will not fall back to other factories
    // for this return type.
    if (adapter == null) {
      throw new IllegalArgumentException("can not be null for returnType:" + returnType);
    }

    // Each call site gets a new wrapper, but all of them share this factory's converter and
    // tracker.
    CallAdapter<Object, Object> callAdapter = new RxCallAdapterWrapper<>(adapter, mMacServiceErrorConverter);
    if (mHttpStatusTracker != null) {
      ((RxCallAdapterWrapper) callAdapter).setHttpStatusTracker(mHttpStatusTracker);
    }

    return callAdapter;
  }

}
