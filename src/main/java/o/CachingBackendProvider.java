/*
 * Resolves transport backends by name and caches each one it builds. On a miss, the nested lookup
 * reads the metadata declared for the backend discovery service once and maps backend names to
 * factory class names. It then creates the factory reflectively through its no-argument
 * constructor. The provider builds the backend from its stored environment plus the requested
 * name. get holds the provider lock while it reads or fills both the backend cache and the name
 * table.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
final class CachingBackendProvider implements BackendRegistry {
    private final BackendClassLookup lookup;
    private final Map<String, TransportBackend> backends;
    private final BackendEnvironment environment;

    static final class BackendClassLookup {
        private Map<String, String> backendClasses;
        private final Context context;

        /**
         * Returns the discovery service's metadata bundle, or null when there is no package
         * manager, no service info, or the component is not found.
         */
        private static Bundle readMetadata(Context applicationContext) {
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager == null) {
                    return null;
                }
                PackageItemInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(applicationContext, TransportBackendDiscovery.class), 128);
                if (serviceInfo == null) {
                    return null;
                }
                return serviceInfo.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        BackendClassLookup(Context applicationContext) {
            this.backendClasses = null;
            this.context = applicationContext;
        }

        // Maps each backend name listed under a "backend:" metadata key to that key's class name, read once.
        final BackendFactory findFactory(String backendName) {
            // The table is built on first use. An empty map is stored when no metadata exists, so
            // the bundle is read at most once.
            if (this.backendClasses == null) {
                Bundle metadata = readMetadata(this.context);
                if (metadata == null) {
                    this.backendClasses = Collections.emptyMap();
                } else {
                    this.backendClasses = new HashMap();
                    for (String key : metadata.keySet()) {
                        Object value = metadata.get(key);
                        if ((value instanceof String) && key.startsWith("backend:")) {
                            // Each value is a comma-separated list of backend names; limit -1
                            // keeps trailing empty pieces, which the trim and emptiness check then
                            // drop. Example: key "backend:a.B" with value "x, ,y" maps x and y to
                            // a.B. If two keys list the same name, the key iterated last wins.
                            String[] classNames = ((String) value).split(",", -1);
                            for (String className : classNames) {
                                className = className.trim();
                                if (!className.isEmpty()) {
                                    // substring(8) strips the eight characters of the "backend:"
                                    // prefix, leaving the factory class name.
                                    this.backendClasses.put(className, key.substring(8));
                                }
                            }
                        }
                    }
                }
            }
            // Names absent from the table give null without any reflection.
            String className2 = this.backendClasses.get(backendName);
            if (className2 == null) {
                return null;
            }
            try {
                // The class must be a BackendFactory with an accessible no-argument constructor;
                // each reflective failure caught below gives null, the same as an unknown name.
                return (BackendFactory) Class.forName(className2).asSubclass(BackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (ClassNotFoundException e) {
                return null;
            } catch (IllegalAccessException e2) {
                return null;
            } catch (InstantiationException e3) {
                return null;
            } catch (NoSuchMethodException e4) {
                return null;
            } catch (InvocationTargetException e5) {
                return null;
            }
        }
    }

    /**
     * Starts with an empty cache; the lookup and environment are kept for every later miss.
     */
    private CachingBackendProvider(BackendClassLookup discovery, BackendEnvironment creationContext) {
        this.backends = new HashMap();
        this.lookup = discovery;
        this.environment = creationContext;
    }

    @Inject
    CachingBackendProvider(Context applicationContext, BackendEnvironment creationContext) {
        // Builds the metadata lookup from the application context.
        this(new BackendClassLookup(applicationContext), creationContext);
    }

    /**
     * Returns the cached backend for the name or builds one, so concurrent first calls build one
     * backend per name. An unknown name returns null and is not cached, so the lookup repeats on
     * the next call. Whatever the factory returns, even null, is stored and returned on later
     * calls.
     */
    @Override
    public TransportBackend get(String backendName) {
        TransportBackend speedstorm;
        synchronized (this) {
            if (this.backends.containsKey(backendName)) {
                speedstorm = this.backends.get(backendName);
            } else {
                BackendFactory factory = this.lookup.findFactory(backendName);
                if (factory == null) {
                    speedstorm = null;
                } else {
                    BackendEnvironment creationContext = this.environment;
                    // The creation context carries the environment's context and both serializers
                    // plus the requested backend name.
                    speedstorm = factory.create(CreationContext.create(creationContext.context, creationContext.firstSerializer, creationContext.secondSerializer, backendName));
                    this.backends.put(backendName, speedstorm);
                }
            }
        }
        return speedstorm;
    }
}
