package com.telrofen.welcome_sdk.listeners;

/** Takes two values at once: what a module ran on and what it gave. */
public interface BiConsumer<T, U> {

    void accept(T t, U u);
}
