/*
 * Draws a fixed vector logo onto an Android Canvas as filled outlines defined in a 2168 by 226
 * design space and stretched to fit a rectangle the caller gives. The single public method, draw,
 * allocates its paints, paths and matrices on the first call and reuses them on every later call,
 * rebuilding each path from literal coordinates every time. The canvas is translated and scaled
 * once, then each outline is drawn inside its own save and restore pair with one shared fill
 * paint. The final restore returns the canvas to the transform the caller passed in.
 */
package com.microblink.photopay.secured;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

/**
 * Keeps its drawing objects in fields between calls, so repeated frames do not allocate; calls on
 * one instance share these objects, and every path is cleared and rebuilt before it is drawn.
 */
public class VectorLogoRenderer {

    /**
     * Eight floats, room for four x,y pairs; it is static, so every instance of the class shares
     * this one array.
     */
    private static final float[] scratchPoints = new float[8];

    /**
     * Set on the first draw call and never cleared, so the allocation block in draw runs once per
     * instance.
     */
    private boolean initialized;

    /**
     * Sans-serif normal typeface, created once and applied to textPaint on every draw.
     */
    private Typeface sansTypeface;
    private Matrix identityMatrix;
    /**
     * Copy of the canvas transform taken after the translate and scale in draw; it is reassigned
     * on every call.
     */
    private Matrix canvasMatrix;
    /**
     * Base paint configured from defaults on each draw; its settings are copied into fillPaint,
     * which is the paint every outline is drawn with.
     */
    private Paint textPaint;
    /**
     * Carries textPaint's anti-alias flag and fill style plus the logo colour, and is passed to
     * every drawPath call.
     */
    private Paint fillPaint;

    /**
     * Kept as a field and reset before rebuilding, so its segment list does not grow from one call
     * to the next.
     */
    private Path firstLetterPath;
    private Matrix firstLetterMatrix;

    private Path secondLetterPath;
    private Matrix secondLetterMatrix;

    /**
     * Holds several contours in one path; it is filled with the even-odd rule so the inner
     * contours become holes.
     */
    private Path textPath;
    private Matrix textMatrix;

    private Path thirdLetterPath;
    private Matrix thirdLetterMatrix;

    private Path fourthLetterPath;
    private Matrix fourthLetterMatrix;

    private Path fifthLetterPath;
    private Matrix fifthLetterMatrix;

    private Path sixthLetterPath;
    private Matrix sixthLetterMatrix;

    private Matrix finalMatrix;


