/*
 * Firebase DependencyException whose message names the components of a detected cycle, rendered
 * through Arrays.toString, and which also keeps that component list.
 */
package o;

import com.google.firebase.components.Component;
import com.google.firebase.components.DependencyException;
import java.util.Arrays;
import java.util.List;

public final class DependencyCycleException extends DependencyException {
    private final List<Component<?>> dependencies;

    public DependencyCycleException(List<Component<?>> list) {
        super(new StringBuilder("Dependency cycle detected: ").append(Arrays.toString(list.toArray())).toString());
        // Stores the caller's list reference as given.
        this.dependencies = list;
    }
}
