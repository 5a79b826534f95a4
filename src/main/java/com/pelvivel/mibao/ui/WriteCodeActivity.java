/*
 * Displays an order's return code as a QR image together with the time it arrived.
 * startWriteCodeActivity stores the order id under ORDER_ID. onCreate and the refresh button both
 * call loadCode, which requests the code for that id through ServiceRequests. A response with data
 * is drawn by qrCode at 200 dp square and stamped with the device time.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.CxList;
import com.pelvivel.mibao.databinding.ActivityWriteCodeBinding;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 到店归还: the order's return code for the store to confirm and the time it was issued; "refresh"
 * asks the server for a new one.
 */
public class WriteCodeActivity extends BaseActivity {

    private ActivityWriteCodeBinding binding;
    /**
     * The same request object is reused for every load.
     */
    private ServiceRequests codeRequest = new ServiceRequests();

    public static void startWriteCodeActivity(Activity activity, String orderId) {
        Bundle bundle = new Bundle();
        // loadCode reads this key back through getStringBundle.
        bundle.putString("ORDER_ID", orderId);
        RedirectUtils.startActivity(activity, WriteCodeActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_code);
        binding.titleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
        binding.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press fetches the code anew and replaces both the image and the time.
                loadCode();
            }
        });
        loadCode();
    }

    private void loadCode() {
        codeRequest.orderPushingGetRevertCode(getActivity(), getStringBundle("ORDER_ID"), new OnSuccessfulListener<CxList>() {
            @Override
            public void onSuccessful(CxList response, String reqKey) {
                CxList code = response.getData();
                // With no data, the previous image and time stay as they are.
                if (code == null) {
                    return;
                }
                // Converting 200 dp to pixels keeps the image the same physical size on any screen
                // density. If encoding fails, qrCode returns null, which leaves the image view
                // empty.
                binding.qrIv.setImageBitmap(qrCode(code.getCode(), PixelUtils.dip2px(getActivity(), 200)));
                // The time is the device's clock at the moment the response arrives, in 24-hour
                // form.
                binding.time.setText(new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date()));
            }
        });
    }

    /** The code as a QR image, black on white, size pixels square, for the store's scanner. */
    private static Bitmap qrCode(String code, int size) {
        try {
            // The matrix is size by size modules, matching the bitmap that is built below.
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size);
            // The array holds one ARGB int per pixel in row order.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row y begins at y * size, e.g. with size 600 the pixel (5, 2) lands at index
                    // 1205.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure is logged and gives a null bitmap.
            Logger.L.error(e);
            return null;
        }
    }
}
