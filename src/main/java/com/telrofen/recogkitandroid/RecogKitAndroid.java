package com.telrofen.recogkitandroid;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the recognition kit's face recognition engine: a native library with its model,
 * which can't be had here. It keeps the model file its caller hands in and the template sets the
 * caller creates (by name, with their capacity), and recognises nothing.
 */
public class RecogKitAndroid {

    private final String modelPath;
    private final Map<String, Integer> templateSets = new HashMap<>();

    public RecogKitAndroid(String modelPath, boolean useGpu) throws RecogKitInitException {
        if (modelPath == null || !new File(modelPath).isFile()) {
            throw new RecogKitInitException(modelPath);
        }
        this.modelPath = modelPath;
    }

    /** Creates an empty template set of the given capacity; a set of that name must not exist yet. */
    public void createTemplateSet(String name, int capacity) throws RecogKitProcessException {
        if (templateSets.containsKey(name)) {
            throw new RecogKitProcessException(name);
        }
        templateSets.put(name, capacity);
    }

    /** Drops the template set of that name. */
    public void clear(String name) {
        templateSets.remove(name);
    }

    /** No engine runs here, so there are no threads to set. */
    public void setNumThreads(int numThreads, int mode) {
    }
}
