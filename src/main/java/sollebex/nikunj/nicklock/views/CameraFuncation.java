/*
 * Ties the camera to the surface's life: surfaceCreated opens the first front camera that opens
 * and shows its preview, and surfaceDestroyed releases it. tackPicture works only between the two.
 * Each picture arrives in onPictureTaken, which saves it and restarts the preview, since the
 * preview stops after a picture.
 */
package sollebex.nikunj.nicklock.views;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sollebex.nikunj.nicklock.util.L;

/**
 * Shows the front camera's preview on a surface and saves pictures as JPEG files into a folder
 * under the app's own files.
 */
public class CameraFuncation implements SurfaceHolder.Callback, Camera.PictureCallback {
    private final File folder;
    private Camera camera;

    public CameraFuncation(Context context, SurfaceView surfaceView, String folder) {
        this.folder = new File(context.getFilesDir(), folder);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The camera == null test ends the loop at the first front camera that opens; one that
        // fails is released and the next one is tried.
        for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
            Camera.getCameraInfo(id, info);
            // With no front camera, camera stays null and tackPicture does nothing.
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) continue;
            try {
                camera = Camera.open(id);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException | RuntimeException e) {
                L.e("camera: " + e);
                clearCamera();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        clearCamera();
    }

    public void tackPicture() {
        if (camera != null) camera.takePicture(null, null, this);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera taken) {
        try {
            folder.mkdirs();
            // The millisecond prefix plus the unique part createTempFile adds keep names distinct
            // even for two pictures in the same millisecond.
            File picture = File.createTempFile(System.currentTimeMillis() + "_", ".jpg", folder);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                out.write(data);
            }
        } catch (IOException e) {
            L.e("picture not saved: " + e);
        }
        if (camera != null) camera.startPreview();
    }

    public void clearCamera() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
