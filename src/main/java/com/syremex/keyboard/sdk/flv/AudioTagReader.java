/*
 * Turns audio tag payloads into samples for a SampleSink. parseHeader reads the format from the
 * first tag's leading byte and, for MP3 and G.711, gives the sink a format at once. For AAC, the
 * format waits for a sequence-header packet that parsePayload decodes with CompositionProviders.
 * parsePayload then writes the rest of each tag as one sample and returns true only when it
 * committed one. Any other format code throws MediaParseException on the first header.
 */
package com.syremex.keyboard.sdk.flv;

import com.syremex.keyboard.sdk.codec.AudioConfig;
import com.syremex.keyboard.sdk.extract.TagReader;
import com.syremex.keyboard.sdk.format.SampleReadException;
import com.syremex.keyboard.sdk.format.TrackFormat;
import com.syremex.keyboard.sdk.format.TrackFormatBuilder;
import com.syremex.keyboard.sdk.media.PacketBuffer;
import com.syremex.keyboard.sdk.parsing.MediaParseException;
import com.syremex.keyboard.sdk.registry.CompositionProviders;
import com.syremex.keyboard.sdk.track.SampleSink;

import java.util.Collections;

public final class AudioTagReader extends TagReader {
    private static final int AAC_PACKET_TYPE_RAW = 1;
    private static final int AAC_PACKET_TYPE_SEQUENCE_HEADER = 0;
    private static final int AUDIO_FORMAT_AAC = 10;
    private static final int AUDIO_FORMAT_MP3 = 2;
    private static final int AUDIO_FORMAT_ALAW = 7;
    private static final int AUDIO_FORMAT_ULAW = 8;
    public static final int[] sampleRates = {5512, 11025, 22050, 44100};
    /**
     * Set once the sink has a format; it stops later AAC sequence headers from replacing that
     * format.
     */
    public boolean configSent;
    /**
     * Only the first tag's header byte is decoded; the format it gives holds for the rest of the
     * stream.
     */
    public boolean headerParsed;
    public int audioFormat;

    public AudioTagReader(SampleSink trackOutput) {
        super(trackOutput, 9);
    }

    @Override
    public final boolean parseHeader(PacketBuffer data) throws MediaParseException {
        if (!this.headerParsed) {
            int header = data.readUnsignedByte();
            audioFormat = (header >> 4) & 0x0F;
            Object trackOutput = this.output;
            if (audioFormat == AUDIO_FORMAT_MP3) {
                // The rate index is bits 2 and 3 of the header byte, e.g. header 0x2E gives format
                // 2 (MP3) and index 3, so 44100 Hz; the channel count is set to 1 here.
                int sampleRate = sampleRates[(header >> 2) & 0x03];
                TrackFormatBuilder format = new TrackFormatBuilder();
                format.mimeType = "audio/mpeg";
                format.channelCount = 1;
                format.sampleRate = sampleRate;
                ((SampleSink) trackOutput).setFormat(format.build());
                configSent = true;
            } else if (audioFormat == AUDIO_FORMAT_ALAW || audioFormat == AUDIO_FORMAT_ULAW) {
                String mimeType = audioFormat == AUDIO_FORMAT_ALAW ? "audio/g711-alaw" : "audio/g711-mlaw";
                TrackFormatBuilder format = new TrackFormatBuilder();
                format.mimeType = mimeType;
                format.channelCount = 1;
                // Both G.711 variants get a fixed 8000 Hz mono format, without reading the rate
                // bits.
                format.sampleRate = 8000;
                ((SampleSink) trackOutput).setFormat(format.build());
                configSent = true;
            } else if (audioFormat != AUDIO_FORMAT_AAC) {
                throw new MediaParseException("Audio format not supported: " + audioFormat, 0);
            }
            headerParsed = true;
        } else {
            // Later tags still carry the header byte, so it is skipped to keep the payload
            // aligned; a changed format code in a later tag is ignored.
            data.skip(1);
        }
        return true;
    }

    @Override
    public final boolean parsePayload(long timeUs, PacketBuffer data) throws SampleReadException {
        Object trackOutput = this.output;
        if (audioFormat == AUDIO_FORMAT_MP3) {
            // MP3 payloads have no packet-type byte: everything left after the header byte is one
            // sample, committed with flag 1, the value VideoTagReader uses for key frames.
            int sampleSize = data.limit - data.position;
            ((SampleSink) trackOutput).writeData(sampleSize, data);
            ((SampleSink) trackOutput).commitSample(timeUs, 1, sampleSize, 0, null);
            return true;
        }
        int packetType = data.readUnsignedByte();
        if (packetType == AAC_PACKET_TYPE_SEQUENCE_HEADER && !configSent) {
            // The whole remainder is copied out because it is both the input to the config parser
            // and the format's initialization data.
            byte[] audioSpecificConfig = new byte[data.limit - data.position];
            data.readBytes(audioSpecificConfig, 0, data.limit - data.position);
            AudioConfig config = CompositionProviders.parseAudioConfig(audioSpecificConfig);
            TrackFormatBuilder format = new TrackFormatBuilder();
            format.mimeType = "audio/mp4a-latm";
            format.codecs = config.codecs;
            format.channelCount = config.channelCount;
            format.sampleRate = config.sampleRate;
            format.initializationData = Collections.singletonList(audioSpecificConfig);
            ((SampleSink) trackOutput).setFormat(new TrackFormat(format));
            configSent = true;
            // A sequence header yields no sample, so false is returned.
            return false;
        }
        // AAC streams only carry samples in raw packets
        if (audioFormat != AUDIO_FORMAT_AAC || packetType == AAC_PACKET_TYPE_RAW) {
            int sampleSize = data.limit - data.position;
            ((SampleSink) trackOutput).writeData(sampleSize, data);
            ((SampleSink) trackOutput).commitSample(timeUs, 1, sampleSize, 0, null);
            return true;
        }
        // Any other AAC packet type, or a repeated AAC sequence header once configSent is true,
        // writes nothing.
        return false;
    }
}
