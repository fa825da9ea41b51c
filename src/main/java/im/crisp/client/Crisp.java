package im.crisp.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import im.crisp.client.data.Company;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.image.ChatManager;
import im.crisp.client.internal.image.ImageCache;
import im.crisp.client.internal.packet.WebsiteSettings;
import im.crisp.client.internal.tasks.ChatActions;
import im.crisp.client.internal.tasks.WebsiteHandle;
import im.crisp.client.internal.ui.AudioPlayer;
import im.crisp.client.internal.ui.TextUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/** Entry-point for the Crisp ChatBox Android SDK. */
public final class Crisp {
  public static final String TAG = "Crisp";
  public static final boolean IS_TEST = false;
  public static final boolean IS_STAGING = false;
  public static final boolean DEBUG_LOGGING = false;

  //
  // Global context
  //

  private static Context context;
  /**
   * Set only by configure() when the chat is not active. Null means not configured in this
   * process, which ChatActivity rejects.
   */
  private static String websiteId;

  public static Context getContext() {
    return context;
  }

  public static void runOnMainThread(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  public static String getWebsiteId() {
    return websiteId;
  }

  //
  // Pending configuration data storage
  //

  private static String pendingWebsiteId;
  private static String pendingTokenId;
  private static boolean pendingSessionReset;
  private static Company pendingUserCompany;
  private static String pendingUserAvatar;
  private static String pendingUserEmail;
  private static String pendingUserNickname;
  private static String pendingUserPhone;
  /**
   * Values queued while the chat is inactive. applyPendingUserData() sends them and
   * resetChatSession() discards them. Putting the same key again replaces the earlier value.
   */
  private static final HashMap<String, Boolean> sessionBoolValues = new HashMap<>();
  private static final HashMap<String, Integer> sessionIntValues = new HashMap<>();
  private static final HashMap<String, String> sessionStringValues = new HashMap<>();
  private static final ArrayList<SessionEvent> pendingSessionEvents = new ArrayList<>();
  private static String pendingSessionSegment;

  //
  // Pending data handling
  //

  /**
   * Attempt to apply any pending configuration changes that were deferred
   * while the chat was active.
   */
  public static void applyPendingState() {
    // Order matters: the website id goes first so configure() can take a pending token and do the
    // reset itself. The checks below may then find those fields already cleared.
    AudioPlayer.stop();

    String pendingWebsiteIdCopy = Crisp.pendingWebsiteId;
    if (pendingWebsiteIdCopy !=null) {
      // context is non-null here, because pendingWebsiteId is only set by configure() after it
      // stores the context.
      Crisp.configure(context, pendingWebsiteIdCopy);

      Crisp.pendingWebsiteId = null;
    }

    String pendingTokenIdCopy = Crisp.pendingTokenId;
    if (pendingTokenIdCopy !=null) {
      Crisp.setTokenID(pendingTokenIdCopy);

      Crisp.pendingTokenId = null;
    }

    boolean pendingSessionResetCopy = Crisp.pendingSessionReset;
    if (pendingSessionResetCopy) {
      Crisp.resetChatSession(context);

      Crisp.pendingSessionReset = false;
    }
  }

  //
  // Session configuration
  //

  /**
   * Configure the SDK for a specific Crisp website.
   *
   * @param context A {@link Context} object.
   * @param websiteId A valid Crisp website ID.
   */
  public static void configure(@NonNull Context context, @NonNull String websiteId) {
    // Update global (static) context
    Crisp.context = context.getApplicationContext();

    // The application context is stored even when the rest of this call is deferred, so
    // applyPendingState() can use it later.
    ChatManager cm = ChatManager.getInstance(Crisp.context);

    ImageCache imageCache = ImageCache.obtain(Crisp.context);

    // While the chat is active, keep the website id until applyPendingState() runs.
    if (WebsiteHandle.isActive()) {
      Crisp.pendingWebsiteId = websiteId;
      return;
    }

    WebsiteSettings websiteSettings;
    boolean shouldCreateNewSession;

    // Detect possible configuration change.
    String currentWebsiteId = Crisp.websiteId;
    // Example: with no id in this process and a stored settings token "a", configure("a") keeps
    // the session and configure("b") starts a new one.
    if (currentWebsiteId == null) {
      // Not configured yet in this process, fall back to the stored website settings.
      websiteSettings = cm.getWebsiteSettings();
      if (websiteSettings != null) {
        currentWebsiteId = websiteSettings.getToken();
      } else {
        currentWebsiteId = null;
      }
    }
    // With no current id at all, the call always counts as a change and resets the session.
    shouldCreateNewSession = currentWebsiteId == null || !currentWebsiteId.equals(websiteId);

    // Update config
    Crisp.websiteId = websiteId;

    WebsiteHandle.setWebsiteChanged(shouldCreateNewSession);

    // Apply any pending configuration changes.
    String pendingTokenIdCopy = Crisp.pendingTokenId;
    if (pendingTokenIdCopy != null) {
      setTokenID(pendingTokenIdCopy);

      Crisp.pendingTokenId = null;
    }

    if (shouldCreateNewSession) {
      resetChatSession(Crisp.context);

      // The reset has just run, so any queued reset is dropped.
      Crisp.pendingSessionReset = false;
    }
  }

  /**
   * Each value goes back through its setter, which checks WebsiteHandle.isActive() again. If the chat
   * is still inactive, the value simply stays pending.
   */
  public static void applyPendingUserData() {
    String pendingUserAvatarCopy = Crisp.pendingUserAvatar;
    if (pendingUserAvatarCopy != null) {
      setUserAvatar(pendingUserAvatarCopy);
    }
    Company pendingUserCompanyCopy = Crisp.pendingUserCompany;
    if (pendingUserCompanyCopy != null) {
      setUserCompany(pendingUserCompanyCopy);
    }
    String pendingUserEmailCopy = Crisp.pendingUserEmail;
    if (pendingUserEmailCopy != null) {
      setUserEmail(pendingUserEmailCopy);
    }
    String pendingUserNicknameCopy = Crisp.pendingUserNickname;
    if (pendingUserNicknameCopy != null) {
      setUserNickname(pendingUserNicknameCopy);
    }
    String pendingUserPhoneCopy = Crisp.pendingUserPhone;
    if (pendingUserPhoneCopy != null) {
      setUserPhone(pendingUserPhoneCopy);
    }

    if (!sessionBoolValues.isEmpty() || !sessionIntValues.isEmpty() || !sessionStringValues.isEmpty()) {
      flushSessionData();
    }
    if (!pendingSessionEvents.isEmpty()) {
      flushSessionEvents();
    }
    String pendingSessionSegmentCopy = Crisp.pendingSessionSegment;
    if (pendingSessionSegmentCopy != null) {
      setSessionSegment(pendingSessionSegmentCopy);
    }
  }

  private static void flushSessionEvents() {
    ChatActions chatActions = ChatActions.getInstance();
    // The list is cleared right after the push whatever the outcome, unlike session data.
    chatActions.pushSessionEvents(pendingSessionEvents);
    pendingSessionEvents.clear();
  }

  private static void flushSessionData() {
    ChatActions chatActions = ChatActions.getInstance();
    // Cleared only when setSessionData returns true; otherwise the values wait for the next flush.
    if (chatActions.setSessionData(sessionBoolValues, sessionIntValues, sessionStringValues)) {
      sessionBoolValues.clear();
      sessionIntValues.clear();
      sessionStringValues.clear();
    }
  }

  public static void pushSessionEvent(@NonNull SessionEvent sessionEvent) {
    // While the chat is not active, store the session event to send it later.
    if (!WebsiteHandle.isActive()) {
      // Each call appends one event. Events keep call order, and duplicates are kept.
      pendingSessionEvents.add(sessionEvent);
      return;
    }

    // Otherwise send the event immediately.
    ChatActions chatActions = ChatActions.getInstance();
    ArrayList<SessionEvent> eventList = new ArrayList<>(Collections.singleton(sessionEvent));
    chatActions.pushSessionEvents(eventList);
  }

  /**
   * Runs immediately only while the chat is inactive. It then drops every queued user field,
   * session value, event and segment, so nothing set before the reset is sent after it.
   */
  public static void resetChatSession(@NonNull Context context) {
    // While the chat is active, defer the reset until applyPendingState() runs.
    if (WebsiteHandle.isActive()) {
      Crisp.pendingSessionReset = true;
      return;
    }

    ChatManager cm = ChatManager.getInstance(context);
    cm.clearSession();

    ImageCache imageCache = ImageCache.obtain(context);
    imageCache.hasWebsiteAvatar();

    Crisp.pendingUserAvatar = null;
    Crisp.pendingUserCompany = null;
    Crisp.pendingUserEmail = null;
    Crisp.pendingUserNickname = null;
    Crisp.pendingUserPhone = null;

    // Clear the pending session data.
    sessionBoolValues.clear();
    sessionIntValues.clear();
    sessionStringValues.clear();
    pendingSessionEvents.clear();
    Crisp.pendingSessionSegment = null;
  }

  public static void setSessionBool(@NonNull String key, boolean value) {
    // While the chat is not active, store the session data to set it later.
    if (!WebsiteHandle.isActive()) {
      sessionBoolValues.put(key, value);
      return;
    }

    // Otherwise send the value immediately.
    ChatActions chatActions = ChatActions.getInstance();
    chatActions.setSessionBool(key, value);
  }

  public static void setSessionInt(@NonNull String key, int value) {
    // While the chat is not active, store the session data to set it later.
    if (!WebsiteHandle.isActive()) {
      sessionIntValues.put(key, value);
      return;
    }

    // Otherwise send the value immediately.
    ChatActions chatActions = ChatActions.getInstance();
    chatActions.setSessionInt(key, value);
  }

  public static void setSessionSegment(@NonNull String sessionSegment) {
    // While the chat is not active, store the segment to set it later.
    if (!WebsiteHandle.isActive()) {
      // Only one segment is kept; a later call while inactive replaces it.
      Crisp.pendingSessionSegment = sessionSegment;
      return;
    }

    // Otherwise set the segment immediately.
    ArrayList<String> sessionSegments = new ArrayList<>(Collections.singleton(sessionSegment));
    ChatActions chatActions = ChatActions.getInstance();
    // The pending segment is cleared only on a successful set.
    if (chatActions.setSessionSegments(sessionSegments)) {
      Crisp.pendingSessionSegment = null;
    }
  }

  public static void setSessionString(@NonNull String key, @NonNull String value) {
    // While the chat is not active, store the session data to set it later.
    if (!WebsiteHandle.isActive()) {
      sessionStringValues.put(key, value);
      return;
    }

    // Otherwise send the value immediately.
    ChatActions chatActions = ChatActions.getInstance();
    chatActions.setSessionString(key, value);
  }

  /**
   * Define a TokenId for the user of your website.
   *
   * @param tokenId the TokenId string
   */
  public static void setTokenID(String tokenId) {
    // Also deferred when no website id is set yet; configure() applies it once the id is stored.
    if (WebsiteHandle.isActive() || websiteId == null) {
      Crisp.pendingTokenId = tokenId;
      return;
    }

    // Applied asynchronously. On error nothing is retried and the token is not kept pending.
    WebsiteHandle.requestInstance(new WebsiteHandle.Callback() {
          @Override
          public void onSuccess(@NonNull WebsiteHandle handler) {
            handler.setTokenId(tokenId);
          }

          @Override
          public void onError(@NonNull Throwable ignored) {
          }
        }
    );
  }

  /**
   * Assign the User’s avatar.
   *
   * Used to set the avatar of the user interacting with the chatbox.
   * Supply the URL of this avatar.
   *
   * @param avatarUrl A valid URL of the User avatar.
   * @return Whether the supplied URL string is valid.
   */
  public static boolean setUserAvatar(@NonNull String avatarUrl) {
    // The return value only reports URL validity, so a failed send still returns true.
    URL url = TextUtil.parseUrl(avatarUrl);
    if (url == null) {
      return false;
    }

    String pendingAvatar = avatarUrl;
    if (WebsiteHandle.isActive()) {
      ChatActions actions = ChatActions.getInstance();
      // A failed send returns before the assignment below, so the pending field keeps whatever it
      // held before.
      if (!actions.setUserAvatar(url)) {
        return true;
      }
      pendingAvatar = null;
    }
    Crisp.pendingUserAvatar = pendingAvatar;
    return true;
  }

  /**
   * Assign the User’s company.
   *
   * Used to set the company information of the user interacting with the chatbox.
   *
   * @param company An user’s {@link Company}.
   */
  public static void setUserCompany(@NonNull Company company) {
    // No validation here, unlike for avatar, email and phone.
    if (!WebsiteHandle.isActive()) {
      Crisp.pendingUserCompany = company;
      return;
    }

    ChatActions actions = ChatActions.getInstance();
    boolean isPushed = actions.setUserCompany(company);
    if (isPushed) {
      Crisp.pendingUserCompany = null;
    }
  }

  /**
   * Assign the User’s e-mail.
   *
   * Used to set the e-mail of the user interacting with the chatbox.
   *
   * @param email A valid user’s email address.
   * @return Whether the supplied email string was valid.
   */
  public static boolean setUserEmail(@NonNull String email) {
    // As with setUserAvatar, false means only an invalid address; a failed send still returns
    // true.
    if (!TextUtil.isEmail(email)) {
      return false;
    }

    String pendingEmail = email;
    if (WebsiteHandle.isActive()) {
      ChatActions actions = ChatActions.getInstance();
      if (!actions.setUserEmail(email)) {
        return true;
      }
      pendingEmail = null;
    }
    Crisp.pendingUserEmail = pendingEmail;
    return true;
  }

  public static void setUserNickname(@NonNull String nickname) {
    if (!WebsiteHandle.isActive()) {
      Crisp.pendingUserNickname = nickname;
      return;
    }

    ChatActions actions = ChatActions.getInstance();
    boolean isPushed = actions.setUserNickname(nickname);
    if (isPushed) {
      Crisp.pendingUserNickname = null;
    }

  }

  /**
   * Assign the User’s phone number.
   *
   * Used to set the phone number of the user interacting with the chatbox.
   *
   * @param phone A user’s phone number.
   * @return Whether the phone number was valid.
   */
  public static boolean setUserPhone(@NonNull String phone) {
    if (!TextUtil.isPhoneNumber(phone)) {
      return false;
    }

    String pendingPhone = phone;
    if (WebsiteHandle.isActive()) {
      ChatActions actions = ChatActions.getInstance();
      if (!actions.setUserPhone(phone)) {
        return true;
      }
      pendingPhone = null;
    }
    Crisp.pendingUserPhone = pendingPhone;
    return true;
  }
}
