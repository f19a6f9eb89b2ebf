/*
 * On class load, builds three ProtoMessage descriptors with field numbers 1 to 3 and default
 * encoding, none stored. encode always throws what ProtoUtils.notEncodable returns for the object.
 */
package unnamed;

public final class ProtoEncoderThree implements ProtoEncoder {
    static {
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(1, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(2, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(3, EncodingMode.DEFAULT)));
    }

    public static final ProtoEncoderThree INSTANCE = new ProtoEncoderThree();

    @Override
    public final void encode(Object object, Object _writer) {
        throw ProtoUtils.notEncodable(object);
    }
}
