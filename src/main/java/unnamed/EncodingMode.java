/*
 * Only DEFAULT exists, so every field uses the same integer encoding.
 */
package unnamed;

/** How a protobuf field's integers are written. */
public enum EncodingMode {
    DEFAULT
}
