/*
 * Scans a QR code from the camera preview. onResume opens the camera and starts the preview with
 * this activity as the frame callback, and each frame goes to zxing's QRCodeReader. The first
 * successful decode is returned as RESULT_OK with the text extra, and the screen closes. onPause
 * stops and releases the camera, so it is reopened on each resume. surfaceCreated re-attaches the
 * preview if the surface appears after the camera was opened.
 */
package com.garritia.youchi.activity.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫描二维码: zxing decodes the camera's preview frames. The first code read is returned to the
 * caller as RESULT_OK with its text under "intent_key_scaner_result", and the screen closes.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String INTENT_KEY_SCANER_RESULT = "intent_key_scaner_result";

    /**
     * One reader is reused for every frame and reset after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder surfaceHolder;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        surfaceHolder = ((SurfaceView) findViewById(R.id.svPreview)).getHolder();
        surfaceHolder.addCallback(this);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open returns null when there is no back-facing camera and throws if the
            // camera is busy or fails. Both cases end in a toast and close the screen.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastUtil.getToastMeg(getApplicationContext(), "无法打开相机");
            finish();
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException ignored) {
            // the frames still arrive through the preview callback
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is removed before release so no frames arrive for a released camera.
            // Setting camera to null makes a repeat onPause do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    /**
     * One frame in the camera's default NV21 format: its first width x height bytes are the
     * luminance that zxing reads. A frame without a code is skipped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The source covers the full frame with no crop or mirroring; a 640x480 preview, for
        // example, reads the first 307200 bytes as luminance.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return;
        } finally {
            // This runs on both paths, so no leftover state carries into the next frame's decode.
            reader.reset();
        }
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_SCANER_RESULT, result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException ignored) {
                // the frames still arrive through the preview callback
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * The camera is released in onPause, not here.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
