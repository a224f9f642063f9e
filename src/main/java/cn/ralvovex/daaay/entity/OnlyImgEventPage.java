/*
 * Paging request for image-only events that adds a showNoStyle flag, which starts at false and has
 * no setter here.
 */
package cn.ralvovex.daaay.entity;

/**
 * 名称：OnlyImgEventPage
 * 描述：纯图片的分页类型，多了些纯图片额外的参数
 */

public class OnlyImgEventPage extends PageBase {
    private Boolean showNoStyle = false;

    public OnlyImgEventPage() {
        super();
    }

    public OnlyImgEventPage(Integer limit) {
        super(limit);
    }

    public Boolean getShowNoStyle() {
        return showNoStyle;
    }
}
