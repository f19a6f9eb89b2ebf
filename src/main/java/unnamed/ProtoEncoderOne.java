/*
 * On class load, builds one ProtoMessage descriptor for field 1, unstored; encode throws what
 * ProtoUtils.notEncodable returns.
 */
package unnamed;

public final class ProtoEncoderOne implements ProtoEncoder {
    static {
        ProtoUtils.build(ProtoUtils.withProperty(ProtoMessage.class, new ProtoFieldConfig(1, EncodingMode.DEFAULT)));
    }

    public static final ProtoEncoderOne INSTANCE = new ProtoEncoderOne();

    @Override
    public final void encode(Object object, Object _writer) {
        throw ProtoUtils.notEncodable(object);
    }
}
