package com.telrofen.welcome_sdk.commons.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The scope of the SDK's application-wide Dagger graph: what it provides (the network services,
 * the data sources) lives as long as the SDK.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
