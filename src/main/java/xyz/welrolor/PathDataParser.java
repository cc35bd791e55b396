/*
 * Turns an SVG path string into a flat array of command nodes, then replays those nodes onto an
 * android.graphics.Path. parse reads the string with a single cursor. toPath tracks the current
 * point, the subpath start and the last control point, and hands arcs to arcTo, which approximates
 * them with cubic Béziers. Malformed input raises IllegalArgumentException naming the character
 * index.
 */
package xyz.welrolor;

import android.graphics.Path;

import java.util.ArrayList;

/**
 * Parses SVG path data into nodes, one per drawing command, and draws the nodes onto a Path.
 */
final class PathDataParser {

    /**
     * One command with its numbers as written: a lower-case type is relative to the current point.
     * Implicit repeats become nodes of their own, a repeat after a moveto being a lineto.
     */
    static final class PathNode {
        final char type;
        final float[] params;

        PathNode(char type, float[] params) {
            this.type = type;
            this.params = params;
        }
    }

    private final String data;
    /**
     * Index of the next unread character; parse builds a fresh parser for every call, so no state
     * carries over between strings.
     */
    private int pos;

    private PathDataParser(String data) {
        this.data = data;
    }

    /**
     * Data that is empty or holds only separators yields an empty array.
     */
    static PathNode[] parse(String pathData) {
        return new PathDataParser(pathData).parseNodes();
    }

    private PathNode[] parseNodes() {
        ArrayList<PathNode> nodes = new ArrayList<>();
        // The last command letter seen, 0 before any; numbers with no new letter repeat it.
        char command = 0;
        while (true) {
            skipSeparators();
            if (pos >= data.length()) {
                break;
            }
            char c = data.charAt(pos);
            if ("MmLlHhVvCcSsQqTtAaZz".indexOf(c) >= 0) {
                command = c;
                pos++;
                // Z takes no numbers, so its node is stored at once and the loop resumes without
                // reading parameters.
                if (c == 'Z' || c == 'z') {
                    nodes.add(new PathNode(c, new float[0]));
                    continue;
                }
            } else if (command == 0 || command == 'Z' || command == 'z') {
                // A number with no command to repeat, or any other character
                throw new IllegalArgumentException("Bad path data at " + pos + ": " + data);
            }
            float[] params = new float[paramCount(command)];
            for (int i = 0; i < params.length; i++) {
                skipSeparators();
                // The arc's two flags are single characters and need no separator after them.
                boolean flag = (command == 'A' || command == 'a') && (i == 3 || i == 4);
                // Example: "A5 5 0 1010 10" reads 1 and 0 as the two flags from "10", then 10 and
                // 10 as the end point.
                params[i] = flag ? readFlag() : readNumber();
            }
            nodes.add(new PathNode(command, params));
            // Trace of "m1 2 3 4": the first pass stores m(1,2), this step turns the command into
            // l, and the second pass stores l(3,4).
            if (command == 'M') {
                command = 'L';
            } else if (command == 'm') {
                command = 'l';
            }
        }
        return nodes.toArray(new PathNode[0]);
    }

    /**
     * M, L and T fall to the default of 2 numbers; Z never reaches this method.
     */
    private static int paramCount(char command) {
        switch (Character.toUpperCase(command)) {
            case 'H':
            case 'V':
                return 1;
            case 'C':
                return 6;
            case 'S':
            case 'Q':
                return 4;
            case 'A':
                return 7;
            default:
                return 2;
        }
    }

    /**
     * Commas and whitespace are interchangeable and may repeat, so "1,,2" and "1 , 2" both read as
     * two numbers.
     */
    private void skipSeparators() {
        while (pos < data.length()) {
            char c = data.charAt(pos);
            if (c != ',' && !Character.isWhitespace(c)) {
                break;
            }
            pos++;
        }
    }

    private float readFlag() {
        // At the end of the data c is 0, which fails the check below instead of reading past the
        // end.
        char c = pos < data.length() ? data.charAt(pos) : 0;
        if (c != '0' && c != '1') {
            throw new IllegalArgumentException("Bad arc flag at " + pos + ": " + data);
        }
        pos++;
        return c - '0';
    }

