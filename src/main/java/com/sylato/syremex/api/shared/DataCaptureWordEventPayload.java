/*
 * Holds one captured word event: the word before and after correction, a timestamp, correction
 * details and three flags. The constructor takes the correction type as a raw int and turns it
 * into the enum through fromInteger, while it stores every other argument unchanged.
 */
package com.sylato.syremex.api.shared;

public class DataCaptureWordEventPayload {

    public String originalWord;
    public String word;
    public long timestamp;
    public DataCaptureEventPayload.FLScoredWordCorrectionType autoCorrectionType;
    public long autoCorrectionNumber;
    /**
     * The three flags are plain ints rather than booleans and keep whatever values the caller
     * passes.
     */
    public int isAutoCorrectedWord;
    public int isPredictedWord;
    public int isSwipeWord;
    public double uniP;

    public DataCaptureWordEventPayload(String originalWord, String word, long timestamp, int autoCorrectionType,
                                       long autoCorrectionNumber, int isAutoCorrectedWord, int isPredictedWord,
                                       int isSwipeWord, double uniP) {
        this.originalWord = originalWord;
        this.word = word;
        this.timestamp = timestamp;
        // The conversion happens once, here, so readers of the field only ever see the enum and
        // never the int.
        this.autoCorrectionType = DataCaptureEventPayload.FLScoredWordCorrectionType.fromInteger(autoCorrectionType);
        this.autoCorrectionNumber = autoCorrectionNumber;
        this.isAutoCorrectedWord = isAutoCorrectedWord;
        this.isPredictedWord = isPredictedWord;
        this.isSwipeWord = isSwipeWord;
        this.uniP = uniP;
    }
}
