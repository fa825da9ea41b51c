/*
 * A marker type: an Android Menu that declares no members of its own.
 */
package com.syremex.keyboard.sdk.menu;

import android.view.Menu;

public interface ActionMenu extends Menu {
}
