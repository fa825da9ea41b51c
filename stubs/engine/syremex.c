/*
 * Stand-in for the native engine libSyremex (not available): a small JNI library that
 * SyremexListenerInterface loads with System.loadLibrary("Syremex"). It implements only the
 * native methods the keyboard calls: keys for each keyboard id (x/y is the key centre), typed
 * characters and backspace turned into composing and committed text through the listener's
 * callbacks, layout switches, and word candidates from the word list in words.h (plus the words
 * the user dictionary adds), key-stroke and delete events for data capture while storing is on,
 * generic-data sessions that record those events, and language packs: plain text files of
 * "key=value" lines (version, default, layouts as a comma-separated list) that the pack metadata
 * calls read; a mic key while the host allows speech, and each committed word read aloud through
 * onSpeak while voice feedback is on. The other calls do nothing.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <strings.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>
#include <time.h>
#include <unistd.h>
#include <fcntl.h>
#include "words.h"

enum { QWERTY_LOWER = 0, QWERTY_UPPER = 1, NUMBERS = 2, SYMBOLS = 3, EMOJIS = 5, NUMBER_PAD = 6,
       PHONE_PAD = 20 };
enum { T_LETTER = 1, T_SHIFT = 2, T_ENTER = 3, T_SPACE = 5, T_BACKSPACE = 6, T_EMOJI = 7,
       T_SYMBOLS = 8, T_GLOBE = 11, T_LETTERS = 12, T_PUNCT = 14, T_NUMBERS = 15, T_MIC = 19, T_SHIFT_ON = 22 };

static jobject listener;             /* global ref to the SyremexListenerInterface */
static int keyboardId = QWERTY_LOWER;
static int micEnabled;                /* the mic key shows only while the host allows speech */
static int voiceFeedback;             /* each committed word is read aloud through onSpeak */
static float kbWidth = 1080, kbHeight = 720;
static char composing[256];
static char layoutName[32] = "QWERTY"; /* the pack's layout the host asked for; QWERTZ swaps y and z */
static char *userWords[512];
static int userWordCount;

typedef struct { const char *label; int type; float weight; } KeySpec;
#define END { NULL, 0, 0 }
#define ROWEND { "", -1, 0 }

static const KeySpec lettersRows[] = {
    {"q",1,1},{"w",1,1},{"e",1,1},{"r",1,1},{"t",1,1},{"y",1,1},{"u",1,1},{"i",1,1},{"o",1,1},{"p",1,1}, ROWEND,
    {"a",1,1},{"s",1,1},{"d",1,1},{"f",1,1},{"g",1,1},{"h",1,1},{"j",1,1},{"k",1,1},{"l",1,1}, ROWEND,
    {"shift",T_SHIFT,1.5f},{"z",1,1},{"x",1,1},{"c",1,1},{"v",1,1},{"b",1,1},{"n",1,1},{"m",1,1},{"delete",T_BACKSPACE,1.5f}, ROWEND,
    {"123",T_NUMBERS,1.5f},{"emoji",T_EMOJI,1},{"globe",T_GLOBE,1},{"mic",T_MIC,1},{"space",T_SPACE,4},{".",T_PUNCT,1},{"enter",T_ENTER,1.5f}, END };
static const KeySpec numbersRows[] = {
    {"1",1,1},{"2",1,1},{"3",1,1},{"4",1,1},{"5",1,1},{"6",1,1},{"7",1,1},{"8",1,1},{"9",1,1},{"0",1,1}, ROWEND,
    {"@",1,1},{"#",1,1},{"$",1,1},{"_",1,1},{"&",1,1},{"-",1,1},{"+",1,1},{"(",1,1},{")",1,1},{"/",1,1}, ROWEND,
    {"=\\<",T_SYMBOLS,1.5f},{"*",1,1},{"\"",1,1},{"'",1,1},{":",1,1},{";",1,1},{"!",1,1},{"?",1,1},{"delete",T_BACKSPACE,1.5f}, ROWEND,
    {"ABC",T_LETTERS,1.5f},{",",1,1},{"globe",T_GLOBE,1},{"space",T_SPACE,4},{".",1,1},{"enter",T_ENTER,1.5f}, END };
static const KeySpec symbolsRows[] = {
    {"~",1,1},{"`",1,1},{"|",1,1},{"^",1,1},{"%",1,1},{"=",1,1},{"{",1,1},{"}",1,1},{"[",1,1},{"]",1,1}, ROWEND,
    {"<",1,1},{">",1,1},{"\\",1,1},{"\xe2\x82\xac",1,1},{"\xc2\xa3",1,1},{"\xc2\xa5",1,1},{"\xc2\xb0",1,1},{"\xc2\xa9",1,1},{"\xc2\xae",1,1},{"\xe2\x84\xa2",1,1}, ROWEND,
    {"123",T_NUMBERS,1.5f},{"\xe2\x80\xa2",1,1},{"\xc2\xb6",1,1},{"\xc2\xa7",1,1},{"\xc3\x97",1,1},{"\xc3\xb7",1,1},{"\xc2\xbf",1,1},{"\xc2\xa1",1,1},{"delete",T_BACKSPACE,1.5f}, ROWEND,
    {"ABC",T_LETTERS,1.5f},{",",1,1},{"globe",T_GLOBE,1},{"space",T_SPACE,4},{".",1,1},{"enter",T_ENTER,1.5f}, END };
