/*
 * A FileOutputStream whose writes and close go to a delegate stream while an IoTracker totals
 * bytes on a file.write span. newWriteContext starts the span, opens the file with the given
 * append flag or reuses a supplied stream, and reads the PII option. The constructor hands the
 * delegate's descriptor to the superclass. Each write counts its bytes only after the delegate
 * returns, and close reports the total.
 */
package app.io.trace;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import io.sentry.ISpan;
import io.sentry.IScopes;
import io.sentry.ScopesAdapter;

public final class TracedFileOutputStream extends FileOutputStream {
   public final IoTracker tracker;
   public final FileOutputStream delegateStream;

   public TracedFileOutputStream(FileWriteContext context) throws FileNotFoundException {
      // Sharing the delegate's descriptor avoids opening the file twice; the overridden writes all
      // go to the delegate.
      super(getFileDescriptor(context.stream));
      this.tracker = new IoTracker(context.scope, context.file, context.includePii);
      this.delegateStream = context.stream;
   }

   private static FileDescriptor getFileDescriptor(FileOutputStream stream) throws FileNotFoundException {
      try {
         return stream.getFD();
      } catch (IOException e) {
         throw new FileNotFoundException("No file descriptor");
      }
   }

   public TracedFileOutputStream(File file) throws FileNotFoundException {
      this(file, ScopesAdapter.getInstance());
   }

   public TracedFileOutputStream(File file, IScopes telemetry) throws FileNotFoundException {
      // append is false here, so an existing file is truncated rather than extended.
      this(newWriteContext(file, false, null, telemetry));
   }

   public static FileWriteContext newWriteContext(File file, boolean append, FileOutputStream existingStream, IScopes telemetry) throws FileNotFoundException {
      ISpan scope = IoTracker.startChildSpan(telemetry, "file.write");
      FileOutputStream stream = existingStream != null ? existingStream : new FileOutputStream(file, append);
      return new FileWriteContext(file, append, scope, stream, telemetry.getOptions().isSendDefaultPii());
   }

   @Override
   public void write(int b) throws IOException {
      this.tracker.trackCall(() -> {
         this.delegateStream.write(b);
         // write(int) returns void, so the lambda supplies 1 as the count for trackCall.
         return Integer.valueOf(1);
      });
   }

   @Override
   public void write(byte[] b) throws IOException {
      this.tracker.trackCall(() -> {
         this.delegateStream.write(b);
         // Counted only after a successful write: a 100-byte array adds 100, and a throwing write
         // adds nothing and marks the error.
         return b.length;
      });
   }

   @Override
   public void write(byte[] b, int off, int len) throws IOException {
      this.tracker.trackCall(() -> {
         this.delegateStream.write(b, off, len);
         // Counts len rather than b.length: writing 10 bytes from offset 5 of a 100-byte array
         // adds 10.
         return len;
      });
   }

   @Override
   public void close() throws IOException {
      // Closes the delegate, then reports the total even if closing fails.
      this.tracker.closeTracked(this.delegateStream);
   }

   /**
    * Forwards to newWriteContext; the nested factory uses it.
    */
   public static FileWriteContext newWriteContextForFile(File file, boolean append, FileOutputStream existingStream, IScopes telemetry) throws FileNotFoundException {
      return newWriteContext(file, append, existingStream, telemetry);
   }

   public static final class TracedFileOutputStreamFactory {
      public static FileOutputStream fromFile(FileOutputStream existing, File file) throws FileNotFoundException {
         return new TracedFileOutputStream(TracedFileOutputStream.newWriteContextForFile(file, false, existing, ScopesAdapter.getInstance()));
      }

      public static FileOutputStream fromFileAppend(FileOutputStream existing, File file, boolean append) throws FileNotFoundException {
         return new TracedFileOutputStream(TracedFileOutputStream.newWriteContextForFile(file, append, existing, ScopesAdapter.getInstance()));
      }
   }
}
