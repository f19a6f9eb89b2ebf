/*
 * Verifies a raw 64-byte ES256 signature against a public key given as its affine x and y
 * coordinates. verify builds the P-256 public key, and toDer converts the signature to DER before
 * it is handed to the standard Signature verifier.
 */
package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

/** ES256: an ECDSA P-256 signature over SHA-256, given as r then s, 32 bytes each. */
public abstract class EcdsaVerifier {
    public static Boolean verify(byte[] x, byte[] y, byte[] data, byte[] signature) throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp256r1"));
        ECPoint point = new ECPoint(new BigInteger(1, x), new BigInteger(1, y));
        // The curve parameters come from the named secp256r1 spec, so only the point has to be
        // supplied; x and y are read as unsigned big-endian numbers.
        ECPublicKeySpec keySpec = new ECPublicKeySpec(point, parameters.getParameterSpec(ECParameterSpec.class));
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(keySpec));
        verifier.update(data);
        return verifier.verify(toDer(signature));
    }

    // SHA256withECDSA takes the DER form: SEQUENCE { INTEGER r, INTEGER s }
    static byte[] toDer(byte[] signature) {
        // toByteArray gives the minimal two's-complement form: leading zeros are dropped, and a
        // zero byte is prepended when the top bit is set, so r and s are each 1 to 33 bytes. A
        // value starting with 0x80 becomes 33 bytes.
        byte[] r = new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)).toByteArray();
        // Bytes after the 64th are ignored.
        byte[] s = new BigInteger(1, Arrays.copyOfRange(signature, 32, 64)).toByteArray();
        byte[] der = new byte[6 + r.length + s.length];
        der[0] = 0x30;
        // The content is at most 4 + 33 + 33 = 70 bytes, which is under 128, so one short-form
        // length byte is enough.
        der[1] = (byte) (4 + r.length + s.length);
        der[2] = 0x02;
        der[3] = (byte) r.length;
        System.arraycopy(r, 0, der, 4, r.length);
        der[4 + r.length] = 0x02;
        der[5 + r.length] = (byte) s.length;
        System.arraycopy(s, 0, der, 6 + r.length, s.length);
        return der;
    }
}
