/*
 * Contract for every script value: calling a method, copying, iterating keys and converting to
 * boolean, string or number. It also holds shared constants for undefined, null, the booleans, the
 * empty string and the continue, break and return control markers.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.oj.MessagingTransport;
import java.util.ArrayList;
import java.util.Iterator;

public interface JsValue {
    UndefinedValue UNDEFINED = new UndefinedValue();
    NullValue NULL = new NullValue();
    /**
     * Control-flow markers, each tagged with its keyword name.
     */
    ControlValue CONTINUE = new ControlValue("continue");
    ControlValue BREAK = new ControlValue("break");
    ControlValue RETURN = new ControlValue("return");
    BooleanValue TRUE = new BooleanValue(Boolean.TRUE);
    BooleanValue FALSE = new BooleanValue(Boolean.FALSE);
    StringValue EMPTY_STRING = new StringValue("");

    JsValue callMethod(String str, MessagingTransport messagingTransport, ArrayList arrayList);

    JsValue copy();

    Iterator keyIterator();

    Boolean toBoolean();

    String toJsString();

    Double toNumber();
}
