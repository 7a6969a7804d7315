// Stand-in for BGAPhotoPicker's cn.bingoogolapple.photopicker.imageloader.BGAImage (library not served
// here): shows the placeholder, then decodes the image file off the main thread, scaled down to about
// size pixels, and puts it in the ImageView. The placeholder stays when there is no file to show.
package cn.bingoogolapple.photopicker.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BGAImage {
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();
    /** The latest path asked for each view, so a slow earlier decode does not overwrite it. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    public static void display(ImageView imageView, int placeholderResId, String path, int size) {
        imageView.setImageResource(placeholderResId);
        PENDING.put(imageView, path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        DECODER.execute(() -> {
            Bitmap bitmap = decode(path, size);
            imageView.post(() -> {
                if (bitmap != null && path.equals(PENDING.get(imageView))) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (size > 0 && options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
