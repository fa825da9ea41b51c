/*
 * Exposes a native engine through JNI: nearly every method is native, and the Java code only picks
 * an initialization path and serializes settings and events into JSON strings. Each constructor
 * resets TAG and nativeHandle, then calls exactly one of the four Init methods, choosing
 * descriptor or path loading and plain or personalized setup by whether keyboardSize is passed.
 * The setSettings overloads and pushDataCollectionEvent build their strings with org.json and hand
 * them to private native methods. finalize calls the native dispose before the superclass
 * finalizer.
 */
package com.sylato.syremex.api;

import com.sylato.syremex.api.shared.FileDescriptorData;
import com.sylato.syremex.api.shared.JetFileMetaData;

import java.io.FileDescriptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyremexAPI {
    /**
     * Set to "SyremexAPI" by every constructor and not read by any Java method in this class.
     */
    private String TAG;
    /**
     * Starts at 0 in every constructor, before the Init call; no Java method here reads or changes
     * it afterward.
     */
    private long nativeHandle;

    public SyremexAPI(SyremexListenerInterface syremexListener, FLUserWordManager userWordManager, FileDescriptor apiFd, long apiLength, long apiOffset, String anchor, String value) {
        TAG = "SyremexAPI";
        nativeHandle = 0;
        // The boolean returned by valid() is discarded; the call still makes a null apiFd fail
        // with NullPointerException before native initialization starts, and the other two
        // descriptor constructors repeat the same check.
        apiFd.valid();
        // Passes an empty persistentData, so this overload acts like the eight-argument one given
        // "".
        InitWithFileDescriptor(syremexListener, userWordManager, apiFd, apiLength, apiOffset, anchor, value, "");
    }

    public SyremexAPI(SyremexListenerInterface syremexListener, FLUserWordManager userWordManager, FileDescriptor apiFd, long apiLength, long apiOffset, String anchor, String value, String persistentData) {
        TAG = "SyremexAPI";
        nativeHandle = 0;
        apiFd.valid();
        InitWithFileDescriptor(syremexListener, userWordManager, apiFd, apiLength, apiOffset, anchor, value, persistentData);
    }

    public SyremexAPI(SyremexListenerInterface syremexListener, FLUserWordManager userWordManager, FileDescriptor apiFd, long apiLength, long apiOffset, String anchor, String value, String persistentData, String keyboardSize) {
        TAG = "SyremexAPI";
        nativeHandle = 0;
        apiFd.valid();
        // The only descriptor constructor that takes keyboardSize, and so the only one routed to
        // the personalized descriptor init.
        InitWithFileDescriptorPersonalized(syremexListener, userWordManager, apiFd, apiLength, apiOffset, anchor, value, persistentData, keyboardSize);
    }

    public SyremexAPI(SyremexListenerInterface syremexListener, FLUserWordManager userWordManager, String apiPath, String anchor, String value, String dataPath) {
        TAG = "SyremexAPI";
        nativeHandle = 0;
        // Path-based constructors skip the descriptor check; apiPath and dataPath go to native
        // init unchanged.
        InitWithPath(syremexListener, userWordManager, apiPath, anchor, value, dataPath);
    }

    public SyremexAPI(SyremexListenerInterface syremexListener, FLUserWordManager userWordManager, String apiPath, String anchor, String value, String dataPath, String keyboardSize) {
        TAG = "SyremexAPI";
        nativeHandle = 0;
        // Adding keyboardSize switches the path-based setup to the personalized init, mirroring
        // the descriptor constructors.
        InitWithPathPersonalized(syremexListener, userWordManager, apiPath, anchor, value, dataPath, keyboardSize);
    }

    /**
     * Static, so it can be called before any SyremexAPI instance exists.
     */
    public static native JetFileMetaData getJetFileMetaData(FileDescriptorData fileDescriptorData);

    /**
     * Static like getJetFileMetaData, so it needs no instance.
     */
    public static native boolean isValidLanguagePack(String path);

    /**
     * Private; reached from Java only through the public pushDataCollectionEvent(JSONObject)
     * overload below.
     */
    private native void pushDataCollectionEvent(String event);

    /**
     * Private; the three public setSettings overloads are its only Java callers, each passing one
     * serialized JSON object.
     */
    private native void setSettings(String settingsJson);

    /**
     * The Init methods are public, so beyond the one call each constructor makes, callers can
     * invoke them on an existing instance.
     */
    public native void InitWithFileDescriptor(SyremexListenerInterface listener, FLUserWordManager userWordManager, FileDescriptor fileDescriptor, long length, long offset, String anchor, String value, String persistentData);

    public native void InitWithFileDescriptorPersonalized(SyremexListenerInterface listener, FLUserWordManager userWordManager, FileDescriptor fileDescriptor, long length, long offset, String anchor, String value, String persistentData, String keyboardSize);

    public native void InitWithPath(SyremexListenerInterface listener, FLUserWordManager userWordManager, String apiPath, String anchor, String value, String dataPath);

    public native void InitWithPathPersonalized(SyremexListenerInterface listener, FLUserWordManager userWordManager, String apiPath, String anchor, String value, String dataPath, String keyboardSize);

    public native void addWordShortcuts(Shortcut[] shortcuts);

    public native void addWordsToDictionary(String words);

    public native void backspace(float value);

    public native boolean certificateSignatureMatch(String expected, String actual, int type);

    public native void changeHenkanSize(boolean large);

    public native void clearTypingDictionaries();

    public native void clearUserDictionary();

    public native boolean createTemporaryKeyboard(float width, float height, String[] labels, TempKeyboardOptions options);

    public native void cursorSelectionChanged(int selectionStart, int selectionEnd);

    public native void dispose();

    public native boolean doesLangUseCaps();

    public native String[] emojiSearch(String query);

    public native void endCurrentDataCollectionStream(String name);

    public native String endSession();

    public native void endTypingSession();

    public native void enter();

    @Override
    public void finalize() throws Throwable {
        // dispose runs before super.finalize on every finalization, even if dispose was already
        // called explicitly.
        dispose();
        super.finalize();
    }

    public native void finishCloseKeyboard();

    public native int getActiveKeyboardID();

    public native String getBuildTag();

    public native FLKey[] getButtonsForKeyboard(int keyboardId);

    public native int getCapitalizationMode();

    public native int getCorrectionMode();

    public native String getCurrentKeyboardLayoutName();

    public native String getCurrentSessionId();

    public native int getDictionaryWordType(String word);

    public native int getFieldAction();

    public native String getLoadedLanguagePackVersion();

    public native String[] getLongPressOptsForButton(int buttonId);

    public native FLKey getNearestKey(float x, float y, int keyboardId);

    public native int getNumShiftKeyboards();

    public native boolean getRightToLeft();

    public native int getRowCount(int keyboardId);

    public native String getSettings(String[] keys);

    public native int getSpaceBarState();

    public native boolean getTallCandies();

    public native String[] getWordsBeforeCursor(int count);

    public native String[] getWordsInTemporaryDictionary();

    public native void hackSwipeLeftOnPunc();

    public native void hackSwipeRightOnPunc();

    public native void invalidateLayout();

    public native boolean isShifted();

    public native boolean knowsWord(String word);

    public native void nextSuggestion();

    public native void onEndSwipeTypeStream();

    public native boolean onSwipe(float x1, float y1, float x2, float y2, float time);

    public native void onSwipeTypePoint(float x, float y);

    public native void previousSuggestion();

    public native void processEventData(String data);

    public native void removeWordShortcuts(Shortcut[] shortcuts);

    public native void removeWordsFromDictionary(String words);

    public native void replaceText(String oldText, String newText, int start, int end, boolean commit);

    public native void sendCharacter(String character);

    public native void sendCharacterEmoji(String emoji);

    public native void sendCharacterEmojiWithParams(String emoji, int keyId, float x, float y, float keyX, float keyY, float keyWidth, float keyHeight, float pressure, float size, float majorAxis, float minorAxis);

    public native void sendCharacterRotation(String character);

    public native void sendCharacterRotationCommit(String character);

    public native void sendCharacterWithParams(String character, int keyId, float x, float y, float keyX, float keyY, float keyWidth, float keyHeight, float pressure, float size);

    public native void sendExternalSwipeCandidate(String candidate);

    public native void sendJapaneseCandidate(String candidate, String reading);

    public native void sendNextWordPredictionCandidate(String candidate, float x, float y, float keyX, float keyY, float keyWidth, float keyHeight, float pressure, float size, int index);

    public native void sendTap(float x, float y, float pressure, float size, long time);

    public native void sendTapAction(String action, int keyId, int type, float x, float y, float keyX, float keyY, float keyWidth, float keyHeight, float pressure, float size);

    public native void setAccelerometer(float x, float y, float z, long timestamp);

    public native boolean setActiveKeyboard(int keyboardId, boolean update);

    public native void setAutoLearning(boolean enabled);

    public native void setCapitalizationMode(int mode);

    public native void setCorrectionMode(int mode);

    public native void setDeleteMode(int mode);

    public native void setEngineDataConfiguration(int type, String value);

    public native void setFieldAction(int action);

    public native void setInvertSwipeUpAndDown(boolean invert);

    public native void setIsCollectingData(boolean collecting);

    public native void setIsMicEnabled(boolean enabled);

    public native boolean setIsStoringGenericData(boolean storing, String path);

    public native void setIsTracking(boolean tracking);

    public native void setPlatformKeyboardSize(float width, float height);

    public native void setPunctuationSpaceMode(int mode);

    public native void setResourceFLFile(FileDescriptor fileDescriptor, long length, long offset, String name);

    public native void setResourceFile(String path, String name);

    public native void setTextFieldType(int type);

    public native void setUpdateNoiseEstimation(boolean update);

    public native void setVoiceFeedback(boolean enabled);

    public native void setWordsInTemporaryDictionary(String[] words);

    public void pushDataCollectionEvent(JSONObject event) {
        // The event is sent in its toString form; a null event throws NullPointerException here.
        pushDataCollectionEvent(event.toString());
    }

    public void setSettings(String parameterName, Object value) {
        // The non-short-circuit & evaluates both null checks, neither of which dereferences
        // anything; if either argument is null nothing is sent.
        if ((parameterName != null) & (value != null)) {
            JSONObject params = new JSONObject();
            try {
                // A JSONException is swallowed, leaving params empty, so "{}" is still sent.
                params.put(parameterName, value);
            }
            catch (JSONException e) {}
            // Example: ("a", 5) sends {"a":5} as a single-entry object, so each call carries one
            // setting.
            setSettings(params.toString());
        }
    }

    public void setSettings(JSONObject params) {
        // A null object is ignored; otherwise it is sent as is, allowing many settings in one
        // call.
        if (params != null) {
            setSettings(params.toString());
        }
    }

    public void setSettings(String[] parameterNames, Object[] values) {
        // Nulls or a length mismatch send nothing at all, not even the pairs that line up; names
        // {"a","b"} with one value is rejected.
        if ((parameterNames == null) || (values == null) || (parameterNames.length != values.length)) {
            return;
        }
        JSONObject params = new JSONObject();
        for (int i = 0; i < parameterNames.length; i++) {
            try {
                Object value = values[i];
                String key = parameterNames[i];

                // For externalKeyboardSize an array value must be a double[]; any other array type
                // throws ClassCastException, which the JSONException handler does not catch, so
                // the call ends before anything is sent. A non-array value for this key takes the
                // plain put below.
                if ((key.equals("externalKeyboardSize")) && (value.getClass().isArray())) {
                    double[] size = (double[])value;
                    // A size array not of length 2 drops only this key; the remaining pairs are
                    // still sent.
                    if (size.length != 2) {
                        continue;
                    }
                    // Example: new double[]{1080.0, 600.0} becomes the JSON array [1080.0,600.0]
                    // under externalKeyboardSize.
                    JSONArray sizeJSON = new JSONArray();
                    sizeJSON.put(size[0]);
                    sizeJSON.put(size[1]);
                    params.put(key, sizeJSON);
                } else {
                    // A repeated name overwrites the earlier value, so the last pair for a key
                    // wins.
                    params.put(key, value);
                }
            } catch (JSONException ex) {

            }
        }
        // Sent even when every pair was skipped, in which case the native side receives "{}".
        setSettings(params.toString());
    }

    public native void startDataCollectionStream();

    public native void startOpenKeyboard(String name);

    public native void startSession(String sessionId);

    public native void startSwipe();

    public native void startTypingSession(boolean newSession);

    public native void startTypingSessionWithExtra(boolean newSession, int inputType, int imeOptions, int selectionStart, int selectionEnd);

    public native boolean swipeModelAvailable(String language);

    public native void swipeRight();

    public native void trackEmojiLayout(Object[] emojis, float[] xs, float[] ys, float width, float height);

    public native void trackPrediction(String prediction, float x, float y, float keyX, float keyY, float keyWidth, float keyHeight, float pressure, float size, int index);

    public native void updateFlaggedWordsFile(String path, String name);

    public native boolean updateIfTextIsCrazy();
}
