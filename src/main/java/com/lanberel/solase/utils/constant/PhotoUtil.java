package com.lanberel.solase.utils.constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Pictures and videos are handled by file path; results come back to the activity's
 * onActivityResult with the given requestCode.
 */
public class PhotoUtil {

    /**
     * The content Uri of a file path, served by the app's FileProvider: for image views and Glide,
     * and for the camera app to write to (a file Uri may not leave the app).
     */
    public static Uri getContentUri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    /**
     * 拍照, saved to path.
     */
    public static void pickCameraImage(Activity activity, int requestCode, String path) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentUri(activity, path));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 录像, saved to path.
     */
    public static void pickCameraVideo(Activity activity, int requestCode, String path) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentUri(activity, path));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选取图片; the result's data is the picked Uri.
     */
    public static void pickPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选取图片或视频; the result's data is the picked Uri.
     */
    public static void pickPhotoVideo(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file path behind a media Uri, read from its data column; a Uri the media store cannot
     * resolve gives its own path.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        String path = uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
