/*
 * Holds the result of a process-ID step: an expiry long, two string maps, a process id, a
 * recognition threshold string and a reserved long that the constructor sets to 0. Every field is
 * final and exposed through a getter, and each getter also advances the shared counters.
 * getProcessId is the one getter that goes through dispatch to readProcessId rather than reading
 * its field directly.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id;

import java.util.Map;

public final class ProcessIdResultEntity {

    private final long expiry;

    private final Map<String, String> fields;

    private final Map<String, String> attributes;

    private final String processId;

    private final String recognitionThreshold;
    
    private final long reserved;

    // Counters that only steer control flow.
    private static int lastOp;
    private static int nextSlot = 1;

    public ProcessIdResultEntity(long j, Map<String, String> map, Map<String, String> map2, String str, String str2) {
        // reserved is not a constructor parameter, so every instance built here reports 0 from
        // getReserved.
        this.reserved = 0L;
        this.expiry = j;
        // Both maps are stored by reference, so later changes made through the caller's maps show
        // through getFields and getAttributes.
        this.fields = map;
        this.attributes = map2;
        this.processId = str;
        this.recognitionThreshold = str2;
    }

    /**
     * The three int arguments are ignored, and objArr[0] must be a ProcessIdResultEntity or the
     * cast in readProcessId fails.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return readProcessId(objArr);
    }

    public final Map<String, String> getAttributes() {
        int i = nextSlot + 63;
        int i1 = lastOp = i % 128;
        int i2 = i % 2;
        Map<String, String> map = this.attributes;
        int i3 = i1 + 89;
        nextSlot = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return map;
    }

    public final String getProcessId() {
        // The ints passed here only fill dispatch's unused parameters, and the value returned is
        // the processId field read by readProcessId.
        return (String) dispatch(new Object[]{this}, 1842580324, -1842580324, System.identityHashCode(this));
    }

    public final long getReserved() {
        int i = nextSlot + 109;
        lastOp = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.reserved;
    }

    public final String getRecognitionThreshold() {
        int i = lastOp + 35;
        int i1 = i % 128;
        nextSlot = i1;
        String recognitionThreshold;
        if (i % 2 == 0) {
            recognitionThreshold = this.recognitionThreshold;
            int i2 = 13 / 0;
        } else {
            recognitionThreshold = this.recognitionThreshold;
        }
        i1 += 39;
        lastOp = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return recognitionThreshold;
    }

    public final long getExpiry() {
        int i = nextSlot + 93;
        int i1 = lastOp = i % 128;
        int i2 = i % 2;
        long l = this.expiry;
        int i3 = i1 + 47;
        nextSlot = i3 % 128;
        int i4 = i3 % 2;
        return l;
    }

    private static Object readProcessId(Object[] objArr) {
        ProcessIdResultEntity entity = (ProcessIdResultEntity) objArr[0];
        int nextSlot = ProcessIdResultEntity.nextSlot;
        int i = nextSlot + 55;
        lastOp = i % 128;
        int i1 = i % 2;
        String processId = entity.processId;
        if (i1 != 0) {
            throw null;
        }
        nextSlot += 53;
        lastOp = nextSlot % 128;
        int i2 = nextSlot % 2;
        return processId;
    }

    public final Map<String, String> getFields() {
        int i = lastOp + 63;
        int i1 = i % 128;
        nextSlot = i1;
        if (i % 2 == 0) {
            throw null;
        }
        Map<String, String> fields = this.fields;
        i1 += 77;
        lastOp = i1 % 128;
        int i2 = i1 % 2;
        return fields;
    }
}
