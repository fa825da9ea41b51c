/*
 * Resolves HTML character references through unescape, one complete reference at a time. Named
 * ones are looked up in a map loaded once from a classpath properties resource, and numeric ones
 * are parsed as a code point.
 */
package com.syremex.keyboard.sdk.html;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public abstract class HtmlEntities {
    public static final HashMap entities;

    static {
        HashMap hashMap = new HashMap();
        // Read as UTF-8 with one name=value pair per line. Each line is split at its first equals
        // sign, so values may contain more of them, and blank lines are skipped.
        InputStream inputStream = HtmlEntities.class.getResourceAsStream("/org/commonmark/internal/util/entities.properties");
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    if (readLine.length() != 0) {
                        int indexOf = readLine.indexOf("=");
                        hashMap.put(readLine.substring(0, indexOf), readLine.substring(indexOf + 1));
                    }
                } catch (Throwable th) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            }
            bufferedReader.close();
            // Added after reading, so it replaces any NewLine entry in the resource.
            hashMap.put("NewLine", "\n");
            entities = hashMap;
        } catch (IOException e) {
            throw new IllegalStateException("Failed reading data for HTML named character references", e);
        }
    }

    public static String unescape(String str) {
        // Input not wrapped in & and ; is returned unchanged, as is a name with no map entry.
        if (str.startsWith("&") && str.endsWith(";")) {
            String substring = str.substring(1, str.length() - 1);
            // An x or X after # selects hexadecimal: &#x41; and &#65; both yield "A".
            if (substring.startsWith("#")) {
                String substring2 = substring.substring(1);
                int i = (substring2.startsWith("x") || substring2.startsWith("X")) ? 16 : 10;
                if (i == 16) {
                    substring2 = substring2.substring(1);
                }
                try {
                    int parseInt = Integer.parseInt(substring2, i);
                    // Zero, malformed digits such as &#x; or &#12ab;, and invalid code points all
                    // give U+FFFD. Code points above U+FFFF become a two-char surrogate pair.
                    if (parseInt == 0) {
                        return "\ufffd";
                    }
                    return new String(Character.toChars(parseInt));
                } catch (IllegalArgumentException unused) {
                    return "\ufffd";
                }
            }
            String str2 = (String) entities.get(substring);
            if (str2 != null) {
                str = str2;
            }
        }
        return str;
    }
}
