package unnamed;

/** The message codec of the Pigeon channels; messages travel as Java objects, so it changes nothing. */
public final class PigeonCodec {
}
