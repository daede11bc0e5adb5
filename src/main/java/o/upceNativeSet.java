package o;

import org.joda.time.ReadablePartial;

/** A partial date-time (a date without time or zone, o.itfNativeGet): joda-time's ReadablePartial. */
public interface upceNativeSet {
    ReadablePartial toPartial();
}
