/*
 * Computes the device's current UTC offset in minutes and a lowercased language and country tag in
 * loadDeviceInfo, then serves them through getters that call checkInitialized before each read.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.accounts.AccountManager;

import com.syremex.keyboard.sdk.compose.ComposeHelpers;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceInfo extends LazyComponent
{
    public long timezoneOffsetMinutes;
    public String localeTag;

    public AccountManager accountManager;

    public long cachedTime;

    public Boolean cachedFlag;

    @Override
    public final boolean loadDeviceInfo() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        // ZONE_OFFSET plus DST_OFFSET in milliseconds, truncated to whole minutes: UTC+5:30
        // without daylight saving gives 19,800,000 ms, so 330.
        timezoneOffsetMinutes = timeUnit.convert(calendar.get(Calendar.DST_OFFSET) + zoneOffset, TimeUnit.MILLISECONDS);

        Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the tag free of locale-specific case rules such as
        // the Turkish dotted i.
        localeTag = ComposeHelpers.concatThreeStrings(locale.getLanguage().toLowerCase(Locale.ENGLISH),
                "-",
                locale.getCountry().toLowerCase(Locale.ENGLISH));

        return false;
    }

    public final long getTimezoneOffsetMinutes(){
        checkInitialized();
        return timezoneOffsetMinutes;
    }

    public final String getLocaleTag(){
        checkInitialized();
        return localeTag;
    }

    protected DeviceInfo() {
        super(null);
    }
}
