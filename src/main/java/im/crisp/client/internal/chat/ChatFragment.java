/*
 * Hosts the chat screen. It inflates the layout, adds the header, messages and compose child
 * fragments, and drives the dead-status, offline and alert banners, the media selection panel, the
 * gallery back stack, and dialogs that share one tag. Between onStart and onStop, ChatEventHandler
 * and ConnectivityHandler call the package-private methods here on the UI thread. Most methods
 * that commit transactions first return if the fragment is not added or the manager's state is
 * saved, because committing after state save throws IllegalStateException. onCreateView shows an
 * alert dialog that stays until a session join dismisses it.
 */
package im.crisp.client.internal.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.channel.ContactChannels;
import im.crisp.client.internal.channel.WidgetSettings;
import im.crisp.client.internal.data.Attachment;
import im.crisp.client.internal.dialog.ChatAlertDialog;
import im.crisp.client.internal.dialog.ChooserDialog;
import im.crisp.client.internal.dialog.ContactDialog;
import im.crisp.client.internal.dialog.FinishDialog;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.upload.Connectivity;
import im.crisp.client.internal.packet.SessionJoined;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.tasks.ChatActions;
import im.crisp.client.internal.ui.TextUtil;
import im.crisp.client.internal.ui.ThemeResolver;

import java.util.Collection;

public final class ChatFragment extends Fragment {

    /**
     * The contact, alert and finish dialogs all use this tag, so findFragmentByTag returns
     * whichever of them is current.
     */
    private static final String DIALOG_TAG = "im.crisp.client.dialog";
    /**
     * 3 * 60 * 1000 = 180000 ms, three minutes; operator health must have been DEAD longer than
     * this before the dead banner shows.
     */
    static final int DEAD_THRESHOLD_MS = 3 * 60 * 1000;
    /**
     * Bundle key under which onSaveInstanceState stores whether the media panel container was
     * visible.
     */
    private static final String MEDIA_SELECTION_SHOWN_KEY = "mediaSelectionShown";
    /**
     * Back-stack name shared by showGalleryFragment and popGalleryFragment, so the pop finds the
     * entry that was pushed.
     */
    private static final String GALLERY_TAG = "Gallery";
    /**
     * Each listener is created once per fragment instance, so onStop removes the same object that
     * onStart added.
     */
    private final ChatEventHandler eventListener = new ChatEventHandler(this);
    private final ConnectivityHandler connectivityListener = new ConnectivityHandler(this);
    /**
     * Holds ThemeResolver.getNoActionBarThemeRes() from the first applyThemeColors call; 0 means
     * nothing is recorded yet.
     */
    private int cachedThemeColor = 0;
    private View deadSeparator;
    private LinearLayout deadStatusBanner;
    private LinearLayout offlineBanner;
    private View offlineSeparator;
    private AppCompatTextView alertText;
    private FrameLayout mediaSelectionContainer;
    private FloatingActionButton debugFab;

    private void hideDeadBanner() {
        deadStatusBanner.setOnClickListener(null);
        deadStatusBanner.setVisibility(View.GONE);
    }

