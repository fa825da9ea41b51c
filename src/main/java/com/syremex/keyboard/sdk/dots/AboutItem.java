/*
 * Defines the fixed rows of an about menu, each pairing an Android string resource id for its
 * label with a MenuIcon built from an IconRes constant. Callers walk the rows through getEntries
 * and read getTitle and getIcon from each.
 */
package com.syremex.keyboard.sdk.dots;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.syremex.keyboard.sdk.theme.IconRes;
import com.syremex.keyboard.sdk.theme.MenuIcon;

import org.jetbrains.annotations.NotNull;

public enum AboutItem {
    ShareApp(R.string.share_app, new MenuIcon(IconRes.SHARE)),
    RateUs(R.string.rate_us, new MenuIcon(IconRes.RATE)),
    Term(R.string.terms_of_service, new MenuIcon(IconRes.TERM)),
    Privacy(R.string.privacy_policy, new MenuIcon(IconRes.PRIVACY)),
    Support(R.string.support, new MenuIcon(IconRes.SUPPORT)),
    RestorePurchase(R.string.restore_purchases, new MenuIcon(IconRes.RESTORE));

    /**
     * Built once from values() when the class loads, so the list order follows the order of the
     * constants above; moving a constant moves its row.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int title;
    @NotNull
    private final MenuIcon icon;

    AboutItem(int title, MenuIcon menuIcon) {
        this.title = title;
        this.icon = menuIcon;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final MenuIcon getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }
}
