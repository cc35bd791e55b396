/*
 * Reads XML attributes during inflation, choosing between plain lookup and theme-resolved lookup.
 */
package xyz.welrolor;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Attribute look-ups for inflating from XML.
 */
final class TypedArrayHelper {
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    private TypedArrayHelper() {
    }

    /**
     * True when the parser's current tag has the attribute in the android namespace.
     */
    static boolean hasAttribute(XmlPullParser parser, String name) {
        // Any value counts, even an empty one, because only a missing attribute yields null.
        return parser.getAttributeValue(ANDROID_NAMESPACE, name) != null;
    }

    /**
     * Without a theme the attributes are read as written; with one, theme references resolve.
     */
    static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
        if (theme == null) {
            return res.obtainAttributes(attrs, styleable);
        }
        // Both default-style arguments are 0, so no default style fills in unset attributes. As
        // with any TypedArray, the caller should recycle the result.
        return theme.obtainStyledAttributes(attrs, styleable, 0, 0);
    }
}
