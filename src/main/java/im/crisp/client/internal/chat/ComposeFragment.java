/*
 * Runs the chat compose bar: a text box, a smiley toggle, an attachment picker and send buttons.
 * Sent text is wrapped in a ChatMessage, handed to ChatActions and kept in pendingMessage until
 * ComposeListener clears the input. An attachment goes from the chooser dialog to the picker
 * contract, then to handlePickedUri and ChatActions.requestUpload. ComposeListener then starts a
 * FileUpload that reports back through onSuccess or onFailure. When the site enables
 * visitorCompose, a text watcher sends tidied typing previews. The listener is attached in onStart
 * and removed in onStop, which also cancels any running upload.
 */
package im.crisp.client.internal.chat;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.snackbar.Snackbar;

import im.crisp.client.Crisp;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.event.UploadUrlRequest;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.data.Attachment;
import im.crisp.client.internal.data.TextContent;
import im.crisp.client.internal.dialog.AttachmentDialogFragment;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.tasks.ChatActions;
import im.crisp.client.internal.ui.ThemeResolver;
import im.crisp.client.internal.upload.FileUpload;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements FileUpload.UploadListener because ComposeListener passes this fragment as the
 * callback of each FileUpload it starts.
 */
public final class ComposeFragment extends Fragment implements FileUpload.UploadListener {
    /**
     * Upload states passed to showUploadMessage, where each picks the snackbar string;
     * ComposeListener passes 2 and 3 as literals.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_UPLOADING = 1;
    private static final int STATE_SIZE_ERROR = 2;
    private static final int STATE_QUOTA_ERROR = 3;
    private static final int STATE_ACCESS_ERROR = 4;

    /**
     * Registered in a field initialiser because registerForActivityResult must be called before
     * the fragment is created; the Integer input picks the picker type, and the resulting Uri goes
     * to handlePickedUri.
     */
    private final ActivityResultLauncher<Integer> pickAttachmentLauncher = registerForActivityResult(
            new AttachmentPickContract(),
            uri -> handlePickedUri((Uri) uri));

    /**
     * Held in a field so the same callback instance is registered each time the chooser dialog
     * opens.
     */
    private final FragmentResultListener attachmentResultCallback = this::onAttachmentResult;

