/*
 * Bundles one captured swipe event: the gesture's sampled features, the typed word, the chosen
 * suggestion, the layout, a timestamp and the candidate data. The constructor stores each argument
 * as given, so the arrays are held by reference and later changes to them show through here.
 */
package com.sylato.syremex.api.shared;

public class DataCaptureSwipeEventPayload {

    public String context;
    public DataCaptureSwipeFeature[] features;
    public String word;
    public String selectedSuggestion;
    public String layout;
    public long timestamp;
    public DataCaptureCandidateData[] candidates;

    public DataCaptureSwipeEventPayload(String context, DataCaptureSwipeFeature[] features, String word,
                                        String selectedSuggestion, String layout, long timestamp,
                                        DataCaptureCandidateData[] candidates) {
        this.context = context;
        this.features = features;
        this.word = word;
        this.selectedSuggestion = selectedSuggestion;
        this.layout = layout;
        this.timestamp = timestamp;
        this.candidates = candidates;
    }
}
