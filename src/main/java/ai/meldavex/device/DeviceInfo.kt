/*
 * Holds a device's hardware, OS, locale, push and user settings as one mutable data class value.
 */
package ai.meldavex.device

/**
 * Notification state, push token, push type and user id are nullable, so they may be absent.
 */
data class DeviceInfo(
	var type: String,
	var manufacturer: String,
	var model: String,
	var analyticsEnabled: Boolean,
	var notificationsEnabled: Boolean?,
	var pushToken: String?,
	var pushType: PushType?,
	var osVersion: String,
	var language: String,
	var timeZone: Int,
    var timeZoneId: String,
	var userId: String?,
    var trackingAllowed: Boolean
)
