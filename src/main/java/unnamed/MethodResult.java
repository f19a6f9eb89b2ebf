package unnamed;

/** The reply to a method call; the channel hands in a MethodReply. */
public interface MethodResult {
}
