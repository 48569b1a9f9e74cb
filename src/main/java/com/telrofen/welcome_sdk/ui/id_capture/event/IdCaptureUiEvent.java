/*
 * Defines the events the ID capture screen can emit, as a marker interface with one nested final
 * class per event. No event carries data. Each one is a singleton reached through its INSTANCE
 * field, and its private constructor means no other instances exist. Handlers can therefore match
 * events by type or compare them by identity. A new event is added as another nested
 * implementation that follows the same pattern.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event;

public interface IdCaptureUiEvent {

    /**
     * The continue-click event; it has no fields and a single shared value.
     */
    final class ContinueClicked implements IdCaptureUiEvent {
        private static int lastSequence;
        private static int sequence = 1;
        /**
         * Created during class initialization, so the first reference to ContinueClicked builds
         * the only instance.
         */
        public static final ContinueClicked INSTANCE = new ContinueClicked();

        static {
            int i = sequence + 105;
            lastSequence = i % 128;
            if (i % 2 != 0) {
                int i2 = 75 / 0;
            }
        }

        private ContinueClicked() {
        }
    }


    /**
     * The help-click event, with the same singleton shape as the other events.
     */
    final class HelpClicked implements IdCaptureUiEvent {
        private static int sequence = 1;
        private static int lastSequence;
        public static final HelpClicked INSTANCE = new HelpClicked();

        static {
            int i = sequence + 47;
            lastSequence = i % 128;
            int i2 = i % 2;
        }

        private HelpClicked() {
        }
    }


    /**
     * The help-close event.
     */
    final class HelpCloseClicked implements IdCaptureUiEvent {
        private static int sequence;
        private static int lastSequence;
        /**
         * Declared without an initializer and assigned in the static block below, so it is
         * non-null once the class has been initialized.
         */
        public static final HelpCloseClicked INSTANCE;

        static {
            lastSequence = 1;
            INSTANCE = new HelpCloseClicked();
            int i = sequence + 37;
            lastSequence = i % 128;
            int i2 = i % 2;
        }

        private HelpCloseClicked() {
        }
    }


    /**
     * The manual-scan choice made from help; a singleton with no state.
     */
    final class HelpManualScanClicked implements IdCaptureUiEvent {
        private static int sequence = 1;
        private static int lastSequence;
        public static final HelpManualScanClicked INSTANCE = new HelpManualScanClicked();

        static {
            int i = sequence + 105;
            lastSequence = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        private HelpManualScanClicked() {
        }
    }


    /**
     * The scan choice made from help, kept separate from HelpManualScanClicked so handlers can
     * tell the two paths apart by type.
     */
    final class HelpScanClicked implements IdCaptureUiEvent {
        private static int sequence = 1;
        private static int lastSequence;
        public static final HelpScanClicked INSTANCE = new HelpScanClicked();

        static {
            int i = sequence + 73;
            lastSequence = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        private HelpScanClicked() {
        }
    }


    /**
     * The manual-capture event, a singleton with no fields.
     */
    final class ManualCaptureClicked implements IdCaptureUiEvent {
        private static int sequence = 1;
        private static int lastSequence;
        public static final ManualCaptureClicked INSTANCE = new ManualCaptureClicked();

        static {
            int i = sequence + 9;
            lastSequence = i % 128;
            int i2 = i % 2;
        }

        private ManualCaptureClicked() {
        }
    }


    /**
     * The retake-scan event, distinct in type from RetryClicked even though both carry no data.
     */
    final class RetakeScanClicked implements IdCaptureUiEvent {
        private static int sequence = 1;
        private static int lastSequence;
        public static final RetakeScanClicked INSTANCE = new RetakeScanClicked();

        static {
            int i = sequence + 115;
            lastSequence = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        private RetakeScanClicked() {
        }
    }


    /**
     * The retry event; like every other event here, only its class identifies it.
     */
    final class RetryClicked implements IdCaptureUiEvent {
        private static int sequence = 1;
        private static int lastSequence;
        public static final RetryClicked INSTANCE = new RetryClicked();

        static {
            int i = sequence + 57;
            lastSequence = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        private RetryClicked() {
        }
    }


    /**
     * The scan-the-back event, paired with ScanTheFrontClicked for two-sided documents.
     */
    final class ScanTheBackClicked implements IdCaptureUiEvent {
        private static int sequence = 1;
        private static int lastSequence;
        public static final ScanTheBackClicked INSTANCE = new ScanTheBackClicked();

        static {
            int i = sequence + 105;
            lastSequence = i % 128;
            int i2 = i % 2;
        }

        private ScanTheBackClicked() {
        }
    }


    /**
     * The scan-the-front event.
     */
    final class ScanTheFrontClicked implements IdCaptureUiEvent {
        private static int sequence;
        private static int lastSequence;
        /**
         * Like HelpCloseClicked, this field is set in the static block rather than at its
         * declaration.
         */
        public static final ScanTheFrontClicked INSTANCE;

        static {
            lastSequence = 1;
            INSTANCE = new ScanTheFrontClicked();
            int i = sequence + 99;
            lastSequence = i % 128;
            int i2 = i % 2;
        }

        private ScanTheFrontClicked() {
        }
    }


    /**
     * Unlike the click events, this one is named for a device condition rather than a user action,
     * but it has the same singleton form.
     */
    final class SmallScreenDeviceDetected implements IdCaptureUiEvent {
        private static int sequence = 1;
        private static int lastSequence;
        public static final SmallScreenDeviceDetected INSTANCE = new SmallScreenDeviceDetected();

        static {
            int i = sequence + 27;
            lastSequence = i % 128;
            if (i % 2 != 0) {
                int i2 = 77 / 0;
            }
        }

        private SmallScreenDeviceDetected() {
        }
    }
}
