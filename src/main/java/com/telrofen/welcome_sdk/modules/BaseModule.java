package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * A step of an onboarding flow. Each module knows its place in {@link Modules} and checks, against
 * the ordered list of a flow's modules, that the steps it rests on come before it.
 */
@Keep
public abstract class BaseModule {

    private final Modules module;

    protected BaseModule(Modules module) {
        this.module = module;
    }

    public final Modules getModule() {
        return module;
    }

    /** Checks this module's place in the flow; a module with no rule accepts any order. */
    public void verifyConfiguration(List<Modules> modules) throws ModuleConfigurationException {
    }

    /** The given module must stand in the flow, before this one. */
    protected final void verifyIfAfter(List<Modules> modules, Modules before) throws ModuleConfigurationException {
        if (!isBefore(modules, before)) {
            throw new ModuleConfigurationException(module + " must come after " + before);
        }
    }

    /** One of the given modules must stand in the flow, before this one. */
    protected final void verifyIfAfterEither(List<Modules> modules, Modules first, Modules second)
            throws ModuleConfigurationException {
        if (!isBefore(modules, first) && !isBefore(modules, second)) {
            throw new ModuleConfigurationException(module + " must come after " + first + " or " + second);
        }
    }

    /** Where the given module stands in the flow, this one must come before it. */
    protected final void verifyNotAfter(List<Modules> modules, Modules other) throws ModuleConfigurationException {
        if (isBefore(modules, other)) {
            throw new ModuleConfigurationException(module + " must not come after " + other);
        }
    }

    /** The given module must not stand in the same flow as this one. */
    protected final void verifyNotTogether(List<Modules> modules, Modules other) throws ModuleConfigurationException {
        if (modules.contains(other)) {
            throw new ModuleConfigurationException(module + " can't be used together with " + other);
        }
    }

    /** A module that adds or processes the user's data must come before the user's approval. */
    protected final void verifyAddAndProcessDataNotAfterApprove(List<Modules> modules)
            throws ModuleConfigurationException {
        verifyNotAfter(modules, Modules.USER_APPROVAL);
    }

    private boolean isBefore(List<Modules> modules, Modules other) {
        int otherIndex = modules.indexOf(other);
        return otherIndex >= 0 && otherIndex < modules.indexOf(module);
    }
}