    /**
     * Uses a view field set in onCreateView, so it must not be called before the view exists.
     */
    void setOfflineBannerVisible(final boolean visible) {
        offlineBanner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void dismissAlertDialog() {
        if (!isAdded()) return;
        FragmentManager fragmentManager = getParentFragmentManager();
        // Dismissing after state save would throw, so the dialog is left open in that case.
        if (fragmentManager.isStateSaved())
            return;
        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(DIALOG_TAG);
        // Only the ChatAlertDialog is dismissed; a contact or finish dialog under the same tag
        // stays open.
        if (dialog instanceof ChatAlertDialog)
            dialog.dismiss();
    }

    void applyThemeColors() {
        int noAlphaColor = ThemeResolver.ThemeColor.getThemeColor().getShade600();
        // Theme shade with 18% alpha
        int alphaColor = ThemeResolver.ThemeColor.addAlpha(noAlphaColor, 0.18f);
        deadSeparator.setBackgroundColor(alphaColor);
        offlineSeparator.setBackgroundColor(alphaColor);
        debugFab.setBackgroundColor(alphaColor);

        // Re-create UI if theme updated within session.
        if (cachedThemeColor == 0)
            cachedThemeColor = ThemeResolver.getNoActionBarThemeRes();
        else if (ThemeResolver.getNoActionBarThemeRes() != cachedThemeColor) {
            // Theme changed since last apply: dismiss the alert dialog and recreate the activity.
            Activity activity = getActivity();
            if (null != activity) {
                // Dismissing first keeps the fragment manager from restoring the alert dialog into
                // the recreated activity.
                dismissAlertDialog();
                activity.recreate();
            }
        }
    }

    void popGalleryFragment() {
        if (!isAdded()) return;
        FragmentManager fragmentManager = getParentFragmentManager();
        if (!fragmentManager.isStateSaved())
            fragmentManager.popBackStack(ChatFragment.GALLERY_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void showChooserDialog(@NonNull final View origin) {
        if (!isAdded()) return;

        FragmentManager fragmentManager = getParentFragmentManager();
        // Shown without a tag, so prepareDialogTransaction never removes the chooser.
        ChooserDialog.newInstance().show(fragmentManager, null);
    }

    private void showMediaSelection() {
        if (!isAdded()) return;

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved())
            return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.crisp_fragment_media_selection_placeholder, new MediaSelectionFragment());
        // commit() is asynchronous, while the container is made visible at once, before the child
        // fragment is attached.
        transaction.commit();
        mediaSelectionContainer.setVisibility(View.VISIBLE);
    }

    void hideMediaSelection() {
        if (!isAdded()) return;

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved())
            return;

        // The container is hidden even when no child fragment is present, as in the fresh-start
        // call from onCreateView.
        mediaSelectionContainer.setVisibility(View.GONE);

        Fragment fragment = fragmentManager.findFragmentById(R.id.crisp_fragment_media_selection_placeholder);
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Called only when there is no saved state, because the child fragment manager restores these
     * fragments itself and adding them again would duplicate them.
     */
    private void setupFragments() {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Add the child fragments.
        final HeaderFragment headerAgentCardFragment = new HeaderFragment();
        transaction.add(R.id.crisp_fragment_header_placeholder, headerAgentCardFragment);

        final MessagesFragment messagesFragment = new MessagesFragment();
        transaction.add(R.id.crisp_fragment_messages_placeholder, messagesFragment);

        final ComposeFragment composeFragment = new ComposeFragment();
        transaction.add(R.id.crisp_fragment_compose_placeholder, composeFragment);

        transaction.commit();
    }

    /**
     * Removal is committed in its own transaction. Commits run in order, so it runs before the one
     * that DialogFragment.show commits for the new dialog.
     */
    private void prepareDialogTransaction(@NonNull final FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Remove dialog if already opened.
        Fragment dialogFragment = fragmentManager.findFragmentByTag(DIALOG_TAG);
        if (dialogFragment != null) {
            transaction.remove(dialogFragment);
        }

        transaction.commit();
    }

    void showPrimaryDialog() {
        if (!isAdded()) return;
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.isStateSaved())
            return;

        prepareDialogTransaction(fragmentManager);

        ContactDialog dialog = ContactDialog.newInstance();
        dialog.show(fragmentManager, DIALOG_TAG);
    }

    /**
     * Unlike the other dialog methods, it does not check isAdded or saved state; its only caller
     * is onCreateView.
     */
    private void showSecondaryDialog() {
        FragmentManager fragmentManager = getParentFragmentManager();
        prepareDialogTransaction(fragmentManager);

        ChatAlertDialog dialog = ChatAlertDialog.newInstance();
        dialog.show(fragmentManager, DIALOG_TAG);
    }

    void showFinishDialog(final Runnable onFinish) {
        if (!isAdded()) return;
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.isStateSaved())
            return;

        prepareDialogTransaction(fragmentManager);

