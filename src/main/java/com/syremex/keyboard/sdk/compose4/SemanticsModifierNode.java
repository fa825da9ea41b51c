/*
 * Exposes a clickable node to accessibility. applySemantics writes an optional role, a click
 * action, an optional long-click action and a disabled marker into a SemanticsConfig. Each action
 * wraps an ActionCallback that points back at this node, so it runs whatever handler the node
 * holds when the action fires.
 */
package com.syremex.keyboard.sdk.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.syremex.keyboard.sdk.context.NodeBase;
import com.syremex.keyboard.sdk.dispatch2.PointerInputModifier;
import com.syremex.keyboard.sdk.reflect.PropertyRef;
import com.syremex.keyboard.sdk.semantics.AccessibilityAction;
import com.syremex.keyboard.sdk.semantics.Role;
import com.syremex.keyboard.sdk.semantics.SemanticsActions;
import com.syremex.keyboard.sdk.semantics.SemanticsConfig;
import com.syremex.keyboard.sdk.semantics.SemanticsProperties;
import com.syremex.keyboard.sdk.semantics.SemanticsUtils;

public final class SemanticsModifierNode extends NodeBase implements PointerInputModifier {
    public boolean enabled;
    public String label;
    public Role semanticsProps;
    public Function0 onClick;
    public String clickLabel;
    public Function0 onLongClick;

    /**
     * clickLabel and onLongClick start as null and must be assigned before applySemantics runs for
     * a long-click action to appear.
     */
    public SemanticsModifierNode(boolean enabled, String label, Role semanticsProps, Function0 onClick) {
        this.enabled = enabled;
        this.label = label;
        this.semanticsProps = semanticsProps;
        this.onClick = onClick;
        clickLabel = null;
        onLongClick = null;
    }

    @Override
    public final boolean getMergeDescendants() {
        return true;
    }

    @Override
    public final void applySemantics(SemanticsConfig config) {
        Role role = this.semanticsProps;
        if (role != null) {
            SemanticsUtils.setRole(config, role.value);
        }
        String str = this.label;
        // The click action is labelled with label, while the long-click action below uses
        // clickLabel.
        ActionCallback actionCallback = new ActionCallback(this, 0);
        PropertyRef[] properties = SemanticsUtils.properties;
        config.set(SemanticsActions.ON_CLICK, new AccessibilityAction(str, actionCallback));
        if (this.onLongClick != null) {
            config.set(SemanticsActions.ON_LONG_CLICK, new AccessibilityAction(this.clickLabel, new ActionCallback(this, 1)));
        }
        // Enabled nodes get no DISABLED entry; it is set only when enabled is false.
        if (this.enabled) {
            return;
        }
        config.set(SemanticsProperties.DISABLED, Unit.INSTANCE);
    }
}
