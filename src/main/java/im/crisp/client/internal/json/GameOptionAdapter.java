package im.crisp.client.internal.json;

import com.syremex.keyboard.sdk.zj.q;
import com.syremex.keyboard.sdk.zj.r;
import com.syremex.keyboard.sdk.zj.s;
import com.syremex.keyboard.sdk.zj.u;
import com.syremex.keyboard.sdk.zj.w;
import com.syremex.keyboard.sdk.zj.x;
import com.syremex.keyboard.sdk.zj.y;
import com.syremex.keyboard.sdk.zj.z;

import im.crisp.client.internal.channel.ChatState;

import java.lang.reflect.Type;

/**
 * Adapter that parses the multi-value json "game" option
 */
public final class GameOptionAdapter implements z, r {

    private static final String DEFAULT = "default";

    public s toJsonElement(ChatState.Identity.GameState src, Type typeOfSrc, y context) {
        switch (src) {
            case ALREADY_PLAYED_OR_DECLINED:
                // Writing inverts deserialize: ALREADY_PLAYED_OR_DECLINED becomes false and
                // POSSIBLE becomes "default".
                return new x(false);
            case POSSIBLE:
                return new x(DEFAULT);
        }
        return u.d;
    }

    @Override
    public s serialize(Object src, Type typeOfSrc, y context) {
        return toJsonElement((ChatState.Identity.GameState) src, typeOfSrc, context);
    }

    @Override
    public ChatState.Identity.GameState deserialize(s json, Type typeOfT, q context) {
        // A u element is the only input that reads as null.
        if (json instanceof u) {
            return null;
        }
        try {
            Object value = json.f().d;
            if (value instanceof Boolean) {
                // Only false is accepted. true falls through to the error below.
                if (!json.c()) {
                    return ChatState.Identity.GameState.ALREADY_PLAYED_OR_DECLINED;
                }
            } else if (value instanceof String && DEFAULT.equals(json.n())) {
                return ChatState.Identity.GameState.POSSIBLE;
            }
        } catch (IllegalStateException e) {
            throw new w(e);
        }
        throw new w(
                "game field: expected false boolean, default String or null, found " + json.getClass());
    }
}
