package app.component;

import registry.Component;

/** The secondary component that ComponentList registers. */
public class SecondaryComponent implements Component {

    /** Always on: no setting or flag in the app switches it. */
    static boolean isEnabled() {
        return true;
    }
}
