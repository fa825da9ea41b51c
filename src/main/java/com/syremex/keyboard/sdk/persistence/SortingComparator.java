/*
 * Compares two objects in one of four ways chosen by mode. Mode 0 orders File objects by name in
 * descending order. Mode 1 puts prioritized SessionRecord objects first, then orders by descriptor
 * rank ascending. Mode 2 and any other value pass the arguments to outside comparison functions
 * for their own types. Each mode casts its arguments, so objects of another type throw
 * ClassCastException.
 */
package com.syremex.keyboard.sdk.persistence;

import com.syremex.keyboard.sdk.session.SessionRecord;
import com.cyvazo.sdk.interactions.InteractionsHolder;
import com.cyvazo.sdk.interactions.model.Interaction;

import java.io.File;
import java.util.Comparator;

public final class SortingComparator implements Comparator {
    public SortingComparator(int mode) {
        this.mode = mode;
    }

    public final int mode;

    @Override
    public final int compare(Object first, Object second) {
        if (mode == 0) {
            File file1 = (File) first;
            File file2 = (File) second;
            // The arguments are swapped to reverse the order: for names "a" and "b", compare
            // returns "b".compareTo("a"), which is positive, so "b" sorts first.
            return file2.getName().compareTo(file1.getName());
        } else if (mode == 1) {
            SessionRecord report1 = (SessionRecord) first;
            SessionRecord report2 = (SessionRecord) second;
            boolean firstPrioritized = report1.isPrioritized();
            boolean secondPrioritized = report2.isPrioritized();
            if (firstPrioritized && !secondPrioritized) {
                return -1;
            }
            if (secondPrioritized && !firstPrioritized) {
                return 1;
            }
            return Integer.compare(report1.getDescriptor().getRank(), report2.getDescriptor().getRank());
        } else if (mode == 2) {
            Interaction interaction1 = (Interaction) first;
            Interaction interaction2 = (Interaction) second;
            return InteractionsHolder.a(interaction1, interaction2);
        } else {
            return im.crisp.client.internal.b.a.b((im.crisp.client.internal.c.b) first,
                    (im.crisp.client.internal.c.b) second);
        }
    }
}
