package unnamed;

/** A suspendable block that takes only its continuation. */
public interface Function1 extends Invokable {
}
