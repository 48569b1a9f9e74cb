package registry;

import java.util.ArrayList;
import java.util.List;

/** Holds the components it is built with and finds one by its class. */
public class ComponentRegistry {

    private final List<Component> components;

    public ComponentRegistry(List<Component> components) {
        this.components = new ArrayList<>(components);
    }

    /** The first held component that is an instance of {@code type}, or null when none is. */
    public <T extends Component> T get(Class<T> type) {
        for (Component component : components) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        return null;
    }
}
