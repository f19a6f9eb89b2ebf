package unnamed;

/** The reply to a method call; the channel hands in an ay. */
public interface dy {
}
