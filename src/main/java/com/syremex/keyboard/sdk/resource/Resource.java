/*
 * Declares no members of its own; it only combines three inherited interfaces.
 */
package com.syremex.keyboard.sdk.resource;

import com.syremex.keyboard.sdk.kc.y1;
import com.syremex.keyboard.sdk.md.f0;

public interface Resource extends y1, f0, com.syremex.keyboard.sdk.oc.q {
}
