/*
 * Totals the bytes moved through a file stream and reports them on a Sentry span. Stream wrappers
 * route each read, skip or write through trackCall, which adds the returned count to byteCount and
 * sets the status to INTERNAL_ERROR on an IOException. closeTracked closes the underlying stream
 * and then calls reportUsage, which writes the name, size, byte count and status onto the span.
 * With a null span, counting goes on but nothing is reported.
 */
package app.io.trace;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import io.sentry.ISpan;
import io.sentry.SpanStatus;
import io.sentry.IScopes;
import io.sentry.util.StringUtils;
import io.sentry.util.Platform;

public final class IoTracker {
   public final ISpan scope;

   public final File file;

   public final boolean includePii;

   public long byteCount;

   /**
    * Starts as OK, and a failing tracked call or close switches it to INTERNAL_ERROR; nothing in
    * this class sets it back.
    */
   public SpanStatus status;

   public IoTracker(ISpan scope, File file, boolean includePii) {
      this.status = SpanStatus.OK;
      this.scope = scope;
      this.file = file;
      this.includePii = includePii;
   }

   /**
    * Returns null when the scopes have no active span, so a stream used outside any span is
    * counted but never reported.
    */
   public static ISpan startChildSpan(IScopes telemetry, String operation) {
      ISpan current = telemetry.getSpan();
      return current != null ? current.startChild(operation) : null;
   }

   /**
    * The finally block reports usage whether close succeeds or throws, so a failed close reaches
    * the span with INTERNAL_ERROR and the throwable before the exception propagates.
    */
   public void closeTracked(Closeable closeable) throws IOException {
      try {
         closeable.close();
      } catch (IOException ex) {
         this.status = SpanStatus.INTERNAL_ERROR;
         ISpan scope = this.scope;
         if (scope != null) {
            scope.setThrowable(ex);
         }

         throw ex;
      } finally {
         this.reportUsage();
      }
   }

   public final void reportUsage() {
      ISpan scope = this.scope;
      if (scope != null) {
         String formattedSize = StringUtils.byteCountToString(this.byteCount);
         if (this.file != null) {
            String description = this.file.getName() + " (" + formattedSize + ")";
            this.scope.setDescription(description);
            // The absolute path is added only on Android or when default PII sending is on. The
            // file name is always in the description.
            if (Platform.isAndroid() || this.includePii) {
               this.scope.setData("file.path", this.file.getAbsolutePath());
            }
         } else {
            this.scope.setDescription(formattedSize);
         }

         this.scope.setData("file.size", this.byteCount);
         this.scope.setStatus(this.status);
      }
   }

   // Integer or Long results other than -1 are added to the byte count.
   public <T> T trackCall(IoAction<T> ioAction) throws IOException {
      try {
         T result = ioAction.call();
         // Example: a read returning 512 adds 512, and a read at end of stream returns -1 and
         // leaves the total unchanged. Results of any other type add nothing.
         if (result instanceof Integer) {
            int intResult = (Integer)result;
            if (intResult != -1) {
               this.byteCount += (long)intResult;
            }
         } else if (result instanceof Long) {
            long longResult = (Long)result;
            if (longResult != -1L) {
               this.byteCount += longResult;
            }
         }

         return result;
      } catch (IOException ex) {
         this.status = SpanStatus.INTERNAL_ERROR;
         ISpan scope = this.scope;
         if (scope != null) {
            scope.setThrowable(ex);
         }

         throw ex;
      }
   }

   @FunctionalInterface
   public interface IoAction<T> {
      T call() throws IOException;
   }
}
