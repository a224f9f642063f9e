/*
 * Shows the VIP service agreement in the base web view: onCreate enlarges text to 300% and adds
 * 25dp side margins, then fetchDatas requests the about data, takes its VIP agreement HTML, makes
 * every image fit the page width and loads the result.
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

public class VipAgreementActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavTitle(ResUtils.getString(R.string.extra_service_title));


        //将字体放大
        settings.setTextZoom(300);

        // The cast requires the web view's layout params to be LinearLayout params; the margins
        // are changed on that existing params object during onCreate.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) webView.getLayoutParams();
        int px=DensityUtil.dip2px(this,25);
        params.setMargins(px,0,px,0);

        //加载服务协议
        fetchDatas();
    }

    // 获取服务协议
    private void fetchDatas() {
        // 发送请求
        BrinTechHttpUtil.getAsync("notcheck/about", new BrinTechHttpUtil.ResultCallback<ResultBody<AboutUsDto>>() {
            @Override
            public void onSuccess(ResultBody<AboutUsDto> result) {
                if (result.isSuccess()) {
                    AboutUsDto aboutUsDto = result.getData();
                    String agreementContent= aboutUsDto.getVipAgreementContent();
                    // Null or empty agreement text leaves the web view unloaded, with no message
                    // shown.
                    if(agreementContent!=null && agreementContent.length() > 0){
                        String content= handleContent(agreementContent);
                        loadHtml(content);
                    }
                } else {
                    ToastUtil.toast(result.getMessage(), 2*1000);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage(), 2*1000);
            }
        }, null);
    }

    // 图片宽度自适应
    private String handleContent(String content){
        // Any parsing error is swallowed and the unmodified HTML is returned, so the page still
        // loads, just without resized images.
        try{
            Document document=Jsoup.parse(content);
            Elements imgs=document.getElementsByTag("img");
            for (Element img:imgs){
                // Width 100% with automatic height makes each image as wide as the page while
                // keeping its aspect ratio.
                img.attr("width","100%").attr("height","auto");
            }
            content=document.toString();
        }catch(Exception ex){

        }
        return content;
    }
}
