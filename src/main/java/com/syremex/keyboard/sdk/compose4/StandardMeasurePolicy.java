/*
 * Five shared measure policies, chosen by an integer variant, that size a layout from its
 * children. Each child is measured at most once, with the incoming constraints; variant 0, and the
 * default branch with no children, measure none. Each branch derives a width and height from
 * either the constraints or the measured sizes. It then hands MeasureScope2.layout a placement
 * function built from the results. The variants differ only in how size is derived and which
 * placement object they create, and each branch passes its placeables with a fixed int to
 * LayoutFactory or SingleLayoutFactory.
 */
package com.syremex.keyboard.sdk.compose4;

import java.util.ArrayList;
import java.util.List;

import com.syremex.keyboard.sdk.arrangement.Arrangement;
import com.syremex.keyboard.sdk.collections.ListFactory;
import com.syremex.keyboard.sdk.compose2.LayoutFactory;
import com.syremex.keyboard.sdk.compose2.SingleLayoutFactory;
import com.syremex.keyboard.sdk.density.Constraints;
import com.syremex.keyboard.sdk.layout.Measurable;
import com.syremex.keyboard.sdk.layout.MeasurePolicy;
import com.syremex.keyboard.sdk.layout.MeasureResult;
import com.syremex.keyboard.sdk.layout.MeasureScope2;
import com.syremex.keyboard.sdk.layout.Placeable;
import com.syremex.keyboard.sdk.platform.EmptyList;
import kotlin.jvm.functions.Function1;

public final class StandardMeasurePolicy implements MeasurePolicy {
    /**
     * Singletons for variants 0 to 4. The constructor is public, and any variant outside 0 to 3
     * runs the same default branch as FallbackMeasure.
     */
    public static final StandardMeasurePolicy FirstOrigin;
    public static final StandardMeasurePolicy StackedWidth;
    public static final StandardMeasurePolicy StackedHeight;
    public static final StandardMeasurePolicy LargestMeasure;
    public static final StandardMeasurePolicy FallbackMeasure;

    static {
        StandardMeasurePolicy standardMeasurePolicy = new StandardMeasurePolicy(0);
        FirstOrigin = standardMeasurePolicy;
        StandardMeasurePolicy standardMeasurePolicy2 = new StandardMeasurePolicy(1);
        StackedWidth = standardMeasurePolicy2;
        StandardMeasurePolicy standardMeasurePolicy3 = new StandardMeasurePolicy(2);
        StackedHeight = standardMeasurePolicy3;
        StandardMeasurePolicy standardMeasurePolicy4 = new StandardMeasurePolicy(3);
        LargestMeasure = standardMeasurePolicy4;
        StandardMeasurePolicy standardMeasurePolicy5 = new StandardMeasurePolicy(4);
        FallbackMeasure = standardMeasurePolicy5;
    }

    public final int variant;

    public StandardMeasurePolicy(int variant) {
        this.variant = variant;
    }

