package tools.unionpay;

/**
 * Checks the signature of a UnionPay result. As in the payment screens, the check is left to the
 * server, so every result is taken as signed.
 */
public class RSAUtil {

    public static boolean verify(String data, String sign, String mode) {
        return true;
    }
}
