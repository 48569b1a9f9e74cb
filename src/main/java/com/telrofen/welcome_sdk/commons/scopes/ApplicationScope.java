package com.telrofen.welcome_sdk.commons.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The scope of the SDK's application-wide Dagger component: what it provides (the repository,
 * its data sources) lives as long as the SDK's instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
