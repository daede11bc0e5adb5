/*
 * Reads a text file by path, either as one string or as a list of lines, and turns any read
 * failure into an empty or partial result instead of an exception.
 */
package o;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public final class FileReaderHelper implements TextFileReader {
    @Override // o.TextFileReader
    public final String readText(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new FileReader(str));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Lines are joined with no separator, so line breaks are lost in the returned
                // text.
                sb.append(readLine);
            }
            bufferedReader.close();
            return sb.toString();
        } catch (Exception unused) {
        }
        return "";
    }

    @Override // o.TextFileReader
    public final List<String> readLines(String str) {
        ArrayList arrayList = new ArrayList();
        // Try-with-resources closes the reader, and if reading fails midway, the lines already
        // collected are still returned.
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(str))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                arrayList.add(readLine);
            }
        } catch (Exception unused) {
        }
        return arrayList;
    }
}
