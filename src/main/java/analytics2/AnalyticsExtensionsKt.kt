package analytics2

private val nonWordRegex = Regex("\\W+")
private val underscoresRegex = Regex("_+")

/**
 * Utility for preparing names according to firebase standards:
 * Firebase Events must start with a character
 * Allowed Firebase Event format: characters, underscores and numbers.
 */
fun sanitizeEventName(value: String): String {
    // Start with a character
    var event = value

    val firstCharacter = value.firstOrNull()
    // An empty string stays empty. Example: "1st" becomes "a_1st", and "_x" becomes "a__x", later
    // "a_x".
    if (firstCharacter != null && !firstCharacter.isLetter()) {
        event = "a_$value"
    }

    // \W is anything but letters, digits and underscore, so "a b-c" becomes "a_b_c"; the next step
    // collapses underscore runs, e.g. "a__b" to "a_b".
    event = nonWordRegex.replace(event, "_")
    event = underscoresRegex.replace(event, "_")

    return event
}

fun AnalyticsTracker.trackEvent(eventName: String) {
    sendEvent2(AnalyticsEvent(eventName))
}

/**
 * perform click event analytics
 *
 * @param eventItem item be clicked : button's name , item name...
 * @param screenName is area of this element
 */
fun AnalyticsTracker.trackScreenClick(eventItem: String?, screenName: String?, additionalParams: List<Pair<String, Any>> = listOf()) {
    // Nothing is sent if either the item or the screen name is null.
    if (eventItem != null && screenName != null) {
        sendEvent2(AnalyticsEvent("screen_click") {
            addParameter("event_item", eventItem)
            addParameter("screen_name", screenName)
            // Added after event_item and screen_name, so a repeated key here is hidden from
            // getExtraParameterValue by the earlier one.
            additionalParams.forEach {
                addParameter(it.first, it.second)
            }
        })
    }
}

/**
 * Use this purely for firebase events if needed.
 * @param screenName screen name
 * @param params list of params
 */
fun AnalyticsTracker.trackScreenView(screenName: String, params: List<Pair<String, Any>>) {
    // Always flagged as a Firebase event, unlike trackScreenOnly.
    sendScreenView(AnalyticsScreenView(name = screenName, params = params, isUseFirebaseEvent = true))
}

/**
 * Use this when you want to track clicks with a product value
 * @param eventItem item name that was clicked
 * @param screenName item area name
 * @param product product name, if null or empty it will not show up
 */
fun AnalyticsTracker.trackItemClick(eventItem: String,
                                    screenName: String,
                                    product: String? = null,
                                    additionalParams: List<Pair<String, Any>> = listOf()) {
    // Blank or null products are left out; otherwise "product" is appended after additionalParams.
    trackScreenClick(
            eventItem, screenName,
            if (product.isNullOrBlank()) {
                additionalParams
            } else {
                additionalParams + ("product" to product)
            }
    )
}

/**
 * track a screen by name, with optional pretty name given by a suffix
 * @param screenName screen name
 * @param suffix optional suffix appended after a space
 * @param params additional params
 */
fun AnalyticsTracker.trackScreenWithSuffix(screenName: String?, suffix: String? = null, params: List<Pair<String, Any>> = listOf()) {
    if (screenName != null) {
        // Example: "Home" with suffix "Deals" gives "Home Deals"; a null suffix gives "Home".
        val suffixWithPretty = if (suffix == null) "" else " $suffix"
        trackScreenView("$screenName$suffixWithPretty", params)
    }
}

/**
 * track a screen by name only
 * @param screenName screen name
 */
fun AnalyticsTracker.trackScreenOnly(screenName: String) {
    sendScreenView(
            AnalyticsScreenView(name = screenName)
    )
}

/**
 * track a message as an event of its own
 * @param message the message
 */
fun AnalyticsTracker.trackMessage(message: String) {
    sendEvent2(AnalyticsEvent("message") { addParameter("message", message) })
}

/**
 * track an item of an event category, with extra params
 * @param eventCategory event name
 * @param eventItem item the event is about
 * @param params additional params, after event_item
 */
fun AnalyticsTracker.trackEventParams(eventCategory: String, eventItem: String, params: Map<String, Any>) {
    sendEvent2(AnalyticsEvent(sanitizeEventName(eventCategory)) {
        addParameter("event_item", eventItem)
        params.forEach { addParameter(it.key, it.value) }
    })
}
