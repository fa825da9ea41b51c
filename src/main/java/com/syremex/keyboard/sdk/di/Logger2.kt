package com.syremex.keyboard.sdk.di

/**
 * A keyboard language's download state on the language screen: NotDownloadedState,
 * DownloadingState or Installed.
 */
abstract class Logger2
