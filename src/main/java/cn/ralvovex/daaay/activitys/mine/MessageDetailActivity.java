/*
 * Shows one message's HTML body in the base class's web view. onCreate reads the "id" extra, sets
 * a larger text zoom and side margins, and then fetches "message/" plus that id. A successful,
 * non-empty body has its images resized by handleContent before loadHtml shows it. Server-side
 * failures and request failures are both shown as toasts.
 */
package cn.ralvovex.daaay.activitys.mine;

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

public class MessageDetailActivity extends BaseWebViewActivity {

    String id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavTitle(ResUtils.getString(R.string.message_detail));



        // Read before fetchDatas runs, because the request path is built from it.
        id = getIntent().getStringExtra("id");
        // Text zoom is a percentage, so 300 draws text at three times the default size of 100.
        settings.setTextZoom(300);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
        int padding = DensityUtil.dip2px(this, 25);
        // Only the left and right margins change. The top and bottom margins are set to 0.
        params.setMargins(padding, 0, padding, 0);

        fetchDatas();

    }

    private void fetchDatas() {
        BrinTechHttpUtil.getAsync("message/" + id, new BrinTechHttpUtil.ResultCallback<ResultBody<AboutUsDto>>() {
            @Override
            public void onSuccess(ResultBody<AboutUsDto> body) {
                if (body.isSuccess()) {
                    String html = body.getData().getContent();
                    // A null or empty body loads nothing, so the web view stays blank.
                    if(html != null &&  html.length() > 0){
                        String content = handleContent(html);
                        loadHtml(content);
                    }

                } else {
                    // The server's message is shown when the body reports failure.
                    ToastUtil.toast(body.getMessage(), 2000);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage(), 2000);
            }
        }, null);
    }

    /**
     * Sets width 100% and height auto on every img tag so images scale to the view's width. Jsoup
     * wraps the input in a full document, so the returned HTML includes html, head and body
     * elements. If parsing throws, the original content is returned unchanged.
     */
    private String handleContent(String content) {

        String result = content;
        try{
            Document doc = Jsoup.parse(content);
            Elements elements = doc.getElementsByTag("img");
            for(Element element : elements){
                element.attr("width","100%").attr("height","auto");
            }
            result = doc.toString();
        } catch (Exception e){

        }

        return result;

    }


}
