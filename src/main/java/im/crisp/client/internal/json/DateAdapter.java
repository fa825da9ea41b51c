package im.crisp.client.internal.json;

import com.syremex.keyboard.sdk.zj.q;
import com.syremex.keyboard.sdk.zj.r;
import com.syremex.keyboard.sdk.zj.s;
import com.syremex.keyboard.sdk.zj.w;
import com.syremex.keyboard.sdk.zj.x;
import com.syremex.keyboard.sdk.zj.y;
import com.syremex.keyboard.sdk.zj.z;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Adapter converting {@link Date} to and from a {@code long} millisecond timestamp
 */
public final class DateAdapter implements z, r {
    public s toJsonElement(Date src, Type typeOfSrc, y context) {
        // Written as epoch milliseconds; for example, new Date(1500) becomes the number 1500.
        return new x(src.getTime());
    }

    @Override
    public s serialize(Object src, Type typeOfSrc, y context) {
        return toJsonElement((Date) src, typeOfSrc, context);
    }

    @Override
    public Date deserialize(s json, Type typeOfT, q context) {
        try {
            // Reads the same millisecond number. Only a ClassCastException is rewrapped as w.
            return new Date(json.h());
        } catch (ClassCastException e) {
            throw new w(e);
        }
    }
}
