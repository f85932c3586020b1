/*
 * Checks two WebUrlBuilder helpers: the tip shown for a provider with no page inside the app, and
 * which URLs get the device parameters.
 */
package quavalio.jianzhiss.com.quavalio.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;

@RunWith(RobolectricTestRunner.class)
public class WebUrlBuilderTest {

    @Test
    public void downloadTipListsTheWaysInOnlyWithoutAnH5Page() {
        MainProviderInfo info = new MainProviderInfo();
        // An empty MainProviderInfo gives only the base sentence.
        assertEquals("暂不可直接在简直使用。", WebUrlBuilder.buildDownloadTip(info));

        info.setDl_url_android("http://dl/a.apk");
        info.setPc_url("pc.example");
        // Android and PC ways in are listed after a comma. Once an H5 URL is set, the tip becomes
        // empty.
        assertEquals("暂不可直接在简直使用,可使用安卓、电脑pc.example访问", WebUrlBuilder.buildDownloadTip(info));

        info.setH5_url("http://h5");
        assertEquals("", WebUrlBuilder.buildDownloadTip(info));
    }

    @Test
    public void deviceParamsGoOnlyToTheDomainsHostAndEachKeyIsMatchedWhole() {
        Context app = RuntimeEnvironment.getApplication();
        String host = WebUrlBuilder.getHost();
        String own = WebUrlBuilder.addCommonParams(app, "http://" + host + "/p?cat=1");
        assertTrue(own, own.contains("&t=") && own.contains("&c="));
        // This URL only names the host inside its query, so it gets just &_from=quavalio, not &t=
        // or &c=.
        assertEquals("http://other.example/p?next=" + host + "&_from=quavalio",
                WebUrlBuilder.addCommonParams(app, "http://other.example/p?next=" + host));
    }
}
