/*
 * Stores crash events as UTF-8 files inside per-session directories and lists session and report
 * files for later handling. persistEvent encodes an event, writes it under a counter-based name,
 * then deletes files from the session directory until the configured limit is met. readFile and
 * writeFile are the shared UTF-8 helpers. listAllFiles merges the open and nonfatal session
 * directories and sorts them by name, then appends the report files sorted the same way.
 */
package com.syremex.keyboard.sdk.persistence;

import android.util.Log;

import com.syremex.keyboard.sdk.callbacks.CommonHelpers;
import com.syremex.keyboard.sdk.codec.CrashEventCodec;
import com.syremex.keyboard.sdk.bi.FileFilter2;
import com.syremex.keyboard.sdk.bi.SettingsProvider;
import com.syremex.keyboard.sdk.di.CrashEvent;
import com.syremex.keyboard.sdk.di.SessionSettings;
import com.syremex.keyboard.sdk.ordering.IntComparator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventPersistence {
    public final static int MAX_CRASH_EVENTS = 15;
    public final RemoteSpeechRecognizer fileManager;
    public final SessionSettings settings;
    public final SettingsProvider config;
    /**
     * Supplies the sequence number in each event file name, starting at 0. getAndIncrement gives
     * every persistEvent call on this instance a distinct value, even across threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final static Charset UTF_8 = Charset.forName("UTF-8");
    public final static CrashEventCodec CODEC = new CrashEventCodec();
    /**
     * Mode 0 of SortingComparator orders files by name in descending order, so the greatest names
     * come first.
     */
    public final static SortingComparator NAME_COMPARATOR = new SortingComparator(0);
    public final static FileFilter2 FILE_FILTER = new FileFilter2(3);

    public EventPersistence(
            RemoteSpeechRecognizer fileManager,
            SessionSettings settings,
            SettingsProvider config
    ) {
        this.fileManager = fileManager;
        this.settings = settings;
        this.config = config;
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and decodes it as UTF-8. The stream is
     * closed in finally even when a read throws, and an empty file yields an empty string.
     */
    public static String readFile(File file) throws IOException {
        byte[] buff = new byte[8192];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        FileInputStream fis = new FileInputStream(file);

        try {
            int n = 0;
            while ((n = fis.read(buff)) > 0) {
                baos.write(buff, 0, n);
            }
        } finally {
            fis.close();
        }

        return new String(baos.toByteArray(), UTF_8);
    }

    /**
     * FileOutputStream creates or truncates the file. Closing the writer in finally flushes its
     * buffered characters, so the content is complete only after close returns.
     */
    public static void writeFile(File file, String stringToWrite) throws IOException {
        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8);
        try {
            writer.write(stringToWrite);
        } finally {
            writer.close();
        }
    }

    public final void persistEvent(
            CrashEvent crashEvent,
            String sessionId,
            boolean crashed
    ) {
        final RemoteSpeechRecognizer fileManager = this.fileManager;
        final int maxsize = settings.getSettings().sessionData.maxEvents;

        try {
            String eventBody = CrashEventCodec.ENCODER.encode(crashEvent);
            String crashedString = crashed ? "_" : "";
            // The %010d format pads the counter to ten digits, so 42 becomes 0000000042, and names
            // with the same prefix then sort as strings in counter order. A crashed event gets an
            // extra "_" piece.
            String paddedAndCountedEventFileName = CommonHelpers.concat3("event",
                    String.format(Locale.US,"%010d",
                            new Object[]{
                                    eventCounter.getAndIncrement()
                            }
                    ),
                    crashedString
            );

            writeFile(fileManager.getSessionFile(sessionId, paddedAndCountedEventFileName), eventBody);
        } catch (IOException ignored) {
            // A failed write is only logged; the trimming below still runs for the session.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, ignored);
        }

        final FileFilter2 FILE_FILTER = new FileFilter2(2);

        File eventsDirectory = new File((File) fileManager.sessionsDir, sessionId);

        eventsDirectory.mkdirs();

        List<File> events = RemoteSpeechRecognizer.toList(eventsDirectory.listFiles(FILE_FILTER));
        Collections.sort(events, new IntComparator(29));
        int numEvents = events.size();

        // Delete events in sorted order until no more than the configured maximum remain.
        for (File otherEvent : events) {
            // For example, with a limit of 64 and 66 listed files, the first two in
            // IntComparator(29) order are deleted, the count reaches 64, and the loop stops.
            if (numEvents <= maxsize) {
                break;
            }
            RemoteSpeechRecognizer.recursiveDelete(otherEvent);
            numEvents--;
        }
    }

    /**
     * File.delete's boolean result is ignored, so a file that cannot be removed stays without any
     * error being raised.
     */
    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * The open and nonfatal session files are sorted together by descending name, and only then
     * are the report files, sorted separately, appended. As a result, reports always follow every
     * session file.
     */
    public final ArrayList listAllFiles() {
        ArrayList result = new ArrayList();
        final RemoteSpeechRecognizer fileManager = this.fileManager;

        List openSessionFiles = RemoteSpeechRecognizer.toList(((File) fileManager.openSessionsDir).listFiles());

        result.addAll(openSessionFiles);

        List nonfatalSessionFiles = RemoteSpeechRecognizer.toList(((File) fileManager.nonfatalSessionsDir).listFiles());

        result.addAll(nonfatalSessionFiles);

        final SortingComparator comp = NAME_COMPARATOR;

        Collections.sort(result, comp);

        List allReportFiles = RemoteSpeechRecognizer.toList(((File) fileManager.reportsDir).listFiles());

        Collections.sort(allReportFiles, comp);

        result.addAll(allReportFiles);

        return result;
    }


}
