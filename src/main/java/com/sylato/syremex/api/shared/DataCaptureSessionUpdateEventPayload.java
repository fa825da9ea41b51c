/*
 * Holds the fields of one session-update data-capture event as public mutable fields. The
 * constructor copies each argument into its field unchanged, except textField. That value arrives
 * as an int and is mapped once through TextFieldType.fromInteger, so readers see the enum rather
 * than the raw code.
 */
package com.sylato.syremex.api.shared;

import com.syremex.keyboard.sdk.types.TextFieldType;

public class DataCaptureSessionUpdateEventPayload {

    public double timeZone;
    public String layout;
    public TextFieldType textField;
    public String language;
    public String languageVersion;
    public String appContext;
    public int keyboardAreaWidth;
    public int keyboardAreaHeight;
    /**
     * Screen size arrives twice, as doubles ending Mm and as ints ending Px. The constructor
     * converts neither into the other, so both pairs stay exactly as the caller passed them.
     */
    public double screenWidthMm;
    public double screenHeightMm;
    public int screenWidthPx;
    public int screenHeightPx;
    /**
     * Both timestamps are stored as given, with no ordering between them enforced here.
     */
    public long startTimestamp;
    public long endTimestamp;
    public String sessionText;

    /**
     * Parameters follow the field order above; textField is the only one whose type differs from
     * its field.
     */
    public DataCaptureSessionUpdateEventPayload(double timeZone,
                                                String layout,
                                                int textField,
                                                String language,
                                                String languageVersion,
                                                String appContext,
                                                int keyboardAreaWidth,
                                                int keyboardAreaHeight,
                                                double screenWidthMm,
                                                double screenHeightMm,
                                                int screenWidthPx,
                                                int screenHeightPx,
                                                long startTimestamp,
                                                long endTimestamp,
                                                String sessionText) {
        this.timeZone = timeZone;
        this.layout = layout;
        this.textField = TextFieldType.fromInteger(textField);
        this.language = language;
        this.languageVersion = languageVersion;
        this.appContext = appContext;
        this.keyboardAreaWidth = keyboardAreaWidth;
        this.keyboardAreaHeight = keyboardAreaHeight;
        this.screenWidthMm = screenWidthMm;
        this.screenHeightMm = screenHeightMm;
        this.screenWidthPx = screenWidthPx;
        this.screenHeightPx = screenHeightPx;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.sessionText = sessionText;
    }
}
