package scan.detector;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.List;

/**
 * Matrix the candidates were found in, possibly a clone altered by rotate180(), plus their corner arrays.
 */
public final class PatternResult {

  public final BitMatrix matrix;
  public final List<ResultPoint[]> points;

  public PatternResult(BitMatrix matrix, List<ResultPoint[]> candidates) {
    this.matrix = matrix;
    this.points = candidates;
  }

  public BitMatrix getMatrix() {
      return matrix;
  }

  public List<ResultPoint[]> getPoints() {
      return points;
  }
}
