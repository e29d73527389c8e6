/*
 * Locates a quadrilateral code in a binary image and samples it into a module grid. detect takes
 * four points from WhiteRectangleDetector and reorders and rotates them by black/white transition
 * counts along edges. It then rebuilds the fourth corner, refines all four, derives even grid
 * sizes and samples through GridSampler. countTransitions on the shared image drives every
 * measurement, and failures surface as NotFoundException.
 */
package detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;

import com.google.zxing.common.detector.WhiteRectangleDetector;

/**
 * Encapsulates logic that can detect a rectangular code in an image, even if it
 * is rotated or skewed.
 *
 */
public final class Detector {

	public final BitMatrix image;
	public final WhiteRectangleDetector patternFinder;

	public Detector(BitMatrix image) throws NotFoundException {
		this.image = image;

		patternFinder = new WhiteRectangleDetector(image);
	}

	/**
	 * Moves a point one pixel farther from the center on each axis; a coordinate equal to the
	 * center moves +1. Example: (10,20) with center (15,15) becomes (9,21).
	 */
	public static ResultPoint nudgeFromCenter(final ResultPoint p, final float xCenter, float yCenter) {
		float deltaPointX = (p.getX() < xCenter) ? (p.getX() - 1) : (p.getX() + 1);
		float deltaPointY = (p.getY() < yCenter) ? (p.getY() - 1) : (p.getY() + 1);
		return new ResultPoint(deltaPointX, deltaPointY);
	}

	/**
	 * Samples module centers (0.5 offsets) of a dimensionX by dimensionY grid. Grid (0.5,0.5) maps
	 * to topLeft, (dimensionX-0.5,0.5) to bottomLeft and (0.5,dimensionY-0.5) to topRight, so grid
	 * x runs from topLeft toward bottomLeft.
	 */
	public static BitMatrix sampleGrid(BitMatrix image,
	                                   ResultPoint topLeft,
	                                   ResultPoint topRight,
	                                   ResultPoint bottomRight,
	                                   ResultPoint bottomLeft,
	                                   int dimensionX,
	                                   int dimensionY) throws NotFoundException {

		GridSampler sampler = GridSampler.getInstance();

		return sampler.sampleGrid(
				image,
				dimensionX,
				dimensionY,
				0.5f,
				0.5f,
				dimensionX - 0.5f,
				0.5f,
				dimensionX - 0.5f,
				dimensionY - 0.5f,
				0.5f,
				dimensionY - 0.5f,
				topLeft.getX(),
				topLeft.getY(),
				bottomLeft.getX(),
				bottomLeft.getY(),
				bottomRight.getX(),
				bottomRight.getY(),
				topRight.getX(),
				topRight.getY());
	}

	/**
	 * Attempts to locate a code in the image.
	 *
	 * @return {@link DetectorResult} encapsulating results of detecting a code
	 * @throws NotFoundException if no code can be found
	 */
	public DetectorResult detect() throws NotFoundException {
    var patternEdge = patternFinder.detect();
		ResultPoint[] purposedResult = reorderCorners(patternEdge);
		// rotateCorners reorders the array from reorderCorners in place; findFourthCorner then
		// reads slot 3 before it is overwritten with the result.
		purposedResult = rotateCorners(purposedResult);
		purposedResult[3] = findFourthCorner(purposedResult);
		if (purposedResult[3] == null) {
			throw NotFoundException.getNotFoundInstance();
		}
		var newPurposedResult = refineCorners(purposedResult);

		var topLeft = newPurposedResult[0];
		var topRight = newPurposedResult[1];
		var bottomRight = newPurposedResult[2];
		var bottomLeft = newPurposedResult[3];

		// Edge transition counts plus one, rounded up to even: 13 transitions give 14, and 14 give
		// 15 then 16. dimensionTop is measured along topLeft-bottomLeft, the grid's x axis.
		int dimensionTop = countTransitions(topLeft, bottomLeft) + 1;
		int dimensionRight = countTransitions(bottomRight, bottomLeft) + 1;
		if ((dimensionTop & 0x1) == 1) {
			dimensionTop++;
		}
		if ((dimensionRight & 0x1) == 1) {
			dimensionRight++;
		}

		// nearly square: use the same dimension both ways
		if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
			// Applies when the sides differ by less than 7:4. Sides 16 and 20 give 64<140 and
			// 80<112, so both become 20; sides 12 and 26 fail 104<84 and stay unequal.
			dimensionTop = Math.max(dimensionTop, dimensionRight);
			dimensionRight = dimensionTop;
		}

		var modulesBitMatrix = sampleGrid(
				image,
				topLeft,
				topRight,
				bottomRight,
				bottomLeft,
				dimensionTop,
				dimensionRight);

