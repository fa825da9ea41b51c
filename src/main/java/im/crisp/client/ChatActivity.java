/*
 * Hosts the chat screen in an edge-to-edge activity. onCreate refuses to run until a website id is
 * configured, then applies the no-action-bar theme, inflates the layout and pads the content frame
 * from window insets. It adds the chat fragment only on first creation. Connectivity is registered
 * in onStart and unregistered in onStop, the activity is handed to ActivityHolder after resume,
 * and onDestroy runs Crisp.applyPendingState() so changes deferred while the chat was open take
 * effect.
 */
package im.crisp.client;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.chat.ChatFragment;
import im.crisp.client.internal.upload.Connectivity;
import im.crisp.client.internal.ui.ActivityHolder;
import im.crisp.client.internal.ui.ThemeResolver;

/**
 * The main Activity enclosing the chat UI.
 */
public final class ChatActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window draws behind the system bars; the insets
        // listener below then supplies the padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        super.onCreate(savedInstanceState);

        boolean isWebsiteSet = Crisp.getWebsiteId() != null;
        if (!isWebsiteSet) {
            throw new AssertionError("Crisp ChatBox SDK has not been configured yet. Please make sure to call Crisp.configure(String websiteID) first!");
        }

        // Set before setContentView so the inflated views use this theme.
        setTheme(ThemeResolver.getNoActionBarThemeRes());

        setContentView(R.layout.crisp_activity_chat);

        final FrameLayout view = this.findViewById(R.id.crisp_content_chat);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            return applyWindowInsets(view, v, insets);
        });

        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            addChatFragment();
        }
    }

    // Pads the content for the system bars, or for the keyboard while it is visible.
    private static WindowInsetsCompat applyWindowInsets(FrameLayout view, View v, WindowInsetsCompat insets) {
        Insets statusBars = insets.getInsets(7);
        Insets ime = insets.getInsets(8);
        boolean isKeyboardVisible = insets.isVisible(8);

        // Top padding is always 0. For example, with ime.bottom 800 and statusBars.bottom 48, the
        // bottom padding is 800 while the keyboard shows and 48 once it hides.
        view.setPadding(statusBars.left, 0, statusBars.right, isKeyboardVisible ? ime.bottom : statusBars.bottom);
        return insets;
    }

    private void addChatFragment() {
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        ChatFragment chatFragment = new ChatFragment();
        supportFragmentManager.beginTransaction().add(R.id.crisp_fragment_chat_placeholder, chatFragment, null).commit();
    }

    @Override
    public void onDestroy() {
        Crisp.applyPendingState();
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        ActivityHolder.getInstance().setActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The application context is passed to both register and unregister, so the two calls
        // refer to the same context.
        Connectivity.register(getApplicationContext());
    }

    @Override
    public void onStop() {
        Connectivity.unregister(getApplicationContext());

        super.onStop();
    }
}
