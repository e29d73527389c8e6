/*
 * Getter-only contract for a scan result: format, text, points, width and bounding rectangle.
 */
package scan.result;

import android.graphics.Point;
import android.graphics.Rect;

public interface ScanResult {
    int getFormat();
    String getText();
    Point[] getPoints();
    int getWidth();
    Rect getBounds();
}