		return new DetectorResult(
      modulesBitMatrix,
      new ResultPoint[] {
        topLeft,
        topRight,
        bottomRight,
        bottomLeft
      });
	}

	/**
	 * Returns a point 1/(d+1) of the way from a toward b. Example: a=(0,0), b=(10,20), d=4 gives
	 * (2,4).
	 */
	public static ResultPoint interpolatePoint(ResultPoint a, ResultPoint b, int d) {
		float steps = d + 1;
		var dx = (b.getX() - a.getX()) / steps;
		var dy = (b.getY() - a.getY()) / steps;

		return new ResultPoint(a.getX() + dx, a.getY() + dy);
	}

	/**
	 * Builds two candidates from bottomLeft. sc offsets it by the topRight-to-bottomRight edge and
	 * sd by the topRight-to-topLeft edge, each edge divided by a transition count plus one.
	 */
	public final ResultPoint findFourthCorner(ResultPoint[] purposedResult) {
		var topLeft = purposedResult[0];
		var topRight = purposedResult[1];
		var bottomRight = purposedResult[2];
		var bottomLeft = purposedResult[3];

		var s1667bottomLeft = countTransitions(topLeft, bottomLeft);
		// (count+1)<<2 adds first and then multiplies by four: 9 transitions give 40, so sa lies
		// 1/41 of the way from topLeft toward topRight.
		var sa = interpolatePoint(topLeft, topRight, (countTransitions(topRight, bottomLeft)+1)<<2);
		var sb = interpolatePoint(bottomRight, topRight, (s1667bottomLeft+1)<<2);

		int sab_bleft = countTransitions(sa, bottomLeft);
		int sba_bleft = countTransitions(sb, bottomLeft);
		var sc = new ResultPoint(bottomLeft.getX() + (bottomRight.getX() - topRight.getX()) / (sab_bleft + 1), bottomLeft.getY() + (bottomRight.getY() - topRight.getY()) / (sab_bleft + 1));
		var sd = new ResultPoint(bottomLeft.getX() + (topLeft.getX() - topRight.getX()) / (sba_bleft + 1), bottomLeft.getY() + (topLeft.getY() - topRight.getY()) / (sba_bleft + 1));

		// Only an in-image candidate can win, and null means neither is inside. With both inside,
		// the one whose lines to sa and sb cross more color changes wins, and a tie goes to sd.
		if (!isInside(sc)) {
			return isInside(sd) ? sd : null;
		} else if (!isInside(sd)) {
			return sc;
		}

		return countTransitions(sa, sc) + countTransitions(sb, sc) > countTransitions(sa, sd) + countTransitions(sb, sd)
				? sc
				: sd;
	}

	/**
	 * Accepts x in [0, width) but y only in (0, height).
	 */
	public final boolean isInside(ResultPoint p) {
		return p.getX() >= 0 && p.getX() < image.getWidth() && p.getY() > 0 && p.getY() < image.getHeight();
	}

	/**
	 * Treats the input as the cycle topLeft, topRight, bottomLeft, bottomRight and counts
	 * transitions on each side. The output keeps that cycle but rotates it so the side with the
	 * fewest transitions lies between result[1] and result[2]; ties keep the earliest side.
	 */
	public final ResultPoint[] reorderCorners(ResultPoint[] corners) {
		var topLeft = corners[0];
		var topRight = corners[1];
		var bottomRight = corners[2];
		var bottomLeft = corners[3];

		// transitions along each side of the quadrilateral
		int tl = countTransitions(topLeft, topRight);
		int tr = countTransitions(topRight, bottomLeft);
		int bl = countTransitions(bottomLeft, bottomRight);
		int br = countTransitions(bottomRight, topLeft);

		ResultPoint[] result = new ResultPoint[] {bottomRight, topLeft, topRight, bottomLeft};

		// start the order at the side with the fewest transitions
		if (tl > tr) {
			// Example: side counts 10, 3, 12, 5 take this branch only, leaving
			// topRight-bottomLeft, with 3 transitions, as result[1]-result[2].
			result[0] = topLeft;
			result[1] = topRight;
			result[2] = bottomLeft;
			result[3] = bottomRight;
			tl = tr;
		}

		if (tl > bl) {
			result[0] = topRight;
			result[1] = bottomLeft;
			result[2] = bottomRight;
			result[3] = topLeft;
			tl = bl;
		}

		if (tl > br) {
			result[0] = bottomLeft;
			result[1] = bottomRight;
			result[2] = topLeft;
			result[3] = topRight;
		}

		return result;
	}

	/**
	 * Probes points just inside each end of the corners[1]-corners[2] side and compares their
	 * transitions to the neighbors. It then keeps the order or shifts each corner one slot
	 * earlier, modifying and returning the argument.
	 */
	public final ResultPoint[] rotateCorners(ResultPoint[] corners) {
		var topLeft = corners[0];
		var topRight = corners[1];
		var bottomRight = corners[2];
		var bottomLeft = corners[3];

		// Addition binds tighter than <<, so this is (transitions+1)*4.
		int multiplier = countTransitions(topLeft, bottomLeft) + 1 << 2;
		var pa = interpolatePoint(topRight, bottomRight, multiplier);
		var pb = interpolatePoint(bottomRight, topRight, multiplier);

		if (countTransitions(pa, topLeft) < countTransitions(pb, bottomLeft)) {
			corners[0] = topLeft;
			corners[1] = topRight;
			corners[2] = bottomRight;
			corners[3] = bottomLeft;
		} else {
			corners[0] = topRight;
			corners[1] = bottomRight;
			corners[2] = bottomLeft;
			corners[3] = topLeft;
		}

		return corners;
	}

	/**
	 * Estimates two side counts from points just off the corners and pushes each corner one pixel
	 * outward from the centroid. It then pulls each corner inward along both its edges by
	 * fractions from those even counts. Returns a new array.
	 */
	public final ResultPoint[] refineCorners(ResultPoint[] corners) {
		var topLeft = corners[0];
		var topRight = corners[1];
		var bottomRight = corners[2];
		var bottomLeft = corners[3];

		int dimension = countTransitions(topLeft, bottomLeft) + 1;
		int multiplier = countTransitions(bottomRight, bottomLeft) + 1 << 2;
		var pa = interpolatePoint(topLeft, topRight, multiplier);
		var pb = interpolatePoint(bottomRight, topRight, dimension << 2);

		int topLeftBottomEdgeTransitions = countTransitions(pa, bottomLeft) + 1;
		if ((topLeftBottomEdgeTransitions & 0x1) == 1) {
			topLeftBottomEdgeTransitions++;
		}
		int rightTopTransitions = countTransitions(pb, bottomLeft) + 1;
		if ((rightTopTransitions & 0x1) == 1) {
			rightTopTransitions++;
		}

		int transitionCountDivisor = 4;
		float xc = (topLeft.getX() + topRight.getX() + bottomRight.getX() + bottomLeft.getX()) / transitionCountDivisor;
		float yc = (topLeft.getY() + topRight.getY() + bottomRight.getY() + bottomLeft.getY()) / transitionCountDivisor;

		// move every corner one pixel away from the center
		topLeft = nudgeFromCenter(topLeft, xc, yc);
		topRight = nudgeFromCenter(topRight, xc, yc);
		bottomRight = nudgeFromCenter(bottomRight, xc, yc);
		bottomLeft = nudgeFromCenter(bottomLeft, xc, yc);

		// With rightTopTransitions 10, horizontalSteps is 40, so each corner moves 1/41 of an edge
		// toward its horizontal neighbor.
		int horizontalSteps = rightTopTransitions << 2;
		int verticalSteps = topLeftBottomEdgeTransitions << 2;

		// shift each corner slightly along one edge, then along the other
		pa = interpolatePoint(topLeft, topRight, horizontalSteps);
		pb = interpolatePoint(topRight, topLeft, horizontalSteps);
		var pc = interpolatePoint(bottomRight, bottomLeft, horizontalSteps);
		var pd = interpolatePoint(bottomLeft, bottomRight, horizontalSteps);

		return new ResultPoint[] {
				interpolatePoint(pa, bottomLeft, verticalSteps),
				interpolatePoint(pb, bottomRight, verticalSteps),
				interpolatePoint(pc, topRight, verticalSteps),
				interpolatePoint(pd, topLeft, verticalSteps)
		};
	}

	// Counts black/white changes along the line between two points.
	public final int countTransitions(ResultPoint from, ResultPoint to) {
		int fromX = (int) from.getX();
		int fromY = (int) from.getY();
		int toX = (int) to.getX();
		int toY = (int) to.getY();

		// Steep lines swap axes so the loop steps along the longer one; the image lookups swap
		// them back.
		boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
		if (steep) {
			int swap = fromX;
			fromX = fromY;
			fromY = swap;

			swap = toX;
			toX = toY;
			toY = swap;
		}

		int dX = Math.abs(toX - fromX);
		int dY = Math.abs(toY - fromY);

		int error = -dX / 2;

		int yStep = fromY < toY ? 1 : -1;
		int xStep = fromX < toX ? 1 : -1;
		int pointer = 0;

		// The start pixel's color seeds the comparison, so the first sample never counts as a
		// change.
		boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
		for (int x = fromX, y = fromY; x != toX; x += xStep) {

			boolean isBlack = image.get(steep ? y : x, steep ? x : y);
			if (isBlack != inBlack) {
				pointer++;
				inBlack = isBlack;
			}

			error += dY;
			if (error > 0) {
				if (y == toY) {
					break;
				}
				y += yStep;
				error -= dX;
			}
		}

		// The end pixel is not sampled. Example: along row 0 from x=0 to x=4 over white, black,
		// black, white, the changes at x=1 and x=3 give 2, and equal endpoints give 0.
		return pointer;
	}
}