    /**
     * Renders the logo into the rectangle whose top-left corner is (dx, dy) and whose size is
     * width by height in the canvas's current units. The axes scale independently, so a rectangle
     * whose aspect ratio differs from 2168:226 stretches the shapes. Example: dx 10, dy 20, width
     * 1084, height 113 gives scale 0.5 on both axes, so design point (224, 220), the lower-right
     * corner of the first outline, lands at (122, 130). A width or height of zero collapses that
     * axis, so nothing is visible.
     */
    public void draw(Canvas canvas, int dx, int dy, int width, int height) {
        // Runs once per instance; the objects created here are reused by every later call, which
        // is why each paint and path is reset before use below.
        if (!initialized) {
            initialized = true;
            textPaint = new Paint();
            sansTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
            identityMatrix = new Matrix();

            fillPaint = new Paint();
            firstLetterPath = new Path();
            firstLetterMatrix = new Matrix();

            secondLetterPath = new Path();
            secondLetterMatrix = new Matrix();

            textPath = new Path();
            textMatrix = new Matrix();

            thirdLetterPath = new Path();
            thirdLetterMatrix = new Matrix();

            fourthLetterPath = new Path();
            fourthLetterMatrix = new Matrix();

            fifthLetterPath = new Path();
            fifthLetterMatrix = new Matrix();

            sixthLetterPath = new Path();
            sixthLetterMatrix = new Matrix();
            finalMatrix = new Matrix();
        }

        // save default canvas configuration
        canvas.save();
        // Moves the design origin to (dx, dy) in the caller's coordinates.
        canvas.translate(dx, dy);
        // Applied after the translate, so design coordinates are scaled first and then offset by
        // (dx, dy). Dividing by float literals keeps the integer width and height from truncating:
        // width 1084 gives 1084 / 2168f = 0.5 rather than 0, and height 113 gives 113 / 226f =
        // 0.5.
        canvas.scale(width / 2168f, height / 226f);

        // Clears settings left over from the previous call, so this paint starts from defaults
        // every time.
        textPaint.reset();
        // Anti-aliasing is copied into fillPaint and smooths the diagonal and curved edges of the
        // outlines.
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        // FILL makes the closed outlines solid once this style is copied into fillPaint; with
        // STROKE, only their borders would be drawn.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(16);
        textPaint.setTypeface(sansTypeface);
        textPaint.setStrikeThruText(false);
        textPaint.setUnderlineText(false);

        identityMatrix.reset();
        // Concatenating the identity leaves the current transform as it was.
        canvas.concat(identityMatrix);
        // Canvas.getMatrix returns a copy, so canvasMatrix holds the translate and scale applied
        // above and is not changed by later calls on the canvas.
        canvasMatrix = canvas.getMatrix();

        fillPaint.reset();
        // Must come before setColor: set copies textPaint's black colour along with its flags and
        // style, so the logo colour has to be applied afterwards.
        fillPaint.set(textPaint);
        // ARGB value with alpha 0xFF, so the outlines are fully opaque; all the outlines in this
        // method share this one colour.
        fillPaint.setColor(0xFF49B0E3);

        ///////////////////////////////////////
        // first letter

        canvas.save();

        // Drops the contours built on the previous call; without the reset, each draw would append
        // another copy of the outline.
        firstLetterPath.reset();
        // Single closed polygon spanning x 0 to 224 and y 5 to 220, with a V-shaped notch that
        // dips from the top edge down to y about 167.8 and a gap that rises from the bottom edge
        // up to y about 43.3.
        firstLetterPath.moveTo(180.593f, 5.0f);
        firstLetterPath.lineTo(112.9f, 167.77101f);
        firstLetterPath.lineTo(111.69701f, 167.77101f);
        firstLetterPath.lineTo(43.407f, 5.0f);
        firstLetterPath.lineTo(0.0f, 5.0f);
        firstLetterPath.lineTo(0.0f, 220.0f);
        firstLetterPath.lineTo(29.14f, 220.0f);
        firstLetterPath.lineTo(29.14f, 43.264004f);
        firstLetterPath.lineTo(29.746002f, 43.264004f);
        firstLetterPath.lineTo(102.284004f, 220.0f);
        firstLetterPath.lineTo(121.70801f, 220.0f);
        firstLetterPath.lineTo(194.246f, 43.264004f);
        firstLetterPath.lineTo(194.852f, 43.264004f);
        firstLetterPath.lineTo(194.852f, 220.0f);
        firstLetterPath.lineTo(224.0f, 220.0f);
        firstLetterPath.lineTo(224.0f, 5.0f);
        firstLetterPath.close();
        // The contour does not cross itself, so the nonzero winding rule fills its whole interior.
        firstLetterPath.setFillType(Path.FillType.WINDING);
        firstLetterMatrix.reset();
        canvasMatrix.invert(firstLetterMatrix);
        firstLetterMatrix.preConcat(canvasMatrix);

        firstLetterMatrix.mapPoints(scratchPoints);
        // Drawn under the translate and scale set above, so design units are turned into caller
        // units at this point.
        canvas.drawPath(firstLetterPath, fillPaint);

        // Pops only the save made for this outline; the outer save stays in place until the end of
        // draw.
        canvas.restore();


        //////////////////////////////////////
        // second letter

        canvas.save();
        secondLetterPath.reset();
        // Axis-aligned rectangle 29 units wide, from x 314 to 343, covering the full height from 5
        // to 220.
        secondLetterPath.moveTo(314.0f, 220.0f);
        secondLetterPath.lineTo(343.0f, 220.0f);
        secondLetterPath.lineTo(343.0f, 5.0f);
        secondLetterPath.lineTo(314.0f, 5.0f);
        secondLetterPath.close();
        secondLetterPath.setFillType(Path.FillType.WINDING);
        secondLetterMatrix.reset();
        canvasMatrix.invert(secondLetterMatrix);
        secondLetterMatrix.preConcat(canvasMatrix);
        secondLetterMatrix.mapPoints(scratchPoints);
        canvas.drawPath(secondLetterPath, fillPaint);

        canvas.restore();

        //////////////////////////////////////
        // middle letters, drawn as one even-odd path

        canvas.save();
        // Cleared first because each moveTo below adds a contour to whatever the path already
        // holds.
        textPath.reset();
        // First contour: a thick curved band open on its right side, traced along its inner edge,
        // across the lower end by a straight segment, back along its outer edge, and closed by a
        // straight segment at the upper end.
        textPath.moveTo(578.7913f, 52.066483f);
        textPath.cubicTo(572.71643f, 44.17474f, 565.0203f, 38.10039f, 555.71967f, 33.85162f);
        textPath.cubicTo(546.41077f, 29.602848f, 536.7907f, 27.482557f, 526.876f, 27.482557f);
        textPath.cubicTo(514.73425f, 27.482557f, 503.75513f, 29.750206f, 493.93863f, 34.310062f);
        textPath.cubicTo(484.1221f, 38.861732f, 475.722f, 45.08344f, 468.74646f, 52.975178f);
        textPath.cubicTo(461.75452f, 60.86692f, 456.34274f, 70.12581f, 452.49475f, 80.75182f);
        textPath.cubicTo(448.64676f, 91.37784f, 446.73096f, 102.75701f, 446.73096f, 114.90571f);
        textPath.cubicTo(446.73096f, 126.24395f, 448.5567f, 136.96002f, 452.2f, 147.07028f);
        textPath.cubicTo(455.83517f, 157.20512f, 461.09955f, 166.1038f, 467.98505f, 173.79088f);
        textPath.cubicTo(474.86234f, 181.48616f, 483.26245f, 187.55232f, 493.1772f, 192.00574f);
        textPath.cubicTo(503.09198f, 196.45918f, 514.3249f, 198.67772f, 526.876f, 198.67772f);
        textPath.cubicTo(539.22235f, 198.67772f, 550.0459f, 196.15627f, 559.3629f, 191.08887f);
        textPath.cubicTo(568.6719f, 186.03783f, 576.5644f, 178.94835f, 583.0405f, 169.845f);
        textPath.lineTo(607.62683f, 188.3546f);
        textPath.cubicTo(606.00574f, 190.5895f, 603.18115f, 193.78221f, 599.1284f, 197.91637f);
        textPath.cubicTo(595.07574f, 202.0669f, 589.7213f, 206.21742f, 583.0405f, 210.36797f);
        textPath.cubicTo(576.35974f, 214.5185f, 568.3198f, 218.16147f, 558.9045f, 221.29688f);
        textPath.cubicTo(549.4973f, 224.43228f, 538.61646f, 225.99591f, 526.2701f, 225.99591f);
        textPath.cubicTo(509.27335f, 225.99591f, 493.93863f, 222.76225f, 480.2823f, 216.28677f);
        textPath.cubicTo(466.61774f, 209.81947f, 454.9755f, 201.30556f, 445.36368f, 190.78596f);
        textPath.cubicTo(435.7518f, 180.26637f, 428.41605f, 168.37964f, 423.35632f, 155.11758f);
        textPath.cubicTo(418.2966f, 141.87189f, 415.76675f, 128.46248f, 415.76675f, 114.90571f);
        textPath.cubicTo(415.76675f, 98.30358f, 418.50128f, 82.97854f, 423.96216f, 68.91421f);
        textPath.cubicTo(429.43127f, 54.849876f, 437.0618f, 42.70118f, 446.8865f, 32.48448f);
        textPath.cubicTo(456.69482f, 22.267786f, 468.48444f, 14.326923f, 482.24722f, 8.65371f);
        textPath.cubicTo(496.01822f, 2.99687f, 511.18918f, 0.15617f, 527.7929f, 0.15617f);
        textPath.cubicTo(541.94867f, 0.15617f, 555.867f, 2.890446f, 569.5315f, 8.350811f);
        textPath.cubicTo(583.1879f, 13.819364f, 594.37164f, 22.218668f, 603.0829f, 33.54872f);
        textPath.lineTo(578.7913f, 52.066483f);
        textPath.close();
        // Inner rounded contour, x 704.9 to 789.3 and y 31.1 to 100.3, lying inside the contour
        // that starts at (675.7, 5.6); even-odd filling punches it out as a hole.
        textPath.moveTo(704.8865f, 100.32973f);
        textPath.lineTo(743.1373f, 100.32973f);
        textPath.cubicTo(748.80286f, 100.32973f, 754.4194f, 99.871284f, 759.9867f, 98.96259f);
        textPath.cubicTo(765.5541f, 98.053894f, 770.5155f, 96.38386f, 774.863f, 93.96067f);
        textPath.cubicTo(779.2104f, 91.52929f, 782.7063f, 88.03367f, 785.3345f, 83.482f);
        textPath.cubicTo(787.9626f, 78.930336f, 789.2889f, 73.01153f, 789.2889f, 65.72558f);
        textPath.cubicTo(789.2889f, 58.439636f, 787.9626f, 52.52083f, 785.3345f, 47.969162f);
        textPath.cubicTo(782.7063f, 43.417492f, 779.2104f, 39.921875f, 774.863f, 37.4905f);
        textPath.cubicTo(770.5155f, 35.06731f, 765.5541f, 33.39727f, 759.9867f, 32.488575f);
        textPath.cubicTo(754.4194f, 31.579878f, 748.80286f, 31.121437f, 743.1373f, 31.121437f);
        textPath.lineTo(704.8865f, 31.121437f);
        textPath.lineTo(704.8865f, 100.32973f);
        textPath.close();

        // Outer contour around the previous hole, with a diagonal leg running from y about 122.5
        // down to the bottom edge at 220.5.
        textPath.moveTo(675.73987f, 5.628815f);
        textPath.lineTo(751.341f, 5.628815f);
        textPath.cubicTo(765.0955f, 5.628815f, 776.4267f, 7.495327f, 785.3345f, 11.236537f);
        textPath.cubicTo(794.2422f, 14.985933f, 801.275f, 19.734077f, 806.43304f, 25.497343f);
        textPath.cubicTo(811.591f, 31.268793f, 815.19336f, 37.752464f, 817.21564f, 44.931988f);
        textPath.cubicTo(819.2379f, 52.111507f, 820.2449f, 59.045433f, 820.2449f, 65.72558f);
        textPath.cubicTo(820.2449f, 72.6022f, 819.03314f, 79.23324f, 816.60974f, 85.602295f);
        textPath.cubicTo(814.1781f, 91.979546f, 810.69037f, 97.751f, 806.13007f, 102.90846f);
        textPath.cubicTo(801.578f, 108.065926f, 796.0106f, 112.42931f, 789.4363f, 115.96586f);
        textPath.cubicTo(782.8537f, 119.51059f, 775.51794f, 121.68f, 767.42896f, 122.49046f);
        textPath.lineTo(828.4485f, 220.53963f);
        textPath.lineTo(792.02344f, 220.53963f);
        textPath.lineTo(737.3735f, 125.830536f);
        textPath.lineTo(704.8865f, 125.830536f);
        textPath.lineTo(704.8865f, 220.53963f);
        textPath.lineTo(675.73987f, 220.53963f);
        textPath.lineTo(675.73987f, 5.628815f);
        textPath.close();
        // Inner oval, about x 911.7 to 1073.8 and y 27.5 to 198.7. It has no close call but ends
        // on its starting point; filling treats an open contour as closed, and the moveTo that
        // follows starts the next contour.
        textPath.moveTo(992.79205f, 198.67934f);
        textPath.cubicTo(1005.1384f, 198.67934f, 1016.26495f, 196.4035f, 1026.1879f, 191.85184f);
        textPath.cubicTo(1036.1027f, 187.29198f, 1044.6011f, 181.1767f, 1051.683f, 173.48961f);
        textPath.cubicTo(1058.7731f, 165.79436f, 1064.2422f, 156.74013f, 1068.082f, 146.31879f);
        textPath.cubicTo(1071.9219f, 135.89743f, 1073.846f, 124.821144f, 1073.846f, 113.081764f);
        textPath.cubicTo(1073.846f, 101.34239f, 1071.9219f, 90.26612f, 1068.082f, 79.83658f);
        textPath.cubicTo(1064.2422f, 69.42341f, 1058.7731f, 60.361f, 1051.683f, 52.673916f);
        textPath.cubicTo(1044.6011f, 44.986835f, 1036.1027f, 38.863365f, 1026.1879f, 34.3117f);
        textPath.cubicTo(1016.26495f, 29.751844f, 1005.1384f, 27.484196f, 992.79205f, 27.484196f);
        textPath.cubicTo(980.4457f, 27.484196f, 969.31104f, 29.751844f, 959.4045f, 34.3117f);
        textPath.cubicTo(949.4815f, 38.863365f, 940.98315f, 44.986835f, 933.9012f, 52.673916f);
        textPath.cubicTo(926.81104f, 60.361f, 921.3501f, 69.42341f, 917.51025f, 79.83658f);
        textPath.cubicTo(913.6623f, 90.26612f, 911.74646f, 101.34239f, 911.74646f, 113.081764f);
        textPath.cubicTo(911.74646f, 124.821144f, 913.6623f, 135.89743f, 917.51025f, 146.31879f);
        textPath.cubicTo(921.3501f, 156.74013f, 926.81104f, 165.79436f, 933.9012f, 173.48961f);
        textPath.cubicTo(940.98315f, 181.1767f, 949.4815f, 187.29198f, 959.4045f, 191.85184f);
        textPath.cubicTo(969.31104f, 196.4035f, 980.4457f, 198.67934f, 992.79205f, 198.67934f);
        // Outer oval, x 880.8 to 1104.8 and y 0.16 to 226.0, enclosing the inner oval; even-odd
        // filling leaves only the ring between the two.
        textPath.moveTo(992.79205f, 225.99753f);
        textPath.cubicTo(976.4012f, 225.99753f, 961.32025f, 223.1159f, 947.5657f, 217.34447f);
        textPath.cubicTo(933.79474f, 211.58119f, 922.00507f, 203.64034f, 912.18854f, 193.52187f);
        textPath.cubicTo(902.3721f, 183.40343f, 894.69244f, 171.46758f, 889.12506f, 157.69795f);
        textPath.cubicTo(883.54956f, 143.93651f, 880.77405f, 129.06992f, 880.77405f, 113.081764f);
        textPath.cubicTo(880.77405f, 97.101814f, 883.54956f, 82.218834f, 889.12506f, 68.457405f);
        textPath.cubicTo(894.69244f, 54.695976f, 902.3721f, 42.76012f, 912.18854f, 32.641663f);
        textPath.cubicTo(922.00507f, 22.523203f, 933.79474f, 14.582341f, 947.5657f, 8.81089f);
        textPath.cubicTo(961.32025f, 3.047626f, 976.4012f, 0.157807f, 992.79205f, 0.157807f);
        textPath.cubicTo(1009.1911f, 0.157807f, 1024.2638f, 3.047626f, 1038.0266f, 8.81089f);
        textPath.cubicTo(1051.7894f, 14.582341f, 1063.5708f, 22.523203f, 1073.3956f, 32.641663f);
        textPath.cubicTo(1083.212f, 42.76012f, 1090.8917f, 54.695976f, 1096.4673f, 68.457405f);
        textPath.cubicTo(1102.0345f, 82.218834f, 1104.8182f, 97.101814f, 1104.8182f, 113.081764f);
        textPath.cubicTo(1104.8182f, 129.06992f, 1102.0345f, 143.93651f, 1096.4673f, 157.69795f);
        textPath.cubicTo(1090.8917f, 171.46758f, 1083.212f, 183.40343f, 1073.3956f, 193.52187f);
        textPath.cubicTo(1063.5708f, 203.64034f, 1051.7894f, 211.58119f, 1038.0266f, 217.34447f);
        textPath.cubicTo(1024.2638f, 223.1159f, 1009.1911f, 225.99753f, 992.79205f, 225.99753f);
        // This contour (y 120.4 to 195.0) and the next (y 31.1 to 94.9) both lie inside the outer
        // contour that starts at (1176.1, 5.6), so even-odd filling turns both into holes.
        textPath.moveTo(1205.2284f, 195.03392f);
        textPath.lineTo(1248.0394f, 195.03392f);
        textPath.cubicTo(1252.477f, 195.03392f, 1257.3893f, 194.58365f, 1262.752f, 193.67496f);
        textPath.cubicTo(1268.1228f, 192.76627f, 1273.1252f, 190.94069f, 1277.7838f, 188.20642f);
        textPath.cubicTo(1282.4341f, 185.48032f, 1286.3804f, 181.78822f, 1289.6307f, 177.12195f);
        textPath.cubicTo(1292.8566f, 172.47205f, 1294.4775f, 166.29945f, 1294.4775f, 158.61238f);
        textPath.cubicTo(1294.4775f, 145.86606f, 1290.3348f, 136.2961f, 1282.0331f, 129.92703f);
        textPath.cubicTo(1273.7311f, 123.557976f, 1262.4982f, 120.36526f, 1248.3342f, 120.36526f);
        textPath.lineTo(1205.2284f, 120.36526f);
        textPath.lineTo(1205.2284f, 195.03392f);
        textPath.close();
        textPath.moveTo(1205.2284f, 94.87264f);
        textPath.lineTo(1244.9938f, 94.87264f);
        textPath.cubicTo(1250.4547f, 94.87264f, 1255.621f, 94.30777f, 1260.476f, 93.2026f);
        textPath.cubicTo(1265.3391f, 92.08924f, 1269.5801f, 90.21454f, 1273.2317f, 87.57851f);
        textPath.cubicTo(1276.875f, 84.95884f, 1279.757f, 81.61877f, 1281.8774f, 77.55829f);
        textPath.cubicTo(1284.0061f, 73.514175f, 1285.0704f, 68.56137f, 1285.0704f, 62.69168f);
        textPath.cubicTo(1285.0704f, 54.194145f, 1282.3359f, 46.80996f, 1276.875f, 40.53095f);
        textPath.cubicTo(1271.4059f, 34.260124f, 1262.8011f, 31.12471f, 1251.077f, 31.12471f);
        textPath.lineTo(1205.2284f, 31.12471f);
        textPath.lineTo(1205.2284f, 94.87264f);
        textPath.close();
        // Outer contour for the two holes above, spanning x 1176.1 to 1325.45 and y 5.6 to 220.5.
        textPath.moveTo(1176.0818f, 5.623903f);
        textPath.lineTo(1250.7659f, 5.623903f);
        textPath.cubicTo(1260.0665f, 5.623903f, 1268.7206f, 6.737261f, 1276.7194f, 8.963977f);
        textPath.cubicTo(1284.7102f, 11.190693f, 1291.5957f, 14.473461f, 1297.3677f, 18.828657f);
        textPath.cubicTo(1303.1315f, 23.18385f, 1307.6918f, 28.75064f, 1311.024f, 35.529026f);
        textPath.cubicTo(1314.3645f, 42.307407f, 1316.0345f, 50.240086f, 1316.0345f, 59.351612f);
        textPath.cubicTo(1316.0345f, 71.696785f, 1312.5878f, 81.76613f, 1305.7106f, 89.551445f);
        textPath.cubicTo(1298.8333f, 97.34495f, 1289.9337f, 103.067276f, 1278.9955f, 106.702065f);
        textPath.lineTo(1278.9955f, 107.30786f);
        textPath.cubicTo(1285.4717f, 107.717186f, 1291.5465f, 109.38722f, 1297.2122f, 112.31798f);
        textPath.cubicTo(1302.8777f, 115.256905f, 1307.7819f, 119.104546f, 1311.9329f, 123.86087f);
        textPath.cubicTo(1316.0837f, 128.6172f, 1319.375f, 134.13487f, 1321.7985f, 140.39752f);
        textPath.cubicTo(1324.2301f, 146.67653f, 1325.45f, 153.45491f, 1325.45f, 160.74084f);
        textPath.cubicTo(1325.45f, 170.45f, 1323.4686f, 179.00484f, 1319.5223f, 186.38083f);
        textPath.cubicTo(1315.5844f, 193.78139f, 1310.1562f, 199.99492f, 1303.2871f, 205.05414f);
        textPath.cubicTo(1296.4016f, 210.12155f, 1288.4109f, 213.96918f, 1279.2985f, 216.58885f);
        textPath.cubicTo(1270.2024f, 219.2167f, 1260.3695f, 220.53471f, 1249.8489f, 220.53471f);
        textPath.lineTo(1176.0818f, 220.53471f);
        textPath.lineTo(1176.0818f, 5.623903f);
        textPath.close();

        textMatrix.reset();
        canvasMatrix.invert(textMatrix);
        textMatrix.preConcat(canvasMatrix);
        textMatrix.mapPoints(scratchPoints);
        // Even-odd filling leaves a point unfilled when it lies inside an even number of contours,
        // so the inner contours become holes whatever direction they are traced in.
        textPath.setFillType(Path.FillType.EVEN_ODD);
        // Uses the same fill paint as the single outlines, so all the shapes share one colour and
        // the same anti-aliasing.
        canvas.drawPath(textPath, fillPaint);
        canvas.restore();


        ////////////////////////////////////////////////////////////////
        // third letter

        canvas.save();
        thirdLetterPath.reset();
        // Corner-shaped polygon: a vertical bar from x 1403.8 to 1432.9, plus a foot along the
        // bottom that reaches x 1531.6 between y 193.2 and 220.5.
        thirdLetterPath.moveTo(1403.7611f, 5.626f);
        thirdLetterPath.lineTo(1432.916f, 5.626f);
        thirdLetterPath.lineTo(1432.916f, 193.21901f);
        thirdLetterPath.lineTo(1531.5641f, 193.21901f);
        thirdLetterPath.lineTo(1531.5641f, 220.53702f);
        thirdLetterPath.lineTo(1403.7611f, 220.53702f);
        thirdLetterPath.close();
        thirdLetterPath.setFillType(Path.FillType.WINDING);
        thirdLetterMatrix.reset();
        canvasMatrix.invert(thirdLetterMatrix);
        thirdLetterMatrix.preConcat(canvasMatrix);
        thirdLetterMatrix.mapPoints(scratchPoints);
        canvas.drawPath(thirdLetterPath, fillPaint);

        canvas.restore();

        //////////////////////////////////////
        // fourth letter

        canvas.save();
        fourthLetterPath.reset();
        // Rectangle about 29.15 units wide, matching the bar width of the neighbouring outlines.
        fourthLetterPath.moveTo(1597.743f, 220.54f);
        fourthLetterPath.lineTo(1626.8971f, 220.54f);
        fourthLetterPath.lineTo(1626.8971f, 5.629f);
        fourthLetterPath.lineTo(1597.743f, 5.629f);
        fourthLetterPath.close();
        fourthLetterPath.setFillType(Path.FillType.WINDING);
        fourthLetterMatrix.reset();
        canvasMatrix.invert(fourthLetterMatrix);
        fourthLetterMatrix.preConcat(canvasMatrix);
        fourthLetterMatrix.mapPoints(scratchPoints);
        canvas.drawPath(fourthLetterPath, fillPaint);

        canvas.restore();


        ////////////////////////////////////////////////////////////////
        // fifth letter

        canvas.save();
        fifthLetterPath.reset();
        // Two vertical bars, x 1718.6 to 1747.7 and x 1875.8 to 1905.0, joined by a diagonal band
        // that runs from the upper left to the lower right.
        fifthLetterPath.moveTo(1718.571f, 5.626f);
        fifthLetterPath.lineTo(1756.8221f, 5.626f);
        fifthLetterPath.lineTo(1875.2181f, 182.29f);
        fifthLetterPath.lineTo(1875.832f, 182.29f);
        fifthLetterPath.lineTo(1875.832f, 5.626f);
        fifthLetterPath.lineTo(1904.9781f, 5.626f);
        fifthLetterPath.lineTo(1904.9781f, 220.53702f);
        fifthLetterPath.lineTo(1867.931f, 220.53702f);
        fifthLetterPath.lineTo(1748.331f, 43.873f);
        fifthLetterPath.lineTo(1747.7261f, 43.873f);
        fifthLetterPath.lineTo(1747.7261f, 220.53702f);
        fifthLetterPath.lineTo(1718.571f, 220.53702f);
        fifthLetterPath.close();
        fifthLetterPath.setFillType(Path.FillType.WINDING);
        fifthLetterMatrix.reset();
        canvasMatrix.invert(fifthLetterMatrix);
        fifthLetterMatrix.preConcat(canvasMatrix);
        fifthLetterMatrix.mapPoints(scratchPoints);
        canvas.drawPath(fifthLetterPath, fillPaint);

        canvas.restore();

        ////////////////////////////////////////////////////////////////
        // sixth letter

        canvas.save();
        sixthLetterPath.reset();
        // Vertical bar from x 1993.1 to 2022.3 with two diagonal arms meeting near (2056.6,
        // 104.9): one rises to the top edge between x 2119.7 and 2160.4, the other falls to the
        // bottom edge between x 2124.9 and 2167.4.
        sixthLetterPath.moveTo(1993.1161f, 5.626f);
        sixthLetterPath.lineTo(2022.2699f, 5.626f);
        sixthLetterPath.lineTo(2022.2699f, 98.509995f);
        sixthLetterPath.lineTo(2024.6941f, 98.509995f);
        sixthLetterPath.lineTo(2119.715f, 5.626f);
        sixthLetterPath.lineTo(2160.3982f, 5.626f);
        sixthLetterPath.lineTo(2056.5671f, 104.88701f);
        // At x 2167.373 this is the rightmost vertex of the logo, just inside the 2168-unit width
        // used in the scale, so the drawing stays within width units of dx.
        sixthLetterPath.lineTo(2167.373f, 220.53702f);
        sixthLetterPath.lineTo(2124.873f, 220.53702f);
        sixthLetterPath.lineTo(2024.6941f, 113.08201f);
        sixthLetterPath.lineTo(2022.2699f, 113.08201f);
        sixthLetterPath.lineTo(2022.2699f, 220.53702f);
        sixthLetterPath.lineTo(1993.1161f, 220.53702f);
        sixthLetterPath.close();
        sixthLetterPath.setFillType(Path.FillType.WINDING);
        sixthLetterMatrix.reset();
        canvasMatrix.invert(sixthLetterMatrix);
        sixthLetterMatrix.preConcat(canvasMatrix);
        sixthLetterMatrix.mapPoints(scratchPoints);
        canvas.drawPath(sixthLetterPath, fillPaint);

        // Closes the last per-outline pair; every inner save in this method is matched by a
        // restore.
        canvas.restore();

        finalMatrix.reset();
        canvasMatrix.invert(finalMatrix);
        finalMatrix.preConcat(canvasMatrix);
        finalMatrix.mapPoints(scratchPoints);

        // Pops the outer save, undoing the translate and scale; because the inner pairs are
        // balanced, this restore matches the first save, and the caller gets its canvas back
        // unchanged.
        canvas.restore();
    }
}