    /**
     * Reads the longest number starting here, so "1.5.5" is 1.5 then .5 and "-1-2" is -1 then -2.
     */
    private float readNumber() {
        int start = pos;
        if (pos < data.length() && (data.charAt(pos) == '-' || data.charAt(pos) == '+')) {
            pos++;
        }
        int digits = skipDigits();
        if (pos < data.length() && data.charAt(pos) == '.') {
            pos++;
            digits += skipDigits();
        }
        // A lone sign or dot, such as "-" or ".", has no digits and is rejected here.
        if (digits == 0) {
            throw new IllegalArgumentException("Bad number at " + start + ": " + data);
        }
        if (pos < data.length() && (data.charAt(pos) == 'e' || data.charAt(pos) == 'E')) {
            // An 'e' with no digits after it is not an exponent: pos rewinds to it, so "2e" reads
            // as 2 and leaves the 'e' unread.
            int mark = pos;
            pos++;
            if (pos < data.length() && (data.charAt(pos) == '-' || data.charAt(pos) == '+')) {
                pos++;
            }
            if (skipDigits() == 0) {
                pos = mark;
            }
        }
        return Float.parseFloat(data.substring(start, pos));
    }

    private int skipDigits() {
        int start = pos;
        while (pos < data.length() && data.charAt(pos) >= '0' && data.charAt(pos) <= '9') {
            pos++;
        }
        return pos - start;
    }

    /**
     * Appends the nodes to path in absolute coordinates. A smooth curve reflects the previous
     * curve's last control point about the current point when that curve is of its own kind
     * (cubic for S, quadratic for T); otherwise its first control point is the current point.
     */
    static void toPath(PathNode[] nodes, Path path) {
        // Current point, subpath start and last control point all begin at the origin, so a
        // leading relative moveto acts as an absolute one.
        float x = 0.0f;
        float y = 0.0f;
        float startX = 0.0f;
        float startY = 0.0f;
        float controlX = 0.0f;
        float controlY = 0.0f;
        char previous = 0;
        for (PathNode node : nodes) {
            float[] p = node.params;
            char type = Character.toUpperCase(node.type);
            // A lower-case node is offset by the current point as it stood before this node moves
            // it, so every relative number, control points included, counts from the segment's
            // start. Example: at (10,10), "l5 0" gives lineTo(15,10).
            float ox = node.type == type ? 0.0f : x;
            float oy = node.type == type ? 0.0f : y;
            switch (type) {
                case 'M':
                    x = ox + p[0];
                    y = oy + p[1];
                    path.moveTo(x, y);
                    // Only M sets the subpath start that a later Z returns to.
                    startX = x;
                    startY = y;
                    break;
                case 'L':
                    x = ox + p[0];
                    y = oy + p[1];
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + p[0];
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + p[0];
                    path.lineTo(x, y);
                    break;
                case 'C':
                case 'S': {
                    float x1 = x;
                    float y1 = y;
                    int i = 0;
                    if (type == 'C') {
                        x1 = ox + p[0];
                        y1 = oy + p[1];
                        i = 2;
                    } else if (previous == 'C' || previous == 'S') {
                        // Reflection example: a C ending at (10,0) whose second control was (8,2)
                        // gives this curve a first control of (12,-2).
                        x1 = 2 * x - controlX;
                        y1 = 2 * y - controlY;
                    }
                    // This curve's second control point is kept here for a following S to reflect.
                    controlX = ox + p[i];
                    controlY = oy + p[i + 1];
                    x = ox + p[i + 2];
                    y = oy + p[i + 3];
                    path.cubicTo(x1, y1, controlX, controlY, x, y);
                    break;
                }
                case 'Q':
                case 'T': {
                    int i = 0;
                    if (type == 'Q') {
                        controlX = ox + p[0];
                        controlY = oy + p[1];
                        i = 2;
                    } else if (previous == 'Q' || previous == 'T') {
                        // The reflected point becomes this curve's control and is kept for the
                        // next T.
                        controlX = 2 * x - controlX;
                        controlY = 2 * y - controlY;
                    } else {
                        // With nothing to reflect, the control sits on the start point, so the
                        // curve is drawn as a straight segment.
                        controlX = x;
                        controlY = y;
                    }
                    x = ox + p[i];
                    y = oy + p[i + 1];
                    path.quadTo(controlX, controlY, x, y);
                    break;
                }
                case 'A': {
                    // Only the end point is relative; radii, rotation and flags are used as
                    // written.
                    float endX = ox + p[5];
                    float endY = oy + p[6];
                    arcTo(path, x, y, endX, endY, p[0], p[1], p[2], p[3] != 0, p[4] != 0);
                    x = endX;
                    y = endY;
                    break;
                }
                default:
                    // Only Z reaches this branch from parse: it closes the subpath and moves the
                    // current point back to its start.
                    path.close();
                    x = startX;
                    y = startY;
                    break;
            }
            // Recorded for every node, so any node that is not a matching curve ends the
            // reflection chain for the next S or T.
            previous = type;
        }
    }

