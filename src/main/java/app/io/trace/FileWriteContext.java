/*
 * Carries the inputs for a traced file write: the target file, the append mode, the span, the
 * opened output stream, and the PII flag that, with the platform check, lets the absolute path be
 * recorded.
 */
package app.io.trace;

import java.io.File;
import java.io.FileOutputStream;

import io.sentry.ISpan;

public final class FileWriteContext {
   public final File file;
   public final boolean append;
   public final ISpan scope;
   public final FileOutputStream stream;
   public final boolean includePii;

   public FileWriteContext(File file, boolean append, ISpan scope, FileOutputStream stream, boolean includePii) {
      this.file = file;
      this.append = append;
      this.scope = scope;
      this.stream = stream;
      this.includePii = includePii;
   }
}
