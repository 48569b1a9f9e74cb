/*
 * Empty marker interface that declares no methods.
 */
package app.flush;

public interface FlushMarker {
}
