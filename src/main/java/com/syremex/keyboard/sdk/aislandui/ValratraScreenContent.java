/*
 * Renders one of eight composable bodies chosen by screenIndex, with onBack as the action in each.
 * Indices 0 and 1 pass onBack and SettingKeys.primary or secondary to g0.c; 2 to 4 call g0.l with
 * DialogComposables or PreviewComposables content; 5, 6 and every other index build a
 * CertificateCleaner.TopBar with a resource title, a back MenuIcon and the literal "Back". The
 * two-argument invoke unboxes its arguments and delegates to the typed invoke. Cases 3, 5, 6 and
 * the default pass a CallbackLambda around onBack instead, obtained through the composer's K() or
 * handed to h0().
 */
package com.syremex.keyboard.sdk.aislandui;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import com.syremex.keyboard.sdk.a1.k;
import com.syremex.keyboard.sdk.a1.o;
import com.syremex.keyboard.sdk.compose4.CallbackLambda;
import com.syremex.keyboard.sdk.hf.w;
import com.syremex.keyboard.sdk.kp.p;
import com.syremex.keyboard.sdk.proto.CertificateCleaner;
import com.syremex.keyboard.sdk.textpref.DialogComposables;
import com.syremex.keyboard.sdk.textpref.PreviewComposables;
import com.syremex.keyboard.sdk.theme.IconRes;
import com.syremex.keyboard.sdk.theme.MenuIcon;
import com.syremex.keyboard.sdk.vp.g0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class  ValratraScreenContent extends p implements Function2 {
    /**
     * Selects the branch in both invoke methods; 0 to 6 each have their own case, and any other
     * value, such as 7 or -1, falls to the default settings top bar.
     */
    public final int screenIndex;
    /**
     * Callback given to every branch; cases 0, 1, 2 and 4 pass it as is, the others pass it inside
     * a CallbackLambda.
     */
    public final Function0 onBack;

    public ValratraScreenContent(Function0 function0, int i)
    {
        // Passes 2 to p's constructor, the same count as the two arguments Function2.invoke takes.
        super(2);
        this.screenIndex = i;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case makes the same call, so only the typed invoke decides the output; obj must be
        // a k and obj2 a Number, or the casts throw ClassCastException.
        switch (screenIndex) {
            case 0:
                invoke((k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                invoke((k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 5:
                invoke((k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 6:
                invoke((k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((k) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Emits the body chosen by screenIndex into composer; i only feeds the early-exit test that
     * each case opens with.
     */
    public final void invoke(k composer, int i) {
        // Compared by reference with the object K() returns to decide whether a new CallbackLambda
        // must be built.
        com.syremex.keyboard.sdk.ri.e emptyMarker = w.e;
        int i2 = this.screenIndex;
        Function0 function0 = this.onBack;
        switch (i2) {
            case 0:
                // B() is checked only when bits 0, 1 and 3 of i equal 2: i = 2 or 6 gives 2 and
                // may return after P(), while i = 3 gives 3 and always draws.
                if ((i & 11) == 2) {
                    o composerImpl = (o) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                // When bf.g.M() returns true, a fixed label goes to bf.g.Z before the work and
                // bf.g.Y is called after; the early return above comes before Z, so the two calls
                // stay paired in every case.
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.featureValratra.flagResult.FlagSessionDialog.<anonymous> (FlagResultDialog.kt:20)");
                }
                // Case 0 hands onBack and SettingKeys.primary to g0.c; the three trailing ints are
                // the same in case 1.
                g0.c(this.onBack, null, false, null, null, null, null, null, null, SettingKeys.primary, composer, 805306368, 510);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                }
                return;
            case 1:
                if ((i & 11) == 2) {
                    o composerImpl = (o) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.featureValratra.flagResult.FlagSessionDialog.<anonymous> (FlagResultDialog.kt:23)");
                }
                // Differs from case 0 only in its label and in using SettingKeys.secondary.
                g0.c(this.onBack, null, false, null, null, null, null, null, null, SettingKeys.secondary, composer, 805306368, 510);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                }
                return;
            case 2:
                if ((i & 11) == 2) {
                    o composerImpl = (o) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.AnyWriteTosDialog.<anonymous> (ValratraTosDialog.kt:69)");
                }
                // Case 2 switches to g0.l with DialogComposables.primaryLambda and still passes
                // onBack unwrapped.
                g0.l(this.onBack, null, false, null, null, null, null, null, null, DialogComposables.primaryLambda, composer, 805306368, 510);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                }
                return;
            case 3: {
                if ((i & 11) == 2) {
                    o composerImpl = (o) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.AnyWriteUpdateDialog.<anonymous>.<anonymous> (ValratraUpdateDialog.kt:48)");
                }
                // Casts composer to o without a check; a k of any other type would throw
                // ClassCastException here.
                o composerImpl = (o) composer;
                // U with a case-specific int opens the lookup and t(false) closes it; cases 5, 6
                // and the default repeat this shape with their own int.
                composerImpl.U(-1006630527);
                boolean i3 = composerImpl.i(function0);
                Object obj = composerImpl.K();
                // A new CallbackLambda around onBack is built and given to h0 when i(onBack) is
                // true or K() returned w.e; otherwise the object from K() is reused, so it must be
                // a Function0 for the cast below.
                if (i3 || obj == emptyMarker) {
                    obj = new CallbackLambda(function0, 24);
                    composerImpl.h0(obj);
                }
                Function0 function02 = (Function0) obj;
                composerImpl.t(false);
                // g0.l receives the wrapper rather than onBack, with
                // PreviewComposables.headerLambda as content.
                g0.l(function02, null, false, null, null, null, null, null, null, PreviewComposables.headerLambda, composerImpl, 805306368, 510);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                }
                return;
            }
            case 4:
                if ((i & 11) == 2) {
                    o composerImpl = (o) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.AnyWriteUpdateDialog.<anonymous> (ValratraUpdateDialog.kt:37)");
                }
                // Case 4 makes the same g0.l call as case 2, but with
                // PreviewComposables.footerLambda and no wrapper.
                g0.l(this.onBack, null, false, null, null, null, null, null, null, PreviewComposables.footerLambda, composer, 805306368, 510);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                }
                return;
            case 5: {
                if ((i & 11) == 2) {
                    o composerImpl = (o) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageScreen.<anonymous> (KeyboardLanguageScreen.kt:131)");
                }
                // The title is what kp.o.f1 returns for R.string.keyboard_languages, read through
                // the composer.
                String f1 = com.syremex.keyboard.sdk.kp.o.f1(R.string.keyboard_languages, composer);
                MenuIcon menuIcon = new MenuIcon(IconRes.back);
                o composerImpl = (o) composer;
                composerImpl.U(-415782608);
                boolean i3 = composerImpl.i(function0);
                Object obj = composerImpl.K();
                if (i3 || obj == emptyMarker) {
                    obj = new CallbackLambda(function0, 26);
                    composerImpl.h0(obj);
                }
                Function0 function03 = (Function0) obj;
                composerImpl.t(false);
                // The title, back icon and literal "Back" come first, the wrapped callback sits
                // eighth, and the two trailing ints match those in case 6 and the default.
                CertificateCleaner.TopBar(f1, menuIcon, "Back", null, null, null, null,  function03, null, composerImpl, 28032, 352);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                }
                return;
            }
            case 6: {
                if ((i & 11) == 2) {
                    o composerImpl = (o) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.feature.keyboardSetting.KeyboardSettingScreen.<anonymous> (KeyboardSettingScreen.kt:91)");
                }
                // Case 6 repeats case 5 with R.string.keyboard_settings, its own U key and
                // CallbackLambda argument 27.
                String f12 = com.syremex.keyboard.sdk.kp.o.f1(R.string.keyboard_settings, composer);
                MenuIcon menuIcon2 = new MenuIcon(IconRes.back);
                o composerImpl = (o) composer;
                composerImpl.U(1641123944);
                boolean i3 = composerImpl.i(function0);
                Object obj = composerImpl.K();
                if (i3 || obj == emptyMarker) {
                    obj = new CallbackLambda(function0, 27);
                    composerImpl.h0(obj);
                }
                Function0 function04 = (Function0) obj;
                composerImpl.t(false);
                CertificateCleaner.TopBar(f12, menuIcon2, "Back", null, null, null, null,  function04, null, composerImpl, 28032, 352);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                }
                return;
            }
            // Reached for screenIndex 7, for negative values and for anything above 6; it builds
            // the top bar from R.string.setting.
            default: {
                if ((i & 11) == 2) {
                    o composerImpl = (o) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.feature.setting.SettingScreen.<anonymous> (SettingScreen.kt:257)");
                }
                String f13 = com.syremex.keyboard.sdk.kp.o.f1(R.string.setting, composer);
                MenuIcon menuIcon3 = new MenuIcon(IconRes.back);
                o composerImpl = (o) composer;
                composerImpl.U(1209070473);
                boolean i3 = composerImpl.i(function0);
                Object obj = composerImpl.K();
                if (i3 || obj == emptyMarker) {
                    obj = new CallbackLambda(function0, 28);
                    composerImpl.h0(obj);
                }
                composerImpl.t(false);
                // The reused or new wrapper is cast to Function0 inline rather than through a
                // local, as cases 5 and 6 do.
                CertificateCleaner.TopBar(f13, menuIcon3, "Back", null, null, null, null, (Function0) obj, null, composerImpl, 28032, 352);
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y();
                    return;
                }
                return;
            }
        }
    }
}
