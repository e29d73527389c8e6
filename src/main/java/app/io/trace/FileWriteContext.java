package app.io.trace;

import java.io.File;
import java.io.FileOutputStream;

import telemetry.Span;

/**
 * Holds what a traced write stream needs. append is passed both to the super constructor and to
 * any stream opened here.
 */
public final class FileWriteContext {
   public final File file;
   public final boolean append;
   public final Span scope;
   public final FileOutputStream stream;
   public final boolean includePii;

   public FileWriteContext(File file, boolean append, Span scope, FileOutputStream stream, boolean includePii) {
      this.file = file;
      this.append = append;
      this.scope = scope;
      this.stream = stream;
      this.includePii = includePii;
   }
}
