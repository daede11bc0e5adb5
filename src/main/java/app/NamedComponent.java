/*
 * Contract for a component that exposes a name and attaches to an Android Context.
 */
package app;

import android.content.Context;

public interface NamedComponent {
    void attach(Context context);

    String getName();

    public final class Holder {
    }
}
