/*
 * Reads the device brand and serializes a payload into a JSON object string. If JSONObject throws,
 * it builds an equivalent text by concatenation. Keys and labels are produced at run time by
 * passing stored strings through StringCodec.write and then read.
 */
package app;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBuilder {
    public static String getBrand() {
        String str = "";
        try {
            // Appending the empty string turns BRAND into a String; a null BRAND would become the
            // text "null".
            return Build.BRAND + str;
        } catch (Exception e) {
            return str;
        }
    }

    public static String toJsonString(PayloadData data, String str) {
        // A null or empty str falls back to data.defaultText; for example, toJsonString(d, "")
        // stores d.defaultText.
        String value = (str == null || str.isEmpty()) ? data.defaultText : str;
        try {
            // Stores three entries: data.read, data.details and the chosen value, each under a
            // decoded key.
            JSONObject json = new JSONObject();
            String readKey = "431C2C0D3243";
            json.put(new String(StringCodec.read(StringCodec.write(readKey))), data.read);
            String detailsKey = "431C2C0D324376073429";
            json.put(new String(StringCodec.read(StringCodec.write(detailsKey))), data.details);
            String valueKey = "5D0D3E0A265750";
            json.put(new String(StringCodec.read(StringCodec.write(valueKey))), value);
            return json.toString();
        } catch (JSONException unused) {
            // The fallback writes the same three values in the same order, each preceded by a
            // decoded label, and ends with a final decoded piece.
            StringBuilder sb = new StringBuilder();
            String readLabel = "4B346F0A3351411D2310117A6911";
            sb.append(new String(StringCodec.read(StringCodec.write(readLabel))));
            sb.append(data.read);
            String detailsLabel = "6C4A61591B12461C31384633765C205532056E";
            sb.append(new String(StringCodec.read(StringCodec.write(detailsLabel))));
            sb.append(data.details);
            String valueLabel = "1C48115B2A55461B312B561C17091812";
            sb.append(new String(StringCodec.read(StringCodec.write(valueLabel))));
            sb.append(value);
            String suffix = "6C4A30";
            sb.append(new String(StringCodec.read(StringCodec.write(suffix))));
            return sb.toString();
        }
    }
}
