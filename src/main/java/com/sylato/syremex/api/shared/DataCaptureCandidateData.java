/*
 * Holds one candidate word with its two scores, shapeProb and finalProb, stored exactly as passed
 * to the constructor.
 */
package com.sylato.syremex.api.shared;

public class DataCaptureCandidateData {

    public String candidate;
    public double shapeProb;
    public double finalProb;

    public DataCaptureCandidateData(String candidate, double shapeProb, double finalProb) {
        this.candidate = candidate;
        this.shapeProb = shapeProb;
        this.finalProb = finalProb;
    }
}