static const KeySpec emojiRows[] = {
    {"\xf0\x9f\x98\x80",1,1},{"\xf0\x9f\x98\x82",1,1},{"\xf0\x9f\x98\x8d",1,1},{"\xf0\x9f\x91\x8d",1,1},{"\xe2\x9d\xa4\xef\xb8\x8f",1,1}, ROWEND,
    {"ABC",T_LETTERS,1.5f},{"space",T_SPACE,4},{"delete",T_BACKSPACE,1.5f}, END };
static const KeySpec padRows[] = {
    {"1",1,1},{"2",1,1},{"3",1,1},{"-",1,1}, ROWEND,
    {"4",1,1},{"5",1,1},{"6",1,1},{"space",T_SPACE,1}, ROWEND,
    {"7",1,1},{"8",1,1},{"9",1,1},{"delete",T_BACKSPACE,1}, ROWEND,
    {",",1,1},{"0",1,1},{".",1,1},{"enter",T_ENTER,1}, END };

static const KeySpec *rowsFor(int id) {
    switch (id) {
    case NUMBERS: case 11: case 14: return numbersRows;
    case SYMBOLS: case 12: return symbolsRows;
    case EMOJIS: return emojiRows;
    case NUMBER_PAD: case 7: case PHONE_PAD: case 21: return padRows;
    default: return lettersRows;
    }
}

static int shown(const KeySpec *k) { return k->type != T_MIC || micEnabled; }

static int isUpper(int id) { return id == QWERTY_UPPER || id == 15 || id == 17 || id == 19 || id == 23; }

static jstring str(JNIEnv *env, const char *s) { return (*env)->NewStringUTF(env, s); }

static void callVoid(JNIEnv *env, const char *name, const char *sig, ...) {
    if (!listener) return;
    jclass cls = (*env)->GetObjectClass(env, listener);
    jmethodID m = (*env)->GetMethodID(env, cls, name, sig);
    if (!m) { (*env)->ExceptionClear(env); return; }
    va_list args;
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, listener, m, args);
    va_end(args);
}

static void setComposing(JNIEnv *env) {
    jstring s = str(env, composing);
    callVoid(env, "onSetComposingText", "(Ljava/lang/String;I)V", s, 0);
}

static int startsWithIgnoreCase(const char *word, const char *prefix) {
    for (; *prefix; word++, prefix++)
        if (!*word || tolower((unsigned char)*word) != tolower((unsigned char)*prefix)) return 0;
    return 1;
}

/* The word last committed; the next words offered after it leave it out. */
static char lastWord[256];

/* The top bar's word predictions: the word as typed (type 0, entered text) and its completions
 * (type 1, suggestion); with no composing word, the next words: the most common words of the list
 * other than the word just committed. */
static void sendWordPredictions(JNIEnv *env, const char *const *found, int n) {
    const char *words[3];
    jint types[3];
    int count = 0;
    for (int i = 0; i < n; i++) { words[count] = found[i]; types[count++] = i == 0 ? 0 : 1; }
    for (int i = 0; n == 0 && i < (int)(sizeof(WORDS) / sizeof(WORDS[0])) && count < 3; i++) {
        if (strcasecmp(WORDS[i], lastWord) == 0) continue;
        words[count] = WORDS[i];
        types[count++] = 1;
    }
    jobjectArray arr = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < count; i++) (*env)->SetObjectArrayElement(env, arr, i, str(env, words[i]));
    jintArray typeArr = (*env)->NewIntArray(env, count);
    (*env)->SetIntArrayRegion(env, typeArr, 0, count, types);
    callVoid(env, "onReceiveCurrentWordPredictions", "([Ljava/lang/String;[I)V", arr, typeArr);
}

/* Up to three candidates for the composing word: the word as typed, then words of the list
 * (user words first) that start with it, in the case the user typed the first letter. */
static void sendSuggestions(JNIEnv *env) {
    const char *found[3];
    char buffers[3][64];
    int n = 0;
    if (composing[0]) found[n++] = composing;
    for (int pass = 0; pass < 2 && composing[0]; pass++) {
        int count = pass == 0 ? userWordCount : (int)(sizeof(WORDS) / sizeof(WORDS[0]));
        for (int i = 0; i < count && n < 3; i++) {
            const char *w = pass == 0 ? userWords[i] : WORDS[i];
            if (!w || strlen(w) >= 63 || !startsWithIgnoreCase(w, composing) || strcasecmp(w, composing) == 0) continue;
            int dup = 0;
            for (int j = 0; j < n; j++) if (strcasecmp(found[j], w) == 0) dup = 1;
            if (dup) continue;
            strcpy(buffers[n], w);
            if (isupper((unsigned char)composing[0])) buffers[n][0] = (char)toupper((unsigned char)buffers[n][0]);
            found[n] = buffers[n];
            n++;
        }
    }
    jobjectArray arr = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < n; i++) (*env)->SetObjectArrayElement(env, arr, i, str(env, found[i]));
    /* type 0: a plain list; selected index 0 is the word as typed */
    callVoid(env, "onReceiveSuggestions", "([Ljava/lang/String;II)V", arr, 0, 0);
    sendWordPredictions(env, found, n);
}

static void changeLayout(JNIEnv *env, int id) {
    keyboardId = id;
    callVoid(env, "onChangeKeyboardLayout", "(I)V", id);
}

static int isWordChar(const char *c) {
    unsigned char b = (unsigned char)c[0];
    return isalnum(b) || b == '\'' || (b >= 0xc0 && b < 0xf0);
}

static void commitComposingWith(JNIEnv *env, const char *tail) {
    char text[300];
    snprintf(text, sizeof text, "%s%s", composing, tail);
    if (composing[0]) snprintf(lastWord, sizeof lastWord, "%s", composing);
    composing[0] = 0;
    if (text[0]) callVoid(env, "onCommitText", "(Ljava/lang/String;)V", str(env, text));
    if (voiceFeedback && text[0] && strcmp(text, tail) != 0) callVoid(env, "onSpeak", "(Ljava/lang/String;Z)V", str(env, lastWord), JNI_FALSE);
    sendSuggestions(env);
}

