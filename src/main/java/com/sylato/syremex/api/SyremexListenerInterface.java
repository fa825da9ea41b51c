/*
 * Loads and links a native library, then exposes overridable hooks on an abstract base. The
 * constructor may load the library, then calls the native Init() and records success in a flag
 * that isSyremexLibLoaded() reads; finalize() calls the native dispose(). Editor state and the
 * text-editing calls (commit, composing, converting and inputting text, composing region,
 * selection) are abstract. The preference store, suggestion, report, data-capture and UI hooks do
 * nothing or return the supplied default, so a subclass overrides only what it uses.
 */
package com.sylato.syremex.api;

import com.sylato.syremex.api.shared.DataCaptureEventPayload;

/**
 * Base for callbacks from the Syremex library. Subclasses must supply the editor state and the
 * text-editing callbacks; every other hook is a no-op or hands back its default.
 */
public abstract class SyremexListenerInterface {

    /**
     * Becomes true only after Init() returns normally; a caught UnsatisfiedLinkError leaves it
     * false.
     */
    private boolean isSyremexLibraryLoaded = false;
    private long nativeHandle = 0;

    /**
     * With loadSyremexLibraryFromPackaging false nothing is loaded here, so Init() only links if
     * the library is already in the process. A null path loads by library name, otherwise by file
     * path.
     */
    public SyremexListenerInterface(String syremexLibraryPath, boolean loadSyremexLibraryFromPackaging) {

        // Only UnsatisfiedLinkError is caught, so a failed load or Init() still yields an object,
        // with isSyremexLibLoaded() returning false. Other errors propagate.
        try
        {
            if (loadSyremexLibraryFromPackaging)
            {
                if (syremexLibraryPath == null) {
                    System.loadLibrary("Syremex");
                }
                else {
                    System.load(syremexLibraryPath);
                }
            }

            // Called after any load so the native method can bind; if it throws, the flag
            // assignment on the next line is skipped.
            Init();
            isSyremexLibraryLoaded = true;
        }
        catch (UnsatisfiedLinkError e)
        {
            // exception thrown when loading library
        }
    }

    public native void Init();

    public native void dispose();

    @Override
    public void finalize() throws Throwable {
        // Runs the native dispose() when the object is collected, then the superclass finalizer.
        dispose();
        super.finalize();
    }

    public boolean isSyremexLibLoaded() {
        return isSyremexLibraryLoaded;
    }

    public boolean onButtonPressed(int buttonType, int syremexButtonTypeDeallocated)
    {
        return false;
    }

    public void onUpdateKeyboardUI() { }

    public void onMessageReceived(int messageId, String text) {
    }

    /**
     * By default the stream handle is 0 and the next hook returns an empty string. The add and end
     * hooks ignore their bytes, so with no override the shown code keeps none of the streamed
     * data.
     */
    public long onWillBeginDataCollectionStream() {
        return 0;
    }

    public String onDidBeginDataCollectionStream(long streamHandle) {
        return "";
    }

    public void onAddBytesToDataCollectionStream(long streamHandle, byte[] bytes) {

    }

    public void onEndDataCollectionStream(long streamHandle, boolean shouldDeleteBytes, byte[] bytes, String metaData) {

    }

    public void onChangeKeyboardLayout(int newKeyboardLayout) {
    }

    public void onSpeak(String text, boolean isExpansion) {
    }

    public void onChangeButtonType(int index, int type) {
    }

    public abstract FLEditorState onRequestEditorState();

    public void updateExternalCandidates(FLExternalACState state) {
    }

    public void onLanguageButtonPress( boolean isDown )
    {

    }

    public void onSelectedSuggestionChanged( int selection )
    {
    }

    public abstract void onCommitText(String str);

    public abstract void onSetComposingText(String str, int committedCount);

    public abstract void onSetConvertingText(String str, int committedCount);

    public abstract void onSetInputtingText(String str, int committedCount);

    public abstract void onSetComposingRegion(int startPos, int endPos);

    public abstract void onChangeSelection(int index, int length);

    public void onBeginBatchEdit() {

    }

    public void onEndBatchEdit() {
    }

    public void ignoreCorrection(String word) {
    }

    /**
     * Hands back the same object it was given, unchanged.
     */
    public FLExternalACState getExternalAC(FLExternalACState externalAC) {
        return externalAC;
    }

    public void onDictionaryModified(int ACManager, String acID) {

    }

    public void onEndPreferenceEdit() {
    }

    public void onBeginPreferenceEdit() {
    }

    /**
     * Together with the getters below, this forms a key-value store with no storage by default.
     * Puts are dropped, each get returns its defaultValue and containsKey() is false, so
     * getInt("k", 5) yields 5 even right after putInt("k", 7).
     */
    public void putInt(String key, int value) {
    }

    public void putBoolean(String key, boolean value) {
    }

    public void putLong(String key, long value) {
    }

    public void putFloat(String key, float value) {
    }

    public void putString(String key, String value) {
    }

    public void removeKey(String key) {
    }

    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    public float getFloat(String key, float defaultValue) {
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }

    public String getString(String key,
                                   String defaultValue) {
        return defaultValue;
    }

    public boolean getBoolean(String key,
                              boolean defaultValue) {
        return defaultValue;
    }

    public boolean containsKey(String key) {
        return false;
    }

    /**
     * Each suggestion and report hook from here on discards its arguments unless a subclass
     * overrides it.
     */
    public void onReceiveCurrentWordPredictions(String[] ACPredictions, int[] types) {

    }

    public void onReceiveSuggestions(String[] suggestions, int numberOfPredictions, int length) {
    }

    public void onReceiveSuggestions2D(String[][] suggestions) {

    }

    public void onReceiveEmojiSuggestions(String[] emojiSuggestions) {
    }

    public void onReceiveHighlightsSuggestions(String text, String highlightsSuggestions) {
    }

    public void onReportNoiseEstimation(String noiseTechnology, double mean, double std) {

    }

    public void onReportCorrectionCounts(String language,int totalWords,int deleteCorrs,int layoutCorrs,int wordCorrs,int capsCorrs,int syremexCorrs,int othersCorrs) {

    }

    public void onDataCaptureEventOccurred(int eventId, DataCaptureEventPayload captureEvent) {

    }
}
