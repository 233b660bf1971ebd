/*
 * Registers four Callable holders with Registry, in a fixed order, when the class loads. Each
 * Callable returns the instance field of a nested holder class, so the matching provider is built
 * only on the first call, through the JVM's one-time class initialization. The class keeps only
 * the LazyInstance returned for the DefaultsHolder registration. Between the third and fourth
 * registrations it reads ConfigProvider.value, which forces ConfigProvider to initialize at that
 * point in the sequence.
 */
package app.singletons;

import java.util.concurrent.Callable;

import core.LazyInstance;
import providers.ComponentProvider;
import providers.ConfigProvider;
import providers.FactoryProvider;
import providers.ListenerProvider;
import providers.ScannerFactory;
import registry.Registry;

public final class ServiceRegistry {

    /**
     * Assigned exactly once, in the static block, from the third registration; the handles from
     * the other registrations are dropped.
     */
    public static final LazyInstance instance;
    static {
        Registry.register(new ConfigHolder());
        Registry.register(new AudioProcessorHolder());
        instance = Registry.register(new DefaultsHolder());
        // reading the field forces ConfigProvider to be initialized
        int shift = ConfigProvider.value;
        Registry.register(new ProviderHolder());
    }

    /**
     * Creates the ComponentProvider lazily on first call, because reaching
     * ComponentHolder.instance triggers that holder's initialization.
     */
    public static final class ProviderHolder implements Callable {
        @Override
        public final Object call() {
            return ComponentHolder.instance;
        }
    }
    public static final class AudioProcessorHolder implements Callable {
        @Override
        public final Object call() {
            return ScannerHolder.instance;
        }
    }
    public static final class ConfigHolder implements Callable {
        @Override
        public final Object call() { return ListenerHolder.instance; }
    }
    public static final class DefaultsHolder implements Callable {
        @Override
        public final Object call() {
            return FactoryHolder.instance;
        }
    }

    /**
     * The JVM initializes each holder once and thread-safely on its first access, so every call
     * returns the same object.
     */
    public static final class ScannerHolder {
        public static final ScannerFactory instance = new ScannerFactory();
    }
    public static final class ComponentHolder {
        public static final ComponentProvider instance = new ComponentProvider();
    }
    public static final class FactoryHolder {
        public static final FactoryProvider instance = new FactoryProvider();
    }
    public static final class ListenerHolder {
        public static final ListenerProvider instance = new ListenerProvider();
    }
}
