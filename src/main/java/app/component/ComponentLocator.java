/*
 * Holds one static registry, built once from ComponentList.createComponents when the class
 * initializes, and looks components up in it by class.
 */
package app.component;

import registry.Component;
import registry.ComponentRegistry;

public class ComponentLocator {

    private static final ComponentRegistry registry = new ComponentRegistry(ComponentList.createComponents());

    public static <T extends Component> T getComponent(Class<T> component) {
        return registry.get(component);
    }
}
