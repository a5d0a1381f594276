/*
 * Holds an event name together with details that may be null.
 */
package com.mivario.pcrichard.listeners

data class EventData(val name: String, val details: String?)
