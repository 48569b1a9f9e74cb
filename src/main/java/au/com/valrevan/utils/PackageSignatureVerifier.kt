/*
 * Checks an installed package's signing certificate against an expected SHA-256 hex string.
 * getPackageSignatureHash looks up the package's signers and requires exactly one. It hashes that
 * signer's bytes with sha256 and renders them through toHexString as uppercase hex, yielding null
 * if any step fails. Both public checks return false for a null expected hash; otherwise they
 * strip its spaces and compare it case-sensitively with that digest. isCompatible first resolves
 * the named permission and requires signature protection, then hashes the package that defines it,
 * while isIncompatible hashes pkgName directly. Each check logs its inputs and result through
 * Timber.
 */
package au.com.valrevan.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

/**
 * PackageSignatureVerifier helps verify if other packages have customised permissions that
 * were defined by the signature of these packages.
 */
class PackageSignatureVerifier: ContextStringChecker {

    private fun toHexString(bytes: ByteArray?): String? {
        if (bytes == null) {
            return null
        }
        val result = StringBuilder()
        for (byte in bytes) {
            // %02X prints a Byte as two uppercase unsigned digits, so 10 becomes "0A" and -1
            // becomes "FF". A 32-byte digest therefore yields 64 characters.
            result.append(String.format("%02X", byte))
        }
        return result.toString()
    }

    /**
     * Returns the Signature of the App with "packageName", or null if the App is not installed
     * or it does not have exactly one signature. The Signature data bytes are hashed (SHA-256) and so
     * the returned string is a hex representation of the hash.
     */
    @Suppress("RemoveExplicitTypeArguments")
    private fun getPackageSignatureHash(context: Context, packageName: String?): String? {
        if (packageName == null) {
            return null
        }

        // Set in exactly one branch: from P the signer list comes from signingInfo, and before
        // that from the signatures field, each requested with its own flag.
        val apkContentsSigners: Array<Signature>?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val signingInfo = context.getPackageInfoOrNull(packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )?.signingInfo

            apkContentsSigners = signingInfo?.apkContentsSigners
        } else {
            val packageInfo = context.getPackageInfoOrNull(packageName, PackageManager.GET_SIGNATURES)

            apkContentsSigners = packageInfo?.signatures
        }

        // Null here covers both a missing package and absent signing data.
        if (apkContentsSigners == null) {
            return null
        }

        // We assume there is only one signature.
        return if (apkContentsSigners.size == 1) {
            val sigData: ByteArray = apkContentsSigners[0].toByteArray()
            // Null only when SHA-256 is unavailable, in which case the hex string is null too.
            val sigHashData: ByteArray? = sha256(sigData)
            toHexString(sigHashData)
        } else {
            null
        }
    }

    private fun sha256(data: ByteArray?): ByteArray? {
        var hashData: ByteArray? = null
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(data)
            hashData = messageDigest.digest()
        } catch (ignored: NoSuchAlgorithmException) {
        }
        return hashData
    }

    /**
     * Tests if the permission "sigPermName" is defined with protectionLevel=Signature
     * and the SHA-256 hash (as a Hex string) of its defining package's signature is "correctHash".
     */
    private fun checkSignaturePermission(
        context: Context,
        sigPermName: String,
        correctHash: String?
    ): Boolean {
        if (correctHash == null) {
            Timber.d("testSignaturePermission() returns false because correctHash is null")
            return false
        }

        // Get permissionInfo for "sigPermName".
        val permissionInfo = context.getPermissionInfoOrNull(sigPermName, PackageManager.GET_META_DATA)

        if (permissionInfo == null) {
            Timber.d("testSignaturePermission() returns false because getPermissionInfo() returned null")
            return false
        }

        val protectionLevel: Int
        // From P the base protection is read. Before P, protectionLevel may include flag bits, and
        // any such bit makes the exact comparison below fail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            protectionLevel = permissionInfo.protection
        } else {
            protectionLevel = permissionInfo.protectionLevel
        }

        if (protectionLevel != PermissionInfo.PROTECTION_SIGNATURE) {
            Timber.d("testSignaturePermission() returns false because protectionLevel is not PermissionInfo.PROTECTION_SIGNATURE")
            return false
        }

        // Removing spaces lets "AB CD" match "ABCD". Case is kept, so lowercase hex never equals
        // the uppercase digest.
        var correctHashSpaceRemoved: String = correctHash.replace(" ".toRegex(), "");
        val computedPackageHash: String? = getPackageSignatureHash(context, permissionInfo.packageName);
        // A null computed hash never equals the non-null expected string, so any failed lookup
        // ends in false.
        val match: Boolean = correctHashSpaceRemoved == computedPackageHash;

        Timber.d(
            "testSignaturePermission(sigPermName = " + sigPermName + ") returns " + match + " because "
                    + "correctHash = " + correctHash + ", "
                    + "correctHashSpaceRemoved = " + correctHashSpaceRemoved + ", "
                    + "computedPackageHash = " + computedPackageHash + ", "
        )

        return match
    }

    override fun isCompatible(context: Context, correctHash: String?, permissionName: String): Boolean {
        val match: Boolean = checkSignaturePermission(context, permissionName, correctHash)
        return match
    }

    /**
     * Returns true when pkgName's single signer hashes to correctHash, with no permission lookup.
     */
    override fun isIncompatible(context: Context, pkgName: String, correctHash: String?): Boolean {
        if (correctHash == null) {
            Timber.d("validatePackagePermission() returns false because correctHash is null")
            return false
        }

        var correctHashSpaceRemoved: String = correctHash.replace(" ".toRegex(), "")
        val computedPackageHash = getPackageSignatureHash(context, pkgName);
        val match: Boolean = correctHashSpaceRemoved == computedPackageHash;

        Timber.d(
            "validatePackagePermission(pkgName = " + pkgName + ") returns " + match + " because "
                    + "correctHash = " + correctHash + ", "
                    + "correctHashSpaceRemoved = " + correctHashSpaceRemoved + ", "
                    + "computedPackageHash = " + computedPackageHash + ", "
        )

        return match
    }
}
