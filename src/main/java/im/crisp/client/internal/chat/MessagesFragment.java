/*
 * Lists the conversation in a RecyclerView. onStart registers with the chat-actions listener set
 * and draws once, every session or message event posts a full redraw to the UI thread, and onStop
 * unregisters. Each redraw takes the chat manager's messages, puts the welcome first when there is
 * one, hands the whole list to the adapter and scrolls to the end.
 */
package im.crisp.client.internal.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.messages.MessageAdapter;
import im.crisp.client.internal.packet.SessionJoined;
import im.crisp.client.internal.tasks.ChatActions;

import java.util.Date;
import java.util.List;

/** The conversation: the session's messages, kept in step with what is sent and received. */
public final class MessagesFragment extends Fragment implements ChatActions.ChatEventListener {

    /**
     * One adapter serves the fragment's whole life; each redraw replaces its messages instead of
     * creating a new adapter.
     */
    private final MessageAdapter adapter = new MessageAdapter();
    private RecyclerView list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.crisp_fragment_messages, container, false);
        list = v.findViewById(R.id.crisp_list_messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext());
        // Stacking from the end keeps a short conversation at the bottom of the list.
        layoutManager.setStackFromEnd(true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        ChatActions.getInstance().addListener(this);
        refresh();
    }

    @Override
    public void onStop() {
        ChatActions.getInstance().removeListener(this);
        super.onStop();
    }

    private void refresh() {
        // Events can arrive before onCreateView has run, and with no list there is nothing to
        // update.
        if (list == null) return;
        List<ChatMessage> messages = ChatManager.getInstance().getMessages();
        // The website's welcome opens the conversation, dated with its first message.
        ChatMessage welcome = ChatMessage.createWelcome(messages.isEmpty() ? new Date() : messages.get(0).getTimestamp());
        // When createWelcome returns null, the conversation starts with the first real message.
        if (welcome != null) {
            messages.add(0, welcome);
        }
        adapter.setMessages(messages);
        // Scrolling to the last index shows the newest message. The guard avoids scrolling to
        // index -1 on an empty list.
        if (adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void postRefresh() {
        Activity activity = getActivity();
        if (activity != null) {
            // Views may only be changed on the UI thread, so the redraw is posted there. With no
            // activity, the event is dropped.
            activity.runOnUiThread(this::refresh);
        }
    }

    @Override
    public void onSessionJoined(@NonNull SessionJoined data) {
        postRefresh();
    }

    /**
     * Every message change, whether received, sent, updated, removed, read or delivered, redraws
     * the whole list rather than one row.
     */
    @Override
    public void onMessageReceived(@NonNull ChatMessage data) {
        postRefresh();
    }

    @Override
    public void onMessageSent(@NonNull ChatMessage data) {
        postRefresh();
    }

    @Override
    public void onMessageUpdated(@NonNull ChatMessage data) {
        postRefresh();
    }

    @Override
    public void onMessageRemoved(@NonNull ChatMessage data) {
        postRefresh();
    }

    @Override
    public void onMessageRead(@NonNull ChatMessage data) {
        postRefresh();
    }

    @Override
    public void onMessageDelivered(@NonNull ChatMessage packet) {
        postRefresh();
    }
}
