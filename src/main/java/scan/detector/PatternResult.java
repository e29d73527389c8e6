package scan.detector;

import eg.q_2;
import kg.b_2;

import java.util.List;

/**
 * Matrix the candidates were found in, possibly a clone altered by q(), plus their corner arrays.
 */
public final class PatternResult {

  public final b_2 matrix;
  public final List<q_2[]> points;

  public PatternResult(b_2 matrix, List<q_2[]> candidates) {
    this.matrix = matrix;
    this.points = candidates;
  }

  public b_2 getMatrix() {
      return matrix;
  }

  public List<q_2[]> getPoints() {
      return points;
  }
}
