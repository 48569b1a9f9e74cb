package registry;

/** A part of the app that the component registry holds and hands out by its class. */
public interface Component {
}
