/*
 * One operation: from an argument array and a DocumentDetector, return a long, possibly throwing
 * reflection exceptions.
 */
package o;

import java.lang.reflect.InvocationTargetException;

public interface SettingsLoader
{
    long load(final Object[] p0, final DocumentDetector p1) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
