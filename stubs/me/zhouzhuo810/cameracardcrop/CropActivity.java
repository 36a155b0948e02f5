// Stand-in for CameraCardCrop's CropActivity (me.zhouzhuo810.cameracardcrop, not served), written from
// this app's calls: it takes a picture with the system camera, crops it to the card frame (ratio_width
// by ratio_height, percent_large of the picture's width, centred and moved down by top_offset), saves
// it as a JPEG at IMAGE_PATH and answers RESULT_OK with that path. The frame's mask, corner and hint
// extras decorate a camera preview, which the system camera has none of.
package me.zhouzhuo810.cameracardcrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // With no EXTRA_OUTPUT the system camera answers only a small thumbnail in "data", so
            // this stub crops a far smaller picture than a full camera shot.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_CANCELED);
        try {
            Bitmap picture = resultCode == RESULT_OK && data != null ? picture(data) : null;
            if (picture != null) {
                Intent in = getIntent();
                int width = Math.round(picture.getWidth() * in.getFloatExtra("percent_large", 0.8f));
                int height = Math.min(picture.getHeight(), width * in.getIntExtra("ratio_height", 3) / in.getIntExtra("ratio_width", 4));
                int top = Math.max(0, Math.min(picture.getHeight() - height, (picture.getHeight() - height) / 2 + in.getIntExtra("top_offset", 0)));
                Bitmap card = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, top, width, height);
                File file = new File(in.getStringExtra("IMAGE_PATH"));
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    card.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                setResult(RESULT_OK, new Intent().putExtra("IMAGE_PATH", file.getPath()));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The camera's picture: a bitmap in "data", or the file it wrote. */
    private Bitmap picture(Intent data) throws IOException {
        if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return (Bitmap) data.getExtras().get("data");
        }
        if (data.getData() == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
