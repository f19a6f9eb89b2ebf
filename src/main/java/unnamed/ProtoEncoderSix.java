/*
 * On class load, builds six ProtoMessage descriptors with field numbers 1 to 6 and default
 * encoding, keeping none of them. encode ignores the writer and throws the exception
 * ProtoUtils.notEncodable returns for the object, so it never produces output.
 */
package unnamed;

public final class ProtoEncoderSix implements ProtoEncoder {
    static {
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(1, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(2, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(3, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(4, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(5, EncodingMode.DEFAULT)));
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(6, EncodingMode.DEFAULT)));
    }

    /**
     * Created after the static block, so all six descriptors are built first.
     */
    public static final ProtoEncoderSix INSTANCE = new ProtoEncoderSix();

    @Override
    public final void encode(Object object, Object _writer) {
        throw ProtoUtils.notEncodable(object);
    }
}
