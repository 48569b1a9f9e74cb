/*
 * Exposes ApiModule.getTimeout as a Long provider.
 */
package app.di4;

public final class TimeoutFactory implements dagger.internal.Factory<Long> {
  private final ApiModule module;

  public TimeoutFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideTimeout(module);
  }

  public static TimeoutFactory create(ApiModule module) {
    return new TimeoutFactory(module);
  }

  /**
   * Returns a primitive long, so there is no null check; get() boxes it into a Long.
   */
  public static long provideTimeout(ApiModule module) {
    return module.getTimeout();
  }
}
