/*
 * Shows short, centered toasts with a custom icon-and-message layout, all through one static
 * Toast. The first call to any of the three show methods creates and configures it from the
 * application context. Later calls only swap in a new view, keeping the placement and duration set
 * the first time. The three methods differ only in the level passed to createToastView, which
 * picks the icon.
 */
package com.lorvalin.energy.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvalin.energy.R;
import com.lorvalin.energy.config.MyApplication;

/**
 * Toast工具类
 */

public class ToastUtil {
    public static Toast toast;

    /**
     * 弹出成功提示
     * @param msg 提示信息
     */
    public static void showSuccess(String msg) {
        if(toast==null){
            // The LENGTH_LONG passed here is overridden by the setDuration call below, so toasts
            // are short; the gravity call also shifts the toast 17 pixels on each axis from
            // center.
            toast = Toast.makeText(MyApplication.appContext, msg, Toast.LENGTH_LONG);
            //设置Toast位置
            toast.setGravity(Gravity.CENTER, 17, 17);
            //设置Toast展示时间
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(createToastView(msg, 2));
        }else{
            toast.setView(createToastView(msg, 2));
        }

        // Creating a Toast requires a thread with a Looper, normally the main thread.
        toast.show();
    }

    /**
     * 弹出错误提示
     * @param msg 提示信息
     */
    public static void showError(String msg) {
        if(toast==null){
            toast = Toast.makeText(MyApplication.appContext, msg, Toast.LENGTH_LONG);
            //设置Toast位置
            toast.setGravity(Gravity.CENTER, 17, 17);
            //设置Toast展示时间
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(createToastView(msg, 1));
        }else{
            toast.setView(createToastView(msg, 1));
        }
        toast.show();
    }

    /**
     * 弹出一般提示信息
     * @param msg 提示信息
     */
    public static void showInfo(String msg) {
        if(toast==null){
            toast = Toast.makeText(MyApplication.appContext, msg, Toast.LENGTH_LONG);
            //设置Toast位置
            toast.setGravity(Gravity.CENTER, 17, 17);
            //设置Toast展示时间
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(createToastView(msg, 3));
        }else{
            toast.setView(createToastView(msg, 3));
        }
        toast.show();
    }

    /**
     * 创建Toast的窗口
     * @param msg 提示信息
     * @param level 提示级别
     * @return 提示窗口
     */
    private static View createToastView(String msg, int level) {
        // Inflated fresh on each call with no parent, so each toast gets a new TextView and
        // ImageView.
        View toastView = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.toast_layout, null);
        TextView text = toastView.findViewById(R.id.toast_message);
        ImageView image = toastView.findViewById(R.id.toast_img);
        text.setText(msg);
        //根据不同等级的消息，展示不同的图片
        switch (level) {
            // Level 1 (showError) shows ic_about, level 2 (showSuccess) shows ic_bluepoint and
            // level 3 (showInfo) shows ic_kefu; any other level leaves the image as the layout
            // inflates it.
            case 1:
                image.setImageResource(R.drawable.ic_about);
                break;
            case 2:
                image.setImageResource(R.drawable.ic_bluepoint);
                break;
            case 3:
                image.setImageResource(R.drawable.ic_kefu);
                break;
            default:
                break;
        }
        return toastView;
    }
}
