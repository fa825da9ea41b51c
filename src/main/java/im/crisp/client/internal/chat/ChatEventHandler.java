/*
 * Turns chat events from ChatActions into changes on one ChatFragment's screen. ChatFragment
 * registers it in onStart and removes it in onStop. Each handled callback first checks that the
 * fragment still has an activity, then posts the work to that activity's UI thread, where the
 * fragment's views may be touched. Session join reveals the content, may show the dead-status
 * banner and refreshes the alert banner. Socket state drives the offline banner, protocol errors
 * open the finish dialog, and media, smiley, attachment and gallery events open or close panels
 * and the gallery.
 */
package im.crisp.client.internal.chat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.channel.OperatorHealth;
import im.crisp.client.internal.channel.WidgetSettings;
import im.crisp.client.internal.data.Attachment;
import im.crisp.client.internal.data.Resource;
import im.crisp.client.internal.exception.ChatProtocolException;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.upload.Connectivity;
import im.crisp.client.internal.packet.AnimationListPacket;
import im.crisp.client.internal.packet.ArticleSearchPacket;
import im.crisp.client.internal.packet.ArticleSuggestPacket;
import im.crisp.client.internal.packet.SessionJoined;
import im.crisp.client.internal.packet.UploadBucketPacket;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.tasks.ChatActions;
import im.crisp.client.internal.ui.Smiley;

import java.util.Date;
import java.util.List;

/**
 * Keeps no state of its own beyond the fragment it drives; every UI effect goes through
 * package-private ChatFragment methods.
 */
class ChatEventHandler implements ChatActions.ChatEventListener {

    final ChatFragment fragment;

    public ChatEventHandler(@NonNull final ChatFragment fragment) {
        this.fragment = fragment;
    }

    private void showDeadBanner(
            @NonNull final FragmentActivity activity,
            @NonNull final WebsiteSettings data) {
        fragment.showDeadBanner(activity, data.channels.getStatusLink());
    }

    @Override
    public void onSessionJoined(@NonNull final SessionJoined data) {
        // getActivity() returns null once the fragment is detached, so a late event is dropped
        // rather than posted to nothing.
        FragmentActivity activity = fragment.getActivity();
        if (null == activity) return;

        // The three posts run in call order on the UI thread, so the content is revealed before
        // any banner is shown or refreshed.
        activity.runOnUiThread(this::revealContent);

        OperatorHealth health = data.getStatus();
        WebsiteSettings websiteSettings = ChatManager.getInstance().getWebsiteSettings();
        // The dead banner needs settings already loaded, the statusHealthDead option on, a DEAD
        // health status, and that status older than DEAD_THRESHOLD_MS (180000 ms). Example: DEAD
        // since 240000 ms ago gives 240000 > 180000, so the banner shows; DEAD since 120000 ms ago
        // does not.
        if (
                (websiteSettings != null) &&
                (websiteSettings.settings.statusHealthDead) &&
                (health != null) && (health.getHealth() == OperatorHealth.Status.DEAD) &&
                (((new Date()).getTime() - health.getSince().getTime()) > ChatFragment.DEAD_THRESHOLD_MS)
        ) {
            // The lambda uses the settings snapshot that passed the check, not a later value from
            // ChatManager.
            activity.runOnUiThread(() -> showDeadBanner(activity, websiteSettings));
        }

        // Runs even when no dead banner is shown, because the alert text depends on the session
        // just joined.
        activity.runOnUiThread(this::refreshAlertBanner);
    }

    @Override
    public void onWebsiteSettingsUpdated(@NonNull final WebsiteSettings data) {
        FragmentActivity activity = fragment.getActivity();
        if (null == activity) return;
        // A settings update may change the theme, and applyThemeColors recreates the activity when
        // the theme resource differs from the one first seen.
        activity.runOnUiThread(this::refreshTheme);
    }

    @Override
    public void onMessageReceived(@NonNull final ChatMessage data) {

    }

    @Override
    public void onMessageSent(@NonNull final ChatMessage data) {

    }

    @Override
    public void onMediaSelectionToggled(final boolean visible) {
        FragmentActivity activity = fragment.getActivity();
        if (null == activity) return;
        // Whether the panel opens or closes is decided by the container's current visibility
        // inside toggleMediaSelection.
        activity.runOnUiThread(fragment::toggleMediaSelection);
    }

