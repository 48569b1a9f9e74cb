package app.di4;

import dagger.internal.Factory;

public final class IntegerProviderFactory implements Factory<Integer> {
  private final ApiModule module;

  public IntegerProviderFactory(ApiModule module) {
    this.module = module;
  }

  public static IntegerProviderFactory create(ApiModule module) {
    return new IntegerProviderFactory(module);
  }

  /**
   * The value returns without a Preconditions call because a primitive int cannot be null. get()
   * autoboxes it to Integer.
   */
  public static int provideInteger(ApiModule module) {
    return module.getDefaultLimit();
  }

  @Override
  public Integer get() {
    return provideInteger(module);
  }
}
