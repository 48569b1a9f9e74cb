/*
 * Wires an IdInfoActivity: a Builder collects the screen's view and the repository component,
 * build() checks that both were supplied, and inject() puts a new IdInfoPresenter on the activity.
 * Both setters must be called before build(), and inject() needs a view that already exists, as
 * the activity's creation step provides.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

/**
 * The component that fills an {@link IdInfoActivity}: its presenter over the repository of the SDK's graph and
 * the view that the builder is handed.
 */
public final class DaggerIdInfoComponent implements IdInfoComponent {
  private final IdInfoContract.View view;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private DaggerIdInfoComponent(IdInfoContract.View view,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
    this.view = view;
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(IdInfoActivity activity) {
    // Each call makes a new presenter. The repository is fetched from the component at this
    // moment, and a null repository throws a NullPointerException here rather than inside the
    // presenter.
    activity.presenter = IdInfoPresenter_Factory.newInstance(view,
        Preconditions.checkNotNull(incodeWelcomeRepositoryComponent.getIncodeRepository()));
  }

  public static final class Builder {
    private IdInfoContract.View view;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder view(IdInfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public IdInfoComponent build() {
      // If either setter was never called, build() throws an IllegalStateException naming the
      // absent type.
      Preconditions.checkBuilderRequirement(view, IdInfoContract.View.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerIdInfoComponent(view, incodeWelcomeRepositoryComponent);
    }
  }
}