static void typeCharacter(JNIEnv *env, const char *c) {
    if (strcmp(c, "\n") == 0) {
        commitComposingWith(env, "");
        callVoid(env, "onSetComposingText", "(Ljava/lang/String;I)V", str(env, "\n"), 0);
    } else if (isWordChar(c) && strlen(composing) + strlen(c) < sizeof composing - 1) {
        strcat(composing, c);
        setComposing(env);
        sendSuggestions(env);
    } else {
        commitComposingWith(env, c);
    }
    /* a shifted letter layout goes back to lower case after one character */
    if (keyboardId == QWERTY_UPPER) changeLayout(env, QWERTY_LOWER);
}

static void backspaceOnce(JNIEnv *env) {
    size_t len = strlen(composing);
    if (len > 0) {
        do { len--; } while (len > 0 && ((unsigned char)composing[len] & 0xc0) == 0x80);
        composing[len] = 0;
        setComposing(env);
        sendSuggestions(env);
        return;
    }
    /* nothing composing: the character before the cursor (or the selection) is marked as the
     * composing region and replaced by nothing */
    jclass cls = (*env)->GetObjectClass(env, listener);
    jmethodID m = (*env)->GetMethodID(env, cls, "onRequestEditorState", "()Lcom/sylato/syremex/api/FLEditorState;");
    jobject state = (*env)->CallObjectMethod(env, listener, m);
    if (!state) return;
    jclass stateCls = (*env)->GetObjectClass(env, state);
    int start = (*env)->CallIntMethod(env, state, (*env)->GetMethodID(env, stateCls, "getSelectionStart", "()I"));
    int end = (*env)->CallIntMethod(env, state, (*env)->GetMethodID(env, stateCls, "getSelectionEnd", "()I"));
    if (end == start) {
        if (start <= 0) return;
        start--;
        jstring text = (jstring)(*env)->CallObjectMethod(env, state, (*env)->GetMethodID(env, stateCls, "getText", "()Ljava/lang/String;"));
        if (text && start > 0 && start < (*env)->GetStringLength(env, text)) {
            jchar ch;
            (*env)->GetStringRegion(env, text, start, 1, &ch);
            if (ch >= 0xdc00 && ch <= 0xdfff) start--;   /* low surrogate: delete the whole pair */
        }
    }
    callVoid(env, "onSetComposingRegion", "(II)V", start, end);
    setComposing(env);
}

/* ---- data capture: while the host has turned storing on (setIsStoringGenericData), each key
 * stroke and each backspace is reported through onDataCaptureEventOccurred (0 key stroke,
 * 1 delete). ---- */

static int storingData;
static int collectingData;
static char sessionId[128];          /* the generic-data session the host started, "" if none */
static char sessionData[65536];      /* what the session recorded, one event a line */

static void recordSession(const char *line) {
    if (sessionId[0] && strlen(sessionData) + strlen(line) < sizeof sessionData - 1) strcat(sessionData, line);
}

static long long nowMillis(void) {
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    return (long long)ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

static void reportCapture(JNIEnv *env, int eventId, const char *field, const char *fieldSig, jobject data) {
    jclass payloadCls = (*env)->FindClass(env, "com/sylato/syremex/api/shared/DataCaptureEventPayload");
    jobject payload = (*env)->NewObject(env, payloadCls, (*env)->GetMethodID(env, payloadCls, "<init>", "()V"));
    (*env)->SetObjectField(env, payload, (*env)->GetFieldID(env, payloadCls, field, fieldSig), data);
    callVoid(env, "onDataCaptureEventOccurred", "(ILcom/sylato/syremex/api/shared/DataCaptureEventPayload;)V", eventId, payload);
}

static jobject point(JNIEnv *env, float x, float y) {
    jclass cls = (*env)->FindClass(env, "com/sylato/syremex/api/FLPoint");
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(FF)V"), x, y);
}

/* Letter areas of the keyboard: QWASZ, ERDFXC, TYGV, UIHJBN, OPKLM; -1 for other keys. */
static int keyArea(const char *label) {
    static const char *areas[] = { "qwasz", "erdfxc", "tygv", "uihjbn", "opklm" };
    if (strlen(label) != 1) return -1;
    for (int i = 0; i < 5; i++) if (strchr(areas[i], tolower((unsigned char)label[0]))) return i;
    return -1;
}

/* keyType: 0 alphanumeric, 1 symbol or punctuation, 2 space, 3 backspace, 4 enter, 6 shift. */
static void captureKeyStroke(JNIEnv *env, const char *label, int keyType, float x, float y, float kx, float ky, float kw, float kh) {
    if (!storingData || !listener) return;
    long long now = nowMillis();
    jclass rectCls = (*env)->FindClass(env, "co/quavinia/engine/lib/FLRect");
    jobject rect = (*env)->NewObject(env, rectCls, (*env)->GetMethodID(env, rectCls, "<init>", "(DDDD)V"),
                                     (double)(kx - kw / 2), (double)(ky - kh / 2), (double)kw, (double)kh);
    jclass cls = (*env)->FindClass(env, "com/sylato/syremex/api/shared/DataCaptureKeyStrokeEventPayload");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>",
        "(JJILjava/lang/String;IILcom/sylato/syremex/api/FLPoint;Lcom/sylato/syremex/api/FLPoint;Lcom/sylato/syremex/api/FLPoint;Lco/quavinia/engine/lib/FLRect;)V");
    jobject stroke = (*env)->NewObject(env, cls, ctor, (jlong)now, (jlong)now, keyType, str(env, label),
                                       keyArea(label), (jint)(unsigned char)label[0],
                                       point(env, x, y), point(env, x, y), point(env, kx, ky), rect);
    reportCapture(env, 0, "keyStrokeEventData", "Lcom/sylato/syremex/api/shared/DataCaptureKeyStrokeEventPayload;", stroke);
    char line[200];
    snprintf(line, sizeof line, "%lld key %s %.1f %.1f\n", now, label, x, y);
    recordSession(line);
}

