package unnamed;

/** A suspendable block that takes only its continuation. */
public interface co extends Invokable {
}
