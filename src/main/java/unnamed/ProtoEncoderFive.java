/*
 * On class load, builds five descriptors for ProtoMessage with field numbers 1 to 5 and default
 * encoding, keeping none of the results in a field. encode writes nothing and throws what
 * ProtoUtils.notEncodable returns for the object.
 */
package unnamed;

public final class ProtoEncoderFive implements ProtoEncoder {
    static {
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(1, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(2, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(3, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(4, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(5, EncodingMode.DEFAULT)));
    }

    /**
     * Declared after the static block, so the descriptors are built before INSTANCE exists.
     */
    public static final ProtoEncoderFive INSTANCE = new ProtoEncoderFive();

    @Override
    public final void encode(Object object, Object _writer) {
        throw ProtoUtils.notEncodable(object);
    }
}
