package im.crisp.client.internal.json;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

/**
 * Type adapter factory wrapping the delegate adapter, allowing to hook into the parsing/encoding.
 */
public abstract class TypeHookAdapterFactory<C> implements TypeAdapterFactory {

    private TypeAdapter createAdapter(final Gson gson, TypeToken<C> typeToken) {
        final TypeAdapter delegate = gson.getDelegateAdapter(this, typeToken);
        final TypeAdapter elementAdapter = gson.getAdapter(TypeToken.get(JsonElement.class));

        return new TypeAdapter<C>() {
            @Override
            public void write(com.google.gson.stream.JsonWriter out, C value) throws java.io.IOException {
                // The value is turned into a tree first, so onWrite can see or change the JSON
                // before it is written.
                JsonElement elem = delegate.toJsonTree(value);
                onWrite(value, elem);
                elementAdapter.write(out, elem);
            }

            @Override
            public C read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
                JsonElement json = (JsonElement) elementAdapter.read(in);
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
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Matches the exact raw type only. Subclasses of C get no hook and fall through to other
        // factories.
        return type.getRawType() == rawType
                ? (TypeAdapter<T>) createAdapter(gson, (TypeToken<C>) type)
                : null;
    }

    /**
     * Intercept the instance of <code>C</code> during serialization.
     *
     * @param value the instance currently being processed
     * @param json the JSON representation being processed
     */
    public abstract void onWrite(C value, JsonElement json);

    /**
     * Intercept the JSON being deserialized.
     *
     * @param json the JSON representation being processed
     * @param value the instance to be returned from deserialization
     */
    public abstract void onRead(JsonElement json, C value);
}
