/*
 * Holds the attribute id array read when a vector path is inflated; it cannot be instantiated.
 */
package xyz.welrolor;

/**
 * Attribute arrays for vector inflation. The order gives the TypedArray indices.
 */
final class VectorStyleables {
    /** Index 0 is the path name, index 1 its path data. */
    static final int[] PATH_ATTRIBUTES = {android.R.attr.name, android.R.attr.pathData};

    private VectorStyleables() {
    }
}
