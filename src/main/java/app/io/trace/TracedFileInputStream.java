/*
 * A FileInputStream whose overridden read, skip and close calls go to a delegate stream while an
 * IoTracker counts bytes on a file.read span. The static builders produce a FileReadContext: they
 * start the child span, open the file or reuse a given stream, and read the PII option. The
 * constructor then gives the superclass a file descriptor and keeps the delegate for the I/O.
 * Closing reports the total to the span.
 */
package app.io.trace;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import io.sentry.ISpan;
import io.sentry.IScopes;
import io.sentry.ScopesAdapter;

public final class TracedFileInputStream extends FileInputStream {
   public final IoTracker tracker;
   public final FileInputStream delegateStream;

   public TracedFileInputStream(FileReadContext context) throws FileNotFoundException {
      // The superclass shares the delegate's descriptor instead of opening the file a second time.
      super(getFileDescriptor(context.stream));
      this.tracker = new IoTracker(context.scope, context.file, context.includePii);
      this.delegateStream = context.stream;
   }

   /**
    * Turns a getFD failure into FileNotFoundException so the constructor keeps its declared
    * exception type.
    */
   private static FileDescriptor getFileDescriptor(FileInputStream stream) throws FileNotFoundException {
      try {
         return stream.getFD();
      } catch (IOException e) {
         throw new FileNotFoundException("No file descriptor");
      }
   }

   /**
    * Used when the caller already holds the descriptor, which goes to the superclass directly
    * instead of being read from the delegate.
    */
   public TracedFileInputStream(FileReadContext context, FileDescriptor fd) {
      super(fd);
      this.tracker = new IoTracker(context.scope, context.file, context.includePii);
      this.delegateStream = context.stream;
   }

   public TracedFileInputStream(String name) throws FileNotFoundException {
      this(name != null ? new File(name) : null, ScopesAdapter.getInstance());
   }

   public TracedFileInputStream(File file) throws FileNotFoundException {
      this(file, ScopesAdapter.getInstance());
   }

   public TracedFileInputStream(File file, IScopes telemetry) throws FileNotFoundException {
      this(newReadContext(file, null, telemetry));
   }

   /**
    * Starts the child span before opening the file. A supplied stream is wrapped as it is, and the
    * file then only feeds the span's description.
    */
   public static FileReadContext newReadContext(File file, FileInputStream existingStream, IScopes telemetry) throws FileNotFoundException {
      ISpan scope = IoTracker.startChildSpan(telemetry, "file.read");
      FileInputStream stream = existingStream != null ? existingStream : new FileInputStream(file);
      return new FileReadContext(file, scope, stream, telemetry.getOptions().isSendDefaultPii());
   }

   public static FileReadContext newReadContextForDescriptor(FileDescriptor fd, FileInputStream existingStream, IScopes telemetry) {
      ISpan scope = IoTracker.startChildSpan(telemetry, "file.read");
      FileInputStream stream = existingStream != null ? existingStream : new FileInputStream(fd);
      // There is no File here, so reportUsage describes the span by size alone and records no
      // path.
      return new FileReadContext(null, scope, stream, telemetry.getOptions().isSendDefaultPii());
   }

   /**
    * This builder and newReadContextForDescriptorStream only forward to the builders above; the
    * nested factory uses them.
    */
   public static FileReadContext newReadContextForFile(File file, FileInputStream existingStream, IScopes telemetry) throws FileNotFoundException {
      return newReadContext(file, existingStream, telemetry);
   }

   public static FileReadContext newReadContextForDescriptorStream(FileDescriptor fd, FileInputStream existingStream, IScopes telemetry) {
      return newReadContextForDescriptor(fd, existingStream, telemetry);
   }

   @Override
   public int read() throws IOException {
      // AtomicInteger is a mutable holder that the lambda can write to, since captured locals must
      // be effectively final.
      AtomicInteger byteRead = new AtomicInteger(0);
      // Counts one byte per successful read; the byte itself is handed back through byteRead.
      this.tracker.trackCall(() -> {
         int result = this.delegateStream.read();
         byteRead.set(result);
         return result != -1 ? Integer.valueOf(1) : Integer.valueOf(0);
      });
      // Returns the delegate's own result, so -1 still signals end of stream.
      return byteRead.get();
   }

   @Override
   public int read(byte[] b) throws IOException {
      return this.tracker.trackCall(() -> this.delegateStream.read(b));
   }

   @Override
   public int read(byte[] b, int off, int len) throws IOException {
      return this.tracker.trackCall(() -> this.delegateStream.read(b, off, len));
   }

   @Override
   public long skip(long n) throws IOException {
      // Skipped bytes count like read bytes, taken from the Long the delegate returns.
      return this.tracker.trackCall(() -> this.delegateStream.skip(n));
   }

   @Override
   public void close() throws IOException {
      this.tracker.closeTracked(this.delegateStream);
   }

   public static final class TracedFileInputStreamFactory {
      public static FileInputStream fromFile(FileInputStream existing, File file) throws FileNotFoundException {
         return new TracedFileInputStream(TracedFileInputStream.newReadContextForFile(file, existing, ScopesAdapter.getInstance()));
      }

      public static FileInputStream fromPath(FileInputStream existing, String name) throws FileNotFoundException {
         return new TracedFileInputStream(TracedFileInputStream.newReadContextForFile(name != null ? new File(name) : null, existing, ScopesAdapter.getInstance()));
      }

      public static FileInputStream fromDescriptor(FileInputStream existing, FileDescriptor fd) {
         // Uses the two-argument constructor so fd reaches the superclass directly.
         return new TracedFileInputStream(TracedFileInputStream.newReadContextForDescriptorStream(fd, existing, ScopesAdapter.getInstance()), fd);
      }
   }
}
