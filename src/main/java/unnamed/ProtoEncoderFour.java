/*
 * On class load, builds four ProtoMessage descriptors with field numbers 1 to 4 and default
 * encoding, none of them stored. encode never writes and always throws what
 * ProtoUtils.notEncodable returns for the object.
 */
package unnamed;

public final class ProtoEncoderFour implements ProtoEncoder {
    static {
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(1, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(2, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(3, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(4, EncodingMode.DEFAULT)));
    }

    public static final ProtoEncoderFour INSTANCE = new ProtoEncoderFour();

    @Override
    public final void encode(Object object, Object _writer) {
        throw ProtoUtils.notEncodable(object);
    }
}
