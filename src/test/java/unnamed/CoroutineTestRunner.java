/*
 * Runs each test in Robolectric's sandbox with one change to how the class loader is set up, so
 * that one named class is loaded once, outside the sandbox.
 */
package unnamed;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric takes kotlin.* from the outer class loader, and the Continuation stand-in names
 * unnamed.CoroutineContext: that is taken from there too, so that both loaders see one
 * CoroutineContext.
 */
public class CoroutineTestRunner extends RobolectricTestRunner {
    public CoroutineTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Keeps the parent's configuration for this method, so its default rules stay, and only
        // tells the sandbox loader not to load that one class itself.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass("unnamed.CoroutineContext").build();
    }
}
