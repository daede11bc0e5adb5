/*
 * Reads one property's JSON value into a list of keyframes, then links them in time.
 * parseKeyframes walks an object and passes the selected field to KeyframeParser in one of three
 * shapes, then setEndFrames fills each keyframe's end from its successor.
 */
package o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class KeyframeListParser {
  private static JsonTokenReader.Options nameToken = JsonTokenReader.Options.of("");
  
  static <T> List<Keyframe<T>> parseKeyframes(JsonTokenReader reader, Composition composition, float scale, ValueParser<T> valueParser, boolean multiDimensional) throws IOException {
    ArrayList<Keyframe<T>> list = new ArrayList();
    // A string value is not consumed; the warning is logged, kept on the composition and an empty
    // list is returned.
    if (reader.peek() == JsonTokenReader.Token.STRING) {
      String str = "Lottie doesn't support expressions.";
      Logger.warning(str);
      composition.warnings.add(str);
      return list;
    } 
    reader.beginObject();
    while (true) {
      if (reader.hasNext()) {
        if (reader.selectName(nameToken) != 0) {
          reader.skipValue();
          continue;
        } 
        if (reader.peek() == JsonTokenReader.Token.BEGIN_ARRAY) {
          reader.beginArray();
          // A leading number means the array is one value, parsed once with the flag false;
          // otherwise each element is its own keyframe, parsed with the flag true.
          if (reader.peek() == JsonTokenReader.Token.NUMBER) {
            list.add(KeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
          } else {
            while (reader.hasNext())
              list.add(KeyframeParser.parse(reader, composition, scale, valueParser, true, multiDimensional)); 
          } 
          reader.endArray();
          continue;
        } 
        list.add(KeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
        continue;
      } 
      break;
    } 
    reader.endObject();
    setEndFrames(list);
    return list;
  }
  
  // Links each keyframe to the next one and drops an incomplete trailing keyframe.
  public static <T> void setEndFrames(List<? extends Keyframe<T>> list) {
    int size = list.size();
    // Starts 0, 10, 20 give end frames 10 and 20; the last keeps its own.
    for (int i = 0; i < size - 1; i++) {
      Keyframe current = list.get(i);
      Keyframe next = list.get(i + 1);
      current.endFrame = next.startFrame;
      if (current.endValue == null && next.startValue != null) {
        current.endValue = next.startValue;
        if (current instanceof PathKeyframe)
          ((PathKeyframe)current).createPath(); 
      } 
    } 
    // An incomplete last keyframe is removed only when others remain, so a single keyframe is
    // kept.
    Keyframe last = list.get(size - 1);
    if ((last.startValue == null || last.endValue == null) && list.size() > 1)
      list.remove(last); 
  }
}
