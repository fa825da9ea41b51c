/*
 * Listener attached to a playlist tracker that reacts to playlist load errors by consulting a
 * fallback selection. It counts how many of the current media playlist's segments are still
 * excluded and passes that count, with the segment total, to ComposeAlignments.selectFallback.
 * When the result has type 2 and the failing URI already has an exclusion entry, it applies the
 * returned duration to that entry. It does nothing while the tracker's activePlaylistLoad is set,
 * and release detaches it from the tracker's listeners.
 */
package com.syremex.keyboard.sdk.playlists;

import android.net.Uri;
import android.os.SystemClock;

import com.syremex.keyboard.sdk.compose.ComposeAlignments;
import com.syremex.keyboard.sdk.fallback.FallbackSelection;
import com.syremex.keyboard.sdk.loading.LoadErrorInfo;
import com.syremex.keyboard.sdk.media.BuildInfo;
import com.syremex.keyboard.sdk.notifications.NotificationStrings;

import java.util.HashMap;
import java.util.List;

public final class PlaylistBlacklistHandler implements LoadErrorListener {
    public final PlaylistTracker owner;

    public PlaylistBlacklistHandler(PlaylistTracker playlistTracker) {
        this.owner = playlistTracker;
    }

    @Override
    public final void release() {
        // Removes this handler from the owner's listener collection.
        this.owner.listeners.remove(this);
    }

    @Override
    public final boolean onPlaylistLoadError(Uri uri, LoadErrorInfo loadErrorInfo, boolean z) {
        Blacklist blacklist;
        PlaylistTracker playlistTracker = this.owner;
        if (playlistTracker.activePlaylistLoad == null) {
            // One clock reading serves every segment, so all exclusions are judged against the
            // same instant. elapsedRealtime keeps counting through deep sleep and ignores
            // wall-clock changes.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MediaPlaylist mediaPlaylist = playlistTracker.mediaPlaylist;
            int i = BuildInfo.sdkInt;
            List list = mediaPlaylist.segments;
            int i2 = 0;
            int i3 = 0;
            // Count the segments that are still excluded at this moment.
            while (true) {
                int size = list.size();
                HashMap hashMap = playlistTracker.blacklists;
                if (i2 >= size) {
                    break;
                }
                Blacklist blacklist2 = (Blacklist) hashMap.get(((Segment) list.get(i2)).url);
                // A segment counts only while now is strictly before its blacklistUntilMs;
                // segments with no entry or an expired one are skipped. For example, with three
                // segments, one expiring at 1000 and one lasting until 5000, a reading of 2000
                // gives a count of 1.
                if (blacklist2 != null && elapsedRealtime < blacklist2.blacklistUntilMs) {
                    i3++;
                }
                i2++;
            }
            // Passes 1, 0, the segment total and the excluded count; for the example above that is
            // (1, 0, 3, 1).
            NotificationStrings notificationStrings = new NotificationStrings(1, 0, playlistTracker.mediaPlaylist.segments.size(), i3);
            // This throws NullPointerException if the tracker has no selector, before any fallback
            // is chosen.
            playlistTracker.selector.getClass();
            FallbackSelection selectFallback = ComposeAlignments.selectFallback(notificationStrings, loadErrorInfo);
            // State changes only for a type-2 selection on a URI that already has an entry. A null
            // selection, another type, or an unknown URI records nothing.
            if (selectFallback != null && selectFallback.type == 2 && (blacklist = (Blacklist) playlistTracker.blacklists.get(uri)) != null) {
                Blacklist.setDuration(blacklist, selectFallback.durationMs);
            }
        }
        // Returns false on every path, including when a duration was applied.
        return false;
    }
}
