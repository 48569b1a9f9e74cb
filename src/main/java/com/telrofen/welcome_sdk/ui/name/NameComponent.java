/*
 * Injection entry point for the name activity, bound to activity scope.
 */
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface NameComponent {
  void inject(NameActivity nameActivity);
}
