/*
 * Finds symbols in a binary image by their guard patterns. Each row scan measures runs of set and
 * unset pixels and scores them against the start and stop width ratios. A hit is extended up to
 * its first matching row and tracked down to its last, which gives four corners per pattern.
 * findCorners merges a start pattern and a stop pattern into one eight-slot array, and
 * findCandidates collects these arrays over the image. detect searches once and, if that finds
 * nothing, searches again on a rotated copy.
 */
package scan.detector;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class PatternDetector {

  /**
   * Upper bound on the per-pixel deviation from patternMismatch for a run sequence to count as a
   * match.
   */
  private static final float MAX_AVG_VARIANCE = 0.42f;

  /**
   * Relative widths of alternating set and unset runs, starting with a set run; the start pattern
   * spans 17 modules and the stop pattern 18.
   */
  public static final int[] START_PATTERN = { 8, 1, 1, 1, 1, 1, 1, 3 };
  public static final int[] STOP_PATTERN  = { 7, 1, 1, 3, 1, 1, 1, 2, 1 };

  /**
   * Slots for findCornerPoints' top-left, top-right, bottom-left and bottom-right. Start corners
   * go to 0, 4, 1, 5 and stop corners to 6, 2, 7, 3, so slots 0/1 and 2/3 are the outer left and
   * right edges.
   */
  public static final int[] TOP_ORDER    = { 0, 4, 1, 5 };
  public static final int[] BOTTOM_ORDER = { 6, 2, 7, 3 };

  /**
   * dst must reach the largest index in indexMap; src entries are copied as they are, nulls
   * included.
   */
  public static void remapPoints(ResultPoint[] dst, ResultPoint[] src, int[] indexMap) {
    for (int i = 0; i < indexMap.length; i++) {
      dst[indexMap[i]] = src[i];
    }
  }

  public static List<ResultPoint[]> findCandidates(boolean tryHarder, BitMatrix matrix) {
    List<ResultPoint[]> candidates = new ArrayList<>();

    int row = 0;
    int startColumn = 0;
    boolean foundCandidate = false;
    while (row < matrix.getHeight()) {
      ResultPoint[] points = findCorners(matrix, row, startColumn);
      // Slot 0 is the start pattern's top-left and slot 3 is the stop pattern's bottom-right, so
      // both null means neither pattern was found. On a fresh band, findCornerPoints has already
      // scanned every fifth row down to the bottom, so the loop ends.
      if (points[0] == null && points[3] == null) {
        if (!foundCandidate) break;
      } else {
        foundCandidate = true;
        candidates.add(points);
        // The next scan starts at this symbol's top-right corner: the stop pattern's right edge if
        // there is one, otherwise the start pattern's. Slot 4 is set whenever slot 0 is, and slot
        // 2 whenever slot 3 is.
        if (tryHarder) {
          if (points[2] != null) {
            startColumn = (int) points[2].getX();
            row = (int) points[2].getY();
          } else {
            startColumn = (int) points[4].getX();
            row = (int) points[4].getY();
          }
          continue;
        }
        break;
      }

      // Nothing more in this row: restart from the first column below the lowest match so far
      foundCandidate = false;
      startColumn = 0;
      for (ResultPoint[] point : candidates) {
        if (point[1] != null)
          row = (int) Math.max(row, point[1].getY());
        if (point[3] != null)
          row = Math.max(row, (int) point[3].getY());
      }

      // Candidates is never empty here, so the next band starts 5 rows below the lowest bottom
      // corner; for example, bottoms at rows 40 and 52 give row 57.
      row += 5;
    }
    return candidates;
  }

  public static PatternResult detect(BinaryBitmap img, Map<DecodeHintType, ?> hints, boolean tryHarder)
      throws NotFoundException {
    // getBlackMatrix may throw NotFoundException, which propagates; an empty list after both
    // passes is returned, not thrown.
    BitMatrix matrix = img.getBlackMatrix();
    List<ResultPoint[]> candidates = findCandidates(tryHarder, matrix);
    // Second attempt runs on a clone altered by rotate180(). The result then holds that clone, not img's
    // matrix.
    if (candidates.isEmpty()) {
        matrix = matrix.clone();
        matrix.rotate180();
        candidates = findCandidates(tryHarder, matrix);
    }
    return new PatternResult(matrix, candidates);
  }

  public static int[] findGuardPattern(BitMatrix matrix, int column, int row, int width, int[] pattern, int [] counters) {
    // counters is reused across calls and must hold at least pattern.length entries.
    Arrays.fill(counters, 0, counters.length, 0);
    int patternLength = pattern.length;
    boolean isWhite = false;
	int count = 3;

      // Step left over at most three set pixels so the start of the pattern is not cut off
      int offsetRight = column;
      // The conditions are checked in order, so count only drops while the pixel is set and the
      // column is positive, allowing at most three steps.
      while (matrix.get(offsetRight, row) && offsetRight > 0 && count-- > 0) {
          offsetRight--;
      }

    int counterPosition = 0;
    int patternStart = offsetRight;
    // Counting starts with a set run; if the first pixel is unset, counters[0] stays 0 and that
    // window cannot match.
    for (int x = offsetRight; x < width; x++) {
      if (matrix.get(x, row) != isWhite) {
        counters[counterPosition]++;
      } else {
        // With all runs filled and no match, the first set and unset runs are dropped and the rest
        // slide left two places. For eight runs, [2..7] move to [0..5] and the new run starts at
        // index 6, while patternStart advances by the dropped widths.
        if (counterPosition == patternLength - 1) {
          if (patternMismatch(counters, pattern) < MAX_AVG_VARIANCE) {
            // x is the first pixel after the last run.
            return new int[] { patternStart, x };
          }
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
          counters[counterPosition - 1] = 0;
          counters[counterPosition]     = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    // A pattern that reaches the right edge ends at width - 1.
    if (counterPosition == patternLength - 1 && patternMismatch(counters, pattern) < MAX_AVG_VARIANCE) {
      return new int[] { patternStart, width - 1 };
    }
    return null;
  }

  public static ResultPoint[] findCornerPoints(BitMatrix matrix,
                                       int height,
                                       int width,
                                       int row,
                                       int startColumn,
                                       int[] patternFinder)
  {
    // Scans every fifth row down from row for a first hit, then tracks it for top and bottom
    // corners; all four stay null if the span is under 10 rows.
    int misses      = 0;
    boolean foundFinder = false;
    int[] patternBitCount = new int[patternFinder.length];

    ResultPoint[] candidates = new ResultPoint[4];
    while (row < height) {
      int[] guardPattern = findGuardPattern(matrix, startColumn, row, width, patternFinder, patternBitCount);
      if (guardPattern != null) {
          // Move up to the first row that still shows the pattern
          while (row > 0) {
            row--;

            int[] previousGuardPattern =
                findGuardPattern(matrix, startColumn, row, width, patternFinder, patternBitCount);
            if (previousGuardPattern != null) {
              guardPattern = previousGuardPattern;
            } else {
              row++;
              break;
            }

          }

          foundFinder = true;
          candidates[0] = new ResultPoint(guardPattern[0], row);
          candidates[1] = new ResultPoint(guardPattern[1], row);
          break;
      }
      row += 5;
    }

    // With no hit, row is at least height, so searchRow - row is 1 and the array stays null.
    int searchRow = row + 1;
    if (foundFinder) {
      int[] lastFoundFinder = new int[] {
        (int) candidates[0].getX(),
        (int) candidates[1].getX()
      };
      while (searchRow < height) {
        int[] guardPattern = findGuardPattern(
          matrix,
          lastFoundFinder[0],
          searchRow,
          width,
          patternFinder,
          patternBitCount
        );
        // A row counts only if both ends lie within 4 pixels of the last accepted row, so tracking
        // follows one symbol as it drifts.
        if (guardPattern != null
            && Math.abs(lastFoundFinder[0] - guardPattern[0]) < 5
            && Math.abs(lastFoundFinder[1] - guardPattern[1]) < 5) {
          lastFoundFinder = guardPattern;
          misses = 0;
        } else {
          // The 27th consecutive failing row ends tracking without incrementing misses.
          if (misses > 25) {
            break;
          }
          misses++;
        }
        searchRow++;
      }

      // Backs up to the last accepted row. Example: a match at row 100, failures on rows 101 to
      // 127, a break at 127 with misses 26, and 127 - 27 = 100. Reaching height with m misses also
      // lands on height - m - 1.
      searchRow -= misses + 1;

        candidates[2] = new ResultPoint(lastFoundFinder[0], searchRow);
        candidates[3] = new ResultPoint(lastFoundFinder[1], searchRow);
    }

    if (searchRow - row < 10) {
      Arrays.fill(candidates, null);
    }

    return candidates;
  }

  public static ResultPoint[] findCorners(BitMatrix matrix, int row, int startColumn) {
    int width  = matrix.getWidth();
    int height = matrix.getHeight();

    ResultPoint[] candidates = new ResultPoint[4 * 2];
    ResultPoint[] topFinder = findCornerPoints(matrix, height, width, row, startColumn, START_PATTERN);
    remapPoints(candidates, topFinder, TOP_ORDER);

    // The stop search starts at the start pattern's top-right, so it looks to the right from that
    // row down; without a start pattern it uses the caller's row and column.
    if(candidates[4] != null ){
        startColumn = (int) candidates[4].getX();
        row = (int) candidates[4].getY();
    }

    ResultPoint[] bottomFinder = findCornerPoints(matrix, height, width,
        row, startColumn, STOP_PATTERN);
        remapPoints(candidates, bottomFinder, BOTTOM_ORDER);


    return candidates;
  }

  /**
   * Average absolute per-pixel gap between each run and its expected width, or infinity if the
   * runs are too narrow or any run is off by more than 0.8 module.
   */
  public static float patternMismatch(int[] counters, int[] pattern) {
    int length   = counters.length;
    int numCount = 0;
    int variance = 0;
    for (int i = 0; i < length; i++) {
      numCount += counters[i];
      variance += pattern[i];
    }
    // Fewer pixels than modules would make a module narrower than one pixel.
    if (numCount < variance) {
      return Float.POSITIVE_INFINITY;
    }

    // Example: START_PATTERN with runs {16,2,2,2,2,2,2,6} gives 34 pixels over 17 modules, so the
    // module is 2, every run is exact and the score is 0.
    float moduleSize    = numCount / (float) variance;
    float scaledPattern = moduleSize * 0.8f;

    float totalVariance = 0.0f;
    for (int i = 0; i < length; i++) {
      int localVariance = counters[i];
      float localMean   = pattern[i] * moduleSize;
      float alpha       = localVariance > localMean ? localVariance - localMean
                                                    : localMean - localVariance;
      if (alpha > scaledPattern) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += alpha;
    }

    return totalVariance / numCount;
  }
}
