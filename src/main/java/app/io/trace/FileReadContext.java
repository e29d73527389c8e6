/*
 * Carries what a traced file read needs: the file (null when opened from a descriptor), the span,
 * the opened stream and the PII flag.
 */
package app.io.trace;

import java.io.File;
import java.io.FileInputStream;

import io.sentry.ISpan;

public final class FileReadContext {
   public final File file;
   public final ISpan scope;
   public final FileInputStream stream;
   public final boolean includePii;

   public FileReadContext(File file, ISpan scope, FileInputStream stream, boolean includePii) {
      this.file = file;
      this.scope = scope;
      this.stream = stream;
      this.includePii = includePii;
   }
}
