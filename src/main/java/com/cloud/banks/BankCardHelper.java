/*
 * Supports bank-card scanning: it picks a camera preview size, loads the raw recognition model as
 * bytes, saves a bitmap as a JPEG under the app's external files, and launches
 * BankCardScanActivity. Each instance subscribes itself to the default EventBus when built. Any
 * BankCardResult posted there then reaches onBankCardScanResult on the main thread and is passed
 * to handleScanResult, which does nothing unless a subclass overrides it. The static helpers share
 * no state and can be called in any order.
 */
package com.cloud.banks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;

import com.cloud.core.logger.Logger;
import com.cloud.core.utils.BaseRedirectUtils;
import com.cloud.faces.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("unused")
public class BankCardHelper
{
    private static BankCardHelper instance = null;

    public BankCardHelper()
    {
        // EventBus throws if the same object registers twice, so this check keeps a repeat
        // registration from failing.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取相机接近制定比例的选择尺寸
     */
    public static Camera.Size getNearestRatioSize(Camera.Parameters parameters, final int screenWidth, final int screenHeight)
    {
        // An exact 1280x720 preview is returned at once when supported, whatever the screen ratio.
        List<Camera.Size> ss = parameters.getSupportedPreviewSizes();
        for (Camera.Size s : ss)
        {
            if (s.width == 1280 && s.height == 720)
            {
                return s;
            }
        }
        // Otherwise the supported list is sorted in place. The sort key is the ratio gap times
        // 1000, truncated and shifted left 16 bits, minus the width, so a smaller gap wins and a
        // wider size breaks ties. For a 1920x1080 screen, 1920x1080 scores -1920 while 640x480
        // scores (444<<16) - 640, so 1920x1080 comes first.
        Collections.sort(ss, new Comparator<Camera.Size>()
        {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2)
            {
                int v_1 = (int) (Math.abs(((float) o1.width / o1.height) - ((float) screenWidth / screenHeight)) * 1000);
                int v_1_2 = (int) (Math.abs(((float) o2.width / o2.height) - ((float) screenWidth / screenHeight)) * 1000);
                return (v_1 << 16) - o1.width - ((v_1_2 << 16) - o2.width);
            }
        });
        return ss.get(0);
    }

    public static byte[] readModel(Context context)
    {
        InputStream inputStream = null;
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try
        {
            // Reads the whole model in 1024-byte chunks. On a read error the bytes gathered so
            // far, possibly none, are returned.
            inputStream = context.getResources().openRawResource(R.raw.bankcardmodel);
            int len = -1;
            while ((len = inputStream.read(buffer)) != -1)
            {
                arrayOutputStream.write(buffer, 0, len);
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // the data.
            arrayOutputStream.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            if (null != inputStream)
            {
                try
                {
                    inputStream.close();
                } catch (IOException e)
                {
                    Logger.L.error(e);
                }
            }
        }
        return arrayOutputStream.toByteArray();
    }


    public static String saveBitmap(Context context, Bitmap bitmap)
    {
        String path = null;
        if (bitmap != null)
        {
            // Returns null if the bitmap is null, the directory is unavailable or cannot be
            // created, the file cannot be opened, or compression fails.
            File dir = context.getExternalFilesDir("bankcardimage");
            if (dir != null && (dir.exists() || dir.mkdirs()))
            {
                // The name joins the current milliseconds and a random number below 1000000. For
                // example, 5000 and 42 give 500042.jpg.
                String fileName = "" + System.currentTimeMillis() + new java.util.Random().nextInt(1000000) + ".jpg";
                FileOutputStream out = null;
                try
                {
                    out = new FileOutputStream(dir + "/" + fileName);
                    // The path is set only when compress reports success, and the stream is closed
                    // either way.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out))
                    {
                        path = dir.getAbsolutePath() + "/" + fileName;
                    }
                } catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                } finally
                {
                    if (out != null)
                    {
                        try
                        {
                            out.close();
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return path;
    }

    /**
     * Receives scan results; empty here, so results are dropped unless overridden.
     */
    protected void handleScanResult(final BankCardResult result)
    {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankCardScanResult(BankCardResult result)
    {
        handleScanResult(result);
    }

    ///获取银行卡信息
    public void startBankCardScan(Activity activity, boolean isDebuge, boolean isAllCard)
    {
        Bundle bundle = new Bundle();
        // The two flags reach BankCardScanActivity under these keys, and 2345 is passed as the
        // request code.
        bundle.putBoolean("key_isdebuge", isDebuge);
        bundle.putBoolean("key_isallcard", isAllCard);
        BaseRedirectUtils.startActivityForResult(activity, BankCardScanActivity.class, bundle, 2345);
    }
}
