package com.syremex.keyboard.sdk.app

/**
 * The kinds of event a keyboard app reports on the apps bus, each with its AppEventContext.
 */
abstract class ActivityEvent2

abstract class AnalyticsEvent

abstract class MetricsEvent
