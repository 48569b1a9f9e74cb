package app.di4;

import app.cache.Cache;
import app.cache.RequestCodeResolver;
import app.payment2.ClusterRequest;
import app.payment2.SchedulerSource;
import app.payto.mandate.PaymentMandateSource;
import com.valrevan.service.api.payment.PaymentService;
import com.valrevan.service.api.payto.PayToService;
import encrypted.storage.EncryptedRepository;
import dagger.internal.Preconditions;

public final class PaymentMandateSourceFactory {
    /**
     * Produces a PaymentMandateSource through AppModule2.providePayToRepository, passing all seven
     * inputs straight through in declared order. ClusterRequest and Cache are separate types
     * and go in separate positions.
     */
    public static PaymentMandateSource providePaymentMandateSource(AppModule2 appModule2, EncryptedRepository encryptedRepository, PayToService payToService, PaymentService paymentService, ClusterRequest clusterRequestCache, SchedulerSource schedulerSource, Cache cache, RequestCodeResolver requestCodeResolver) {
        return Preconditions.checkNotNull(appModule2.providePayToRepository(encryptedRepository, payToService, paymentService, clusterRequestCache, schedulerSource, cache, requestCodeResolver));
    }
}
