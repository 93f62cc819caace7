/*
 * Lets the user pick an image and shows it. Tapping the add row checks storage permission and then
 * launches a content picker with request code 50, and onActivityResult decodes the returned URI
 * into a bitmap and hands it to ImageLoader for imgImageBig. When permission is requested instead,
 * nothing is launched, and the user taps again after granting it.
 */
package com.draratro.magnifier.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;
import app.lib.common.support.helper.IOUtils;
import app.util.ImageLoader;
import app.util.StatusBarHelper;
import app.util.ToastHelper;
import com.draratro.magnifier.R;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class ImageBigActivity extends BaseActivity {

    public ImageView imgImageBack;
    public LinearLayout lineImageAdd;
    public ImageView imgImageBig;

    /**
     * Both permissions are requested together under request code 101.
     */
    public String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_big;
    }

    @Override
    public void initView() {
        StatusBarHelper.setupStatusBar(ImageBigActivity.this, R.color.bar_tool, R.color.bar_tool);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker started with code 50 are shown. A cancelled pick comes back
        // with another result code and leaves the current image in place.
        if (resultCode == RESULT_OK && requestCode == 50) {
            ImageLoader.load(ImageBigActivity.this, decodeBitmap(data), imgImageBig);
            ToastHelper.showShort(ImageBigActivity.this, "长按放大图片");
        }
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_image_back:
                finish();
                break;
            case R.id.line_image_add:
                // The request is made only when both permissions are missing. With either one
                // granted, the picker opens directly.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 101);
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Any image MIME type is accepted, and the choice comes back as a URI in data.
                intent.setType("image/*");
                startActivityForResult(intent, 50);

                break;
        }
    }


    /**
     * Opens the URI through the ContentResolver and decodes the whole stream at full size. The
     * result is null when the file cannot be opened or the data does not decode as an image.
     */
    public Bitmap decodeBitmap(Intent data) {
        Bitmap bmp = null;
        try {
            Uri uri = data.getData();
            InputStream in = this.getContentResolver().openInputStream(uri);
            bmp = BitmapFactory.decodeStream(in);
            IOUtils.closeQuietly(in);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bmp;
    }
}
