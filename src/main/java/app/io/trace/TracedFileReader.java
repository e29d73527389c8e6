/*
 * Character reader over a TracedFileInputStream that decodes with the platform default charset;
 * closing it reports the file.read span.
 */
package app.io.trace;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public final class TracedFileReader extends InputStreamReader {
   public TracedFileReader(String fileName) throws FileNotFoundException {
      super(new TracedFileInputStream(fileName));
   }

   public TracedFileReader(File file) throws FileNotFoundException {
      super(new TracedFileInputStream(file));
   }
}