    /**
     * Runs on every measure pass. constraints is a packed long read through the Constraints
     * accessors, and the same value is passed to each child's measure.
     */
    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope2 scope, List measurables, long constraints) {
        Function1 placement;
        switch (this.variant) {
            // Children are neither measured nor placed. The layout takes the smallest size the
            // constraints allow: min 10x20 gives 10x20 whatever the children are.
            case 0:
                return MeasureScope2.layout(scope, Constraints.minWidth(constraints), Constraints.minHeight(constraints), Arrangement.emptyPlacement);
            // Every child is measured, but their sizes are ignored; the layout fills the maximum
            // width and height of the constraints.
            case 1: {
                // Pre-sized to the child count, the list keeps the children's order, and the
                // placement object receives it in that order.
                ArrayList placeables = new ArrayList(measurables.size());
                int size = measurables.size();
                for (int i = 0; i < size; i++) {
                    placeables.add(((Measurable) measurables.get(i)).measure(constraints));
                }
                int maxWidth = Constraints.maxWidth(constraints);
                int maxHeight = Constraints.maxHeight(constraints);
                placement = new LayoutFactory(placeables, 1);
                return MeasureScope2.layout(scope, maxWidth, maxHeight, placement);
            }
            // Size is the largest child width by the largest child height, each tracked separately
            // from 0. Children 40x10 and 25x30 give 40x30, and no children give 0x0.
            case 2: {
                ArrayList placeables = new ArrayList(measurables.size());
                int size = measurables.size();
                Integer maxHeightValue = 0;
                for (int i = 0; i < size; i++) {
                    placeables.add(((Measurable) measurables.get(i)).measure(constraints));
                }
                int placeableCount = placeables.size();
                // Both running maxima start from the same boxed 0. Reassigning one creates a new
                // Integer, so the two do not affect each other.
                Integer maxWidthValue = maxHeightValue;
                for (int i = 0; i < placeableCount; i++) {
                    Placeable placeable = (Placeable) placeables.get(i);
                    maxWidthValue = Integer.valueOf(Math.max(maxWidthValue.intValue(), placeable.width));
                }
                int width = maxWidthValue.intValue();
                int placeableCount2 = placeables.size();
                for (int i = 0; i < placeableCount2; i++) {
                    Placeable placeable = (Placeable) placeables.get(i);
                    maxHeightValue = Integer.valueOf(Math.max(maxHeightValue.intValue(), placeable.height));
                }
                // The placement gets all placeables, even though the size comes only from the
                // largest values.
                placement = new LayoutFactory(placeables, 3);
                return MeasureScope2.layout(scope, width, maxHeightValue.intValue(), placement);
            }
            // Gives the same 40x30 result as variant 2 for those children. With no children,
            // though, the size falls back to the constraint minimums instead of 0x0.
            case 3: {
                ArrayList placeables = new ArrayList(measurables.size());
                int size = measurables.size();
                for (int i = 0; i < size; i++) {
                    placeables.add(((Measurable) measurables.get(i)).measure(constraints));
                }
                Object widest;
                if (placeables.isEmpty()) {
                    widest = null;
                } else {
                    widest = placeables.get(0);
                    int maxWidth = ((Placeable) widest).width;
                    int lastIndex = ListFactory.lastIndex(placeables);
                    // Scans from index 1 with a strict comparison, so the first placeable wins
                    // among equal widths. A single child skips the loop.
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object candidate = placeables.get(index);
                            int candidateWidth = ((Placeable) candidate).width;
                            if (maxWidth < candidateWidth) {
                                widest = candidate;
                                maxWidth = candidateWidth;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                Placeable widestPlaceable = (Placeable) widest;
                // Only the widest placeable's width is used here; the tallest is found separately
                // below and may be a different child.
                int width = widestPlaceable != null ? widestPlaceable.width : Constraints.minWidth(constraints);
                Object tallest;
                if (placeables.isEmpty()) {
                    tallest = null;
                } else {
                    tallest = placeables.get(0);
                    int maxHeight = ((Placeable) tallest).height;
                    int lastIndex = ListFactory.lastIndex(placeables);
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            Object candidate = placeables.get(index);
                            int candidateHeight = ((Placeable) candidate).height;
                            if (maxHeight < candidateHeight) {
                                tallest = candidate;
                                maxHeight = candidateHeight;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                Placeable tallestPlaceable = (Placeable) tallest;
                int height = tallestPlaceable != null ? tallestPlaceable.height : Constraints.minHeight(constraints);
                placement = new LayoutFactory(placeables, 6);
                return MeasureScope2.layout(scope, width, height, placement);
            }
            // Covers variant 4 and any other value. With zero children the size is 0x0, the
            // placement is a no-op and nothing is measured. With one child, that child is measured
            // alone and the layout matches its size. With more children, each one is measured and
            // the size is the per-axis maximum.
            default: {
                int size = measurables.size();
                int width = 0;
                int height;
                if (size != 0) {
                    if (size != 1) {
                        ArrayList placeables = new ArrayList(measurables.size());
                        int count = measurables.size();
                        for (int i = 0; i < count; i++) {
                            placeables.add(((Measurable) measurables.get(i)).measure(constraints));
                        }
                        int lastIndex = ListFactory.lastIndex(placeables);
                        if (lastIndex >= 0) {
                            int maxWidth = 0;
                            height = 0;
                            int index = 0;
                            while (true) {
                                // A single pass tracks the width and height maxima together,
                                // unlike variants 2 and 3, which scan twice. Children 40x10 and
                                // 25x30 again give 40x30.
                                Placeable placeable = (Placeable) placeables.get(index);
                                maxWidth = Math.max(maxWidth, placeable.width);
                                height = Math.max(height, placeable.height);
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                            width = maxWidth;
                        } else {
                            height = 0;
                        }
                        placement = new LayoutFactory(placeables, 7);
                    } else {
                        // The single-child path skips the list and the loops, building a
                        // SingleLayoutFactory for that one placeable.
                        Placeable placeable = ((Measurable) measurables.get(0)).measure(constraints);
                        width = placeable.width;
                        height = placeable.height;
                        placement = new SingleLayoutFactory(placeable, 15);
                    }
                } else {
                    placement = EmptyList.NOOP;
                    height = 0;
                }
                return MeasureScope2.layout(scope, width, height, placement);
            }
        }
    }
}
