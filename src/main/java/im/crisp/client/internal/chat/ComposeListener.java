/*
 * Relays chat events to ComposeFragment, reading and writing its package-private fields directly.
 * Most events are ignored. The ones that matter clear the input when the pending message is sent,
 * start a FileUpload once the server's upload bucket for the pending request arrives, and sync the
 * smiley box with the media picker. Session and settings updates are also applied to the bar.
 * Events that touch views are posted to the UI thread and dropped when the fragment has no
 * activity.
 */
package im.crisp.client.internal.chat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import im.crisp.client.Crisp;
import im.crisp.client.internal.event.UploadUrlRequest;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.channel.WidgetSettings;
import im.crisp.client.internal.data.Attachment;
import im.crisp.client.internal.data.Resource;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.packet.AnimationListPacket;
import im.crisp.client.internal.packet.ArticleSearchPacket;
import im.crisp.client.internal.packet.ArticleSuggestPacket;
import im.crisp.client.internal.packet.SessionJoined;
import im.crisp.client.internal.packet.UploadBucketPacket;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.tasks.ChatActions;
import im.crisp.client.internal.ui.Smiley;
import im.crisp.client.internal.upload.FileUpload;

import java.util.List;

class ComposeListener implements ChatActions.ChatEventListener {
    final ComposeFragment fragment;

    public ComposeListener(ComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSocketConnected() {
        // Ignore
    }

    @Override
    public void onSocketDisconnected() {
        // Ignore
    }

    @Override
    public void onContactPromptRequested() {
        // Ignore
    }

    @Override
    public void onGalleryClosed() {
        // Ignore
    }

    @Override
    public void onMessageReceived(@NonNull ChatMessage message) {
        // Ignore
    }

    @Override
    public void onMessageUpdated(@NonNull ChatMessage message) {
        // Ignore
    }

    @Override
    public void onMessageDelivered(@NonNull ChatMessage message) {
        // Ignore
    }

    @Override
    public void onMessageRead(@NonNull ChatMessage message) {
        // Ignore
    }

    /**
     * Clears only for the message this bar sent. setText(null) also fires the typing watcher with
     * empty text, which clears any composing state already sent.
     */
    @Override
    public void onMessageSent(@NonNull ChatMessage message) {
        if (message.equals(fragment.pendingMessage)) {
            fragment.pendingMessage = null;
            fragment.messageInput.setText(null);
        }
    }

    @Override
    public void onMessageRemoved(@NonNull ChatMessage message) {
        // Ignore
    }

    @Override
    public void onAttachmentOpened(@NonNull Attachment attachment) {
        // Ignore
    }

    /**
     * Checks the bucket against the pending request, then starts the upload or reports why it
     * cannot.
     */
    @Override
    public void onUploadBucketReceived(@NonNull UploadBucketPacket uploadBucketPacket) {
        ChatManager chatManager = ChatManager.getInstance();
        Context context = fragment.getContext();
        // Without a context no error snackbar can show either, because showUploadMessage returns
        // early when detached; the request is still cleared.
        if (context == null) {
            // Cannot start upload process if context is not available.
            fragment.showAttachmentError();
            chatManager.clearUploadRequest();
            return;
        }
        UploadUrlRequest localData = chatManager.getUploadRequest();
        // A bucket for another request id is ignored, and the pending request is left in place.
        if (localData == null || !localData.getId().equals(uploadBucketPacket.getId())) {
            // The bucket does not belong to the pending local upload.
            return;
        }

        int maxFileSize = uploadBucketPacket.getSizeLimit();
        int fileSize = localData.getSize();

        // Integer division floors the limit, so 5,242,880 bytes logs as 5MB.
        Log.d("UPLOAD", "(limit: " + maxFileSize / 1000 / 1000 + "MB, resource: " + uploadBucketPacket.getResourceUrl() + ")");

        // 2 is STATE_SIZE_ERROR, sent when no signed URL came back; 3 is STATE_QUOTA_ERROR, sent
        // when the file is larger than the limit.
        if (!uploadBucketPacket.hasSignedUrl()) {
            fragment.showUploadMessage(2);
        } else if (fileSize > maxFileSize) {
            fragment.showUploadMessage(3);
        } else if (chatManager.setUploadResource(localData, uploadBucketPacket.getResourceUrl())) {
            Crisp.runOnMainThread(this::showUploadProgress);
            fragment.uploadTask = new FileUpload(
                    context, localData.getUri(), uploadBucketPacket.getSignedUrl(),
                    localData.getMimeType(), fileSize, fragment);
            fragment.uploadTask.execute();
            return;
        } else {
            fragment.showAttachmentError();
        }
        // Each failed branch clears the request so a new pick can start fresh.
        chatManager.clearUploadRequest();
    }

    @Override
    public void onArticleSearchReceived(@NonNull ArticleSearchPacket articleSearchPacket) {
        // Ignore
    }

    @Override
    public void onArticleSuggestReceived(@NonNull ArticleSuggestPacket articleSuggestPacket) {
        // Ignore
    }

    @Override
    public void onAnimationListReceived(@NonNull AnimationListPacket animationListPacket) {
        // Ignore
    }

    @Override
    public void onSessionJoined(@NonNull SessionJoined session) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> applySession(session));
        }
    }

    @Override
    public void onWebsiteSettingsUpdated(@NonNull WebsiteSettings websiteSettings) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(this::applySettings);
        }
    }

    @Override
    public void onError(@NonNull Throwable ex) {
        // Ignore
    }

    @Override
    public void onMessageIdsReceived(@NonNull List<Long> ids) {
        // Ignore
    }

    /**
     * Only a hide matters: it unchecks the smiley box.
     */
    @Override
    public void onMediaSelectionToggled(boolean visible) {
        if (!visible) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(this::uncheckSmiley);
            }
        }
    }

    /**
     * Picking a resource flips the smiley box.
     */
    @Override
    public void onResourcePicked(Resource resource) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(this::toggleSmiley);
        }
    }

    @Override
    public void onSmileyPicked(Smiley smiley) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> insertSmiley(smiley));
        }
    }

    @Override
    public void onContactMethodChanged(WidgetSettings.ContactMethod method) {
        // Ignore
    }

    /**
     * Input is enabled exactly when canStartChat returns false.
     */
    private void applySession(SessionJoined data) {
        fragment.setInputEnabled(!data.canStartChat());
    }

    /**
     * Appends the smiley's text and a space at the end of the input, not at the cursor. The box is
     * then unchecked without calling toggleSmileys.
     */
    private void insertSmiley(Smiley smiley) {
        fragment.messageInput.getText().append(smiley.toText()).append(' ');
        fragment.ignoreCheckChange = true;
        fragment.smileyCheckBox.setChecked(false);
    }

    private void uncheckSmiley() {
        fragment.ignoreCheckChange = true;
        fragment.smileyCheckBox.setChecked(false);
    }

    /**
     * The flag is set first so the checked-change callback ignores this programmatic flip.
     */
    private void toggleSmiley() {
        fragment.ignoreCheckChange = true;
        fragment.smileyCheckBox.setChecked(!fragment.smileyCheckBox.isChecked());
    }

    private void showUploadProgress() {
        fragment.setProgressVisible(true);
    }

    /**
     * Re-themes the bar and rebinds listeners so changed fileTransfer and visitorCompose settings
     * take effect.
     */
    private void applySettings() {
        fragment.applyThemeColors();
        fragment.bindListeners();
    }
}
