/*
 * Declares an empty type that HiltBaseService casts its service component to before it injects
 * fields.
 */
package com.syremex.keyboard.sdk.callbacks;

public interface PushNotificationServiceInjector {}