    /**
     * Elliptical arc from (x1,y1) to (x2,y2) as cubic Béziers, by the SVG spec's conversion from
     * endpoint to centre parameters (radii too small to reach are scaled up), then one cubic per
     * quarter turn or less.
     */
    private static void arcTo(Path path, float x1, float y1, float x2, float y2, float radiusX,
            float radiusY, float rotation, boolean largeArc, boolean sweep) {
        if (x1 == x2 && y1 == y2) {
            return;
        }
        double rx = Math.abs(radiusX);
        double ry = Math.abs(radiusY);
        // A zero radius turns the arc into a straight line to the end point.
        if (rx == 0 || ry == 0) {
            path.lineTo(x2, y2);
            return;
        }
        double phi = Math.toRadians(rotation);
        double cos = Math.cos(phi);
        double sin = Math.sin(phi);
        double dx = (x1 - x2) / 2.0;
        double dy = (y1 - y2) / 2.0;
        double x1p = cos * dx + sin * dy;
        double y1p = -sin * dx + cos * dy;
        // A lambda above 1 means the radii cannot span the chord, and scaling both by its square
        // root makes them just fit. Example: rx=ry=1 from (0,0) to (4,0) gives x1p=-2 and
        // lambda=4, so both radii become 2.
        double lambda = (x1p * x1p) / (rx * rx) + (y1p * y1p) / (ry * ry);
        if (lambda > 1) {
            rx *= Math.sqrt(lambda);
            ry *= Math.sqrt(lambda);
        }
        double rxy = rx * rx * y1p * y1p;
        double ryx = ry * ry * x1p * x1p;
        // Math.max turns a tiny negative left by rounding after scaling into 0. In the example
        // rx²ry²=16, rxy=0 and ryx=16, so coef is 0 and the centre is the chord midpoint (2,0).
        double coef = Math.sqrt(Math.max(0.0, (rx * rx * ry * ry - rxy - ryx) / (rxy + ryx)));
        // Of the two possible centres, equal flags pick the one given by the negated coefficient.
        if (largeArc == sweep) {
            coef = -coef;
        }
        double cxp = coef * rx * y1p / ry;
        double cyp = -coef * ry * x1p / rx;
        double cx = cos * cxp - sin * cyp + (x1 + x2) / 2.0;
        double cy = sin * cxp + cos * cyp + (y1 + y2) / 2.0;
        // theta is the start angle and delta the swept angle, both measured on the unit circle the
        // ellipse maps to; in the example theta is π and delta first comes out as -π.
        double theta = Math.atan2((y1p - cyp) / ry, (x1p - cxp) / rx);
        double delta = Math.atan2((-y1p - cyp) / ry, (-x1p - cxp) / rx) - theta;
        // Makes delta's sign match sweep; with sweep set, the example's -π becomes π.
        if (sweep && delta < 0) {
            delta += 2 * Math.PI;
        } else if (!sweep && delta > 0) {
            delta -= 2 * Math.PI;
        }
        // One segment per started quarter turn. The 1e-9 keeps an exact quarter or half turn from
        // gaining an extra segment through rounding, so the example's π gives 2.
        int segments = (int) Math.ceil(Math.abs(delta) / (Math.PI / 2) - 1e-9);
        double step = delta / segments;
        // Control arm length, as a fraction of the tangent, for a cubic spanning step radians
        double k = 4.0 / 3.0 * Math.tan(step / 4);
        // Each segment starts where the previous one ended. For a quarter-turn step, k is
        // 4/3·tan(π/8), about 0.5523.
        double px = x1;
        double py = y1;
        for (int i = 1; i <= segments; i++) {
            double a1 = theta + (i - 1) * step;
            double a2 = theta + i * step;
            double qx = cx + rx * cos * Math.cos(a2) - ry * sin * Math.sin(a2);
            double qy = cy + rx * sin * Math.cos(a2) + ry * cos * Math.sin(a2);
            // The last segment ends exactly on (x2,y2) rather than on the computed point, so
            // rounding leaves no gap before the next command starts there.
            if (i == segments) {
                qx = x2;
                qy = y2;
            }
            // Tangents (derivatives of the ellipse point by angle) at both ends
            double t1x = -rx * cos * Math.sin(a1) - ry * sin * Math.cos(a1);
            double t1y = -rx * sin * Math.sin(a1) + ry * cos * Math.cos(a1);
            double t2x = -rx * cos * Math.sin(a2) - ry * sin * Math.cos(a2);
            double t2y = -rx * sin * Math.sin(a2) + ry * cos * Math.cos(a2);
            // The control points lie k times the tangent forward from each segment's start and
            // back from its end.
            path.cubicTo((float) (px + k * t1x), (float) (py + k * t1y),
                    (float) (qx - k * t2x), (float) (qy - k * t2y), (float) qx, (float) qy);
            px = qx;
            py = qy;
        }
    }
}
