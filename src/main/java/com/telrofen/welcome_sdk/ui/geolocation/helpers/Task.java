package com.telrofen.welcome_sdk.ui.geolocation.helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that a location fetcher hands over later: each listener gets it once, whether it was
 * added before the result arrived or after.
 */
public class Task<T> {

    /** Called with the result once it is there. */
    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    private final List<OnSuccessListener<? super T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        boolean deliver;
        synchronized (this) {
            deliver = complete;
            if (!deliver) {
                listeners.add(listener);
            }
        }
        if (deliver) {
            listener.onSuccess(result);
        }
        return this;
    }

    public void onSuccess(T result) {
        List<OnSuccessListener<? super T>> waiting;
        synchronized (this) {
            this.result = result;
            complete = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnSuccessListener<? super T> listener : waiting) {
            listener.onSuccess(result);
        }
    }
}
