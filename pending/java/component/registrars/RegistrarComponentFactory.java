/*
 * Builds one of four registrar-backed components for the Firebase component runtime, with the
 * fixed selector choosing which static registrar method receives the container.
 */
package component.registrars;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * Fixed at construction; 0, 1 and 2 pick explicit cases, and every other value, negative ones
     * included, falls through to the default.
     */
    public final int selector;

    public RegistrarComponentFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (selector) {
            case 0: return AbtRegistrar.a(componentContainer);
            case 1: return TransportRegistrar.c(componentContainer);
            case 2: return TransportRegistrar.b(componentContainer);
        }
        // Reached for any selector outside 0 to 2, for example 7 or -1.
        return TransportRegistrar.a(componentContainer);
    }
}
