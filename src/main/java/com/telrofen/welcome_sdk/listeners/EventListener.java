/*
 * Receives events in two shapes: an Event with a free-form string-keyed payload map, or an
 * InterviewEventResult.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.results.InterviewEventResult;

import java.util.HashMap;

@Keep
public interface EventListener extends BaseListener {

    void onEvent(Event event, HashMap<String, Object> payload);

    void onEvent(InterviewEventResult result);
}
