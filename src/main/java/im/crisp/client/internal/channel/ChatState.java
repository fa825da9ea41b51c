/*
 * Holds per-chat UI state read from a snapshot: alert visibility, identity-verification step,
 * operator, draft text, scroll offset and the maximized flag. The notifications and identity
 * objects can be null, for example when absent from JSON, and are created on demand by setup,
 * setIdentityType, showAll and hideEmailInvalid. Until then the getters read a missing
 * notifications object as every alert hidden and a missing identity as PROVIDED_OR_NOT_REQUIRED.
 * Each alert is stored as a SHOW or HIDE mode, and only SHOW counts as visible.
 */
package im.crisp.client.internal.channel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class ChatState {
    @SerializedName("alert")
    private Visibility notifications;
    @SerializedName("intent")
    private Identity identity;

    @SerializedName("operator")
    private Author operator;

    @SerializedName("textarea")
    private String draft;

    @SerializedName("scroll")
    private float scrollOffset;

    @SerializedName("maximized")
    private boolean maximized;

    @SerializedName("showGame")
    private transient boolean gameVisible;

    @SerializedName("isBottomScrollPosition")
    private transient boolean bottomScrollPosition;

    public final Visibility getNotifications() {
        return notifications;
    }

    public final void setNotifications(final Visibility notifications) {
        this.notifications = notifications;
    }

    /**
     * A missing Identity is built fresh, with its game state at ALREADY_PLAYED_OR_DECLINED; an
     * existing one only gets its type replaced, so its game state is kept.
     */
    public final void setIdentityType(@NonNull final Identity.VerificationType type) {
        if (this.identity == null) {
            this.identity = new Identity(type);
        } else {
            this.identity.type = type;
        }
    }

    /**
     * Replaces both objects outright, so earlier alert modes and game state are dropped. The flag
     * becomes the warn-reply mode (true gives SHOW), while email-invalid, wait-reply and
     * new-messages all start as HIDE.
     */
    public final void setup(final boolean showEmailInvalid, final Identity.VerificationType type) {
        this.notifications = new Visibility(showEmailInvalid);
        this.identity = new Identity(type);
    }

    @NonNull
    public final Identity.VerificationType getIdentityType() {
        // A null identity or null type both read as PROVIDED_OR_NOT_REQUIRED, so a fresh state
        // reports hasIdentityType false; after setIdentityType(EMAIL) it returns EMAIL and
        // hasIdentityType turns true.
        return (this.identity == null || this.identity.type == null)
                ? Identity.VerificationType.PROVIDED_OR_NOT_REQUIRED
                : this.identity.type;
    }

    public final boolean hasIdentityType() {
        return getIdentityType() != Identity.VerificationType.PROVIDED_OR_NOT_REQUIRED;
    }

    public final boolean isEmailInvalid() {
        return this.notifications != null && this.notifications.isEmailInvalid();
    }

    public final boolean isWarnReply() {
        return this.notifications != null && this.notifications.isWarnReply();
    }

    /**
     * True only once both objects exist, which setup and showAll guarantee; setIdentityType or
     * hideEmailInvalid alone create just one of them.
     */
    public final boolean isInitialized() {
        return this.notifications != null && this.identity != null;
    }

    /**
     * Hides the warn-reply and email-invalid alerts and marks the identity as provided
     */
    public final void showAll() {
        // Visibility(false) leaves all four modes at HIDE, matching what the else branch sets for
        // warn-reply and email-invalid.
        if (this.notifications == null) {
            this.notifications = new Visibility(false);
        } else {
            this.notifications.setWarnReply(true);
            this.notifications.setEmailInvalid(true);
        }
        if (this.identity == null) {
            this.identity = new Identity(Identity.VerificationType.PROVIDED_OR_NOT_REQUIRED);
        } else {
            this.identity.type = Identity.VerificationType.PROVIDED_OR_NOT_REQUIRED;
        }
    }

    /**
     * Both branches leave the email-invalid mode at HIDE. Visibility(false, false) sets it to HIDE,
     * and setEmailInvalid(true) does the same.
     */
    public final void hideEmailInvalid() {
        if (this.notifications == null) {
            this.notifications = new Visibility(false, false);
        } else {
            this.notifications.setEmailInvalid(true);
        }
    }

    /**
     * Only ChatState can build one, through the private constructor, which always starts the game
     * state at ALREADY_PLAYED_OR_DECLINED.
     */
    public static final class Identity {
        @SerializedName("identity")
        private VerificationType type;

        @SerializedName("game")
        private GameState gameState;

        private Identity(@NonNull final VerificationType type) {
            this.type = type;
            this.gameState = GameState.ALREADY_PLAYED_OR_DECLINED;
        }

        public enum VerificationType {
            UNDECIDED,
            EMAIL,
            PHONE,
            PROVIDED_OR_NOT_REQUIRED
        }

        public enum GameState {
            POSSIBLE,
            ALREADY_PLAYED_OR_DECLINED
        }
    }

    public static final class Visibility {
        @SerializedName("warn_reply")
        private Mode warnReply;
        @SerializedName("wait_reply")
        private Mode waitReply;
        @SerializedName("new_messages")
        private Mode newMessages;
        @SerializedName("email_invalid")
        private Mode emailInvalid;

        private Visibility(final boolean showWarnReply) {
            this(showWarnReply, false);
        }

        /**
         * newMessages is set first because the next lines copy it as the HIDE value; reading it
         * earlier would copy null. Visibility(true, false) gives warn-reply SHOW and the other
         * three HIDE.
         */
        private Visibility(final boolean showWarnReply, final boolean showEmailInvalid) {
            this.newMessages = Mode.HIDE;
            this.warnReply = showWarnReply ? Mode.SHOW : this.newMessages;
            this.waitReply = this.newMessages;
            this.emailInvalid = showEmailInvalid ? Mode.SHOW : this.newMessages;
        }

        /**
         * A null mode reads as not shown in isEmailInvalid, the same result as HIDE.
         */
        public final void clearEmailInvalid() {
            this.emailInvalid = null;
        }

        /**
         * The argument means hide: true stores HIDE and false stores SHOW, so
         * setEmailInvalid(false) makes isEmailInvalid return true. setWarnReply follows the same
         * rule.
         */
        public final void setEmailInvalid(final boolean hide) {
            this.emailInvalid = hide ? Mode.HIDE : Mode.SHOW;
        }

        public final void setWarnReply(final boolean hide) {
            this.warnReply = hide ? Mode.HIDE : Mode.SHOW;
        }

        public final boolean isEmailInvalid() {
            return (this.emailInvalid != null && this.emailInvalid == Mode.SHOW);
        }

        public final boolean isWarnReply() {
            return (this.warnReply != null && this.warnReply == Mode.SHOW);
        }

        public enum Mode {
            @SerializedName("show")
            SHOW,
            @SerializedName("hide")
            HIDE
        }
    }
}