    /**
     * Sends a preview of the typed text as composing state, but only when a whitespace character
     * was just typed or replaced (a word boundary), and only if the tidied text differs from the
     * last preview.
     */
    private final TextWatcher messageTextWatcher = new TextWatcher() {
        private final Pattern singleWhitespace = Pattern.compile("\\s");
        private final String leadingWhitespace = "^\\s+";
        private final String whitespaceRegex = "\\s+";
        private final Pattern trailingWhitespace = Pattern.compile("\\s+$");

        private String beforeText;
        private String changedText;
        private String lastSentText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Holds the replaced characters, while onTextChanged keeps the inserted ones;
            // singleWhitespace must match the whole string, so only a single whitespace character
            // qualifies and a multi-character paste does not.
            beforeText = s.subSequence(start, start + count).toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changedText = s.subSequence(start, start + count).toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            String editText = s.toString();
            int length = editText.length();
            // The send button shows only while the box holds text.
            setSendButtonVisible(length != 0);
            // Emptying the box after a preview was sent clears the composing state once; resetting
            // lastSentText stops repeated empties from resending it.
            if (length == 0 && lastSentText != null) {
                lastSentText = null;
                ChatActions.getInstance().sendComposing(null, false);
            } else if (singleWhitespace.matcher(beforeText).matches() ||
                    singleWhitespace.matcher(changedText).matches()) {
                // Either the char added or the one that got replaced
                // was a whitespace char.
                // Remove any leading whitespace.
                editText = editText.replaceFirst(leadingWhitespace, "");
                // Example: "  hi   there  " loses its leading spaces to become "hi   there  "
                // (length 12); the trailing match starts at 10, so the substring "hi   there"
                // collapses to "hi there".
                length = editText.length();
                // Whitespace-only input is empty after the leading strip, so no preview is sent.
                if (length > 0) {
                    Matcher matcher = trailingWhitespace.matcher(editText);
                    if (matcher.find()) {
                        length = matcher.start();
                    }
                    // Collapse any two or more whitespace chars into
                    // a single whitespace char.
                    String lastText = editText.substring(0, length)
                            .replaceAll(whitespaceRegex, " ");
                    // The same text is never sent twice in a row.
                    if (!lastText.equals(lastSentText)) {
                        lastSentText = lastText;
                        ChatActions.getInstance().sendComposing(lastText, true);
                    }
                }
            }
        }
    };

    /**
     * Upload in progress; ComposeListener assigns it, and it is cleared on success, on failure and
     * in onStop.
     */
    FileUpload uploadTask;

    private LinearLayout container;
    private View separator;
    EditText messageInput;
    AppCompatCheckBox smileyCheckBox;
    private AppCompatImageButton attachButton;
    private ProgressBar progressBar;
    private AppCompatImageButton sendWithoutAttachmentButton;
    private AppCompatImageButton sendWithAttachmentButton;
    private FrameLayout attachmentContainer;
    private ObjectAnimator rotationAnimator;
    /**
     * Last message sent from the text box; ComposeListener compares sent messages with it, so only
     * this message clears the input.
     */
    ChatMessage pendingMessage;
    // Suppresses the next smiley checkbox change, set when the
    // checkbox is changed from code.
    boolean ignoreCheckChange;

    /**
     * If ChatManager already holds an upload request with a URL when the view is built, the
     * progress spinner is shown straight away.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = (LinearLayout) inflater.inflate(R.layout.crisp_fragment_compose, container, false);
        separator = this.container.findViewById(R.id.crisp_separator_compose);
        messageInput = this.container.findViewById(R.id.crisp_edittext_compose);
        // Set the keyboard action button to 'send'.
        messageInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Plain text class without the multi-line flag, used together with the send IME action set
        // above.
        messageInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        smileyCheckBox = this.container.findViewById(R.id.crisp_button_smiley_add);
        attachmentContainer = this.container.findViewById(R.id.crisp_attachment_container);
        attachButton = this.container.findViewById(R.id.crisp_button_attachment_add);
        progressBar = this.container.findViewById(R.id.crisp_progress_attachment);
        sendWithoutAttachmentButton = this.container.findViewById(R.id.crisp_button_send_noattachment);
        sendWithAttachmentButton = this.container.findViewById(R.id.crisp_button_send_attachment);
        applyThemeColors();
        bindListeners();
        // Must run before setProgressVisible below, which starts and ends rotationAnimator.
        startProgressAnimation();
        UploadUrlRequest uploadUrlRequest = ChatManager.getInstance().getUploadRequest();
        if (uploadUrlRequest != null && uploadUrlRequest.getUrl() != null) {
            setProgressVisible(true);
        }
        return this.container;
    }

    @Override
    public void onStart() {
        super.onStart();
        ChatActions.getInstance().addListener(chatListener);
    }

    /**
     * A running upload is cancelled and its request cleared, so nothing reports to a stopped
     * fragment; the chat listener is removed for the same reason.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (uploadTask != null) {
            uploadTask.cancel(true);
            uploadTask = null;
            ChatManager.getInstance().clearUploadRequest();
            Crisp.runOnMainThread(this::hideAttachmentProgress);
        }
        ChatActions.getInstance().removeListener(chatListener);
    }

    /**
     * Also rerun by ComposeListener when website settings change. The smiley tint uses the regular
     * colour for both checked and unchecked states, so the icon looks the same either way. The
     * separator uses shade 600 at 18% alpha.
     */
    void applyThemeColors() {
        ThemeResolver.ThemeColor scheme = ThemeResolver.ThemeColor.getThemeColor();
        int regularColor = scheme.getRegular();

        int[][] colorStates = {
                new int[] { android.R.attr.state_checked },
                new int[] { }
        };
        int[] states2 = { regularColor, regularColor };
        separator.setBackgroundColor(ThemeResolver.ThemeColor.addAlpha(scheme.getShade600(), 0.18f));

        messageInput.setHintTextColor(regularColor);
        ColorStateList regularColorList = new ColorStateList(colorStates, states2);
        CompoundButtonCompat.setButtonTintList(smileyCheckBox, regularColorList);

        int[][] colorStates2 = {
                new int[] { }
        };

        int[] states3 = { regularColor };
        ColorStateList checkBoxColorList = new ColorStateList(colorStates2, states3);
        ImageViewCompat.setImageTintList(attachButton, checkBoxColorList);
        ViewCompat.setBackgroundTintList(sendWithAttachmentButton, checkBoxColorList);
        ViewCompat.setBackgroundTintList(sendWithoutAttachmentButton, checkBoxColorList);
        progressBar.setProgressTintList(checkBoxColorList);
        progressBar.setBackgroundTintList(checkBoxColorList);
        // The attachment area shows only when the site's settings enable file transfer.
        attachmentContainer.setVisibility(hasAttachmentFeature() ? View.VISIBLE : View.GONE);
    }

    /**
     * Rerun on settings updates; the typing watcher is attached or detached depending on the
     * current visitorCompose flag.
     */
    void bindListeners() {
        smileyCheckBox.setOnCheckedChangeListener(this::onSmileyCheckedChanged);
        attachButton.setOnClickListener(this::launchAttachmentPicker);
        sendWithAttachmentButton.setOnClickListener(this::onSendWithAttachmentClicked);
        sendWithoutAttachmentButton.setOnClickListener(this::onSendWithoutAttachmentClicked);
        messageInput.setOnEditorActionListener(this::onEditorAction);
        WebsiteSettings settings = ChatManager.getInstance().getWebsiteSettings();
        if (settings != null && settings.settings.visitorCompose) {
            messageInput.addTextChangedListener(messageTextWatcher);
        } else {
            messageInput.removeTextChangedListener(messageTextWatcher);
        }
    }

    private final ChatActions.ChatEventListener chatListener = new ComposeListener(this);

    /**
     * Returns false, so the editor's default handling of the action still runs after the send.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Send the message on the keyboard's 'send' action.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendMessage();
        }
        return false;
    }

    /**
     * The result listener is set on the parent manager under the dialog's request key, with this
     * fragment as lifecycle owner, before the dialog is shown. The isAdded check guards
     * getParentFragmentManager, which throws when the fragment is detached.
     */
    private void launchAttachmentPicker(View v) {
        if (isAdded()) {
            FragmentManager fragmentManager = getParentFragmentManager();
            fragmentManager.setFragmentResultListener(AttachmentDialogFragment.REQUEST_KEY, this, attachmentResultCallback);
            AttachmentDialogFragment.newInstance().show(fragmentManager, null);
        }
    }

    /**
     * The positive button opens the image picker and the negative one opens the any-file picker;
     * any other code does nothing.
     */
    private void onAttachmentResult(String requestKey, Bundle result) {
        int resultCode = result.getInt("im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.RESULT_EXTRA");
        switch (resultCode) {
            case DialogInterface.BUTTON_POSITIVE:
                pickAttachmentLauncher.launch(AttachmentPickContract.IMAGE_REQUEST);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                pickAttachmentLauncher.launch(AttachmentPickContract.ANY_REQUEST);
                break;
        }
    }

    private void onSendWithoutAttachmentClicked(View v) {
        sendMessage();
    }

    private void onSendWithAttachmentClicked(View v) {
        sendMessage();
    }

    /**
     * Disabling dims the whole bar to 25% opacity; the send buttons are not disabled here.
     */
    void setInputEnabled(boolean enabled) {
        messageInput.setEnabled(enabled);
        smileyCheckBox.setEnabled(enabled);
        attachButton.setEnabled(enabled);
        container.setAlpha(enabled ? 1f : 0.25f);
    }

    /**
     * The flag swallows exactly one change event. ComposeListener sets it before changing the box
     * from code, so only user taps reach toggleSmileys, which is called with true whatever the new
     * checked state.
     */
    private void onSmileyCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (ignoreCheckChange) {
            ignoreCheckChange = false;
        } else {
            ChatActions.getInstance().toggleSmileys(true);
        }
    }

    private boolean hasAttachmentFeature() {
        WebsiteSettings settings = ChatManager.getInstance().getWebsiteSettings();
        return settings != null && settings.settings.fileTransfer;
    }

    /**
     * The spinner and the attach button swap places, and the rotation runs only while the spinner
     * is visible.
     */
    void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            progressBar.setVisibility(View.VISIBLE);
            attachButton.setVisibility(View.GONE);
            rotationAnimator.start();
        } else {
            attachButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            rotationAnimator.end();
        }
    }

    /**
     * Empty text is ignored, but whitespace-only text is sent unchanged. The box is not cleared
     * here; that waits until ComposeListener sees this message reported as sent.
     */
    private void sendMessage() {
        String text = messageInput.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        pendingMessage = ChatMessage.createFromUser(new TextContent(text));
        ChatActions.getInstance().sendMessage(pendingMessage);
    }

    /**
     * Passes STATE_UPLOADING, which has no case of its own in showUploadMessage, so the default
     * access-error string is shown.
     */
    void showAttachmentError() {
        showUploadMessage(STATE_UPLOADING);
    }

    private void hideAttachmentProgress() {
        setProgressVisible(false);
    }

    private void resetAttachmentState() {
        setProgressVisible(false);
    }

    /**
     * Only the button that matches the attachment setting is changed; the other keeps its current
     * visibility.
     */
    private void setSendButtonVisible(boolean isSendButtonVisible) {
        (hasAttachmentFeature() ? sendWithAttachmentButton : sendWithoutAttachmentButton)
                .setVisibility(isSendButtonVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * One full turn per second; a null interpolator gives linear motion, and the animation repeats
     * without end. It starts at once even while the spinner is hidden, and setProgressVisible
     * later ends or restarts it.
     */
    private void startProgressAnimation() {
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("rotation",
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(.5f, 180),
                Keyframe.ofFloat(1f, 360));
        rotationAnimator = ObjectAnimator.ofPropertyValuesHolder(progressBar, pvhRotation);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setInterpolator(null);
        rotationAnimator.setRepeatCount(Animation.INFINITE);
        rotationAnimator.start();
    }

    private void handlePickedUri(Uri uri) {
        // Uri.EMPTY is the contract's marker for a cancelled pick, so nothing is shown.
        if (Uri.EMPTY.equals(uri)) {
            return;
        }
        Context context = getContext();
        // A null uri (an OK result without data), a missing context, a request that cannot be
        // built or a refused requestUpload all fall through to the error snackbar. After an
        // accepted request, the upload waits for ComposeListener.onUploadBucketReceived.
        if (uri != null && context != null) {
            UploadUrlRequest request = UploadUrlRequest.fromUri(context, uri);
            if (request != null) {
                if (ChatActions.getInstance().requestUpload(request)) {
                    return;
                }
            }
        }
        showAttachmentError();
    }

    /**
     * Sends the uploaded file as an attachment message built from the stored request, or shows the
     * access error if the request is gone. In both cases the task and request are cleared, and the
     * progress is hidden on the main thread through Crisp.runOnMainThread.
     */
    @Override
    public void onSuccess() {
        ChatManager cm = ChatManager.getInstance();
        UploadUrlRequest uploadUrlRequest = cm.getUploadRequest();
        ChatMessage message;
        if (uploadUrlRequest != null) {
            Attachment attachment = new Attachment(
                    uploadUrlRequest.getFileName(),
                    uploadUrlRequest.getMimeType(),
                    uploadUrlRequest.getUrl());
            message = ChatMessage.createFromUser(attachment);
            ChatActions.getInstance().sendMessage(message);
        } else {
            showUploadMessage(STATE_ACCESS_ERROR);
        }
        uploadTask = null;
        cm.clearUploadRequest();
        Crisp.runOnMainThread(this::hideAttachmentProgress);
    }

    @Override
    public void onFailure(int statusCode) {
        // Status 499 maps to STATE_NONE, which shows the cancelled string; every other status
        // shows the generic error.
        int state = statusCode == 499 ?
                STATE_NONE : STATE_ACCESS_ERROR;
        showUploadMessage(state);
        Log.d("UPLOAD", "FAILURE: " + statusCode);
        uploadTask = null;
        ChatManager cm = ChatManager.getInstance();
        cm.clearUploadRequest();
        Crisp.runOnMainThread(this::resetAttachmentState);
    }

    /**
     * Returns early when detached, because getResources needs an attached context.
     */
    void showUploadMessage(int uploadState) {
        if (!isAdded()) {
            return;
        }
        int errorId;
        Resources resources = getResources();
        int backgroundColor =
                ThemeResolver.ThemeColor.getThemeColor().getRegular();
        int textColor = resources.getColor(R.color.crisp_white_regular);
        // STATE_SIZE_ERROR uses the quota string and STATE_QUOTA_ERROR uses the size string; any
        // unlisted state, STATE_UPLOADING included, gets the access string.
        switch (uploadState) {
            case STATE_SIZE_ERROR:
                errorId = R.string.crisp_chat_chat_form_attach_alert_quota;
                break;
            case STATE_QUOTA_ERROR:
                errorId = R.string.crisp_chat_chat_form_attach_alert_size;
                break;
            case STATE_ACCESS_ERROR:
                errorId = R.string.crisp_chat_chat_form_attach_alert_error;
                break;
            case STATE_NONE:
                errorId = R.string.crisp_attachment_snackbar_error_cancelled;
                break;
            default:
                errorId = R.string.crisp_attachment_snackbar_error_access;
                break;
        }

        String message = resources.getString(errorId);

        // Find the closest coordinator or content layout to host the snackbar.
        Snackbar snackbar = Snackbar.make(attachButton, message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(backgroundColor);
        snackbar.setTextColor(textColor);
        snackbar.show();
    }

    /**
     * Turns a request code into a single-item ACTION_GET_CONTENT intent and returns the picked
     * Uri.
     */
    public static final class AttachmentPickContract extends ActivityResultContract<Integer, Uri> {
        /**
         * These codes only select the MIME type in buildPickIntent; they are never used as request
         * codes.
         */
        private static final int IMAGE_REQUEST = 30105;
        private static final int ANY_REQUEST = 29155;

        private AttachmentPickContract() {}

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Integer input) {
            return buildPickIntent(context, input);
        }

        @NonNull
        public Intent buildPickIntent(@NonNull Context context, Integer requestType) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            // Only files available on the device can be picked.
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            String type;
            switch (requestType) {
                case IMAGE_REQUEST:
                    type = "image/*";
                    break;
                case ANY_REQUEST:
                    type = "*/*";
                    break;
                // An unknown request type returns the intent without a MIME type.
                default:
                    return intent;
            }
            intent.setType(type);
            return intent;
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            // Uri.EMPTY separates a cancelled pick from an OK result with no data, which returns
            // null; handlePickedUri treats the two cases differently.
            if (resultCode != Activity.RESULT_OK) {
                return Uri.EMPTY;
            }
            return intent != null ? intent.getData() : null;
        }
    }
}
