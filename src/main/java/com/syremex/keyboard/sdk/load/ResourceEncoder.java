/*
 * Writes a resource object to a file under Glide options and reports success as a boolean.
 */
package com.syremex.keyboard.sdk.load;

import com.bumptech.glide.load.Options;
import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object obj, File file, Options options);
}
