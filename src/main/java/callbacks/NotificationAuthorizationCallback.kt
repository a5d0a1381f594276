package callbacks

// Gets whether the user allowed notifications (Grow.Device.requestNotificationAuthorization).
typealias NotificationAuthorizationCallback = (Boolean) -> Unit
