package compat;

import android.content.pm.PackageManager;

/**
 * The package-manager flags (API 33 form) of the billing helper's store look-ups: 512, as below 33.
 */
public final class PackageFlags {
    private PackageFlags() {
    }

    public static PackageManager.PackageInfoFlags forPackageInfo() {
        return PackageManager.PackageInfoFlags.of(512);
    }

    public static PackageManager.ResolveInfoFlags forServiceQuery() {
        return PackageManager.ResolveInfoFlags.of(512);
    }
}
