/*
 * Supplies the EncryptedRepository. Each get() fetches a PrimitiveConfigStore, an Encryptor and a
 * Serializer from its providers and passes them to AppModule.provideEncryptedRepository through
 * the static provideClientService, which rejects a null result.
 */
package app.di4;

import app.payment2.PrimitiveConfigStore;
import app.crypto2.Encryptor;
import app.provider.Serializer;
import encrypted.storage.EncryptedRepository;

import javax.inject.Provider;

public final class ClientServiceFactory implements dagger.internal.Factory<EncryptedRepository> {
  private final AppModule module;

  private final Provider<PrimitiveConfigStore> dbProvider;

  private final Provider<Encryptor> encryptorProvider;

  private final Provider<Serializer> serializerProvider;

  public ClientServiceFactory(AppModule module, Provider<PrimitiveConfigStore> dbProvider,
      Provider<Encryptor> encryptorProvider, Provider<Serializer> serializerProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.encryptorProvider = encryptorProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public EncryptedRepository get() {
    // The providers are called in the order db, encryptor, serializer, and their results go on in
    // that same order, which must match provideClientService's parameters.
    return provideClientService(module, dbProvider.get(), encryptorProvider.get(), serializerProvider.get());
  }

  public static ClientServiceFactory create(AppModule module,
      Provider<PrimitiveConfigStore> dbProvider, Provider<Encryptor> encryptorProvider,
      Provider<Serializer> serializerProvider) {
    return new ClientServiceFactory(module, dbProvider, encryptorProvider, serializerProvider);
  }

  public static EncryptedRepository provideClientService(AppModule module,
      PrimitiveConfigStore db, Encryptor encryptor, Serializer serializer) {
    // Throws NullPointerException when provideEncryptedRepository returns null; the three
    // arguments are not checked here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEncryptedRepository(db, encryptor, serializer));
  }
}
