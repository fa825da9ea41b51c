package im.crisp.client.internal.avatar;

import com.syremex.keyboard.sdk.mq.s0;
import com.syremex.keyboard.sdk.pr.c;
import com.syremex.keyboard.sdk.rr.f;
import com.syremex.keyboard.sdk.rr.s;
import com.syremex.keyboard.sdk.rr.t;

/**
 * Paths resolve against the base URL given to the builder. The buster is the same value that
 * follows "?" in the AvatarLoader URL helpers.
 */
public interface AvatarApi {

    @f("avatar/website/{WEBSITE_ID}/{AVATAR_SIZE}/")
    c<s0> getWebsiteAvatar(@s("WEBSITE_ID") String token, @s("AVATAR_SIZE") int size, @t("") long buster);

    @f("avatar/operator/{USER_ID}/{AVATAR_SIZE}/")
    c<s0> getOperatorAvatar(@s("USER_ID") String userId, @s("AVATAR_SIZE") int size, @t("") long buster);
}
