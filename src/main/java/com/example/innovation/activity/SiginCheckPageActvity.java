package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.example.innovation.R;
import com.example.innovation.adapter.CheckDailSiginAdapter;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.utils.ToastUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * The principal's signature of a self-check: shows the signature they have now and takes a new one
 * drawn with a finger. 确定 saves it as a picture at SelfCheckActivity.path and returns result
 * 110 with hasSign true; 不签名 returns hasSign false.
 */
public class SiginCheckPageActvity extends BaseActivity {
    private SignView signView;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_sigin_page;
    }

    @Override
    public void initView() {
        tvTitle.setText("签名");
        // The pad is built in code and added to the fl_sign frame.
        signView = new SignView(this);
        ((FrameLayout) findViewById(R.id.fl_sign)).addView(signView);
    }

    @Override
    public void initData() {
        ((GridView) findViewById(R.id.gv_signer)).setAdapter(new CheckDailSiginAdapter(this, Collections.singletonList(signer())));
    }

    @Override
    public void setOnListener() {
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_no_sign).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    /** Whose signature this is, with the picture of the one they have now. */
    protected UserOrganizationListBean signer() {
        return new UserOrganizationListBean("负责人", getIntent().getStringExtra("principalSignatureImg"));
    }

    /** Where the new signature is saved. */
    protected String target() {
        return SelfCheckActivity.path;
    }

    protected int resultCode() {
        return 110;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_clear:
                signView.clear();
                break;
            case R.id.tv_no_sign:
                setResult(resultCode(), new Intent().putExtra("hasSign", false));
                finish();
                break;
            case R.id.tv_sure:
                // signed turns true only after a move, so a bare tap does not count as a
                // signature.
                if (!signView.signed) {
                    ToastUtil.showToast(this, "请签名");
                    return;
                }
                String path = target();
                // The stream is closed by try-with-resources. On an IOException the screen stays
                // open and no result is set.
                try (FileOutputStream out = new FileOutputStream(path)) {
                    // The picture is JPEG at quality 90 out of 100.
                    signView.toBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    ToastUtil.showToast(this, "保存签名失败");
                    return;
                }
                // The saved file's path goes back under the key "newPatch".
                setResult(resultCode(), new Intent().putExtra("hasSign", true).putExtra("newPatch", path));
                finish();
                break;
        }
    }

    /** A pad that draws the strokes of a finger. */
    static class SignView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean signed;

        SignView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setColor(Color.BLACK);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each touch-down starts a new sub-path, so separate strokes are not joined by a line.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                signed = true;
            }
            invalidate();
            // Returning true keeps the move events coming after a down.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        void clear() {
            path.reset();
            signed = false;
            invalidate();
        }

        Bitmap toBitmap() {
            // Bitmap.createBitmap throws for a width or height of 0, as before layout. Math.max
            // gives at least a 1x1 picture.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // JPEG has no alpha, so the background is painted white before the strokes.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
