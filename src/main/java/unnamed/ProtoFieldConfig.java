/*
 * Fixed tag and encoding, stored as given; the tag value is not checked here.
 */
package unnamed;

/** A field's protobuf tag and integer encoding. */
public final class ProtoFieldConfig implements ProtoMessage {
    public final int tag;
    public final EncodingMode encoding;

    public ProtoFieldConfig(int tag, EncodingMode encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
