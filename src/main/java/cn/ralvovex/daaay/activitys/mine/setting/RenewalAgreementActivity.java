/*
 * Shows the auto-renewal agreement in the base web-view screen. It calls the same "notcheck/about"
 * endpoint as the about screen but reads the agreement's field of the returned DTO, then loads it
 * as HTML with every image set to the view's width. Server rejections and request failures appear
 * only as toasts.
 */
package cn.ralvovex.daaay.activitys.mine.setting;

import android.os.Bundle;
import android.widget.LinearLayout;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseWebViewActivity;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.AboutUsDto;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.ToastUtil;

import com.xuexiang.xui.utils.ResUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 自动续费协议
 */
public class RenewalAgreementActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavTitle(ResUtils.getString(R.string.extra_renew_title));
        // Text zoom is a percentage, so 300 draws the agreement text at three times its normal
        // size.
        settings.setTextZoom(300);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
        int padding = DensityUtil.dip2px(this, 25);
        // 25 dp, converted to pixels for this screen, is set as both side margins of the web view.
        // The top and bottom margins are 0.
        params.setMargins(padding, 0, padding, 0);

        fetchDatas();
    }

    private void fetchDatas() {
        BrinTechHttpUtil.getAsync("notcheck/about", new BrinTechHttpUtil.ResultCallback<ResultBody<AboutUsDto>>() {
            @Override
            public void onSuccess(ResultBody<AboutUsDto> response) {
                if (response.isSuccess()) {
                    String content = response.getData().getAutoRenewAgreementContent();
                    // When the agreement field is null or empty, nothing is loaded and no message
                    // is shown, even though the response was accepted.
                    if (content != null && content.length() > 0) {
                        String html = handleContent(content);
                        loadHtml(html);
                    }
                } else {
                    ToastUtil.toast(response.getMessage(), 2000);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage(), 2000);
            }
        }, null);
    }

    /**
     * jsoup wraps the content in a full html/head/body document, and every img gets width 100% and
     * height auto. If parsing throws, the unchanged content is returned so the text still loads.
     */
    private String handleContent(String content) {
        try {
            Document document = Jsoup.parse(content);
            Elements images = document.getElementsByTag("img");
            for (Element el : images) {
                el.attr("width", "100%").attr("height", "auto");
            }
            return document.toString();
        } catch (Exception ignored) {
        }
        return content;
    }

}
