package unnamed;

/** The protobuf property of a field. */
public interface ProtoMessage {
}
