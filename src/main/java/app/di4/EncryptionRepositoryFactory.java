/*
 * Supplies a CounterIncrementer, not a repository type, by passing an EncryptedRepository and an
 * RxJava Scheduler to AppModule2.provideEncryptionRepository. get() resolves the two providers and
 * calls the static provideEncryptionRepository, which also works without an instance.
 */
package app.di4;

import counter.CounterIncrementer;
import encrypted.storage.EncryptedRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EncryptionRepositoryFactory implements Factory<CounterIncrementer> {
  private final AppModule2 module;

  private final Provider<EncryptedRepository> encryptedRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public EncryptionRepositoryFactory(AppModule2 module, Provider<EncryptedRepository> encryptedRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.encryptedRepositoryProvider = encryptedRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EncryptionRepositoryFactory create(AppModule2 module,
      Provider<EncryptedRepository> encryptedRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    return new EncryptionRepositoryFactory(module, encryptedRepositoryProvider, schedulerProvider);
  }

  public static CounterIncrementer provideEncryptionRepository(AppModule2 module,
      EncryptedRepository encryptedRepository, Scheduler scheduler) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideEncryptionRepository(encryptedRepository, scheduler));
  }

  @Override
  public CounterIncrementer get() {
    // Both providers are asked again on every call; nothing is held between calls.
    return provideEncryptionRepository(module, encryptedRepositoryProvider.get(), schedulerProvider.get());
  }
}
