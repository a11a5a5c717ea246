// Stand-in for ShareSDK: hands out platforms that cannot share here.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
