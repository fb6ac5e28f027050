// Stand-in for the com.xs.http json helpers (not served): string checks.
package com.xs.http.json;

public class StringUtil {

    /** null、空串或只有空白 */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
