package com.telrofen.welcome_sdk.ui.id_info;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

/**
 * Activity-scoped component; inject fills the presenter of the given activity.
 */
@ActivityScope
public interface IdInfoComponent {
    void inject(IdInfoActivity idInfoActivity);
}
