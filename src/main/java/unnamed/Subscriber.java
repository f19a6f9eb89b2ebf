package unnamed;

/** What a Listener subscribes. */
public interface Subscriber {
}
