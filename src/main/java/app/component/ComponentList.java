/*
 * Builds the component list for the registry by adding a new instance of each of three component
 * types in a fixed order, but only when that type's static isEnabled check passes, so the list may
 * be empty.
 */
package app.component;

import java.util.ArrayList;
import java.util.List;

import registry.Component;

public class ComponentList {

    static List<Component> createComponents() {
        List<Component> components = new ArrayList<>();
        if (PrimaryComponent.isEnabled()) {
            components.add(new PrimaryComponent());
        }
        if (SecondaryComponent.isEnabled()) {
            components.add(new SecondaryComponent());
        }
        if (AdditionalComponent.isEnabled()) {
            components.add(new AdditionalComponent());
        }
        return components;
    }
}
