/*
 * Precomputes a 101-entry table from a cubic curve and answers position-and-slope queries by
 * linear interpolation between neighbouring entries. The static initializer fills easingTable once
 * at class load. resolve only reads the table and relies on its entries staying as loaded.
 */
package com.syremex.keyboard.sdk.compose2;

import com.syremex.keyboard.sdk.compose.ComposeHelpers;

public abstract class FlingEasing {

    public static final float[] easingTable = new float[101];

    // Samples the fling curve at 100 evenly spaced positions, solving the curve parameter by bisection.
    static {
        float[] inverseTable = new float[101];
        // Lower search bound kept across samples. Targets rise with i, so each bisection starts
        // from the previous sample's parameter rather than from 0.
        float low = 0.0f;
        float inverseLow = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = (float) i / 100;
            float high = 1.0f;
            float t;
            float rest;
            float weight;
            float cube;
            // Bisects t between low and high until the cubic position is within 1e-5 of the target
            // i/100.
            while (true) {
                t = (high - low) / 2.0f + low;
                rest = 1.0f - t;
                weight = t * 3.0f * rest;
                cube = t * t * t;
                float position = (t * 0.35000002f + rest * 0.175f) * weight + cube;
                if (Math.abs(position - target) < 1e-05) {
                    break;
                }
                if (position > target) {
                    high = t;
                    continue;
                }
                low = t;
            }
            // Entry i is the second cubic evaluated at the t found for input i/100.
            easingTable[i] = (rest * 0.5f + t) * weight + cube;
            float inverseHigh = 1.0f;
            float u;
            float inverseRest;
            float inverseWeight;
            float inverseCube;
            while (true) {
                u = (inverseHigh - inverseLow) / 2.0f + inverseLow;
                inverseRest = 1.0f - u;
                inverseWeight = u * 3.0f * inverseRest;
                inverseCube = u * u * u;
                float position = (inverseRest * 0.5f + u) * inverseWeight + inverseCube;
                if (Math.abs(position - target) < 1e-05) {
                    break;
                }
                if (position > target) {
                    inverseHigh = u;
                    continue;
                }
                inverseLow = u;
            }
            inverseTable[i] = (u * 0.35000002f + inverseRest * 0.175f) * inverseWeight + inverseCube;
        }
        inverseTable[100] = 1.0f;
        // Index 100 is set directly because the loop stops at 99. resolve reads it as the right
        // neighbour of sample 99.
        easingTable[100] = 1.0f;
    }

    /**
     * For f = 0.5, i is 50 and the slope is (easingTable[51] − easingTable[50]) / 0.01;
     * ComposeHelpers.lerp then gets f, 0.5, that slope and easingTable[50]. An f of 1 or more
     * returns distance 1 and velocity 0. An f of -0.01 or less gives a negative index and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static FlingResult resolve(float f) {
        float steps = 100;
        int i = (int) (steps * f);
        float velocity;
        float distance;
        if (i < 100) {
            float start = i / steps;
            int next = i + 1;
            float[] fArr = easingTable;
            float startValue = fArr[i];
            velocity = (fArr[next] - startValue) / (next / steps - start);
            distance = ComposeHelpers.lerp(f, start, velocity, startValue);
        } else {
            distance = 1.0f;
            velocity = 0.0f;
        }
        return new FlingResult(distance, velocity);
    }
}
