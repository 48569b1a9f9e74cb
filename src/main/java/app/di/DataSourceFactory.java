/*
 * Supplies the BusinessErrorHandler from a SearchAddressDependencies module, either as a Factory
 * whose get delegates to the static provideDataSource or through that static call directly; each
 * call re-reads the module and rejects null with NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.error2.BusinessErrorHandler;

public final class DataSourceFactory implements Factory<BusinessErrorHandler> {
  private final SearchAddressDependencies module;

  public DataSourceFactory(SearchAddressDependencies module) {
    this.module = module;
  }

  public static DataSourceFactory create(SearchAddressDependencies module) {
    return new DataSourceFactory(module);
  }

  public static BusinessErrorHandler provideDataSource(SearchAddressDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getErrorHandler());
  }

  @Override
  public BusinessErrorHandler get() {
    return provideDataSource(module);
  }
}
