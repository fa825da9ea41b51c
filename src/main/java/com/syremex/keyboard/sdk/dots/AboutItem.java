package com.syremex.keyboard.sdk.dots;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import com.syremex.keyboard.sdk.collect.ExtendedList;
import com.syremex.keyboard.sdk.proto.CertificateCleaner;
import com.syremex.keyboard.sdk.theme.IconRes;
import com.syremex.keyboard.sdk.theme.MenuIcon;

import org.jetbrains.annotations.NotNull;

/**
 * Each entry has only a title string id and an icon. Unlike MainMenuItem there is no subtitle.
 */
public enum AboutItem {
    ShareApp(R.string.share_app, new MenuIcon(IconRes.SHARE_APP)),
    RateUs(R.string.rate_us, new MenuIcon(IconRes.RATE_US)),
    Term(R.string.terms_of_service, new MenuIcon(IconRes.TERMS)),
    Privacy(R.string.privacy_policy, new MenuIcon(IconRes.PRIVACY)),
    Support(R.string.support, new MenuIcon(IconRes.SUPPORT)),
    RestorePurchase(R.string.restore_purchases, new MenuIcon(IconRes.RESTORE_PURCHASE));

    /**
     * Built once from values(), so the list follows declaration order.
     */
    private static final ExtendedList entries = CertificateCleaner.entriesOf(values());
    private final int title;
    @NotNull
    private final MenuIcon icon;

    AboutItem(int title, MenuIcon menuIcon) {
        this.title = title;
        this.icon = menuIcon;
    }

    @NotNull
    public static ExtendedList getEntries() {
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