/* A backspace deletes the last character of the composing word (typeDelete 0), or a character
 * before the cursor when nothing is composing (reported without the character). */
static void captureDelete(JNIEnv *env) {
    if (!storingData || !listener) return;
    size_t len = strlen(composing);
    size_t start = len;
    if (len > 0) do { start--; } while (start > 0 && ((unsigned char)composing[start] & 0xc0) == 0x80);
    jclass cls = (*env)->FindClass(env, "com/sylato/syremex/api/shared/DataCaptureDeleteEventPayload");
    jobject del = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;Ljava/lang/String;IJ)V"),
                                    str(env, composing), str(env, composing + start), 0, (jlong)nowMillis());
    reportCapture(env, 1, "deleteEventData", "Lcom/sylato/syremex/api/shared/DataCaptureDeleteEventPayload;", del);
    char line[64];
    snprintf(line, sizeof line, "%lld delete\n", nowMillis());
    recordSession(line);
}

/* ---- SyremexListenerInterface ---- */

JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexListenerInterface_Init(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexListenerInterface_dispose(JNIEnv *env, jobject self) {}

/* ---- SyremexAPI: start and end ---- */

static void init(JNIEnv *env, jobject l, jstring layout) {
    const char *name = layout ? (*env)->GetStringUTFChars(env, layout, NULL) : NULL;
    snprintf(layoutName, sizeof layoutName, "%s", name && name[0] ? name : "QWERTY");
    if (name) (*env)->ReleaseStringUTFChars(env, layout, name);
    if (listener) (*env)->DeleteGlobalRef(env, listener);
    listener = l ? (*env)->NewGlobalRef(env, l) : NULL;
    keyboardId = QWERTY_LOWER;
    composing[0] = 0;
}

JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_InitWithPath(JNIEnv *env, jobject self, jobject l, jobject words, jstring path, jstring anchor, jstring value, jstring dataPath) { init(env, l, anchor); }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_InitWithPathPersonalized(JNIEnv *env, jobject self, jobject l, jobject words, jstring path, jstring anchor, jstring value, jstring dataPath, jstring size) { init(env, l, anchor); }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_InitWithFileDescriptor(JNIEnv *env, jobject self, jobject l, jobject words, jobject fd, jlong length, jlong offset, jstring anchor, jstring value, jstring data) { init(env, l, anchor); }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_InitWithFileDescriptorPersonalized(JNIEnv *env, jobject self, jobject l, jobject words, jobject fd, jlong length, jlong offset, jstring anchor, jstring value, jstring data, jstring size) { init(env, l, anchor); }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_dispose(JNIEnv *env, jobject self) {}

/* ---- keys ---- */

JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setPlatformKeyboardSize(JNIEnv *env, jobject self, jfloat w, jfloat h) {
    if (w > 0 && h > 0) { kbWidth = w; kbHeight = h; }
}

JNIEXPORT jobjectArray JNICALL Java_com_sylato_syremex_api_SyremexAPI_getButtonsForKeyboard(JNIEnv *env, jobject self, jint id) {
    const KeySpec *spec = rowsFor(id);
    int rows = 1, count = 0;
    for (const KeySpec *k = spec; k->label; k++) { if (k->type < 0) rows++; else if (shown(k)) count++; }
    jclass keyCls = (*env)->FindClass(env, "com/sylato/syremex/api/FLKey");
    jclass strCls = (*env)->FindClass(env, "java/lang/String");
    jmethodID ctor = (*env)->GetMethodID(env, keyCls, "<init>",
        "([Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;FFFIIFFZI)V");
    jobjectArray result = (*env)->NewObjectArray(env, count, keyCls, NULL);
    float rowHeight = kbHeight / rows, unit = kbWidth / 10;
    int index = 0, row = 0;
    const KeySpec *rowStart = spec;
    while (rowStart->label) {
        float total = 0;
        const KeySpec *k = rowStart;
        for (; k->label && k->type >= 0; k++) if (shown(k)) total += k->weight;
        float rowUnit = total > 10 ? kbWidth / total : unit;
        float x = (kbWidth - total * rowUnit) / 2;
        for (k = rowStart; k->label && k->type >= 0; k++) {
            if (!shown(k)) continue;
            char label[16];
            strcpy(label, k->label);
            if (spec == lettersRows && strcmp(layoutName, "QWERTZ") == 0 && strlen(label) == 1 && (label[0] == 'y' || label[0] == 'z')) label[0] = label[0] == 'y' ? 'z' : 'y';
            if (k->type == T_LETTER && isUpper(id) && strlen(label) == 1) label[0] = (char)toupper((unsigned char)label[0]);
            int type = k->type == T_SHIFT && isUpper(id) ? T_SHIFT_ON : k->type;
            jobjectArray labels = (*env)->NewObjectArray(env, 1, strCls, str(env, label));
            jobjectArray accents = (*env)->NewObjectArray(env, 0, strCls, NULL);
            char hint[2] = { 0, 0 };
            if (spec == lettersRows && row == 0) hint[0] = "1234567890"[index % 10];
            float w = k->weight * rowUnit;
            jobject key = (*env)->NewObject(env, keyCls, ctor, labels, accents, str(env, hint), str(env, ""), str(env, ""),
                x + w / 2, rowHeight * row + rowHeight / 2, k->weight, type, index, w, rowHeight, JNI_FALSE, id);
            (*env)->SetObjectArrayElement(env, result, index++, key);
            x += w;
        }
        rowStart = k->label ? k + 1 : k;
        row++;
    }
    return result;
}

JNIEXPORT jobject JNICALL Java_com_sylato_syremex_api_SyremexAPI_getNearestKey(JNIEnv *env, jobject self, jfloat x, jfloat y, jint id) {
    jobjectArray keys = Java_com_sylato_syremex_api_SyremexAPI_getButtonsForKeyboard(env, self, id);
    jclass keyCls = (*env)->FindClass(env, "com/sylato/syremex/api/FLKey");
    jfieldID fx = (*env)->GetFieldID(env, keyCls, "x", "F"), fy = (*env)->GetFieldID(env, keyCls, "y", "F");
    jobject best = NULL;
    float bestDistance = 0;
    for (int i = 0; i < (*env)->GetArrayLength(env, keys); i++) {
        jobject key = (*env)->GetObjectArrayElement(env, keys, i);
        float dx = (*env)->GetFloatField(env, key, fx) - x, dy = (*env)->GetFloatField(env, key, fy) - y;
        if (!best || dx * dx + dy * dy < bestDistance) { best = key; bestDistance = dx * dx + dy * dy; }
    }
    return best;
}

JNIEXPORT jint JNICALL Java_com_sylato_syremex_api_SyremexAPI_getActiveKeyboardID(JNIEnv *env, jobject self) { return keyboardId; }
JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_setActiveKeyboard(JNIEnv *env, jobject self, jint id, jboolean update) {
    keyboardId = id;
    if (update) callVoid(env, "onChangeKeyboardLayout", "(I)V", id);
    return JNI_TRUE;
}
JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_isShifted(JNIEnv *env, jobject self) { return isUpper(keyboardId); }
JNIEXPORT jint JNICALL Java_com_sylato_syremex_api_SyremexAPI_getRowCount(JNIEnv *env, jobject self, jint id) {
    int rows = 1;
    for (const KeySpec *k = rowsFor(id); k->label; k++) if (k->type < 0) rows++;
    return rows;
}
JNIEXPORT jstring JNICALL Java_com_sylato_syremex_api_SyremexAPI_getCurrentKeyboardLayoutName(JNIEnv *env, jobject self) { return str(env, layoutName); }
JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_getRightToLeft(JNIEnv *env, jobject self) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_doesLangUseCaps(JNIEnv *env, jobject self) { return JNI_TRUE; }

/* ---- typing ---- */

JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_sendCharacter(JNIEnv *env, jobject self, jstring c) {
    const char *s = (*env)->GetStringUTFChars(env, c, NULL);
    typeCharacter(env, s);
    (*env)->ReleaseStringUTFChars(env, c, s);
}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_sendCharacterWithParams(JNIEnv *env, jobject self, jstring c, jint keyId, jfloat x, jfloat y, jfloat kx, jfloat ky, jfloat kw, jfloat kh, jfloat p, jfloat s) {
    const char *label = (*env)->GetStringUTFChars(env, c, NULL);
    captureKeyStroke(env, label, isalnum((unsigned char)label[0]) ? 0 : 1, x, y, kx, ky, kw, kh);
    (*env)->ReleaseStringUTFChars(env, c, label);
    Java_com_sylato_syremex_api_SyremexAPI_sendCharacter(env, self, c);
}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_sendCharacterEmoji(JNIEnv *env, jobject self, jstring e) {
    const char *s = (*env)->GetStringUTFChars(env, e, NULL);
    commitComposingWith(env, s);
    (*env)->ReleaseStringUTFChars(env, e, s);
}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_sendCharacterEmojiWithParams(JNIEnv *env, jobject self, jstring e, jint keyId, jfloat x, jfloat y, jfloat kx, jfloat ky, jfloat kw, jfloat kh, jfloat p, jfloat s, jfloat ma, jfloat mi) {
    Java_com_sylato_syremex_api_SyremexAPI_sendCharacterEmoji(env, self, e);
}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_backspace(JNIEnv *env, jobject self, jfloat value) { backspaceOnce(env); }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_enter(JNIEnv *env, jobject self) { typeCharacter(env, "\n"); }

/* Non-character keys, by button type: the host's onButtonPressed may handle the key first (enter
 * in a search field, the mic, a backspace at the start of the text); otherwise shift and the
 * layout keys switch keyboards, and space, backspace and enter edit the text. */
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_sendTapAction(JNIEnv *env, jobject self, jstring action, jint code, jint duration, jfloat x, jfloat y, jfloat kx, jfloat ky, jfloat kw, jfloat kh, jfloat p, jfloat s) {
    if (!listener) return;
    jclass cls = (*env)->GetObjectClass(env, listener);
    jmethodID pressed = (*env)->GetMethodID(env, cls, "onButtonPressed", "(II)Z");
    if ((*env)->CallBooleanMethod(env, listener, pressed, code, 0)) return;
    switch (code) {
    case T_SHIFT: case T_SHIFT_ON: case 23: changeLayout(env, isUpper(keyboardId) ? QWERTY_LOWER : QWERTY_UPPER); break;
    case T_NUMBERS: changeLayout(env, NUMBERS); break;
    case T_SYMBOLS: changeLayout(env, SYMBOLS); break;
    case T_LETTERS: changeLayout(env, QWERTY_LOWER); break;
    case T_SPACE: captureKeyStroke(env, " ", 2, x, y, kx, ky, kw, kh); typeCharacter(env, " "); break;
    case T_BACKSPACE: captureDelete(env); backspaceOnce(env); break;
    case T_ENTER: typeCharacter(env, "\n"); break;
    default: break;
    }
}

/* A tapped candidate replaces the composing word and is followed by a space. */
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_sendNextWordPredictionCandidate(JNIEnv *env, jobject self, jstring candidate, jfloat x, jfloat y, jfloat kx, jfloat ky, jfloat kw, jfloat kh, jfloat p, jfloat s, jint index) {
    const char *c = (*env)->GetStringUTFChars(env, candidate, NULL);
    snprintf(composing, sizeof composing, "%s", c);
    (*env)->ReleaseStringUTFChars(env, candidate, c);
    commitComposingWith(env, " ");
}

JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_cursorSelectionChanged(JNIEnv *env, jobject self, jint start, jint end) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_startTypingSession(JNIEnv *env, jobject self, jboolean fresh) { composing[0] = 0; }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_startTypingSessionWithExtra(JNIEnv *env, jobject self, jboolean fresh, jint inputType, jint imeOptions, jint start, jint end) { composing[0] = 0; }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_endTypingSession(JNIEnv *env, jobject self) { composing[0] = 0; }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_finishCloseKeyboard(JNIEnv *env, jobject self) {}
/* Opening the keyboard lays out its active keyboard, which the host may have set without an update. */
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_startOpenKeyboard(JNIEnv *env, jobject self, jstring name) { changeLayout(env, keyboardId); }

/* ---- dictionary ---- */

static void addWords(JNIEnv *env, jstring words) {
    const char *s = (*env)->GetStringUTFChars(env, words, NULL);
    char *copy = strdup(s), *save = NULL;
    for (char *w = strtok_r(copy, " ,\n", &save); w && userWordCount < 512; w = strtok_r(NULL, " ,\n", &save))
        userWords[userWordCount++] = strdup(w);
    free(copy);
    (*env)->ReleaseStringUTFChars(env, words, s);
}
static void removeWords(JNIEnv *env, jstring words) {
    const char *s = (*env)->GetStringUTFChars(env, words, NULL);
    char *copy = strdup(s), *save = NULL;
    for (char *w = strtok_r(copy, " ,\n", &save); w; w = strtok_r(NULL, " ,\n", &save))
        for (int i = 0; i < userWordCount; i++)
            if (userWords[i] && strcmp(userWords[i], w) == 0) { free(userWords[i]); userWords[i] = NULL; }
    free(copy);
    (*env)->ReleaseStringUTFChars(env, words, s);
}
static int known(const char *w) {
    for (int i = 0; i < userWordCount; i++) if (userWords[i] && strcasecmp(userWords[i], w) == 0) return 1;
    for (size_t i = 0; i < sizeof(WORDS) / sizeof(WORDS[0]); i++) if (strcasecmp(WORDS[i], w) == 0) return 1;
    return 0;
}

JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_addWordsToDictionary(JNIEnv *env, jobject self, jstring words) { addWords(env, words); }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_removeWordsFromDictionary(JNIEnv *env, jobject self, jstring words) { removeWords(env, words); }
JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_knowsWord(JNIEnv *env, jobject self, jstring word) {
    const char *s = (*env)->GetStringUTFChars(env, word, NULL);
    jboolean r = known(s) ? JNI_TRUE : JNI_FALSE;
    (*env)->ReleaseStringUTFChars(env, word, s);
    return r;
}
JNIEXPORT jint JNICALL Java_com_sylato_syremex_api_SyremexAPI_getDictionaryWordType(JNIEnv *env, jobject self, jstring word) { return 0; }

JNIEXPORT void JNICALL Java_com_sylato_syremex_api_FLUserWordManager_Init(JNIEnv *env, jobject self, jboolean flag) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_FLUserWordManager_dispose(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_FLUserWordManager_addWords(JNIEnv *env, jobject self, jstring words, jstring language) { addWords(env, words); }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_FLUserWordManager_removeWords(JNIEnv *env, jobject self, jstring words, jstring language) { removeWords(env, words); }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_FLUserWordManager_clear(JNIEnv *env, jobject self) {
    for (int i = 0; i < userWordCount; i++) { free(userWords[i]); userWords[i] = NULL; }
    userWordCount = 0;
}

JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_setIsStoringGenericData(JNIEnv *env, jobject self, jboolean storing, jstring configuration) {
    storingData = storing;
    return JNI_TRUE;
}

/* Generic-data sessions: between startSession and endSession the captured events (and the
 * accelerometer samples while collecting) are recorded; endSession hands them back. */
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_startSession(JNIEnv *env, jobject self, jstring id) {
    const char *s = (*env)->GetStringUTFChars(env, id, NULL);
    snprintf(sessionId, sizeof sessionId, "%s", s);
    (*env)->ReleaseStringUTFChars(env, id, s);
    sessionData[0] = 0;
}
JNIEXPORT jstring JNICALL Java_com_sylato_syremex_api_SyremexAPI_endSession(JNIEnv *env, jobject self) {
    jstring data = str(env, sessionData);
    sessionId[0] = 0;
    sessionData[0] = 0;
    return data;
}
JNIEXPORT jstring JNICALL Java_com_sylato_syremex_api_SyremexAPI_getCurrentSessionId(JNIEnv *env, jobject self) {
    return sessionId[0] ? str(env, sessionId) : NULL;
}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setIsCollectingData(JNIEnv *env, jobject self, jboolean collecting) { collectingData = collecting; }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_startDataCollectionStream(JNIEnv *env, jobject self) { collectingData = 1; }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_endCurrentDataCollectionStream(JNIEnv *env, jobject self, jstring name) { collectingData = 0; }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setAccelerometer(JNIEnv *env, jobject self, jfloat x, jfloat y, jfloat z, jlong timestamp) {
    if (!collectingData) return;
    char line[128];
    snprintf(line, sizeof line, "%lld accelerometer %.3f %.3f %.3f\n", (long long)timestamp, x, y, z);
    recordSession(line);
}
/* ---- language packs: "key=value" lines; reads at most 4 KB from the pack's start ---- */
static int readPack(JNIEnv *env, jobject data, char *buf, int size) {
    jclass c = (*env)->GetObjectClass(env, data);
    jstring jpath = (jstring)(*env)->GetObjectField(env, data, (*env)->GetFieldID(env, c, "filepath", "Ljava/lang/String;"));
    jlong offset = (*env)->GetLongField(env, data, (*env)->GetFieldID(env, c, "offset", "J"));
    jlong length = (*env)->GetLongField(env, data, (*env)->GetFieldID(env, c, "length", "J"));
    jobject jfd = (*env)->GetObjectField(env, data, (*env)->GetFieldID(env, c, "fd", "Ljava/io/FileDescriptor;"));
    int n = -1;
    const char *path = jpath ? (*env)->GetStringUTFChars(env, jpath, NULL) : NULL;
    if (path && path[0]) {
        int fd = open(path, O_RDONLY);
        if (fd >= 0) { n = (int)read(fd, buf, size - 1); close(fd); }
    } else if (jfd) {
        jclass fc = (*env)->GetObjectClass(env, jfd);
        int fd = (*env)->GetIntField(env, jfd, (*env)->GetFieldID(env, fc, "fd", "I"));
        long want = (length > 0 && length < size - 1) ? (long)length : size - 1;
        n = (int)pread(fd, buf, want, offset > 0 ? offset : 0);
    }
    if (path) (*env)->ReleaseStringUTFChars(env, jpath, path);
    buf[n > 0 ? n : 0] = 0;
    return n;
}

/* The value of "key=" in the pack text, copied into out; empty when absent. */
static void packValue(const char *text, const char *key, char *out, int size) {
    size_t k = strlen(key);
    out[0] = 0;
    for (const char *line = text; line && *line; line = strchr(line, '\n') ? strchr(line, '\n') + 1 : NULL) {
        if (strncmp(line, key, k) == 0 && line[k] == '=') {
            const char *v = line + k + 1;
            int i = 0;
            while (v[i] && v[i] != '\n' && v[i] != '\r' && i < size - 1) { out[i] = v[i]; i++; }
            out[i] = 0;
            return;
        }
    }
}

JNIEXPORT jobject JNICALL Java_com_sylato_syremex_api_SyremexAPI_getJetFileMetaData(JNIEnv *env, jclass cls, jobject data) {
    char text[4096], version[64], def[128], layouts[1024];
    readPack(env, data, text, sizeof text);
    packValue(text, "version", version, sizeof version);
    packValue(text, "default", def, sizeof def);
    packValue(text, "layouts", layouts, sizeof layouts);
    int count = layouts[0] ? 1 : 0;
    for (char *p = layouts; *p; p++) if (*p == ',') count++;
    jobjectArray names = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/String"), NULL);
    int i = 0;
    for (char *tok = strtok(layouts, ","); tok; tok = strtok(NULL, ",")) (*env)->SetObjectArrayElement(env, names, i++, str(env, tok));
    jclass meta = (*env)->FindClass(env, "com/sylato/syremex/api/shared/JetFileMetaData");
    jmethodID ctor = (*env)->GetMethodID(env, meta, "<init>", "(Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)V");
    return (*env)->NewObject(env, meta, ctor, def[0] ? str(env, def) : NULL, names, version[0] ? str(env, version) : NULL);
}

JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_isValidLanguagePack(JNIEnv *env, jclass cls, jstring jpath) {
    const char *path = (*env)->GetStringUTFChars(env, jpath, NULL);
    char text[4096], version[64];
    int fd = open(path, O_RDONLY);
    int n = fd >= 0 ? (int)read(fd, text, sizeof text - 1) : -1;
    if (fd >= 0) close(fd);
    (*env)->ReleaseStringUTFChars(env, jpath, path);
    text[n > 0 ? n : 0] = 0;
    packValue(text, "version", version, sizeof version);
    return version[0] ? JNI_TRUE : JNI_FALSE;
}

/* ---- the engine calls the keyboard makes that change nothing here: settings, tracking,
 * analytics, sessions and the features this stand-in has not (empty answers) ---- */
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_pushDataCollectionEvent(JNIEnv *env, jobject self, jstring a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setSettings(JNIEnv *env, jobject self, jstring a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_addWordShortcuts(JNIEnv *env, jobject self, jobjectArray a0) {}
JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_certificateSignatureMatch(JNIEnv *env, jobject self, jstring a0, jstring a1, jint a2) { return 0; }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_changeHenkanSize(JNIEnv *env, jobject self, jboolean a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_clearTypingDictionaries(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_clearUserDictionary(JNIEnv *env, jobject self) {}
JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_createTemporaryKeyboard(JNIEnv *env, jobject self, jfloat a0, jfloat a1, jobjectArray a2, jobject a3) { return 0; }
JNIEXPORT jobjectArray JNICALL Java_com_sylato_syremex_api_SyremexAPI_emojiSearch(JNIEnv *env, jobject self, jstring a0) { return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, "java/lang/String"), NULL); }
JNIEXPORT jstring JNICALL Java_com_sylato_syremex_api_SyremexAPI_getBuildTag(JNIEnv *env, jobject self) { return NULL; }
JNIEXPORT jint JNICALL Java_com_sylato_syremex_api_SyremexAPI_getCapitalizationMode(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_com_sylato_syremex_api_SyremexAPI_getCorrectionMode(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_com_sylato_syremex_api_SyremexAPI_getFieldAction(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jstring JNICALL Java_com_sylato_syremex_api_SyremexAPI_getLoadedLanguagePackVersion(JNIEnv *env, jobject self) { return NULL; }
JNIEXPORT jobjectArray JNICALL Java_com_sylato_syremex_api_SyremexAPI_getLongPressOptsForButton(JNIEnv *env, jobject self, jint a0) { return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, "java/lang/String"), NULL); }
JNIEXPORT jint JNICALL Java_com_sylato_syremex_api_SyremexAPI_getNumShiftKeyboards(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jstring JNICALL Java_com_sylato_syremex_api_SyremexAPI_getSettings(JNIEnv *env, jobject self, jobjectArray a0) { return str(env, "{}"); }
JNIEXPORT jint JNICALL Java_com_sylato_syremex_api_SyremexAPI_getSpaceBarState(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_getTallCandies(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jobjectArray JNICALL Java_com_sylato_syremex_api_SyremexAPI_getWordsBeforeCursor(JNIEnv *env, jobject self, jint a0) { return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, "java/lang/String"), NULL); }
JNIEXPORT jobjectArray JNICALL Java_com_sylato_syremex_api_SyremexAPI_getWordsInTemporaryDictionary(JNIEnv *env, jobject self) { return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, "java/lang/String"), NULL); }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_hackSwipeLeftOnPunc(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_hackSwipeRightOnPunc(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_invalidateLayout(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_nextSuggestion(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_onEndSwipeTypeStream(JNIEnv *env, jobject self) {}
JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_onSwipe(JNIEnv *env, jobject self, jfloat a0, jfloat a1, jfloat a2, jfloat a3, jfloat a4) { return 0; }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_onSwipeTypePoint(JNIEnv *env, jobject self, jfloat a0, jfloat a1) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_previousSuggestion(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_processEventData(JNIEnv *env, jobject self, jstring a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_removeWordShortcuts(JNIEnv *env, jobject self, jobjectArray a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_replaceText(JNIEnv *env, jobject self, jstring a0, jstring a1, jint a2, jint a3, jboolean a4) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_sendCharacterRotation(JNIEnv *env, jobject self, jstring a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_sendCharacterRotationCommit(JNIEnv *env, jobject self, jstring a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_sendExternalSwipeCandidate(JNIEnv *env, jobject self, jstring a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_sendJapaneseCandidate(JNIEnv *env, jobject self, jstring a0, jstring a1) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_sendTap(JNIEnv *env, jobject self, jfloat a0, jfloat a1, jfloat a2, jfloat a3, jlong a4) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setAutoLearning(JNIEnv *env, jobject self, jboolean a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setCapitalizationMode(JNIEnv *env, jobject self, jint a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setCorrectionMode(JNIEnv *env, jobject self, jint a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setDeleteMode(JNIEnv *env, jobject self, jint a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setEngineDataConfiguration(JNIEnv *env, jobject self, jint a0, jstring a1) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setFieldAction(JNIEnv *env, jobject self, jint a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setInvertSwipeUpAndDown(JNIEnv *env, jobject self, jboolean a0) {}
/* The mic key comes and goes with the host's permission; the shown layout is laid out again. */
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setIsMicEnabled(JNIEnv *env, jobject self, jboolean a0) {
    if (micEnabled == (a0 ? 1 : 0)) return;
    micEnabled = a0 ? 1 : 0;
    changeLayout(env, keyboardId);
}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setIsTracking(JNIEnv *env, jobject self, jboolean a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setPunctuationSpaceMode(JNIEnv *env, jobject self, jint a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setResourceFLFile(JNIEnv *env, jobject self, jobject a0, jlong a1, jlong a2, jstring a3) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setResourceFile(JNIEnv *env, jobject self, jstring a0, jstring a1) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setTextFieldType(JNIEnv *env, jobject self, jint a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setUpdateNoiseEstimation(JNIEnv *env, jobject self, jboolean a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setVoiceFeedback(JNIEnv *env, jobject self, jboolean a0) { voiceFeedback = a0 ? 1 : 0; }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_setWordsInTemporaryDictionary(JNIEnv *env, jobject self, jobjectArray a0) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_startSwipe(JNIEnv *env, jobject self) {}
JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_swipeModelAvailable(JNIEnv *env, jobject self, jstring a0) { return 0; }
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_swipeRight(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_trackEmojiLayout(JNIEnv *env, jobject self, jobjectArray a0, jfloatArray a1, jfloatArray a2, jfloat a3, jfloat a4) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_trackPrediction(JNIEnv *env, jobject self, jstring a0, jfloat a1, jfloat a2, jfloat a3, jfloat a4, jfloat a5, jfloat a6, jfloat a7, jfloat a8, jint a9) {}
JNIEXPORT void JNICALL Java_com_sylato_syremex_api_SyremexAPI_updateFlaggedWordsFile(JNIEnv *env, jobject self, jstring a0, jstring a1) {}
JNIEXPORT jboolean JNICALL Java_com_sylato_syremex_api_SyremexAPI_updateIfTextIsCrazy(JNIEnv *env, jobject self) { return 0; }
