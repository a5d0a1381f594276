/*
 * Three connectivity states: UNKNOWN, no network, or a usable network.
 */
package app.core;

public enum ConnectionState {
    UNKNOWN,
    NO_CONNECTION, // 无任何网络连接
    CONNECTED      // 有可用网络连接
}
