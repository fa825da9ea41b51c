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
 * Adapter that parses the multi-value json "identity" option
 */
public final class IdentityOptionAdapter implements z, r {

    private static final String DEFAULT = "default";
    private static final String EMAIL = "email";
    private static final String PHONE = "phone";

    /**
     * Mapping: PROVIDED_OR_NOT_REQUIRED is false, UNDECIDED is "default", EMAIL is "email" and
     * PHONE is "phone". deserialize reverses it.
     */
    public s toJsonElement(ChatState.Identity.VerificationType src, Type typeOfSrc, y context) {
        switch (src) {
            case PROVIDED_OR_NOT_REQUIRED:
                return new x(false);
            case UNDECIDED:
                return new x(DEFAULT);
            case EMAIL:
                return new x(EMAIL);
            case PHONE:
                return new x(PHONE);
        }
        // Any value without a case above is written as u.d.
        return u.d;
    }

    @Override
    public s serialize(Object src, Type typeOfSrc, y context) {
        return toJsonElement((ChatState.Identity.VerificationType) src, typeOfSrc, context);
    }

    @Override
    public ChatState.Identity.VerificationType deserialize(s json, Type typeOfT, q context) {
        // Every element goes through json.f(). An IllegalStateException from it is rewrapped as w.
        try {
            Object value = json.f().d;
            if (value instanceof Boolean) {
                // Only false is accepted. true falls through to the error below.
                if (!json.c()) {
                    return ChatState.Identity.VerificationType.PROVIDED_OR_NOT_REQUIRED;
                }
            } else if (value instanceof String) {
                // Matching is exact and case-sensitive. Any other string falls through to the
                // error.
                switch (json.n()) {
                    case DEFAULT:
                        return ChatState.Identity.VerificationType.UNDECIDED;
                    case EMAIL:
                        return ChatState.Identity.VerificationType.EMAIL;
                    case PHONE:
                        return ChatState.Identity.VerificationType.PHONE;
                }
            }
        } catch (IllegalStateException e) {
            throw new w(e);
        }
        throw new w(
                "identity field: expected false boolean or String, found " + json.getClass());
    }
}
