/*
 * On class load, builds ProtoMessage descriptors for field numbers 1, 2, 4, 5 and 6, skipping 3,
 * each with default encoding and none stored. encode never writes and always throws what
 * ProtoUtils.notEncodable returns for the object.
 */
package unnamed;

public final class ProtoEncoderSparse implements ProtoEncoder {
    static {
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(1, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(2, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(4, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(5, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(6, EncodingMode.DEFAULT)));
    }

    public static final ProtoEncoderSparse INSTANCE = new ProtoEncoderSparse();

    @Override
    public final void encode(Object object, Object _writer) {
        throw ProtoUtils.notEncodable(object);
    }
}
