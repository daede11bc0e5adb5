/*
 * Reads one JSON object into an expectComma holding a character, two numbers, a style, a font
 * family and a list of shapes. Keys are matched by their position in attrNames, and unknown keys
 * are skipped along with their values. Absent keys keep their defaults: 0.0 for the numbers, null
 * for the strings and Character.MIN_VALUE for the character.
 */
package o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class parseName {
  private static final _writeStringSegmentASCII2.Options attrNames;
  
  private static final _writeStringSegmentASCII2.Options shapesKey;
  
  static {
    _writeStringSegmentASCII2.Options names = _writeStringSegmentASCII2.Options.of("", "size", "", "style", "fFamily", "data");
    attrNames = names;
    shapesKey = _writeStringSegmentASCII2.Options.of("shapes");
  }
  
  static expectComma parse(_writeStringSegmentASCII2 reader, parseBigDecimal parser) throws IOException {
    List<_handleApos> shapes = new ArrayList<>();
    reader.beginObject();
    char c = Character.MIN_VALUE;
    String style = null;
    String fontFamily = null;
    double measure = 0.0D;
    double size = 0.0D;
    while (reader.hasNext()) {
      // indices follow the order of the keys in attrNames
      switch (reader.selectName(attrNames)) {
        default:
          reader.skipName();
          reader.skipValue();
          continue;
        // Inside this nested object only shapes is read. Each array element is parsed by
        // _skipWSComment, cast to _handleApos and appended in order.
        case 5:
          reader.beginObject();
          while (reader.hasNext()) {
            if (reader.selectName(shapesKey) != 0) {
              reader.skipName();
              reader.skipValue();
              continue;
            } 
            reader.beginArray();
            while (reader.hasNext())
              shapes.add((_handleApos) _skipWSComment.parse(reader, parser)); 
            reader.endArray();
          } 
          reader.endObject();
          continue;
        case 4:
          fontFamily = reader.nextString();
          continue;
        case 3:
          style = reader.nextString();
          continue;
        case 2:
          measure = reader.nextDouble();
          continue;
        case 1:
          size = reader.nextDouble();
          continue;
        case 0:
          break;
      } 
      // Reached only through case 0. An empty string here makes charAt(0) throw.
      c = reader.nextString().charAt(0);
    } 
    reader.endObject();
    // The constructor takes size before measure, which is not the order of their indices.
    return new expectComma(shapes, c, size, measure, style, fontFamily);
  }
}
