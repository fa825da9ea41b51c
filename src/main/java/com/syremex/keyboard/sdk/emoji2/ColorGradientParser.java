/*
 * Serves three interfaces from one object, with the limit field shared by all of them. parse reads
 * a flat list of numbers and builds a GradientColors from it. Groups of four are color stops
 * (position, red, green, blue in 0..1), and any optional (position, opacity) pairs follow them.
 * The result's positions merge both lists, and its colors carry interpolated RGB and alpha.
 * compressStackTrace shortens a trace by head-and-tail trimming or by collapsing repeated frame
 * sequences, picked by mode, and resolveLimit reports limit, including a value parse has
 * rewritten.
 */
package com.syremex.keyboard.sdk.emoji2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;

import com.syremex.keyboard.sdk.en.ColorMath;
import com.syremex.keyboard.sdk.gradient.GradientColors;
import com.syremex.keyboard.sdk.json.JsonException;
import com.syremex.keyboard.sdk.json.JsonKeys;
import com.syremex.keyboard.sdk.json.JsonToken;
import com.syremex.keyboard.sdk.numeric.FloatOps;
import com.syremex.keyboard.sdk.parser.ValueParser;
import com.syremex.keyboard.sdk.stacktrace.StackTraceFilter;
import com.syremex.keyboard.sdk.utils.PointHolder;
import com.syremex.keyboard.sdk.versions.ValueProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ColorGradientParser implements ValueParser, ValueProvider, StackTraceFilter {
    // Selects which stack trace trimming behaviour is used
    public int mode;
    /**
     * Stop count for parse (-1 means derive it from the input, and parse stores the result here),
     * maximum trace length in mode 3, and maximum copies per repeated frame sequence in other
     * modes.
     */
    public int limit;

    /**
     * Mode 5 with limit 0 collapses repeats, and since no repetition is copied, each repeating
     * block keeps only its first occurrence.
     */
    public ColorGradientParser() {
        this.mode = 5;
    }

    public ColorGradientParser(int limit, int ignored) {
        this.mode = 2;
        this.limit = limit;
    }

    /**
     * Mode 3 selects head-and-tail trimming; any other mode, including the 2 set by the
     * two-argument constructor, collapses repeats.
     */
    public ColorGradientParser(int limit, int mode, int ignored) {
        this.mode = mode;
        this.limit = limit;
    }

    public ColorGradientParser(Object ignored) {
        this();
    }

    @Override
    public Object parse(JsonKeys jsonKeys, float f) throws JsonException {
        Object gradientColors;
        // A bare sequence of numbers is accepted as well as one wrapped in an array.
        boolean z = jsonKeys.peek() == JsonToken.BEGIN_ARRAY;
        if (z) {
            jsonKeys.beginArray();
        }
        ArrayList arrayList = new ArrayList();
        while (jsonKeys.hasNext()) {
            arrayList.add(Float.valueOf((float) jsonKeys.nextDouble()));
        }
        // [1, r, g, b] is widened to two equal stops, [0, r, g, b, 1, r, g, b], and limit is
        // forced to 2.
        if (arrayList.size() == 4 && ((Number) arrayList.get(0)).floatValue() == 1.0f) {
            arrayList.set(0, Float.valueOf(0.0f));
            arrayList.add(Float.valueOf(1.0f));
            arrayList.add(arrayList.get(1));
            arrayList.add(arrayList.get(2));
            arrayList.add(arrayList.get(3));
            this.limit = 2;
        }
        if (z) {
            jsonKeys.endArray();
        }
        if (this.limit == -1) {
            // 12 numbers give 3 stops; the count is stored, so later calls on this instance reuse
            // it instead of deriving it again.
            this.limit = arrayList.size() / 4;
        }
        int i = this.limit;
        float[] fArr2 = new float[i];
        int[] iArr2 = new int[i];
        int i2 = 0;
        int i3 = 0;
        // i5/4 is the stop and i5%4 the field; red and green wait in i2 and i3 until blue
        // completes the opaque color.
        for (int i5 = 0; i5 < this.limit * 4; i5++) {
            int i6 = i5 / 4;
            double floatValue = ((Number) arrayList.get(i5)).floatValue();
            switch (i5 % 4) {
                case 0:
                    if (i6 > 0) {
                        float f2 = fArr2[i6 - 1];
                        float f3 = (float) floatValue;
                        // Positions must rise for the binary searches below: one not above its
                        // predecessor becomes itself plus 0.01, so 0.5, 0.5 gives 0.5, 0.51.
                        if (f2 >= f3) {
                            fArr2[i6] = f3 + 0.01f;
                            break;
                        } else {
                            fArr2[i6] = f3;
                            break;
                        }
                    } else {
                        fArr2[i6] = (float) floatValue;
                        break;
                    }
                case 1:
                    i2 = (int) (floatValue * 255);
                    break;
                case 2:
                    i3 = (int) (floatValue * 255);
                    break;
                case 3:
                    iArr2[i6] = Color.argb(255, i2, i3, (int) (floatValue * 255));
                    break;
            }
        }
        GradientColors gradientColors2 = new GradientColors(fArr2, iArr2);
        // Numbers after the color stops are (position, opacity) pairs; even absolute indices are
        // positions because limit*4 is even.
        if (arrayList.size() > this.limit * 4) {
            int size = (arrayList.size() - (this.limit * 4)) / 2;
            float[] fArr = new float[size];
            float[] fArr3 = new float[size];
            int i7 = 0;
            for (int limit = this.limit * 4; limit < arrayList.size(); limit++) {
                if (limit % 2 == 0) {
                    fArr[i7] = ((Number) arrayList.get(limit)).floatValue();
                } else {
                    fArr3[i7] = ((Number) arrayList.get(limit)).floatValue();
                    i7++;
                }
            }
            float[] fArr4 = gradientColors2.positions;
            // No color stops: use the opacity positions; no opacity pairs: keep the color
            // positions.
            if (fArr4.length == 0) {
                fArr4 = fArr;
            } else if (size != 0) {
                // Merge the color stop and opacity stop positions, dropping duplicates
                int length = fArr4.length + size;
                float[] fArr5 = new float[length];
                int i8 = 0;
                int i9 = 0;
                int i10 = 0;
                for (int i11 = 0; i11 < length; i11++) {
                    // NaN marks an exhausted list and equal positions share one slot, counted in
                    // i10: colors 0, 1 and opacities 0, 0.5, 1 merge to 0, 0.5, 1 with i10 = 2, so
                    // 5 slots are cut to 3.
                    float f4 = i8 >= fArr4.length ? Float.NaN : fArr4[i8];
                    float f5 = i9 >= size ? Float.NaN : fArr[i9];
                    if (Float.isNaN(f5) || (!Float.isNaN(f4) && f4 < f5)) {
                        fArr5[i11] = f4;
                        i8++;
                    } else if (Float.isNaN(f4) || f5 < f4) {
                        fArr5[i11] = f5;
                        i9++;
                    } else {
                        fArr5[i11] = f4;
                        i8++;
                        i9++;
                        i10++;
                    }
                }
                if (i10 == 0) {
                    fArr4 = fArr5;
                } else {
                    fArr4 = Arrays.copyOf(fArr5, length - i10);
                }
            }
            int[] iArr3 = new int[fArr4.length];
            for (int i12 = 0; i12 < fArr4.length; i12++) {
                float f6 = fArr4[i12];
                int binarySearch = Arrays.binarySearch(fArr2, f6);
                int binarySearch2 = Arrays.binarySearch(fArr, f6);
                int[] iArr4 = gradientColors2.colors;
                // The position lacks a color stop (or is an opacity stop past the first): RGB is
                // interpolated between color stops and opacity read at the matching or next
                // opacity stop.
                if (binarySearch < 0 || binarySearch2 > 0) {
                    if (binarySearch2 < 0) {
                        binarySearch2 = -(binarySearch2 + 1);
                    }
                    float f7 = fArr3[binarySearch2];
                    int color;
                    // One color stop, or the first stop's position, takes the first color
                    // unchanged, keeping its 255 alpha.
                    if (iArr4.length < 2 || f6 == fArr2[0]) {
                        color = iArr4[0];
                    } else {
                        int i13 = 1;
                        while (i13 < i && fArr2[i13] < f6 && i13 != i - 1) {
                            i13++;
                        }
                        if (i13 >= i) {
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                        float f8 = fArr2[i13];
                        // The scan ends at the first stop not below the position or at the last
                        // stop; at or past the last one its RGB is used with the opacity as alpha.
                        if (i13 == i - 1 && f6 >= f8) {
                            color = Color.argb((int) (f7 * 255), Color.red(iArr4[i13]), Color.green(iArr4[i13]), Color.blue(iArr4[i13]));
                        } else {
                            int i14 = i13 - 1;
                            float f9 = fArr2[i14];
                            // Stops 0.2 and 0.6 with position 0.3 give (0.3 - 0.2) / 0.4 = 0.25.
                            float f10 = (f6 - f9) / (f8 - f9);
                            int i15 = iArr4[i13];
                            int i16 = iArr4[i14];
                            color = Color.argb((int) (f7 * 255), ColorMath.interpolate(Color.red(i16), f10, Color.red(i15)), ColorMath.interpolate(Color.green(i16), f10, Color.green(i15)), ColorMath.interpolate(Color.blue(i16), f10, Color.blue(i15)));
                        }
                    }
                    iArr3[i12] = color;
                } else {
                    // The position is a color stop (and not an opacity stop past the first), so
                    // its RGB is kept and only the opacity is found.
                    int i17 = iArr4[binarySearch];
                    float f11;
                    // With fewer than two opacity stops, or at or before the first, the first
                    // opacity applies.
                    if (size < 2 || f6 <= fArr[0]) {
                        f11 = fArr3[0];
                    } else {
                        int i18 = 1;
                        while (i18 < size && fArr[i18] < f6 && i18 != size - 1) {
                            i18++;
                        }
                        if (i18 >= size) {
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                        float f12 = fArr[i18];
                        // An exact match, or a position past the last opacity stop, takes that
                        // stop's opacity.
                        if (f12 <= f6) {
                            f11 = fArr3[i18];
                        } else {
                            int i19 = i18 - 1;
                            float f13 = fArr[i19];
                            PointF sharedPoint = PointHolder.point;
                            // Otherwise FloatOps.interpolate gets both neighbouring opacities and
                            // the fraction of the way from the lower stop.
                            f11 = FloatOps.interpolate(fArr3[i18], fArr3[i19], (f6 - f13) / (f12 - f13), fArr3[i19]);
                        }
                    }
                    iArr3[i12] = Color.argb((int) (f11 * 255), Color.red(i17), Color.green(i17), Color.blue(i17));
                }
            }
            gradientColors = new GradientColors(fArr4, iArr3);
        } else {
            gradientColors = gradientColors2;
        }
        return gradientColors;
    }

    /**
     * Mode 3 keeps the head and tail of a trace longer than limit; other modes collapse
     * back-to-back repeats. The input array itself is returned when nothing is removed.
     */
    @Override
    public StackTraceElement[] compressStackTrace(StackTraceElement[] stackTrace) {
        switch (this.mode) {
            case 3: {
                // Keep the start and the end of an oversized trace
                int trimmedSize = this.limit;
                if (stackTrace.length <= trimmedSize) {
                    return stackTrace;
                }
                // Limit 5 on 10 frames keeps frames 0 to 2 and 8 to 9; an odd limit favours the
                // front.
                int backHalf = trimmedSize / 2;
                int frontHalf = trimmedSize - backHalf;
                StackTraceElement[] trimmed = new StackTraceElement[trimmedSize];
                System.arraycopy(stackTrace, 0, trimmed, 0, frontHalf);
                System.arraycopy(stackTrace, stackTrace.length - backHalf, trimmed, frontHalf, backHalf);
                return trimmed;
            }
            default: {
                // Collapse repeated frame sequences, keeping at most limit copies of each
                int maxRepetitions = this.limit;
                HashMap<StackTraceElement, Integer> lastIndex = new HashMap<>();
                StackTraceElement[] buffer = new StackTraceElement[stackTrace.length];
                int trimmedLength = 0;
                int repeatCount = 1;
                for (int i = 0; i < stackTrace.length; i++) {
                    StackTraceElement element = stackTrace[i];
                    // A frame seen before starts a candidate repeat spanning back to its last
                    // sighting. With limit 2, A B A B A B keeps two A B blocks and skips the
                    // third.
                    Integer previousIndex = lastIndex.get(element);
                    if (previousIndex != null) {
                        int start = previousIndex;
                        int length = i - start;
                        boolean repeated = false;
                        if (i + length <= stackTrace.length) {
                            repeated = true;
                            for (int k = 0; k < length; k++) {
                                if (!stackTrace[start + k].equals(stackTrace[i + k])) {
                                    repeated = false;
                                    break;
                                }
                            }
                        }
                        if (repeated) {
                            if (repeatCount < maxRepetitions) {
                                System.arraycopy(stackTrace, i, buffer, trimmedLength, length);
                                trimmedLength += length;
                                repeatCount++;
                            }
                            lastIndex.put(element, i);
                            // Skips the whole block, copied or not; uncopied blocks are what gets
                            // removed.
                            i += length - 1;
                            continue;
                        }
                    }
                    buffer[trimmedLength] = stackTrace[i];
                    trimmedLength++;
                    // A frame that continues no repeat resets the count.
                    repeatCount = 1;
                    lastIndex.put(element, i);
                }
                StackTraceElement[] trimmed = new StackTraceElement[trimmedLength];
                System.arraycopy(buffer, 0, trimmed, 0, trimmedLength);
                return trimmedLength < stackTrace.length ? trimmed : stackTrace;
            }
        }
    }

    /**
     * Always 0; the arguments are ignored.
     */
    @Override // com.syremex.keyboard.sdk.versions.ValueProvider
    public int resolveDefault(Context context, String str, boolean z) {
        return 0;
    }

    @Override // com.syremex.keyboard.sdk.versions.ValueProvider
    public int resolveLimit(Context context, String str) {
        return this.limit;
    }
}
