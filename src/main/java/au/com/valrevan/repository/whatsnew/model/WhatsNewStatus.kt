/*
 * HashMap subtype that stores a Boolean for each string key.
 */
package au.com.valrevan.repository.whatsnew.model

class WhatsNewStatus : HashMap<String, Boolean>()
