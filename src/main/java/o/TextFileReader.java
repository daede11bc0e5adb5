package o;

import java.util.List;

/** Reads a text file by path; FileReaderHelper reads it from the file system. */
public interface TextFileReader {
    String readText(String path);

    List<String> readLines(String path);
}
