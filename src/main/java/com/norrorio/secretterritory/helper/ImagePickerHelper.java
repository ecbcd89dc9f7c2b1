/*
 * A pick starts with a permission check. If the permission is missing, the request goes out under
 * the pick's own code, and onRequestPermissionsResult either starts the pick once granted or tells
 * the listener it was refused. The camera writes straight to a fixed file in the app's external
 * pictures folder, and cameraPath keeps that file's path across recreation. A gallery choice is
 * copied to another fixed file. onActivityResult then reads only the image bounds and the EXIF
 * orientation to report width and height. Each pick overwrites the previous file of its kind, so a
 * path handed out earlier shows the new image after the next pick.
 */
package com.norrorio.secretterritory.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从相册或相机取一张图片，存为本地文件后把路径和尺寸交给监听器。
 * The host activity forwards onActivityResult, onRequestPermissionsResult and the instance-state
 * calls; request codes other than this helper's own are ignored.
 */
public class ImagePickerHelper {

    // Clear of PermissionsDispatcher (0-10), the GPS request (102) and Crop.REQUEST_CROP (6709).
    private static final int REQUEST_GALLERY = 7101;
    private static final int REQUEST_CAMERA = 7102;
    /**
     * Bundle key under which cameraPath survives recreation of the activity.
     */
    private static final String KEY_CAMERA_PATH = "image_picker_camera_path";

    private final Activity activity;
    /**
     * Passed back unchanged to the listener so it knows which view the picture is for; the helper
     * itself never draws into it.
     */
    private final ImageView imageView;
    private ImagePickerHelperListener listener;
    /**
     * Set just before the camera starts; while it is null, a camera result is dropped by the null
     * check in onActivityResult.
     */
    private String cameraPath;

    public ImagePickerHelper(Activity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    public void setListener(ImagePickerHelperListener listener) {
        this.listener = listener;
    }

    public void pickFromGalary() {
        if (checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_GALLERY)) {
            startGallery();
        }
    }

    public void pickFromCamera() {
        if (checkPermission(Manifest.permission.CAMERA, REQUEST_CAMERA)) {
            startCamera();
        }
    }

    // The permission is asked under the same request code that the pick then uses.
    private boolean checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    private void startGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any image MIME type; the chosen item comes back as a content Uri in the result
        // data.
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    private void startCamera() {
        // Uses the same name every time, so a new photo replaces the last one.
        File file = pictureFile("picker_camera.jpg");
        cameraPath = file.getAbsolutePath();
        // A file:// Uri would throw FileUriExposedException on API 24+, so the camera app gets a
        // content:// Uri from the FileProvider declared in the manifest.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, and results with no listener set, end here before any file work.
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        String path;
        if (requestCode == REQUEST_CAMERA) {
            path = cameraPath;
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            // copyToFile returns null when reading or writing fails, and the check below then ends
            // the call with no callback.
            path = copyToFile(data.getData());
        } else {
            return;
        }
        if (path == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, which fills outWidth and outHeight without loading any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Files that are unreadable or not images leave the sizes at -1 and produce no callback.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return;
        }
        int width = options.outWidth;
        int height = options.outHeight;
        // 照片旋转了 90/270 度时宽高互换，与裁剪界面显示的方向一致
        if (isRotatedSideways(path)) {
            // Example: a 4000x3000 photo tagged ORIENTATION_ROTATE_90 is reported as 3000 wide and
            // 4000 high.
            width = options.outHeight;
            height = options.outWidth;
        }
        // Each screen crops in exactly one of the two callbacks and leaves the other empty (center
        // PersonalInfoActivity in the first, PersonalListActivity and WarmingActivity in the
        // second), so both are called and every screen crops once. No separate thumbnail is made.
        listener.onImagePicked(imageView, path, path);
        listener.onImagePicked(imageView, path, path, width, height);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes from other requesters return untouched, so the host can handle them itself.
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty grantResults, which the system sends when the request is interrupted, counts as
        // refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_GALLERY) {
                startGallery();
            } else {
                startCamera();
            }
        } else if (listener != null) {
            listener.onUserDeniedPermission();
        }
    }

    // 相机界面期间 Activity 可能被回收，保存拍照输出路径
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_CAMERA_PATH, cameraPath);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Leaves cameraPath null if no path was saved.
        cameraPath = savedInstanceState.getString(KEY_CAMERA_PATH);
    }

    private File pictureFile(String name) {
        // Uses the app-specific external folder, which needs no storage permission from API 19 on.
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
    }

    // 相册返回的是 content:// Uri，复制成本地文件供裁剪使用
    private String copyToFile(Uri uri) {
        File file = pictureFile("picker_gallery.jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8 KB chunks until read returns -1 at end of stream; try-with-resources
            // closes both streams on every path.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isRotatedSideways(String path) {
        try {
            // A missing orientation tag counts as normal, so such files keep their decoded size.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270;
        } catch (IOException e) {
            // Unreadable EXIF data is treated as not rotated.
            return false;
        }
    }

    public interface ImagePickerHelperListener {
        void onImagePicked(ImageView imageView, String originalPath, String thumbPath);

        void onImagePicked(ImageView imageView, String originalPath, String thumbPath, int width, int height);

        /**
         * Called when the permission for either kind of pick is refused.
         */
        void onUserDeniedPermission();
    }
}
