/*
 * Checks vector path drawing by rendering into 96 by 96 pixel bitmaps with Robolectric's native
 * graphics and reading the pixels back. PathDataParser turns path data in SVG syntax into the
 * nodes of a PaintedPath, and PathRenderer draws the root group's paths and nested PathGroups.
 * Equivalent spellings are compared with Bitmap.sameAs against a reference drawing; the other
 * checks probe chosen pixels.
 */
package xyz.welrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.xmlpull.v1.XmlPullParser;

import java.util.Arrays;

/** Renders at 96 px over a 24-unit viewport, so one unit is 4 px. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VectorPathTest {
    private static final int RED = Color.RED;
    private static final int BLUE = Color.BLUE;

    private static PathRenderer renderer(Object... children) {
        PathRenderer r = new PathRenderer();
        r.viewportWidth = 24;
        r.viewportHeight = 24;
        r.rootGroup.children.addAll(Arrays.asList(children));
        return r;
    }

    /**
     * A color of 0 is fully transparent, so passing 0 for fill or stroke leaves only the other;
     * the stroke width is one unit.
     */
    private static PaintedPath painted(String data, int fill, int stroke) {
        PaintedPath p = new PaintedPath();
        p.nodes = PathDataParser.parse(data);
        p.fillColor = fill;
        p.strokeColor = stroke;
        p.strokeWidth = 1;
        return p;
    }

    private static Bitmap draw(PathRenderer r) {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        r.draw(new Canvas(b), 96, 96, null);
        return b;
    }

    private static Bitmap fill(String data) {
        return draw(renderer(painted(data, RED, 0)));
    }

    /**
     * xy holds x, y pairs. Each pixel must equal the color exactly, alpha included, and the
     * message names the failing pixel.
     */
    private static void assertPixels(Bitmap b, int color, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            assertEquals("(" + xy[i] + "," + xy[i + 1] + ")", color, b.getPixel(xy[i], xy[i + 1]));
        }
    }

    @Test
    public void fillCoversItsPixelsAndNoOthers() {
        Bitmap square = fill("M6 6H18V18H6Z");
        int covered = 0;
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                covered += square.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        // 6 to 18 units is 24 to 72 px, so 48 px a side. The edges fall on pixel boundaries, which
        // leaves no partly covered pixels to count.
        assertEquals(48 * 48, covered);
        assertPixels(square, RED, 24, 24, 71, 71);
        // Relative commands, implicit repeats and compact numbers spell the same square
        for (String d : new String[] {"m6 6 12 0 0 12-12 0z", "M.6e1,6L18,6,18,18,6,18z", "M6 6h11.5.5v12H6z"}) {
            // In the first spelling, pairs after m are taken as relative lines; .6e1 is 6; and
            // h11.5.5 reads as 11.5 and then .5, together 12.
            assertTrue(d, square.sameAs(fill(d)));
        }
        PaintedPath half = painted("M6 6H18V18H6Z", RED, 0);
        half.fillAlpha = 0.5f;
        assertEquals(127, Color.alpha(draw(renderer(half)).getPixel(40, 40)));
    }

    @Test
    public void relativeAndSmoothCommandsDrawLikeTheirAbsoluteForms() {
        String[][] pairs = {
            {"M4 12C4 4 10 4 12 12C14 20 20 20 20 12Z", "m4 12c0-8 6-8 8 0s8 8 8 0z"},
            {"M4 12Q8 4 12 12Q16 20 20 12Z", "m4 12q4-8 8 0t8 0z"},
            // After another kind of command the first control point is the current point
            {"M4 4C4 4 20 4 20 12L4 20Z", "M4 4S20 4 20 12L4 20Z"},
            {"M4 12Q12 4 20 12L20 20Q20 20 4 20Z", "M4 12Q12 4 20 12L20 20T4 20Z"},
            // After z the current point is the subpath's start
            {"M4 4h4v4zM12 4h4v4z", "M4 4h4v4zm8 0h4v4z"},
        };
        for (String[] pair : pairs) {
            // For example, in the first pair s reflects the previous control point (10,4) about
            // (12,12) to give (14,20), which is the first control point of the absolute second
            // curve.
            assertTrue(pair[1], fill(pair[0]).sameAs(fill(pair[1])));
        }
    }

    @Test
    public void arcsDrawEllipseSegments() {
        // The upper half of a disc centred at (12,12) with radius 8 units, whatever the spelling
        for (String d : new String[] {"M4 12A8 8 0 0 1 20 12Z", "m4 12a8 8 0 0116 0z",
                "M4 12A1 1 0 0 1 20 12Z", "M20 12A8 8 0 0 0 4 12Z", "M4 12A8 8 90 0 1 20 12Z"}) {
            // A1 1 is too small to reach 16 units away, so its radii grow to 8, as in SVG. 0116
            // reads as flags 0 and 1 followed by 16. The reversed path with sweep 0 traces the
            // same upper half, and a 90 degree rotation does not change a circle.
            Bitmap b = fill(d);
            // In units, (12,5) is 7 from the centre and (17.25,6.5) is about 7.6, both inside
            // radius 8.
            assertPixels(b, RED, 48, 20, 69, 26, 27, 26);
            // (12,15) is below the chord, while (18,6) and (5.75,6) lie about 8.5 and 8.7 from the
            // centre, outside the disc.
            assertPixels(b, 0, 48, 60, 72, 24, 23, 24);
        }
        // Large arc over the top of a circle centred at (12,9) with radius 5
        assertPixels(fill("M8 12A5 5 0 1 1 16 12Z"), RED, 48, 18, 31, 36);
    }

    @Test
    public void strokeScalesWithViewportAndGroupMatrix() {
        PathGroup group = new PathGroup();
        group.localMatrix.setScale(2, 2);
        group.children.add(painted("M0 6H12", 0, RED));
        // y 6 becomes 48 px; a width of 1 unit becomes 1 * 2 * 4 = 8 px
        Bitmap b = draw(renderer(group));
        // The 8 px band around row 48 covers rows 44 to 51. The line runs 0 to 12 units, doubled,
        // which is the full 96 px, so x = 90 is on it.
        assertPixels(b, RED, 10, 44, 10, 51, 90, 48);
        assertPixels(b, 0, 10, 43, 10, 52);
    }

    @Test
    public void trimDrawsOnlyTheTrimmedPart() {
        PaintedPath line = painted("M0 12H24", 0, RED);
        line.trimStart = 0.25f;
        line.trimEnd = 0.5f;
        Bitmap b = draw(renderer(line));
        // 0.25 to 0.5 of a 24-unit line is units 6 to 12, which is pixels 24 to 48.
        assertPixels(b, RED, 25, 48, 46, 48);
        assertPixels(b, 0, 22, 48, 50, 48);
        // 0.5 to 0.9 shifted by 0.3 wraps: 0.8 to the end, then the start to 0.2
        line.trimOffset = 0.3f;
        line.trimEnd = 0.9f;
        line.trimStart = 0.5f;
        b = draw(renderer(line));
        // The wrapped parts cover pixels 76.8 to 96 and 0 to 19.2.
        assertPixels(b, RED, 1, 48, 18, 48, 78, 48, 94, 48);
        assertPixels(b, 0, 21, 48, 48, 48, 75, 48);
    }

    @Test
    public void inflatedClipPathLimitsItsGroupAndCopiesDrawTheSame() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.name, "clip")
                .addAttribute(android.R.attr.pathData, "M0 0H6V12H0Z").build();
        VectorPathBuilder clip = new VectorPathBuilder();
        // The built set is a compiled XML parser standing on a tag with these attributes
        clip.inflate(RuntimeEnvironment.getApplication().getResources(), attrs, null, (XmlPullParser) attrs);

        // Clip and fill are in the group's units, doubled by its matrix
        PathGroup group = new PathGroup();
        group.localMatrix.setScale(2, 2);
        PaintedPath full = painted("M0 0H12V12H0Z", RED, 0);
        group.children.add(clip);
        group.children.add(full);
        PathRenderer r = renderer(group, painted("M0 20H24V24H0Z", BLUE, 0));
        Bitmap b = draw(r);
        assertPixels(b, RED, 40, 40);
        // The clip's 6 units, doubled to 12, are 48 px, so x = 40 is inside the clip and x = 50 is
        // outside, though the square covers both.
        assertPixels(b, 0, 50, 40);
        // The clip ends with its group
        assertPixels(b, BLUE, 90, 90);

        PathRenderer copy = new PathRenderer(r);
        full.fillColor = BLUE;
        // The copy still draws red after the original path turned blue, so it holds its own copy
        // of the path.
        assertTrue(b.sameAs(draw(copy)));
        Object named = copy.tagMap.get("clip");
        assertTrue(named instanceof VectorPathBuilder);
        assertNotSame(clip, named);
    }
}
