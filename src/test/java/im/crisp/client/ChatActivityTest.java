/*
 * Exercises the support chat activity end to end in paused-looper Robolectric against a shared
 * ChatServer, covering connection, text messages, stored state and file upload. Each test
 * configures Crisp with its own website id, builds ChatActivity, and waits until the session is
 * joined and the header reads Online. waitFor idles the main looper and sleeps so the chat's
 * network threads can work. Screens are checked by collecting the text of every non-editable
 * TextView under the decor view. pickFile answers the file picker by registering a content
 * provider and a stream for one content URI and then returning that URI as the picker result.
 */
package im.crisp.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.data.Attachment;
import im.crisp.client.internal.data.TextContent;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.messages.MessageAdapter;
import im.crisp.client.internal.tasks.WebsiteHandle;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.chat.ChatServer;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

/** The support chat against its stand-in server: S1 open and connect, S2 messages, S3 upload. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatActivityTest {

    /**
     * The same server is returned for every test instance; each test uses its own website id when
     * configuring.
     */
    private final ChatServer server = ChatServer.shared();
    /**
     * Kept so close can pause, stop and destroy the activity; it stays null if a test fails before
     * building one.
     */
    private ActivityController<ChatActivity> controller;

    private ChatActivity open(String websiteId) {
        // Configuration comes first; setup() then takes the activity through create, start and
        // resume.
        Crisp.configure(ApplicationProvider.getApplicationContext(), websiteId);
        controller = Robolectric.buildActivity(ChatActivity.class).setup();
        ChatActivity activity = controller.get();
        // Waits for both a joined session in ChatManager and the Online header text before any
        // test starts sending.
        waitFor(() -> ChatManager.getInstance().getSessionJoined() != null && texts(activity).contains("Online"));
        return activity;
    }

    @After
    public void close() {
        // Ends the activity's life cycle, then idles so that tasks posted during destroy run
        // before the next test.
        if (controller != null) controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void s1_opensConnectsAndShowsTheWebsiteSettings() {
        ChatActivity activity = open("website-s1");

        assertTrue(WebsiteHandle.isActive());
        List<String> texts = texts(activity);
        assertTrue(texts.contains(server.getWebsiteName()));
        // The welcome line is matched by containment because the website name is part of a longer
        // text.
        assertTrue(texts.stream().anyMatch(t -> t.contains("about " + server.getWebsiteName())));
        // The connecting dialog is gone once the session is joined.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("im.crisp.client.dialog"));
    }

    @Test
    public void s2_sendsTwoMessagesAndShowsTheOperatorsReply() {
        ChatActivity activity = open("website-s2");

        send(activity, "Hello there");
        send(activity, "Is anyone around?");
        // Each sent message shows one "Sent" status row, so counting exact labels tells two sends
        // apart from one.
        waitFor(() -> rowsWith(activity, "Sent") == 2);
        assertTrue(texts(activity).contains("Hello there"));
        assertTrue(texts(activity).contains("Is anyone around?"));
        assertEquals("", ((EditText) activity.findViewById(R.id.crisp_edittext_compose)).getText().toString());

        assertEquals(1, server.sendOperatorMessage("Hi, how can we help?"));
        waitFor(() -> texts(activity).contains("Hi, how can we help?"));
        // The sender label Operator appears together with the reply text.
        assertTrue(texts(activity).contains("Operator"));
    }

    @Test
    public void s2_sentMessagesShowAgainFromTheStoredState() throws Exception {
        ChatActivity activity = open("website-s2-stored");
        send(activity, "Keep this one");
        waitFor(() -> rowsWith(activity, "Sent") == 1);

        // The chat's state as the next start reads it back from its file.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Serializes the live ChatManager into memory and reads it back as a separate instance,
        // which requires ChatManager to be Serializable.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(ChatManager.getInstance());
        }
        ChatManager stored = (ChatManager) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Both message lists go through a MessageAdapter, so the comparison counts displayed rows
        // rather than raw messages.
        MessageAdapter live = new MessageAdapter();
        live.setMessages(ChatManager.getInstance().getMessages());
        MessageAdapter restored = new MessageAdapter();
        restored.setMessages(stored.getMessages());
        assertEquals(live.getItemCount(), restored.getItemCount());
        // A non-zero count rules out two empty lists matching each other.
        assertTrue(restored.getItemCount() > 0);
    }

    @Test
    public void s2_theKeyboardsSendOnAnEmptyFieldSendsNothing() {
        ChatActivity activity = open("website-s2-empty");

        ((EditText) activity.findViewById(R.id.crisp_edittext_compose)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A single idle runs whatever the send action posted; after that, no message may carry
        // TextContent.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ChatManager.getInstance().getMessages().stream().noneMatch(m -> m.getContent() instanceof TextContent));
    }

    @Test
    public void s3_uploadsAFileItsProviderStreamsThroughAPipe() throws Exception {
        byte[] bytes = "a file its provider streams".getBytes(StandardCharsets.UTF_8);
        ChatActivity activity = open("website-s3-pipe");

        // Nothing is available on a pipe before it is read.
        pickFile(activity, new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public int available() {
                // Always reports 0 bytes available; the expected size is passed separately as
                // bytes.length.
                return 0;
            }
        }, bytes.length);

        // Waits for an Attachment message marked as sent; the first Attachment in the list is then
        // taken as the upload.
        waitFor(() -> ChatManager.getInstance().getMessages().stream().anyMatch(m -> m.getContent() instanceof Attachment && m.isSent()));
        Attachment sent = (Attachment) ChatManager.getInstance().getMessages().stream()
                .filter(m -> m.getContent() instanceof Attachment).map(ChatMessage::getContent).findFirst().get();
        // Fetches the stored file from the attachment's URL with a plain OkHttp call and compares
        // the whole body byte for byte.
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(sent.getUrl()).build()).execute().body().bytes();
        assertArrayEquals(bytes, stored);
    }

    @Test
    public void s3_uploadsAFileThroughTheUploadUrl() throws Exception {
        byte[] bytes = "a file for support".getBytes(StandardCharsets.UTF_8);
        ChatActivity activity = open("website-s3");
        // The header lists the website's operator.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.crisp_list_operators)).getAdapter().getItemCount());

        pickFile(activity, bytes, bytes.length);

        waitFor(() -> ChatManager.getInstance().getMessages().stream().anyMatch(m -> m.getContent() instanceof Attachment && m.isSent()));
        // The file name shown comes from the provider's _display_name column.
        waitFor(() -> texts(activity).contains("note.txt"));
        Attachment sent = (Attachment) ChatManager.getInstance().getMessages().stream()
                .filter(m -> m.getContent() instanceof Attachment).map(ChatMessage::getContent).findFirst().get();
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(sent.getUrl()).build()).execute().body().bytes();
        assertArrayEquals(bytes, stored);
    }

    @Test
    public void s3_refusesAFileOverTheBucketsSizeLimit() {
        ChatActivity activity = open("website-s3-limit");

        // Only one real byte, but the provider reports 30,000,000 as the size, so the refusal can
        // only come from the reported size.
        pickFile(activity, new byte[1], 30 * 1000 * 1000);

        waitFor(() -> texts(activity).contains(activity.getString(R.string.crisp_chat_chat_form_attach_alert_size)));
        // No upload request may remain pending after the refusal.
        assertNull(ChatManager.getInstance().getUploadRequest());
        assertTrue(ChatManager.getInstance().getMessages().stream().noneMatch(m -> m.getContent() instanceof Attachment));
    }

    @Test
    public void s3_aSessionTheServerLostIsReplacedOnContinue() {
        // Configured here rather than through open, so a session id can be set before the activity
        // exists.
        Crisp.configure(ApplicationProvider.getApplicationContext(), "website-s3-lost");
        // This preset id is compared later with the id of the session that replaces it.
        ChatManager.getInstance().setSessionId("lost-session");
        controller = Robolectric.buildActivity(ChatActivity.class).setup();
        // Waits for an AlertDialog whose positive button is visible; that button is then clicked
        // to continue.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> ChatManager.getInstance().getSessionJoined() != null);
        // A new session must be joined, and its id must differ from the preset one.
        assertTrue(!"lost-session".equals(ChatManager.getInstance().getSessionId()));
    }

    @Test
    public void s3_theHeaderFollowsTheOperatorsAvailability() {
        ChatActivity activity = open("website-s3-away");
        try {
            // The finally block makes the shared server's operator available again even if the
            // Away wait fails.
            server.setOperatorAvailable(false);
            waitFor(() -> texts(activity).contains("Away"));
        } finally {
            server.setOperatorAvailable(true);
        }
        waitFor(() -> texts(activity).contains("Online"));
    }

    /** Attach, "File", and the picker hands back note.txt with the given content and size. */
    private static void pickFile(ChatActivity activity, byte[] bytes, long size) {
        // Wraps the bytes in a stream for the general overload.
        pickFile(activity, new ByteArrayInputStream(bytes), size);
    }

    private static void pickFile(ChatActivity activity, InputStream stream, long size) {
        // The provider below is registered under this URI's authority.
        Uri uri = Uri.parse("content://chat.test.files/note.txt");
        ProviderInfo info = new ProviderInfo();
        info.authority = uri.getAuthority();
        // Builds the Files1 provider under that authority and sets the size its query reports; the
        // file content comes from the registered stream, not from the provider.
        Robolectric.buildContentProvider(Files1.class).create(info).get().size = size;
        // ShadowContentResolver hands out this stream when the URI is opened for input.
        shadowOf(ApplicationProvider.getApplicationContext().getContentResolver()).registerInputStream(uri, stream);

        // Attach opens a dialog, and its negative button is taken as the File option.
        activity.findViewById(R.id.crisp_button_attachment_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf((Activity) activity);
        // The picker must have been started for a result with ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Returns the chosen URI as the picker's result with RESULT_OK.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static void send(ChatActivity activity, String text) {
        EditText input = activity.findViewById(R.id.crisp_edittext_compose);
        input.setText(text);
        View withAttachment = activity.findViewById(R.id.crisp_button_send_attachment);
        (withAttachment.getVisibility() == View.VISIBLE ? withAttachment : activity.findViewById(R.id.crisp_button_send_noattachment)).performClick();
        // The field clearing shows that the send was taken.
        waitFor(() -> input.getText().length() == 0);
    }

    private static int rowsWith(Activity activity, String text) {
        int count = 0;
        // Counts labels equal to the text exactly, not labels that merely contain it.
        for (String t : texts(activity)) if (t.equals(text)) count++;
        return count;
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // Remembered for the timeout message in waitFor.
        shown = texts;
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // EditText extends TextView, so it is excluded explicitly to keep typed input out of the
        // shown texts.
        if (view instanceof TextView && !(view instanceof EditText)) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Runs the main looper until the condition holds; the chat's network runs on its own threads. */
    private static List<String> shown = new ArrayList<>();

    /**
     * A 15 s wall-clock deadline; the 20 ms sleeps between idles let the chat's network threads
     * post results to the main looper.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of continuing silently.
                throw new AssertionError(e);
            }
        }
        // The message lists the labels from the most recent texts call, which is older than the
        // last check if the condition did not call texts.
        throw new AssertionError("condition not reached in time; the chat shows " + shown);
    }

    /** The facts of the file the picker hands back, as a document provider gives them. */
    public static final class Files1 extends ContentProvider {
        /**
         * Package-private so pickFile can set it after the provider is built; it is returned for
         * every column other than name and type.
         */
        long size;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns follow the requested projection, and exactly one row is
            // returned whatever the URI or selection.
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object> row = new ArrayList<>();
            for (String column : projection) {
                // _display_name gets note.txt, mime_type gets text/plain, and any other column
                // gets the size field, for example 30000000 in the size-limit test.
                row.add(column.equals("_display_name") ? "note.txt" : column.equals("mime_type") ? "text/plain" : (Object) size);
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "text/plain";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert, delete and update all throw UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }
}
