/*
 * Turns video tags into samples for a SampleSink. parseHeader accepts only codec 7 and stores the
 * frame type that parsePayload later uses to flag key frames. parsePayload reads a packet type and
 * a composition offset. Packet type 0 yields the track format and NAL length size through
 * AvcStreamConfig. Packet type 1 is rewritten from length-prefixed NAL units into
 * start-code-prefixed ones. Frames are written only after the configuration and once a key frame
 * has started the output.
 */
package com.syremex.keyboard.sdk.flv;

import com.syremex.keyboard.sdk.avc.AvcStreamConfig;
import com.syremex.keyboard.sdk.extract.TagReader;
import com.syremex.keyboard.sdk.format.SampleReadException;
import com.syremex.keyboard.sdk.format.TrackFormat;
import com.syremex.keyboard.sdk.format.TrackFormatBuilder;
import com.syremex.keyboard.sdk.media.NalUnits;
import com.syremex.keyboard.sdk.media.PacketBuffer;
import com.syremex.keyboard.sdk.parsing.MediaParseException;
import com.syremex.keyboard.sdk.track.SampleSink;
import com.syremex.keyboard.sdk.util.Util;

public final class VideoTagReader extends TagReader {
    /**
     * Reused scratch buffer for NAL length prefixes of up to four bytes.
     */
    public final PacketBuffer nalLengthBuffer = new PacketBuffer(4);
    public final PacketBuffer nalStartCode = new PacketBuffer(NalUnits.START_CODE);
    public int frameType;
    public boolean sampleWritten;
    public int nalLengthSize;
    public boolean spsParsed;

    public VideoTagReader(SampleSink trackOutput) {
        super(trackOutput, 9);
    }

    @Override
    public final boolean parseHeader(PacketBuffer data) throws MediaParseException {
        int header = data.readUnsignedByte();
        int frameType = (header >> 4) & 0x0F;
        int videoCodec = header & 0x0F;
        if (videoCodec == 7) {
            this.frameType = frameType;
            // The stored frame type is read by parsePayload, where 1 marks a key frame; frame type
            // 5 makes this return false.
            return frameType != 5;
        } else {
            throw new MediaParseException(Util.appendInt("Video format not supported: ", videoCodec), 0);
        }
    }

    @Override
    public final boolean parsePayload(long timeUs, PacketBuffer data) throws SampleReadException {
        int packetType = data.readUnsignedByte();
        // Signed 24-bit composition time offset in milliseconds
        byte[] buffer = data.data;
        int pos = data.position;
        int compositionTimeMs = buffer[pos] & 0xFF;
        compositionTimeMs <<= 24;
        // Shifting the top byte up to bit 31 and arithmetically back to bit 23 sign-extends it.
        // For example, bytes FF FF FE give -2 ms and bytes 00 01 00 give 256 ms.
        compositionTimeMs = compositionTimeMs >> 8;
        compositionTimeMs |= (buffer[pos + 1] & 0xFF) << 8;
        compositionTimeMs |= buffer[pos + 2] & 0xFF;
        // The offset bytes were read straight from the array, so the position is advanced by hand.
        data.position += 3;
        // The offset is added to the tag time in microseconds, e.g. -2 ms gives timeUs - 2000.
        long compositionTimeUs = (compositionTimeMs * 1000L) + timeUs;
        Object trackOutput = this.output;

        if (packetType == 0 && !this.spsParsed) {
            // The configuration bytes are copied into their own buffer so that the parser sees
            // only them.
            PacketBuffer nalBuffer = new PacketBuffer(new byte[data.limit - data.position]);
            data.readBytes(nalBuffer.data, 0, data.limit - data.position);
            AvcStreamConfig info = AvcStreamConfig.parse(nalBuffer);
            // Kept for all later frame packets; it decides how many bytes each NAL length prefix
            // has.
            this.nalLengthSize = info.nalLengthSize;

            TrackFormatBuilder format = new TrackFormatBuilder();
            format.mimeType = "video/avc";
            format.codecs = info.codecs;
            format.width = info.width;
            format.height = info.height;
            format.pixelRatio = info.pixelRatio;
            format.initializationData = info.initializationData;

            ((SampleSink) trackOutput).setFormat(new TrackFormat(format));
            this.spsParsed = true;
            return false;
        }
        // Only packet type 1 carries frames, and only after the configuration has set
        // nalLengthSize.
        if (packetType != 1 || !this.spsParsed) {
            return false;
        }
        boolean isKeyFrame = this.frameType == 1;
        // Non-key frames are dropped until a key frame has been written, so the output starts on a
        // key frame.
        if (!this.sampleWritten && !isKeyFrame) {
            return false;
        }
        // Length prefixes shorter than 4 bytes are right-aligned into a zeroed 4-byte buffer
        PacketBuffer nalBuf = this.nalLengthBuffer;
        nalBuf.data[0] = 0;
        nalBuf.data[1] = 0;
        nalBuf.data[2] = 0;
        // This is the offset into the 4-byte buffer, e.g. a length size of 2 puts the prefix in
        // bytes 2 and 3, leaving bytes 0 and 1 as zero for a 16-bit length. Byte 3 is not cleared
        // because any length size of at least 1 overwrites it.
        int nalLengthSize = 4 - this.nalLengthSize;
        int bytesWritten = 0;
        while (data.limit - data.position > 0) {
            data.readBytes(nalBuf.data, nalLengthSize, this.nalLengthSize);
            nalBuf.setPosition(0);
            int bytesToWrite = nalBuf.readUnsignedIntAsInt();

            PacketBuffer startCode = this.nalStartCode;
            startCode.setPosition(0);
            ((SampleSink) trackOutput).writeData(4, startCode);
            // Each NAL unit is preceded by a 4-byte start code, so the total counts 4 per unit;
            // two units of 100 and 20 bytes give 128.
            bytesWritten += 4;

            ((SampleSink) trackOutput).writeData(bytesToWrite, data);
            bytesWritten += bytesToWrite;
        }
        ((SampleSink) trackOutput).commitSample(compositionTimeUs, isKeyFrame ? 1 : 0, bytesWritten, 0, null);
        this.sampleWritten = true;
        return true;
    }
}