    @Override
    public void onResourcePicked(final Resource data) {
        FragmentActivity activity = fragment.getActivity();
        if (null == activity) return;
        // Picking a resource closes the media selection panel.
        activity.runOnUiThread(fragment::hideMediaSelection);
    }

    @Override
    public void onMessageUpdated(@NonNull final ChatMessage data) {

    }

    @Override
    public void onUploadBucketReceived(@NonNull final UploadBucketPacket data) {

    }

    @Override
    public void onSocketConnected() {
        FragmentActivity activity = fragment.getActivity();
        if (null == activity) return;
        // A connected socket hides the offline banner only if the device network is also reported
        // as connected.
        activity.runOnUiThread(() -> hideOfflineBannerIfConnected(activity));
    }

    @Override
    public void onAttachmentOpened(@NonNull final Attachment data) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        // The attachment is passed through to a new gallery fragment on the parent fragment
        // manager.
        activity.runOnUiThread(() -> openGallery(data));
    }

    @Override
    public void onMessageIdsReceived(@NonNull final List<Long> data) {

    }

    @Override
    public void onAnimationListReceived(@NonNull final AnimationListPacket packet) {

    }

    @Override
    public void onArticleSearchReceived(@NonNull final ArticleSearchPacket data) {

    }

    @Override
    public void onArticleSuggestReceived(@NonNull final ArticleSuggestPacket data) {

    }

    @Override
    public void onContactPromptRequested() {
        FragmentActivity activity = fragment.getActivity();
        if (null == activity) return;
        // Replaces any dialog already shown under the shared dialog tag with the contact dialog.
        activity.runOnUiThread(this::openContactDialog);
    }

    @Override
    public void onGalleryClosed() {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        // Pops the gallery back-stack entry added by showGalleryFragment.
        activity.runOnUiThread(fragment::popGalleryFragment);
    }

    @Override
    public void onContactMethodChanged(final WidgetSettings.ContactMethod method) {

    }

    @Override
    public void onMessageRemoved(@NonNull final ChatMessage data) {

    }

    @Override
    public void onError(@NonNull final Throwable data) {
        // Only ChatProtocolException opens the finish dialog; other errors produce no UI change
        // here.
        if (data instanceof ChatProtocolException) {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> showFinishDialog(data));
        }
    }

    @Override
    public void onMessageRead(@NonNull final ChatMessage data) {

    }

    @Override
    public void onSocketDisconnected() {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        // A socket disconnect shows the offline banner without checking device connectivity.
        activity.runOnUiThread(this::showOfflineBanner);

    }

    @Override
    public void onSmileyPicked(final Smiley smiley) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        // A picked smiley also closes the media selection panel.
        activity.runOnUiThread(fragment::hideMediaSelection);
    }

    @Override
    public void onMessageDelivered(@NonNull final ChatMessage packet) {

    }

    private void showOfflineBanner() {
        fragment.setOfflineBannerVisible(true);
    }

    private void showFinishDialog(@NonNull final Throwable e) {
        // The cast relies on onError calling this only for ChatProtocolException; its continue
        // action becomes the dialog's onContinue.
        fragment.showFinishDialog(((ChatProtocolException) e).getContinueAction());
    }

    private void revealContent() {
        // getView() is null before onCreateView and after the view is destroyed, and in that case
        // the content is left as it is.
        View root = fragment.getView();
        if (root == null) return;
        // Dismisses the ChatAlertDialog that onCreateView shows, before the chat content becomes
        // visible.
        fragment.dismissAlertDialog();
        root.setVisibility(View.VISIBLE);
    }

    private void refreshAlertBanner() {
        fragment.updateAlertBanner();
    }

    private void refreshTheme() {
        fragment.applyThemeColors();
    }

    private void openContactDialog() {
        fragment.showPrimaryDialog();
    }

    private void openGallery(@NonNull final Attachment attachment) {
        fragment.showGalleryFragment(attachment);
    }

    private void hideOfflineBannerIfConnected(@NonNull final FragmentActivity activity) {
        // The application context is used for the connectivity check so the activity is not needed
        // beyond this call.
        if (Connectivity.isConnected(activity.getApplicationContext()))
            fragment.setOfflineBannerVisible(false);
    }

}
