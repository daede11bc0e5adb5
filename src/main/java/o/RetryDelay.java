package o;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * This encapsulates the concept of a duration to wait.
 */
public abstract class RetryDelay {
    /**
     * @return the amount of time until another request can be made.
     */
    public abstract long getNextRequestWaitMillis();

    public static RetryDelay parse(final Reader responseReader) throws IOException {
        final JsonReader jsonReader = new JsonReader(responseReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                if (name.equals("nextRequestWaitMillis")) {
                    // The field is accepted either as a quoted number or as a bare number; "1500"
                    // and 1500 both yield 1500 ms.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        final WaitDuration data = new WaitDuration(Long.parseLong(jsonReader.nextString()));
                        return data;
                    } else {
                        final WaitDuration data2 = new WaitDuration(jsonReader.nextLong());
                        return data2;
                    }
                } else {
                    // Other fields are skipped, so field order does not matter; returning at the
                    // first match leaves the rest unread.
                    jsonReader.skipValue();
                }
            }
        } finally {
            // The reader is closed on both return and failure, which also closes responseReader.
            jsonReader.close();
        }
        // Reached only when the object ends without the field.
        throw new IOException("Response is missing nextRequestWaitMillis field.");
    }
}
