/*
 * Scales the alpha byte of a packed ARGB colour.
 */
package xyz.welrolor;

/**
 * Colour helpers for packed ARGB ints.
 */
final class ColorUtil {
    private ColorUtil() {
    }

    /**
     * Multiplies the colour's alpha by alpha; e.g. 0xFF112233 with 0.5 gives 0x7F112233.
     */
    static int applyAlpha(int color, float alpha) {
        // The >>> shift keeps the top byte unsigned, so 0xFF reads as 255; the float product is
        // truncated, so 255 × 0.5 = 127.5 becomes 127 (0x7F).
        int newAlpha = (int) ((color >>> 24) * alpha);
        return (color & 0x00FFFFFF) | (newAlpha << 24);
    }
}
