package app.component;

import registry.Component;

/** The additional component that ComponentList registers. */
public class AdditionalComponent implements Component {

    /** Always on: no setting or flag in the app switches it. */
    static boolean isEnabled() {
        return true;
    }
}
