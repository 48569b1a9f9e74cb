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

    /**
     * The recognition template of the face at the given eyes in the bitmap; no engine runs here, so
     * none can be extracted.
     */
    public String extractTemplate(android.graphics.Bitmap bitmap, android.graphics.PointF leftEye, android.graphics.PointF rightEye) {
        return null;
    }

    /** Adds the templates, keyed by their ids, to the set of that name, creating it if needed. */
    public void addTemplates(String name, java.util.Map<String, String> templates) {
        if (!templateSets.containsKey(name)) {
            templateSets.put(name, templates.size());
        }
    }

    /**
     * The id of the set's template nearest to the given one, with its similarity; no engine runs
     * here, so nothing is recognised.
     */
    public android.util.Pair<String, Float> predict(String name, String template) {
        return null;
    }
}
