package im.crisp.client.internal.json;

import com.syremex.keyboard.sdk.zj.l0;
import com.syremex.keyboard.sdk.zj.m0;
import com.syremex.keyboard.sdk.zj.n;
import com.syremex.keyboard.sdk.zj.s;
import com.google.gson.reflect.TypeToken;

/**
 * Type adapter factory wrapping the delegate adapter, allowing to hook into the parsing/encoding.
 */
public abstract class TypeHookAdapterFactory<C> implements m0 {

    private l0 createAdapter(final n gson, TypeToken<C> typeToken) {
        final l0 delegate = gson.f(this, typeToken);
        final l0 elementAdapter = gson.e(TypeToken.get(s.class));

        return new l0<C>() {
            @Override
            public void write(com.syremex.keyboard.sdk.gk.c out, C value) {
                // The value is turned into a tree first, so onWrite can see or change the JSON
                // before it is written.
                s elem = delegate.toJsonTree(value);
                onWrite(value, elem);
                elementAdapter.write(out, elem);
            }

            @Override
            public C read(com.syremex.keyboard.sdk.gk.a in) {
                s json = (s) elementAdapter.read(in);
                // The whole tree is read before the value is built. onRead runs afterwards and
                // gets both the tree and the value.
                C value = (C) delegate.fromJsonTree(json);
                onRead(json, value);
                return value;
            }
        };
    }

    private final Class<C> rawType;

    public TypeHookAdapterFactory(Class<C> rawType) {
        this.rawType = rawType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> l0<T> create(n gson, TypeToken<T> type) {
        // Matches the exact raw type only. Subclasses of C get no hook and fall through to other
        // factories.
        return type.getRawType() == rawType
                ? (l0<T>) createAdapter(gson, (TypeToken<C>) type)
                : null;
    }

    /**
     * Intercept the instance of <code>C</code> during serialization.
     *
     * @param value the instance currently being processed
     * @param json the JSON representation being processed
     */
    public abstract void onWrite(C value, s json);

    /**
     * Intercept the JSON being deserialized.
     *
     * @param json the JSON representation being processed
     * @param value the instance to be returned from deserialization
     */
    public abstract void onRead(s json, C value);
}
