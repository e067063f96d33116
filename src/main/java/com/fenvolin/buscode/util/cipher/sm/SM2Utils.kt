package com.fenvolin.buscode.util.cipher.sm

import org.bouncycastle.asn1.gm.GMNamedCurves
import org.bouncycastle.crypto.CryptoException
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ParametersWithID
import org.bouncycastle.crypto.params.ParametersWithRandom
import org.bouncycastle.crypto.signers.SM2Signer
import java.io.IOException
import java.math.BigInteger
import java.security.SecureRandom

/**
 * SM2签名 (curve sm2p256v1, digest SM3), done by BouncyCastle.
 */
object SM2Utils {

    private val curve = GMNamedCurves.getByName("sm2p256v1")
    private val domain = ECDomainParameters(curve.curve, curve.g, curve.n, curve.h)

    /**
     * Signs data with the private key d (its big-endian bytes) for the signer's userId; the
     * signature is the hex of its DER form (r, s).
     */
    @Throws(IOException::class)
    fun sign(userId: ByteArray, privateKey: ByteArray, sourceData: ByteArray): String {
        if (privateKey.isEmpty()) {
            throw IOException("no private key")
        }
        val key = ECPrivateKeyParameters(BigInteger(1, privateKey), domain)
        val signer = SM2Signer()
        signer.init(true, ParametersWithID(ParametersWithRandom(key, SecureRandom()), userId))
        signer.update(sourceData, 0, sourceData.size)
        try {
            return Util.byteToHex(signer.generateSignature())
        } catch (e: CryptoException) {
            throw IOException(e)
        }
    }
}
