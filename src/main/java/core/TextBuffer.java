package core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Collects a string value read by {@link JsonStreamReader}. With a context, a value longer than
 * {@link #SPILL_LENGTH} characters moves to a file in the cache folder, and the value becomes
 * {@link JsonStreamReader#CACHE_PREFIX} followed by that file's path. The file holds the value as
 * it stands between the quotes of a JSON string (quotes and backslashes escaped, as the JSON
 * writers escape plain strings), since the writers copy it unchanged.
 */
final class TextBuffer {
    static final int SPILL_LENGTH = 64 * 1024;

    private final Context context;
    private final StringBuilder text = new StringBuilder();
    private File file;
    private OutputStream fileOut;

    TextBuffer(Context context, boolean lenient) {
        this.context = context;
    }

    TextBuffer append(String s) throws ReaderException {
        text.append(s);
        spill();
        return this;
    }

    TextBuffer append(char c) throws ReaderException {
        text.append(c);
        spill();
        return this;
    }

    private void spill() throws ReaderException {
        if (context == null || text.length() < SPILL_LENGTH) {
            return;
        }
        try {
            if (file == null) {
                file = File.createTempFile("json", ".str", context.getCacheDir());
                fileOut = new FileOutputStream(file);
            }
            fileOut.write(escaped().getBytes(StandardCharsets.UTF_8));
            text.setLength(0);
        } catch (IOException e) {
            throw new ReaderException("Error while caching a long string value.", e);
        }
    }

    @Override
    public String toString() {
        if (file == null) {
            return text.toString();
        }
        if (fileOut != null) {
            try {
                fileOut.write(escaped().getBytes(StandardCharsets.UTF_8));
                fileOut.close();
            } catch (IOException e) {
                throw new IllegalStateException("Error while caching a long string value.", e);
            }
            fileOut = null;
            text.setLength(0);
        }
        return JsonStreamReader.CACHE_PREFIX + file.getAbsolutePath();
    }

    private String escaped() {
        return text.toString().replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
