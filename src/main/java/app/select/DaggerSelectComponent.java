/*
 * Wires the picker screen's dependencies. A Builder takes an AppComponent and a
 * SelectPresenterFactory, and both are required. onResult then fills a PickerActivity's base
 * fields from the app graph and gives it a presenter that the factory builds from the app's main
 * scheduler, IO scheduler and analytics.
 */
package app.select;

import app.di5.AppComponent;
import app.view.ActivityInjector;
import dagger.internal.Preconditions;
import picker.PickerActivity;

/**
 * The picker screen's component: its base-activity fields from the app graph, and its presenter
 * from the items it was started with.
 */
public final class DaggerSelectComponent implements SelectCallback {

    private final AppComponent appComponent;
    private final SelectPresenterFactory selectItemModule;

    private DaggerSelectComponent(AppComponent appComponent, SelectPresenterFactory selectItemModule) {
        this.appComponent = appComponent;
        this.selectItemModule = selectItemModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onResult(PickerActivity activity) {
        // The base fields are injected before the presenter is set. Each call to onResult builds a
        // new presenter.
        ActivityInjector.injectAll(activity, appComponent);
        activity.setPresenter(selectItemModule.createPresenter(appComponent.getMainScheduler(), appComponent.getIoScheduler(), appComponent.getAnalytics()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SelectPresenterFactory selectItemModule;

        private Builder() {}

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here at once instead of later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder selectItemModule(SelectPresenterFactory selectItemModule) {
            this.selectItemModule = Preconditions.checkNotNull(selectItemModule);
            return this;
        }

        public SelectCallback build() {
            // build throws if either setter was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(selectItemModule, SelectPresenterFactory.class);
            return new DaggerSelectComponent(appComponent, selectItemModule);
        }
    }
}
