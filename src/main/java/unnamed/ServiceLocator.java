/*
 * Two static maps are keyed by the interface's canonical name: IMPLS holds the classes given to
 * register, and INSTANCES holds the objects get has made. get passes the stored Application to
 * ApplicationHolder modules. That value is null until init runs, so a module created before init
 * receives null.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the implementation registered for a service interface (ServiceRegistry binds them) and
 * keeps one instance of each. An interface with no registered implementation gives null.
 */
public class ServiceLocator {
    private static final Map<String, Class<?>> IMPLS = new HashMap<>();
    private static final Map<String, Object> INSTANCES = new HashMap<>();
    private static Application application;

    public static void init(Application app) {
        application = app;
        ServiceRegistry.registerAll();
    }

    public static Application getApplication() {
        return application;
    }

    public static synchronized void register(String name, Class<?> implClass) {
        // A later register call for the same name replaces the class, but get keeps returning any
        // instance it has already cached.
        IMPLS.put(name, implClass);
    }

    /**
     * get is synchronized together with register, so concurrent first calls create one instance,
     * not two.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> serviceClass) {
        String name = serviceClass.getCanonicalName();
        Object instance = INSTANCES.get(name);
        if (instance == null) {
            Class<?> implClass = IMPLS.get(name);
            if (implClass == null) {
                return null;
            }
            try {
                // The implementation needs a no-argument constructor. Any failure here, including
                // the constructor throwing, is rethrown as IllegalStateException.
                instance = implClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + implClass, e);
            }
            // A module gets the Application before anyone can call it.
            if (instance instanceof ApplicationHolder) {
                ((ApplicationHolder) instance).init(application);
            }
            INSTANCES.put(name, instance);
        }
        return (T) instance;
    }

    public static <T> T getService(Class<T> serviceClass) {
        return get(serviceClass);
    }
}
