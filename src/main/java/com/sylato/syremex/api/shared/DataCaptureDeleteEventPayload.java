/*
 * Carries one delete event: the word, the deleted character, an int delete type and a long
 * timestamp, all stored unchanged by the constructor.
 */
package com.sylato.syremex.api.shared;

public class DataCaptureDeleteEventPayload {

    public String word;
    public String deleteCharacter;
    public int typeDelete;
    public long timestamp;

    public DataCaptureDeleteEventPayload(String word, String deleteCharacter, int typeDelete, long timestamp) {
        this.word = word;
        this.deleteCharacter = deleteCharacter;
        this.typeDelete = typeDelete;
        this.timestamp = timestamp;
    }
}
