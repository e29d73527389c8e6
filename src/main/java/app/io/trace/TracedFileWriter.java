/*
 * Character writer over a TracedFileOutputStream that truncates the file and counts written bytes.
 */
package app.io.trace;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStreamWriter;

public final class TracedFileWriter extends OutputStreamWriter {
   public TracedFileWriter(File file) throws FileNotFoundException {
      super(new TracedFileOutputStream(file));
   }
}
