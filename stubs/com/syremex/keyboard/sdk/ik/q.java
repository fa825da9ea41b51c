package com.syremex.keyboard.sdk.ik;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Stand-in: Compose runtime helpers and material3's IconButton under their R8 names (ik.q). */
public final class q {
    private q() {
    }

    public static int n0(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    public static void q0() {
        ComposablesKt.invalidApplier();
    }

    /** Size(width, height), packed */
    public static long L(float width, float height) {
        return androidx.compose.ui.geometry.SizeKt.Size(width, height);
    }

    /** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content) with the default mask */
    public static void J(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
                         androidx.compose.material3.IconButtonColors colors,
                         androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
                         kotlin.jvm.functions.Function2 content, Composer composer, int changed, int defaults) {
        androidx.compose.material3.IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    public static Painter w0(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    /** kotlinx.serialization's serializersForParameters (internal to Kotlin): the serializers of the type arguments */
    public static java.util.List M0(kotlinx.serialization.modules.SerializersModule module, java.util.List types, boolean failOnMissing) {
        return kotlinx.serialization.SerializersKt.serializersForParameters(module, types, failOnMissing);
    }

    /** kotlinx.serialization's parametrizedSerializerOrNull (internal to Kotlin): the class's serializer over the given ones */
    public static kotlinx.serialization.KSerializer x0(kotlin.reflect.KClass clazz, java.util.List serializers, kotlin.jvm.functions.Function0 elementClassifier) {
        return kotlinx.serialization.SerializersKt.parametrizedSerializerOrNull(clazz, serializers, elementClassifier);
    }

}
