package app.component;

import registry.Component;

/** The primary component that ComponentList registers. */
public class PrimaryComponent implements Component {

    /** Always on: no setting or flag in the app switches it. */
    static boolean isEnabled() {
        return true;
    }
}
