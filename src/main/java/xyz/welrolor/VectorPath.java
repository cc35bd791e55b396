/*
 * Holds a path's name and parsed nodes and draws them into an android Path; copies share the
 * nodes, and it always reports a clip path without state.
 */
package xyz.welrolor;

import android.graphics.Path;

/**
 * A named path in the vector tree. On its own it is a clip path; PaintedPath adds the paint.
 */
class VectorPath {
    String pathName;
    PathDataParser.PathNode[] nodes = null;

    public VectorPath() {
    }

    /**
     * Nodes are never changed after parsing, so the copy shares them.
     */
    public VectorPath(VectorPath copy) {
        this.pathName = copy.pathName;
        this.nodes = copy.nodes;
    }

    /**
     * Replaces the contents of path with this path's nodes, in viewport units.
     */
    public void toPath(Path path) {
        // Reset first so an old shape never survives; with null nodes the path is left empty.
        path.reset();
        if (this.nodes != null) {
            PathDataParser.toPath(this.nodes, path);
        }
    }

    public boolean isClipPath() {
        return true;
    }

    public boolean isStateful() {
        return false;
    }
}
