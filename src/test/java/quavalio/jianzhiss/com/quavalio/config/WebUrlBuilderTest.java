package quavalio.jianzhiss.com.quavalio.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;

@RunWith(RobolectricTestRunner.class)
public class WebUrlBuilderTest {

    @Test
    public void downloadTipListsTheWaysInOnlyWithoutAnH5Page() {
        MainProviderInfo info = new MainProviderInfo();
        assertEquals("暂不可直接在简直使用。", WebUrlBuilder.buildDownloadTip(info));

        info.setDl_url_android("http://dl/a.apk");
        info.setPc_url("pc.example");
        assertEquals("暂不可直接在简直使用,可使用安卓、电脑pc.example访问", WebUrlBuilder.buildDownloadTip(info));

        info.setH5_url("http://h5");
        assertEquals("", WebUrlBuilder.buildDownloadTip(info));
    }
}
