package com.example.tomasyb.baselib.util;

import java.util.Collection;

/**
 * Stand-in for baselib's ObjectUtils (no registry serves it): null, empty text and empty
 * collections are empty.
 */
public final class ObjectUtils {

    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        return true;
    }
}
