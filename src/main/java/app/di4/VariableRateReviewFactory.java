/*
 * Builds the EligibilityRepository through AppModule2.provideVariableRateReviewRepository and
 * throws NullPointerException if the module returns null.
 */
package app.di4;

import com.valrevan.service.api.AemContentAPI;
import com.valrevan.service.api.vrr.VariableRateReviewService;

import app.cache.Cache;
import app.cache.RequestCodeResolver;
import app.payment2.ClusterRequest;
import app.payment2.SchedulerSource;
import eligibility.EligibilityRepository;

public final class VariableRateReviewFactory {
    /**
     * Parameter names do not match their types: twoFaService is the RequestCodeResolver and
     * spsRepository the Cache. The values pass to the module in this order, and this method
     * returns the repository itself, not a Factory.
     */
    public static EligibilityRepository create(AppModule2 component,
            VariableRateReviewService eligibilityProvider, AemContentAPI aemQueryProvider,
            ClusterRequest hubRepository, SchedulerSource appRepository, Cache spsRepository,
            RequestCodeResolver twoFaService) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideVariableRateReviewRepository(eligibilityProvider, aemQueryProvider, hubRepository, appRepository, spsRepository, twoFaService));
    }
}
