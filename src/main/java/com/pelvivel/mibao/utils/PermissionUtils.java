/*
 * Static helpers for permission and location checks. checkOp calls AppOpsManager.checkOp by
 * reflection. When reflection fails, it falls back to AppOpsManagerCompat.noteOp on API 23 and
 * above, and otherwise returns -1 to mean no check was possible. isLocServiceEnable reports
 * whether GPS or network location is switched on.
 */
package com.pelvivel.mibao.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.support.v4.app.AppOpsManagerCompat;

import java.lang.reflect.Method;

public class PermissionUtils {

    /**
     * 检查应用是否允许访问权限操作
     *
     * @param op 操作码
     * @return 操作检查结果，-1表示无法检查
     */
    public static int checkOp(Context context,int op, String permission) {
        // Older versions return -1 without trying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Object myAppOpsMgr = context
                    .getSystemService(Context.APP_OPS_SERVICE);
            String methodName="checkOp";
            Class appOpsManagerClass = myAppOpsMgr.getClass();
            Method method= null;
            try {

                // checkOp(int, int, String) is looked up by reflection and called with the op, the
                // calling uid from Binder and this package name; its integer mode is returned.
                method = appOpsManagerClass.getDeclaredMethod(methodName,int.class, int.class,String.class);
                Object result = method.invoke(myAppOpsMgr,op, Binder.getCallingUid(), context.getPackageName());
                return  (Integer) result;
            } catch (Exception e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT >= 23) {
                    // The fallback uses the permission string instead of op, and the app's own uid
                    // instead of the Binder uid.
                    return AppOpsManagerCompat.noteOp(context, permission,
                            context.getApplicationInfo().uid, context.getPackageName());
                }
                return -1;
            }
        }
        else {
            return -1;
        }
    }

    /**
     * 检测定位服务是否开启
     */
    public static boolean isLocServiceEnable(Context context){
        boolean locService = false;
        LocationManager locationManager  = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough; false only when both are off.
        if (gps||network){
            locService = true;
        }
        return locService;
    }
}
