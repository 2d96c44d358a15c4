/*
 * Loads image paths from MediaStore on an IO thread into an ImageGridAdapter and keeps the chosen
 * paths in resultList. The adapter shares resultList by reference to draw its ticks. Image taps go
 * through onImageClick. In single mode it returns at once; in multi mode it toggles the path
 * within maxCount and refreshes the done text. The camera tile asks for the camera permission if
 * needed, then starts a capture into a new DCIM file. tempFile survives recreation through the
 * saved state, so onActivityResult can add that file or delete it. returnResult is the only place
 * that sets RESULT_OK.
 */
package com.lanrerix.readapp.widget.multi_image_selector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.widget.EasyTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks images from the device (newest first), or takes a new photo from the camera tile.
 * Extras in: show_camera (boolean), max_select_count (int), select_count_mode (0 single, 1 multi).
 * Result: RESULT_OK with select_result, an ArrayList of absolute file paths. Single mode returns
 * as soon as an image is tapped; multi mode when "done" is tapped or a photo is taken. Leaving
 * without a choice gives RESULT_CANCELED and no data.
 */
public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /**
     * Request codes for the capture activity and the permission prompt; the two result callbacks
     * check them.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_CAMERA_PERMISSION = 101;
    private static final String KEY_TEMP_FILE = "key_temp_file";

    private int mode;
    private int maxCount;
    /**
     * The chosen paths in the order they were picked. The same list object goes to the adapter and
     * into the result.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    /**
     * The file the camera app was last told to write, or null. It is saved in the instance state
     * because the activity can be recreated while the capture app is open.
     */
    private File tempFile;

    private EasyTitleBar titleBar;
    private ImageGridAdapter adapter;
    private Disposable loadDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mis_activity);
        Intent intent = getIntent();
        // Defaults when an extra is missing: the camera tile is shown, at most 9 images, multi
        // mode.
        boolean showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        // Restores the pending capture file after recreation, before any camera result arrives.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_TEMP_FILE) != null) {
            tempFile = new File(savedInstanceState.getString(KEY_TEMP_FILE));
        }

        titleBar = findViewById(R.id.misTitleBar);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves with no data, even when images were ticked in multi mode.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Only multi mode gets a done button, and its text is set before any image is chosen.
        if (mode == MODE_MULTI) {
            updateDoneText();
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping done with nothing chosen does nothing.
                    if (!resultList.isEmpty()) {
                        returnResult();
                    }
                }
            });
        }

        GridView gridView = findViewById(R.id.misGrid);
        // Ticks are shown only in multi mode.
        adapter = new ImageGridAdapter(showCamera, mode == MODE_MULTI);
        // The adapter shares resultList, so later changes only need notifyDataSetChanged.
        adapter.setSelected(resultList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The camera tile is checked first because getItem returns null for it.
                if (adapter.isCamera(position)) {
                    openCameraWithPermission();
                } else {
                    onImageClick(adapter.getItem(position));
                }
            }
        });

        // Loading starts after the adapter is attached, because the result callback writes into
        // it.
        loadImages();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            // Only the path is saved; the file stays on disk.
            outState.putString(KEY_TEMP_FILE, tempFile.getPath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadDisposable != null) {
            // Disposing drops a pending result, so setData and the empty hint are not touched
            // after destruction.
            loadDisposable.dispose();
        }
    }

    /**
     * Reads the paths of the device's images from MediaStore off the main thread.
     */
    private void loadImages() {
        loadDisposable = Single.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                List<String> images = new ArrayList<>();
                // Only the DATA column, the file path, is read, newest first; rows with a null
                // path are skipped.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA}, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(0);
                            if (path != null) {
                                images.add(path);
                            }
                        }
                    } finally {
                        // The finally block closes the cursor even if reading a row throws.
                        cursor.close();
                    }
                }
                return images;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> images) {
                        adapter.setData(images);
                        // The empty hint depends only on the images found; the camera tile can
                        // still be shown beside it.
                        findViewById(R.id.misEmpty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // For example, reading storage is not allowed: the grid stays empty.
                        throwable.printStackTrace();
                        findViewById(R.id.misEmpty).setVisibility(View.VISIBLE);
                    }
                });
    }

    private void onImageClick(String path) {
        if (mode == MODE_SINGLE) {
            // Single mode replaces any earlier choice and returns at once.
            resultList.clear();
            resultList.add(path);
            returnResult();
            return;
        }
        // This is checked before the limit, so tapping a chosen image unselects it even when the
        // limit is reached.
        if (resultList.contains(path)) {
            resultList.remove(path);
        } else if (resultList.size() >= maxCount) {
            // Example: with maxCount 9 and 9 chosen, a tenth tap shows the limit message and
            // changes nothing.
            Toast.makeText(this, getString(R.string.mis_amount_limit, maxCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            resultList.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDoneText();
    }

    private void updateDoneText() {
        // Example: with 2 of 9 chosen, the done text is filled with 2 and 9.
        titleBar.setRightText(getString(R.string.mis_done, resultList.size(), maxCount));
    }

    private void openCameraWithPermission() {
        // Without the permission, the capture starts from onRequestPermissionsResult once the
        // permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty result array, as when the prompt is interrupted, counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, R.string.mis_no_camera_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks a camera app to write a new photo into DCIM on external storage.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture, tempFile is left as it was.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.mis_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        // Creates the DCIM folder if it is missing.
        dir.mkdirs();
        // The file is named by the current time in milliseconds.
        tempFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        // The authority built below must match a FileProvider declared for this package, or
        // getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // File URIs may not leave the app on Android 7.0 and later.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", tempFile);
            // These flags let the camera app write to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(tempFile);
        }
        // The photo is then read from tempFile, not from the intent that comes back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the capture request is handled here.
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // A taken photo is added after any ticked images and all of them are returned, with no
        // check against maxCount.
        if (resultCode == RESULT_OK && tempFile != null) {
            resultList.add(tempFile.getPath());
            returnResult();
        } else if (tempFile != null) {
            // Nothing was taken: drop the empty file.
            tempFile.delete();
            // Cleared so that a later save does not keep the path of the deleted file.
            tempFile = null;
        }
    }

    private void returnResult() {
        Intent data = new Intent();
        // The result carries resultList itself: the paths in tap order, with any photo last.
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }
}
