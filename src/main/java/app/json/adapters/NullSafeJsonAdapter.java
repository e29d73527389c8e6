package app.json.adapters;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * Wraps an adapter so that JSON nulls are read as null and null values are written as JSON null.
 */
public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {
  public final JsonAdapter<T> delegate;

  public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      // Consumes the null token so the reader moves past it; the delegate never sees a JSON null.
      return reader.nextNull();
    }

    return delegate.fromJson(reader);
  }

  @Override
  public void toJson(JsonWriter writer, T value) throws IOException {
    if (value == null) {
      // Returns early, so the delegate is never asked to write a null value.
      writer.nullValue();
      return;
    }

    delegate.toJson(writer, value);
  }

  @Override
  public String toString() {
    return delegate + ".nullSafe()";
  }
}
