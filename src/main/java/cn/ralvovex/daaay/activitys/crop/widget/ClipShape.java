package cn.ralvovex.daaay.activitys.crop.widget;

/**
 * Config parcels these by ordinal, so the order of the constants matters.
 */
public enum ClipShape {
    RECT,  // 矩形
    CIRCLE, // 圆形
    ROUND,  // 圆角矩形
    MASKIMG // 遮罩图片
}
