/*
 * Declares a final class with no members, so it adds no behavior.
 */
package com.telrofen.welcome_sdk.commons.utils;

public final class EmptyUtils {
}
