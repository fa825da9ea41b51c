/*
 * Supplies the two lazy emoji arrays for an EmojiGroup, choosing the work by id. An id of 0
 * filters the group's full list. Any other id flattens the group's subgroups.
 */
package com.syremex.keyboard.sdk.emoji;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class EmojiListSupplier extends Lambda<int[]> implements Function0<int[]> {
    public final int $id;
    public final EmojiGroup this$0;

    public EmojiListSupplier(EmojiGroup emojiGroup, int i) {
        super(0);
        this.$id = i;
        this.this$0 = emojiGroup;
    }

    @Override // kotlin.jvm.functions.Function0
    public final int[] invoke() {
        // Loop index shared by both branches; only one branch runs per call.
        int i = 0;
        switch (this.$id) {
            case 0:
                // Keeps only the group's emojis that are in the supported set
                int[] emojis = this.this$0.getEmojis();
                ArrayList<Integer> arrayList = new ArrayList<>();
                int length = emojis.length;
                // Input order is kept, and a repeated code point passes through as many times as
                // it appears.
                while (i < length) {
                    int i2 = emojis[i];
                    // The android set is fetched on every pass. A code point not in it is dropped:
                    // input [a, b, c] with only b in the set gives [b].
                    if (((Set<Integer>) EmojiData.INSTANCE.getAndroid().getValue()).contains(i2)) {
                        arrayList.add(Integer.valueOf(i2));
                    }
                    i++;
                }
                return CollectionsKt.toIntArray(arrayList);
            // Any id other than 0 lands here, not only 1.
            default:
                // Flattens the emojis of all subgroups
                EmojiSubGroup[] subGroups = this.this$0.getSubGroups();
                ArrayList<Integer> arrayList2 = new ArrayList<>();
                int length2 = subGroups.length;
                while (i < length2) {
                    // Appends each subgroup's array in turn, so subgroups holding [1, 2], [] and
                    // [3] give [1, 2, 3].
                    CollectionsKt.toCollection(ArraysKt.asList(subGroups[i].getEmojis()), arrayList2);
                    i++;
                }
                return CollectionsKt.toIntArray(arrayList2);
        }
    }
}
