package unnamed;

import android.os.Build;

/**
 * Android platform implementation of {@link NativeLoader.NativeLoaderDelegate}.
 */
public final class AndroidNativeLibLoader implements NativeLoader.NativeLoaderDelegate {

    /**
     * Returns names already in {@code lib*.so} form unchanged, otherwise maps them with
     * {@link System#mapLibraryName(String)}.
     */
    @Override
    public String mapLibraryName(String libName) {
        // "foo" becomes "libfoo.so", while "libfoo.so" is returned as is.
        return libName.startsWith("lib") && libName.endsWith(".so") ? libName
                : System.mapLibraryName(libName);
    }

    /**
     * Returns all the ABIs usable by this device.
     */
    @Override
    public String[] getSupportedAbis() {
        String[] abis;
        // A list of ABIs supported by the device.
        abis = Build.SUPPORTED_ABIS;
        if (abis.length > 0) {
            return abis;
        }

        // Falls back to the deprecated ABI fields when SUPPORTED_ABIS is empty.
        String abi = Build.CPU_ABI;
        String abi2 = Build.CPU_ABI2;
        // CPU_ABI2 may be empty on single-ABI devices, and then only the primary ABI is returned.
        if (StringUtils2.isEmpty(abi2)) {
            return new String[]{abi};
        } else {
            return new String[]{abi, abi2};
        }
    }

    @Override
    public void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }

    @Override
    public void load(String libSoPath) {
        System.load(libSoPath);
    }

    /**
     * Strips the {@code lib} prefix and the {@code .so} suffix.
     */
    @Override
    public String stripLibraryName(String elfLibName) {
        // The name must carry both the prefix and the suffix: "libfoo.so" gives "foo", and names
        // shorter than six characters make substring throw.
        return elfLibName.substring(3, elfLibName.length() - 3);
    }
}
