/*
 * Deep-copies a tree of vector drawing groups: the copy constructor walks the children in order,
 * recursing into nested groups, copying each path, and registering every named copy in the
 * caller's tag map.
 */
package xyz.welrolor;

import android.graphics.Matrix;

import java.util.ArrayList;

/**
 * A group in the vector tree: its children are PathGroup and VectorPath objects, drawn in order.
 * combinedMatrix is filled in while drawing.
 */
class PathGroup {
    final ArrayList<Object> children = new ArrayList<>();
    final Matrix localMatrix = new Matrix();
    final Matrix combinedMatrix = new Matrix();

    public PathGroup() {
    }

    /**
     * Deep copy of the tree; every copied path that has a name is put in tagMap under it.
     */
    public PathGroup(PathGroup copy, CompactMap<String, Object> tagMap) {
        // Only the local matrix is copied; combinedMatrix in the copy starts as the identity
        // matrix.
        this.localMatrix.set(copy.localMatrix);
        for (int i = 0; i < copy.children.size(); i++) {
            Object child = copy.children.get(i);
            if (child instanceof PathGroup) {
                this.children.add(new PathGroup((PathGroup) child, tagMap));
            } else {
                VectorPath path;
                if (child instanceof PaintedPath) {
                    path = new PaintedPath((PaintedPath) child);
                } else {
                    // Any child that is neither a group nor a PaintedPath is cast to
                    // VectorPathBuilder, so a child of another type throws ClassCastException.
                    path = new VectorPathBuilder((VectorPathBuilder) child);
                }
                this.children.add(path);
                if (path.pathName != null) {
                    tagMap.put(path.pathName, path);
                }
            }
        }
    }
}
