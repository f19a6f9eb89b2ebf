package unnamed;

/** A plug-in, attached to and detached from the engine's binding. */
public interface el {
    void onAttachedToEngine(dl binding);

    void onDetachedFromEngine(dl binding);
}
