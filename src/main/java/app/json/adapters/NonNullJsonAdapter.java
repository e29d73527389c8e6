/*
 * Moshi adapter that forwards to a delegate but rejects nulls in both directions. A JSON null
 * token when reading, or a null value when writing, throws JsonDataException naming the reader's
 * or writer's path before the delegate is called.
 */
package app.json.adapters;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
  public final JsonAdapter<T> delegate;

  public NonNullJsonAdapter(JsonAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      throw new JsonDataException("Unexpected null at " + reader.getPath());
    }

    return delegate.fromJson(reader);
  }

  @Override
  public void toJson(JsonWriter writer, T value) throws IOException {
    if (value == null) {
      throw new JsonDataException("Unexpected null at " + writer.getPath());
    }

    delegate.toJson(writer, value);
  }

  @Override
  public String toString() {
    return delegate + ".nonNull()";
  }
}
