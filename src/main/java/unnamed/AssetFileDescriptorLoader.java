/*
 * Opens a content URI for reading as an AssetFileDescriptor through the resolver held by
 * UriDataFetcher. loadResource turns a null descriptor into FileNotFoundException, and
 * closeResource closes the descriptor it produced.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends UriDataFetcher<AssetFileDescriptor> {

    @Override
    public AssetFileDescriptor loadResource(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor can return null instead of throwing, so null is turned into
        // FileNotFoundException to give callers a single failure path.
        if (descriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return descriptor;
    }

    public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    @NonNull
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void closeResource(AssetFileDescriptor data) throws IOException {
        data.close();
    }

}
