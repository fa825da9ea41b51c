/*
 * Draws the chat header and keeps it current. onCreateView binds the views and two horizontal
 * lists. onStart registers with the chat-actions listener set and draws once, and later
 * session-joined or settings-updated events redraw on the UI thread until onStop unregisters. Each
 * redraw reads the website settings and joined session from the chat manager singleton.
 */
package im.crisp.client.internal.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.channels.ChannelAdapter;
import im.crisp.client.internal.channels.OperatorAdapter;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.image.ImageCache;
import im.crisp.client.internal.packet.SessionJoined;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.tasks.ChatActions;
import im.crisp.client.internal.ui.DateUtils;
import im.crisp.client.internal.ui.ThemeResolver;

import java.util.ArrayList;

/**
 * The chat's header from the website's settings: its avatar and name, whether operators are
 * available, the operators and the contact channels.
 */
public final class HeaderFragment extends Fragment implements ChatActions.ChatEventListener {

    /**
     * Avatar size in dp; refresh converts it to pixels before loading the website avatar.
     */
    private static final int AVATAR_SIZE = 42;

    private View root;
    private AppCompatImageView avatarView;
    private TextView titleView;
    private TextView statusView;
    private RecyclerView operatorsList;
    private RecyclerView channelsList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.crisp_fragment_header, container, false);
        avatarView = root.findViewById(R.id.crisp_image_website);
        titleView = root.findViewById(R.id.crisp_text_website);
        statusView = root.findViewById(R.id.crisp_text_availability);
        operatorsList = root.findViewById(R.id.crisp_list_operators);
        // Both lists scroll horizontally, so operators and channels each sit in one row.
        operatorsList.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        channelsList = root.findViewById(R.id.crisp_list_channels);
        channelsList.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering before the first refresh means an event that arrives right after that draw
        // still triggers a redraw.
        ChatActions.getInstance().addListener(this);
        refresh();
    }

    @Override
    public void onStop() {
        // This pairs with onStart, so each start adds the listener once and each stop removes it.
        ChatActions.getInstance().removeListener(this);
        super.onStop();
    }

    private void refresh() {
        Activity activity = getActivity();
        WebsiteSettings settings = ChatManager.getInstance().getWebsiteSettings();
        // Any of these being null leaves nothing to draw yet: before onCreateView, after
        // detachment, or before settings arrive. A later event tries again.
        if (activity == null || root == null || settings == null) return;
        root.setBackgroundColor(ThemeResolver.ThemeColor.getThemeColor().getRegular());
        titleView.setText(settings.website);
        SessionJoined session = ChatManager.getInstance().getSessionJoined();
        // A joined session's availability wins, and the settings' online flag decides only without
        // one. For example, with online set to true but the session reporting no users available,
        // the away text shows.
        boolean available = session != null ? session.isUsersAvailable() : settings.online;
        statusView.setText(available ? R.string.crisp_chat_header_available : R.string.crisp_chat_header_away);
        ImageCache cache = ImageCache.getInstance();
        if (cache != null) {
            ImageCache.showWebsiteAvatar(cache, avatarView, (int) DateUtils.dpToPx(AVATAR_SIZE));
        }
        // Null operator or channel lists fall back to empty ones, so each new adapter always gets
        // a list.
        operatorsList.setAdapter(new OperatorAdapter(settings.operators != null ? settings.operators : new ArrayList<>()));
        channelsList.setAdapter(new ChannelAdapter(activity, settings.channels != null ? settings.channels.getLinks() : new ArrayList<>()));
    }

    private void postRefresh() {
        Activity activity = getActivity();
        if (activity != null) {
            // Views may only be changed on the UI thread, so the redraw is posted there whatever
            // thread the event came on. With no activity, the event is dropped.
            activity.runOnUiThread(this::refresh);
        }
    }

    @Override
    public void onSessionJoined(@NonNull SessionJoined data) {
        postRefresh();
    }

    @Override
    public void onWebsiteSettingsUpdated(@NonNull WebsiteSettings data) {
        postRefresh();
    }

}
