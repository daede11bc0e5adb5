/*
 * Builds match conditions from JSON and tests them against key-value maps. parse picks an operator
 * class from a static table by the "matches" code, instantiates it and fills the shared key and
 * values fields. evaluate finds the key's value in the given maps and hands it to matchesValue,
 * which subclasses can override. Parsing problems are logged rather than thrown.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class MatchOperator {
    private static final Map<String, Class> OPERATOR_CLASSES;
    protected String key;
    protected ArrayList<Object> values;

    /**
     * Unlisted codes fall back to UnknownOperator in parse.
     */
    static class OperatorClasses extends HashMap<String, Class> {
        OperatorClasses() {
            put("eq", EqualsOperator.class);
            put("ne", NotEqualsOperator.class);
            put("gt", GreaterThanOperator.class);
            put("ge", GreaterOrEqualOperator.class);
            put("lt", LessThanOperator.class);
            put("le", LessOrEqualOperator.class);
            put("co", ContainsOperator.class);
            put("nc", NotContainsOperator.class);
            put("sw", StartsWithOperator.class);
            put("ew", EndsWithOperator.class);
            put("ex", ExistsOperator.class);
            put("nx", NotExistsOperator.class);
        }
    }

    /**
     * The base never matches, so evaluate returns false for it.
     */
    protected boolean matchesValue(Object obj) {
        return false;
    }

    static {
        OPERATOR_CLASSES = new OperatorClasses();
    }

    protected static MatchOperator parse(JSONObject jo) {
        String operatorString;
        try {
            operatorString = jo.getString("matches");
            if (operatorString != null && operatorString.length() <= 0) {
                DebugLog.warn();
            }
        } catch (JSONException e) {
            DebugLog.warn();
            // "UNKNOWN" is not in the table, so a missing field also yields UnknownOperator.
            operatorString = "UNKNOWN";
        }
        Class clazz = OPERATOR_CLASSES.get(operatorString);
        if (clazz == null) {
            DebugLog.warn();
            clazz = UnknownOperator.class;
        }
        MatchOperator myOperator = null;
        try {
            // Needs an accessible no-argument constructor; on failure the error is logged and
            // parse returns null.
            myOperator = (MatchOperator) clazz.newInstance();
        } catch (InstantiationException e2) {
            DebugLog.error(new Object[]{e2.getMessage()});
        } catch (IllegalAccessException e3) {
            DebugLog.error(new Object[]{e3.getMessage()});
        }
        if (myOperator != null) {
            try {
                // Keys are lower-cased, so evaluate finds only map entries with lower-case keys; a
                // missing key leaves key null.
                myOperator.key = jo.getString("key").toLowerCase();
                if (myOperator.key != null && myOperator.key.length() <= 0) {
                    DebugLog.warn();
                }
            } catch (JSONException | NullPointerException e4) {
                DebugLog.warn();
            }
            try {
                myOperator.values = new ArrayList();
                // ExistsOperator returns with an empty list; other operators read "values", and a
                // missing array leaves the list empty.
                if (myOperator instanceof ExistsOperator) {
                    return myOperator;
                }
                JSONArray values = jo.getJSONArray("values");
                int count = values.length();
                for (int i = 0; i < count; i++) {
                    myOperator.values.add(values.get(i));
                }
                if (myOperator.values.size() == 0) {
                    DebugLog.warn();
                }
            } catch (JSONException e5) {
                DebugLog.warn();
            }
        }
        return myOperator;
    }

    // Tests the value of the first map that contains the key.
    protected boolean evaluate(Map<String, Object>... objects) {
        // Null maps are skipped. Example: key "age" with maps {} and {"age": 5} gives 5, and later
        // maps are not checked; a null value never matches.
        if (objects == null || objects.length <= 0) {
            return false;
        }
        Object value = null;
        for (Map<String, Object> map : objects) {
            if (map != null && map.containsKey(this.key)) {
                value = map.get(this.key);
                break;
            }
        }
        if (value != null && matchesValue(value)) {
            return true;
        }
        return false;
    }

    /**
     * Parses the string form, so 3 and "3" both give 3.0; unparsable text or null gives null.
     */
    protected static Double toDouble(Object aObject) {
        try {
            return Double.valueOf(aObject.toString());
        } catch (Exception e) {
            return null;
        }
    }
}
