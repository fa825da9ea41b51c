/*
 * Adapts a stored content function and shape into a two-argument composable body. The Function2
 * entry unboxes the composer and the int. The typed invoke then either skips or calls $content
 * with $shape, the composer and 0. The two classId branches run the same steps and differ only in
 * the label handed to bf.g.Z.
 */
package com.syremex.keyboard.sdk.anywrite;

import com.syremex.keyboard.sdk.l0.k1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * classId 0 takes the first branch, and any other value takes the default branch.
 */
public final class ButtonContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int classId;
    public final com.syremex.keyboard.sdk.jp.c $content;
    public final k1 $shape;

    public ButtonContentLambda(com.syremex.keyboard.sdk.jp.c content, k1 shape, int classId) {
        super(2);
        this.classId = classId;
        this.$content = content;
        this.$shape = shape;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                invoke((com.syremex.keyboard.sdk.a1.k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((com.syremex.keyboard.sdk.a1.k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(com.syremex.keyboard.sdk.a1.k composer, int i) {
        switch (this.classId) {
            case 0:
                // When i & 11 is 2 and B() on the composer returns true, P() is called and the
                // content is not run. For example, i = 6 meets the first test and i = 3 does not.
                if ((i & 11) == 2) {
                    Object obj = composer;
                    if (((com.syremex.keyboard.sdk.a1.o) obj).B()) {
                        ((com.syremex.keyboard.sdk.a1.o) obj).P();
                        return;
                    }
                }
                // bf.g.Z gets the label only while bf.g.M() is true, and bf.g.Y follows under the
                // same test.
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteFilledButton.<anonymous>.<anonymous> (Button.kt:64)");
                }
                // The last argument to $content is always 0 here, whatever bits i carries.
                this.$content.invoke(this.$shape, composer, 0);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                    return;
                }
                return;
            default:
                if ((i & 11) == 2) {
                    Object obj2 = composer;
                    if (((com.syremex.keyboard.sdk.a1.o) obj2).B()) {
                        ((com.syremex.keyboard.sdk.a1.o) obj2).P();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteTextButton.<anonymous>.<anonymous> (Button.kt:244)");
                }
                this.$content.invoke(this.$shape, composer, 0);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                    return;
                }
                return;
        }
    }
}