        // Exit finishes the hosting activity; continue runs the action supplied by the caller,
        // which ChatEventHandler takes from the protocol exception.
        FinishDialog dialog = FinishDialog.newInstance(new FinishDialog.FinishCallback() {
            @Override
            public void onExit() {
                Activity activity = getActivity();
                if (null != activity) {
                    activity.finish();
                }
            }

            @Override
            public void onContinue() {
                onFinish.run();
            }
        });
        dialog.show(fragmentManager, DIALOG_TAG);
    }

    void showDeadBanner(@NonNull final Context context, @NonNull final ContactChannels.ChannelLink statusLink) {
        if (!isAdded()) return;
        // The click listener keeps the given context so the status link can be opened from it
        // later.
        deadStatusBanner.setOnClickListener(v -> statusLink.open(context));
        deadStatusBanner.setVisibility(View.VISIBLE);
    }

    void showGalleryFragment(@NonNull final Attachment attachment) {
        if (!isAdded()) return;
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.isStateSaved())
            return;
        GalleryFragment fragment = GalleryFragment.newInstance(attachment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.crisp_fragment_gallery, fragment);
        // Adding to the back stack lets a back press or popGalleryFragment remove the gallery.
        transaction.addToBackStack(ChatFragment.GALLERY_TAG);
        transaction.commit();
    }

    /**
     * Shows at most one alert, chosen by priority: an invalid email gives red with an email-update
     * prompt; otherwise warn-reply gives yellow with a contact prompt; otherwise the alert is
     * hidden. It is also hidden until both the session and the website settings are known.
     */
    void updateAlertBanner() {
        if (!isAdded())
            return;

        final ChatManager chatManager = ChatManager.getInstance();
        final SessionJoined sessionJoined = chatManager.getSessionJoined();
        final WebsiteSettings websiteSettings = chatManager.getWebsiteSettings();
        if (websiteSettings == null || sessionJoined == null) {
            alertText.setOnClickListener(null);
            alertText.setVisibility(View.GONE);
            return;
        }

        final Resources resources = getResources();
        if (sessionJoined.getStorageState().isEmailInvalid()) {
            alertText.setBackgroundColor(resources.getColor(R.color.crisp_chat_alert_red_background));
            alertText.setText(resources.getText(R.string.crisp_chat_chat_alerts_email_invalid));
            alertText.setOnClickListener(v -> ChatActions.getInstance().promptEmailUpdate());
            alertText.setVisibility(View.VISIBLE);
        } else if (sessionJoined.getStorageState().isWarnReply()) {
            final Collection<WidgetSettings.ContactMethod> availableContactMethods = websiteSettings.settings.getContactMethods();
            // Phone wording is used only when PHONE is the sole contact method. For example,
            // {PHONE} gives phone text, while {PHONE, EMAIL} gives email text. isIdentifyRequired
            // picks the force or default variant.
            final boolean withPhoneAvailable = (availableContactMethods.contains(WidgetSettings.ContactMethod.PHONE) && availableContactMethods.size() == 1);
            final boolean withFormOnly = websiteSettings.settings.isIdentifyRequired();
            alertText.setBackgroundColor(resources.getColor(R.color.crisp_chat_alert_yellow_background));
            if (withPhoneAvailable) {
                alertText.setText(resources.getText(withFormOnly ? R.string.crisp_chat_chat_alerts_warn_reply_phone_force :
                        R.string.crisp_chat_chat_alerts_warn_reply_phone_default));
                alertText.setOnClickListener(v -> ChatActions.getInstance().promptContactMethod(WidgetSettings.ContactMethod.PHONE));
            } else {
                alertText.setText(resources.getText(withFormOnly ? R.string.crisp_chat_chat_alerts_warn_reply_email_force :
                        R.string.crisp_chat_chat_alerts_warn_reply_email_default));
                alertText.setOnClickListener(v -> ChatActions.getInstance().promptContactMethod(WidgetSettings.ContactMethod.EMAIL));
            }
            alertText.setVisibility(View.VISIBLE);
        } else {
            alertText.setOnClickListener(null);
            alertText.setVisibility(View.GONE);
        }
    }

    void toggleMediaSelection() {
        // The container's visibility is the only record of whether the panel is open;
        // onSaveInstanceState persists it as well.
        boolean isVisible = mediaSelectionContainer.getVisibility() == View.VISIBLE;
        if (isVisible) {
            hideMediaSelection();
        } else {
            showMediaSelection();
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.crisp_fragment_chat, container, false);

        deadStatusBanner = v.findViewById(R.id.crisp_banner_status_dead);
        final AppCompatTextView deadLink = v.findViewById(R.id.crisp_link_banner_dead);
        // Underlines the link text as it comes from the layout.
        deadLink.setText(TextUtil.underlineText(deadLink.getText().toString()));
        deadSeparator = v.findViewById(R.id.crisp_separator_banner_dead);
        offlineBanner = v.findViewById(R.id.crisp_banner_offline);
        offlineSeparator = v.findViewById(R.id.crisp_separator_banner_offline);
        alertText = v.findViewById(R.id.crisp_alert);
        mediaSelectionContainer = v.findViewById(R.id.crisp_fragment_media_selection_placeholder);
        debugFab = v.findViewById(R.id.crisp_fab_debug);
        // The debug button starts hidden; its click opens the chooser dialog.
        debugFab.setVisibility(View.GONE);
        debugFab.setOnClickListener(this::showChooserDialog);

        // After recreation the child fragments come back from the manager, so only the container's
        // visibility is restored. A fresh start adds the children and starts with the panel
        // closed.
        if (savedInstanceState != null) {
            boolean wasMediaSelectionShown = savedInstanceState.getBoolean(MEDIA_SELECTION_SHOWN_KEY);
            if (wasMediaSelectionShown) {
                mediaSelectionContainer.setVisibility(View.VISIBLE);
            } else {
                hideMediaSelection();
            }
        } else {
            setupFragments();
            hideMediaSelection();
        }
        // Called here so the first theme resource is recorded and the separators are tinted before
        // the view is shown.
        applyThemeColors();
        // The alert dialog stays up until a session join calls dismissAlertDialog through
        // ChatEventHandler.revealContent.
        showSecondaryDialog();
        return v;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the same visibility that toggleMediaSelection uses, so the panel's open state
        // survives recreation.
        boolean isMediaSelectionShown = mediaSelectionContainer.getVisibility() == View.VISIBLE;
        outState.putBoolean(MEDIA_SELECTION_SHOWN_KEY, isMediaSelectionShown);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are active only while the fragment is started; onStop removes both before
        // calling super.
        ChatActions.getInstance().addListener(eventListener);
        Connectivity.addListener(connectivityListener);
    }

    @Override
    public void onStop() {
        ChatActions.getInstance().removeListener(eventListener);
        Connectivity.removeListener(connectivityListener);
        super.onStop();
    }

}
