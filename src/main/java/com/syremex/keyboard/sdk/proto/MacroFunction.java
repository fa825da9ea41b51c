/*
 * A callable script function that binds its arguments in a child of its captured scope and then
 * evaluates its body expressions in order. invoke evaluates each argument in the caller's context
 * and stores it under the matching parameter name. It returns the result of the first body value
 * that is a StateHolder, or undefined if none is. copy builds a new instance with its own lists
 * but the same scope.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.oj.MessagingTransport;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MacroFunction extends NamedObject {
    public final ArrayList argNames;
    public final MessagingTransport scope;
    public final ArrayList resultExprs;

    /**
     * Both lists are copied into new ArrayLists, so adding to one instance's lists leaves the
     * other's unchanged; the scope is shared.
     */
    public MacroFunction(MacroFunction macroFunction) {
        super(macroFunction.name);
        this.argNames = new ArrayList(macroFunction.argNames.size());
        this.argNames.addAll(macroFunction.argNames);
        this.resultExprs = new ArrayList(macroFunction.resultExprs.size());
        this.resultExprs.addAll(macroFunction.resultExprs);
        this.scope = macroFunction.scope;
    }

    @Override
    public final JsValue invoke(MessagingTransport parserContext, List list) {
        JsValue value;
        JsValue argValue;
        // Each call creates its own child of the captured scope to hold that call's parameter
        // bindings.
        MessagingTransport encodeInboundRouteContents = this.scope.createChild();
        int index = 0;
        while (true) {
            // Reset to undefined on each pass; it is also what the method returns when no body
            // result is a StateHolder.
            value = JsValue.UNDEFINED;
            if (index >= this.argNames.size()) {
                break;
            }
            // Arguments beyond the parameter count are never evaluated; for example, two
            // parameters and three arguments evaluate only the first two.
            int size = list.size();
            String str = (String) this.argNames.get(index);
            // Parameters without a matching argument are bound to undefined.
            if (index < size) {
                argValue = parserContext.evaluate((JsValue) list.get(index));
            } else {
                argValue = value;
            }
            encodeInboundRouteContents.setVariable(str, argValue);
            index++;
        }
        for (JsValue jsValue : (ArrayList<JsValue>) this.resultExprs) {
            JsValue evaluated = encodeInboundRouteContents.evaluate(jsValue);
            // A DeferredValue gets exactly one more evaluation step, not a loop until it resolves.
            if (evaluated instanceof DeferredValue) {
                evaluated = encodeInboundRouteContents.evaluate(evaluated);
            }
            if (evaluated instanceof StateHolder) {
                return ((StateHolder) evaluated).result;
            }
        }
        return value;
    }

    @Override
    public final JsValue copy() {
        return new MacroFunction(this);
    }

    public MacroFunction(String str, ArrayList arrayList, List list, MessagingTransport messagingTransport) {
        super(str);
        this.argNames = new ArrayList();
        this.scope = messagingTransport;
        // Parameter names are the string forms of the given JsValues.
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                this.argNames.add(((JsValue) it.next()).toJsString());
            }
        }
        this.resultExprs = new ArrayList(list);
    }
}
