/*
 * Builds DataValue trees along two paths: fromObject walks plain Java objects, recursing into maps
 * and lists, while read walks TypedEntity trees and picks a value kind from each entity's type
 * code. Both throw IllegalArgumentException on a kind they cannot map.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ValueConverter {

    /**
     * Null gives the shared NULL_VALUE; Long and Integer are widened to double, so 5 becomes
     * NumberValue(5.0). Any other type, such as Float or a Set, throws.
     */
    public static DataValue fromObject(final Object obj) {
        if (obj == null) {
            return DataValue.NULL_VALUE;
        } else if (obj instanceof String) {
            return new StringValue((String) obj);
        } else if (obj instanceof Double) {
            return new NumberValue((Double) obj);
        } else if (obj instanceof Long) {
            return new NumberValue(((Long) obj).doubleValue());
        } else if (obj instanceof Integer) {
            return new NumberValue(((Integer) obj).doubleValue());
        } else if (obj instanceof Boolean) {
            return new BooleanValue((Boolean) obj);
        } else if (obj instanceof Map) {
            final MapValue extendableValue = new MapValue();
            for (final Object rawKey : ((Map<?, ?>) obj).keySet()) {
                // The value is converted before its key is checked, so an unsupported value throws
                // even under a null key; null keys are then skipped, and other non-string keys are
                // stored by toString().
                final DataValue innerValue = fromObject(((Map<?, ?>) obj).get(rawKey));
                if (rawKey != null) {
                    String key;
                    if (rawKey instanceof String) {
                        key = (String) rawKey;
                    } else {
                        key = rawKey.toString();
                    }
                    extendableValue.put(key, innerValue);
                }
            }
            return extendableValue;
        } else if (obj instanceof List) {
            final ListValue arrayValue = new ListValue();
            for (final Object object : (List<?>) obj) {
                final DataValue innerValue = fromObject(object);
                // Each converted element is written at the position read() reports, one per source
                // element, in list order.
                arrayValue.write(arrayValue.read(), innerValue);
            }
            return arrayValue;
        } else {
            throw new IllegalArgumentException("Invalid value type");
        }
    }

    public static DataValue read(final TypedEntity value) {
        if (value == null) {
            // A null entity gives NO_ENTITY, not the NULL_VALUE that fromObject uses.
            return DataValue.NO_ENTITY;
        }
        // Cases are offset by one from the type code: code 2 is a string, 3 a number, 4 a boolean
        // and 5 a list, so code 3 hits case 2. Any other code throws.
        switch (value.getTypeCode() - 1) {
            case 1: {
                if (value.hasString()) {
                    return new StringValue(value.getString());
                } else {
                    // A missing string yields the shared NO_STRING, while a missing number or
                    // boolean yields a new value wrapping null.
                    return DataValue.NO_STRING;
                }
            }
            case 2: {
                if (value.hasNumber()) {
                    return new NumberValue(value.getNumber());
                } else {
                    return new NumberValue(null);
                }
            }
            case 3: {
                if (value.hasBoolean()) {
                    return new BooleanValue(value.getBoolean());
                } else {
                    return new BooleanValue(null);
                }
            }
            case 4: {
                // Elements convert recursively, and the list is paired with the key from
                // value.write().
                final List<TypedEntity> rawList = value.getElements();
                final List<DataValue> valList = new ArrayList<>();
                for (final TypedEntity innerValue : rawList) {
                    valList.add(read(innerValue));
                }
                final String key = value.write();
                return new KeyedListValue(key, valList);
            }
            default: {
                throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
            }
        }
    }

}
