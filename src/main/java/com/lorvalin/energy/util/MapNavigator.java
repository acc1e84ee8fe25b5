package com.lorvalin.energy.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.net.URISyntaxException;
import java.util.List;

/**
 * 地图导航工具类
 */
public class MapNavigator {

    /**
     * 访问手机上是否安装了指定的软件
     * @param context 上下文
     * @param packagename App包名
     * @return true: App安装， false: App没有安装
     */
    private static boolean isAppInstalled(Context context, String packagename) {
        //通过包管理者获取安装App的包信息
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        //遍历所有安装App的包，拿到包名，与要访问的App进行比较，如果手机上安装了，就是true
        for (int i = 0; i < packageInfo.size(); i++) {
            // Exact package-name match across every installed package, so the cost grows with the
            // number installed.
            if (packageInfo.get(i).packageName.equals(packagename)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 访问高德地图并进行导航
     * @param context 上下文
     * @param destLatitude 目的地纬度
     * @param destLongitude 目的地经度
     * @param destName 目的地昵称
     * @return true: 已安装高德地图 false：未安装高德地图
     */
    public static boolean navigateToAmap(Context context, double destLatitude, double destLongitude, String destName) {
        //如果手机安装了高德地图，进行高德地图导航
        if (MapNavigator.isAppInstalled(context, "com.autonavi.minimap")) {
            Intent intent = null;
            try {
                // destName goes into the URI unencoded, so it must not contain &, # or |.
                intent = Intent.getIntent("androidamap://navi?sourceApplication=" +
                        "&poiname=" + destName +
                        "&lat=" + destLatitude +
                        "&lon=" + destLongitude +
                        "&dev=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
            }
            // True means the app is installed, not that navigation started, because a malformed
            // URI is caught and ignored.
            return true;
        }
        //没安装
        return false;
    }

    /**
     * 访问百度地图并进行导航
     * @param context 上下文
     * @param destLatitude 目的地纬度
     * @param destLongitude 目的地经度
     * @param destName 目的地昵称
     * @return true: 已安装百度地图 false：未安装百度地图
     */
    public static boolean navigateToBaidu(Context context, double destLatitude, double destLongitude, String destName) {
        // 如果手机安装了百度地图，就使用百度地图进行导航
        if (MapNavigator.isAppInstalled(context, "com.baidu.BaiduMap")) {
            Intent intent = null;
            try {
                // An intent: URI whose #Intent;...;end suffix carries the scheme and the target
                // package.
                intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + destLatitude + "," + destLongitude +
                        "|name:" + destName + //终点
                        "&mode=driving&" + //导航路线方式
                        "region=" +
                        "&src=#Intent;" +
                        "scheme=bdapp;" +
                        "package=com.baidu.BaiduMap;end");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
            }
            // As above, true only reflects installation, even if the URI failed to parse.
            return true;
        }
        //没安装
        return false;
    }
}
